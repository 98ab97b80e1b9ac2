/*
 * Holds the outcome of a pick as three strings for the picked ids, names and positions. It adds
 * two "none picked" markers: an int for numeric values and a string for text values.
 */
package com.ixmetra.saturn.chest.entity;

public class PickResultBean{
    public static final int NONE_PICKED = -1; // 未选
    public static final String NONE_PICKED_Str = "NONE_PICKED_Str"; // 未选

    private String idsPicked;
    private String namesPicked;
    private String positionsPicked;

    /**
     * Leaves all three fields null until their setters run.
     */
    public PickResultBean() {
    }

    /**
     * All three arguments are Strings, so only their order keeps ids, names and positions apart.
     */
    public PickResultBean(String idsPicked, String namesPicked, String positionsPicked) {
        this.idsPicked = idsPicked;
        this.namesPicked = namesPicked;
        this.positionsPicked = positionsPicked;
    }

    public String getIdsPicked() {
        return idsPicked;
    }

    public void setIdsPicked(String idsPicked) {
        this.idsPicked = idsPicked;
    }

    public String getNamesPicked() {
        return namesPicked;
    }

    public void setNamesPicked(String namesPicked) {
        this.namesPicked = namesPicked;
    }

    public String getPositionsPicked() {
        return positionsPicked;
    }

    public void setPositionsPicked(String positionsPicked) {
        this.positionsPicked = positionsPicked;
    }
}

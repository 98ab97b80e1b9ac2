package com.ixmetra.saturn.dialog;

/**
 * One choice of PickItemDialog and the pick widgets.
 */
public class PickItemBean {

    private String id;
    private String name;
    /**
     * Index of the item in its source list.
     */
    private int position;
    /**
     * A repelling item excludes every other pick.
     */
    private boolean repel;

    public PickItemBean() {
    }

    public PickItemBean(String id, String name, int position) {
        this.id = id;
        this.name = name;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isRepel() {
        return repel;
    }

    public void setRepel(boolean repel) {
        this.repel = repel;
    }
}

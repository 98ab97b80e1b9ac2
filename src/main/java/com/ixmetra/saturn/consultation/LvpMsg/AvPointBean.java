package com.ixmetra.saturn.consultation.LvpMsg;

import java.util.List;

/**
 * A shape drawn on the shared picture (data of a cmd 3 message).
 */
public class AvPointBean {

    /**
     * Colour, "#rrggbb".
     */
    private String color;
    /**
     * One of the BaseAction.SHAPE_* values.
     */
    private int shape;
    /**
     * x, y pairs as fractions of the drawing board's width and height.
     */
    private List<Float> points;
    /**
     * IM id of the one who drew it.
     */
    private String imid;
    /**
     * The words of a text mark.
     */
    private String text;
    /**
     * Account the notification came from; set on receipt and not sent.
     */
    private transient String fromAccount;

    public AvPointBean(String color, int shape, List<Float> points, String imid) {
        this.color = color;
        this.shape = shape;
        this.points = points;
        this.imid = imid;
    }

    public AvPointBean(String color, int shape, List<Float> points, String imid, String text) {
        this(color, shape, points, imid);
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public int getShape() {
        return shape;
    }

    public List<Float> getPoints() {
        return points;
    }

    public String getImid() {
        return imid;
    }

    public String getText() {
        return text;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }
}

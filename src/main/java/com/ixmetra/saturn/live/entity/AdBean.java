/*
 * Carries a banner's id, title, picture address, link address and type as strings, each read and
 * written through a plain getter and setter with no checks or conversion.
 */
package com.ixmetra.saturn.live.entity;

/**
 * One banner of the meeting page (ad_list).
 */
public class AdBean {

    private String id;
    private String title;
    private String pic;
    /**
     * Link address stored as given; nothing here checks it against type.
     */
    private String url;
    /**
     * "0": the banner opens nothing.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Keeps a meeting's id, title, poster address, release date, state code and web page address as
 * strings. Each field has a getter, and all but url have a setter too.
 */
package com.ixmetra.saturn.live.entity;

/**
 * One meeting (live) entry.
 */
public class LiveBean {

    private String id;
    private String title;
    private String poster;
    /**
     * Release date stays the raw string; no date parsing or formatting happens here.
     */
    private String release_date;
    /**
     * "1" not started, "2" live.
     */
    private String state;
    /**
     * The meeting's web page.
     */
    private String url;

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

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }
}

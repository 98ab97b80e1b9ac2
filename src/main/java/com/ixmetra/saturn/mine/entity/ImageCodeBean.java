package com.ixmetra.saturn.mine.entity;

/**
 * Picture code (ImageCodeEntity.data).
 */
public class ImageCodeBean {

    /**
     * Address of the picture code image.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Keeps one comment's id and text, the author's avatar address, name and mobile, and the creation
 * date, all as strings with plain getters and setters. The same type backs each element of the
 * comment list and the single comment returned after sending.
 */
package com.ixmetra.saturn.live.entity;

/**
 * One comment of a meeting.
 */
public class LiveDiscussBean {

    private String id;
    private String avatar;
    private String name;
    private String mobile;
    /**
     * Creation date stays the raw string; nothing here parses or formats it.
     */
    private String create_date;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

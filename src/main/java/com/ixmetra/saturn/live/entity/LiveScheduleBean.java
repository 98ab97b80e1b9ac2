/*
 * Keeps a schedule item's id, title, begin time, hospital and speaker names, status and address as
 * strings, each with a plain getter and setter and no conversion between them.
 */
package com.ixmetra.saturn.live.entity;

/**
 * One item of a meeting's schedule.
 */
public class LiveScheduleBean {

    private String id;
    private String title;
    /**
     * Begin time stays the raw string; nothing here parses or orders it.
     */
    private String begin_time;
    private String hospital_name;
    private String speaker_name;
    /**
     * Status is kept as an uninterpreted string; this type gives none of its values a meaning.
     */
    private String status;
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

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getSpeaker_name() {
        return speaker_name;
    }

    public void setSpeaker_name(String speaker_name) {
        this.speaker_name = speaker_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

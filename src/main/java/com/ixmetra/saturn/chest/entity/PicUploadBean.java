package com.ixmetra.saturn.chest.entity;

/**
 * Result of an upload (PicUploadEntity.data).
 */
public class PicUploadBean {

    /**
     * Stored path of the uploaded file(s), relative to the host.
     */
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}

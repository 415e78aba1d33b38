package com.veltenex.model;

/**
 * An image on the file server: its file id and the id of its thumbnail.
 */
public final class ImageFileInfo {
    private String fileId;
    private String thumbFileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getThumbFileId() {
        return thumbFileId;
    }

    public void setThumbFileId(String thumbFileId) {
        this.thumbFileId = thumbFileId;
    }
}

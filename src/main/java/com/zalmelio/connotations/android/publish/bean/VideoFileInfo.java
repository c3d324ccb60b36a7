/*
 * Carries one video's id, file path, size, duration and thumbnail path as plain settable fields;
 * no value is checked or derived from another.
 */
package com.zalmelio.connotations.android.publish.bean;

import java.io.Serializable;

/**
 * A video of the phone found through MediaStore, with its thumbnail path.
 */
public class VideoFileInfo implements Serializable {
    /**
     * The id here is an int, unlike the long id in SingleImageModel, so a value that only fits in
     * a long cannot be stored.
     */
    private int id;
    private String filePath;
    private long fileSize;
    private long fileDuration;
    /**
     * Holds the thumbnail's path; the name fileThumbnais is used as written by both accessors, so
     * callers must spell it the same way.
     */
    private String fileThumbnais;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(long fileDuration) {
        this.fileDuration = fileDuration;
    }

    public String getFileThumbnais() {
        return fileThumbnais;
    }

    public void setFileThumbnais(String fileThumbnais) {
        this.fileThumbnais = fileThumbnais;
    }
}

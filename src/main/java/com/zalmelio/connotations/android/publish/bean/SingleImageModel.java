/*
 * Holds the path, date and id of one picture with plain accessors; nothing is checked, so until
 * set, path is null and the numbers are 0.
 */
package com.zalmelio.connotations.android.publish.bean;

import java.io.Serializable;

/**
 * A picture of the phone found through MediaStore.
 */
public class SingleImageModel implements Serializable {
    private String path;
    private long date;
    private long id;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

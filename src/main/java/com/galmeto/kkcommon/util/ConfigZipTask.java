/*
 * Holds one resource archive job: its name, URL, base resource and position index, plus a
 * ResourceItemCallback attached later through setUnzipper.
 */
package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.struct.BaseResource;

public class ConfigZipTask {

    /**
     * The position comes from the caller, and nothing here checks its range.
     */
    private int index;
    private String name, url;
    private BaseResource item;
    /**
     * Null until setUnzipper is called, since the constructor does not set it.
     */
    private ResourceDownloadManager.ResourceItemCallback unzipper;

    public ConfigZipTask(String name, String url, BaseResource item, int index) {
        this.name = name;
        this.url = url;
        this.item = item;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public BaseResource getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }

    public ResourceDownloadManager.ResourceItemCallback getUnzipper() {
        return unzipper;
    }

    public void setUnzipper(ResourceDownloadManager.ResourceItemCallback unzipper) {
        this.unzipper = unzipper;
    }
}

/*
 * Holds the file name, URL and resource package of one archive job, plus a PackageItemCallback
 * attached after construction through setUnzipper.
 */
package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.struct.ResourcePackage;

public class ApngZipTask {

    public final String tag = "BoxApngZip";
    private String fileName, url;
    private ResourcePackage item;
    private ResourceDownloadManager.PackageItemCallback unzipper;

    public ApngZipTask(String fileName, String url, ResourcePackage item) {
        this.fileName = fileName;
        this.url = url;
        this.item = item;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public ResourcePackage getItem() {
        return item;
    }

    public ResourceDownloadManager.PackageItemCallback getUnzipper() {
        return unzipper;
    }

    /**
     * The constructor does not set this, so getUnzipper returns null until this runs.
     */
    public void setUnzipper(ResourceDownloadManager.PackageItemCallback unzipper) {
        this.unzipper = unzipper;
    }
}

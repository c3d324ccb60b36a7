/*
 * Serializable pairing of a directory path with the ImageDirectoryModel of its images; the whole
 * object serializes through Java serialization only if ImageDirectoryModel does too.
 */
package com.zalmelio.connotations.android.publish.bean;

import java.io.Serializable;

public class SingleImageDirectories implements Serializable {

    private String directoryPath; //当前所在图片模块的目录路径
    private ImageDirectoryModel images; //当前模块包含的所有图片

    public String getDirectoryPath() {
        return directoryPath;
    }

    public void setDirectoryPath(String directoryPath) {
        this.directoryPath = directoryPath;
    }

    public ImageDirectoryModel getImages() {
        return images;
    }

    public void setImages(ImageDirectoryModel images) {
        this.images = images;
    }
}

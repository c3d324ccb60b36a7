/*
 * Holds one folder's pictures as a list of SingleImageModel objects; addImage builds each entry
 * from its path, date and id.
 */
package com.zalmelio.connotations.android.publish.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one folder, in the order they were added.
 */
public class ImageDirectoryModel implements Serializable {
    private final List<SingleImageModel> images = new ArrayList<>();

    /**
     * No duplicate check is made: adding the same path twice makes two entries and raises the
     * count by two.
     */
    public void addImage(String path, long date, long id) {
        SingleImageModel image = new SingleImageModel();
        image.setPath(path);
        image.setDate(date);
        image.setId(id);
        images.add(image);
    }

    public int getImageCounts() {
        return images.size();
    }

    /**
     * position must be from 0 to getImageCounts() - 1; any other value makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public String getImagePath(int position) {
        return images.get(position).getPath();
    }
}

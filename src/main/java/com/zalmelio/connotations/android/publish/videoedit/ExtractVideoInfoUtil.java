/*
 * Opens one video file with a MediaMetadataRetriever in the constructor, then answers size,
 * rotation and duration queries from its metadata. Each getter asks the retriever again, so every
 * query must come before release(). After release() the instance is no longer usable.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.IOException;

/**
 * Size, rotation and length of a video file, read from its metadata.
 */
public class ExtractVideoInfoUtil {
    /**
     * One retriever serves all getters for the life of this object and is freed only by release().
     */
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public ExtractVideoInfoUtil(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("path can not be empty");
        }
        // An empty path is rejected above, so the retriever is never opened on nothing.
        retriever.setDataSource(path);
    }

    /**
     * A missing, empty or non-numeric metadata value becomes 0, so callers must treat 0 as
     * "unknown" rather than as a real size or angle.
     */
    private int readInt(int key) {
        String value = retriever.extractMetadata(key);
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getVideoWidth() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getVideoDegree() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    /**
     * Width and height as the video shows, with a 90 or 270 degree rotation applied.
     */
    public int[] getActualWidthHeight() {
        int degree = getVideoDegree();
        // Only quarter turns swap the axes. For example, a stored 1920x1080 frame with rotation 90
        // returns {1080, 1920}, while rotation 0 or 180 returns {1920, 1080}.
        if (degree == 90 || degree == 270) {
            return new int[]{getVideoHeight(), getVideoWidth()};
        }
        return new int[]{getVideoWidth(), getVideoHeight()};
    }

    /**
     * Length in milliseconds.
     */
    public long getVideoLength() {
        String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // An absent duration gives 0, which callers such as the editor screen turn into a
        // zero-length range.
        return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
    }

    /**
     * Call this once, after the last getter. The editor screen calls it right after reading the
     * length.
     */
    public void release() {
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

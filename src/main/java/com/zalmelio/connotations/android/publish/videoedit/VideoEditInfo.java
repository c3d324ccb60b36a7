/*
 * Plain serializable holder pairing a path string with a long time value, rendered as a single
 * line by toString.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {

    public String path;
    public long time;


    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}

/*
 * Sets the playback volume of a VideoView by reaching, through reflection, its private
 * MediaPlayer, since VideoView itself has no volume setter.
 */
package com.zalmelio.connotations.android.publish.utils;

import android.media.MediaPlayer;
import android.widget.VideoView;

import java.lang.reflect.Field;

/**
 * The volume of a VideoView, which only its inner MediaPlayer can set.
 */
public class VideoViewUtil {

    public static void setVolume(float volume, VideoView videoView) {
        try {
            // The same volume goes to both left and right channels. If the player field is still
            // null, nothing changes.
            Field field = VideoView.class.getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer player = (MediaPlayer) field.get(videoView);
            if (player != null) {
                player.setVolume(volume, volume);
            }
        } catch (Exception e) {
            // Any failure, such as the field being absent or the value not being a MediaPlayer, is
            // only printed, and the call returns without changing the volume.
            e.printStackTrace();
        }
    }
}

/*
 * A lazily created shared instance that requests music-stream audio focus through the app context
 * and records in focus whether it is held. requestFocus builds the AudioManager and the change
 * listener on first use, or after abandonFocus has cleared them. A granted request sets focus to
 * true, and later focus changes keep it in step.
 */
package com.galmeto.kkcommon.room.d;

import android.content.Context;
import android.media.AudioManager;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.util.Logger;

public class AudioFocusManager {
    private static final String TAG = "a";
    private static AudioFocusManager instance;

    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener listener;

    private boolean focus = false;

    public static AudioFocusManager getInstance(){
        if (instance == null)
            instance = new AudioFocusManager();

        return instance;
    }


    /**
     * 释放音频控制权
     */
    public void abandonFocus(){
        // Both references are cleared after abandoning, so a later requestFocus takes them anew.
        if (audioManager != null && listener != null){
            audioManager.abandonAudioFocus(listener);
            listener = null;
            audioManager =null;
        }
    }

    public void requestFocus(){

        if (audioManager == null){
            audioManager = (AudioManager) ActivityStack.getContext().getSystemService(Context.AUDIO_SERVICE);
            // Any change other than AUDIOFOCUS_GAIN, transient losses included, sets focus to
            // false.
            listener = focusChange -> focus = focusChange == AudioManager.AUDIOFOCUS_GAIN;
        }

        int result = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        Logger.info(TAG, "onAudioFocusChange listener==" + result);

        // focus becomes true when the request is granted, and then follows the focus changes.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            focus = true;

    }

}

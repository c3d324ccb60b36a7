/*
 * Inflates the full-size video layout and asks the player instance returned by AssistPlayer.get()
 * to play into that layout's video container.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.video.manager.AssistPlayer;

/**
 * The shared player at full size inside a fragment (VideoFullActivity does the same as a screen).
 */
public class VideoFullFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_video_full, container, false);
        // The cast expects video_container to be a ViewGroup, and the second argument is passed as
        // null.
        AssistPlayer.get().play((ViewGroup) view.findViewById(R.id.video_container), null);
        return view;
    }
}

/*
 * Binds Context to the activity hosting a VideoFullFragment through this module's one provider
 * method.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.VideoFullFragment;

import dagger.Provides;

@dagger.Module
public class VideoFullFragmentModule {
    @Provides
    public Context provideContext(VideoFullFragment videoFullFragment){
        return videoFullFragment.getActivity();
    }
}

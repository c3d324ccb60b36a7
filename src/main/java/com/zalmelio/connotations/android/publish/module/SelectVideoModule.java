/*
 * Declares the bindings for the video picker screen. It supplies an empty list of video files, an
 * adapter built over that list with the activity as its Context, and a flag read from the
 * launching Intent.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.adapter.SelectVideoAdapter;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class SelectVideoModule {

    @Provides
    public List<VideoFileInfo> provideData(){
        // Returns a new empty list on every call.
        return new ArrayList<>();
    }

    @Provides
    public SelectVideoAdapter provideAdapter(Context context, List<VideoFileInfo> files){
        return new SelectVideoAdapter(files,context);
    }

    @Provides
    public boolean isFromPublish(SelectVideoActivity activity){
        // Defaults to false when the Intent carries no isFromPublish extra.
        return activity.getIntent().getBooleanExtra("isFromPublish",false);
    }

    @Provides
    public Context provideContext(SelectVideoActivity activity) {
        return activity;
    }

}

/*
 * Dagger module that builds PublishEditActivity's inputs from the Intent that started it. A
 * missing extra falls back to an empty list, an empty string or false. @Type qualifiers tell apart
 * the two String bindings and the two boolean bindings. The activity itself is bound as Context,
 * which publishEditImageAdapter takes.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.adapter.PublishEditImageAdapter;
import com.zalmelio.connotations.dagger.scope.Type;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class PublishEditModule {

    @Provides
    public PublishEditImageAdapter publishEditImageAdapter(Context context){
        return new PublishEditImageAdapter(context);
    }

    @Provides
    public ArrayList<String> getPicList(PublishEditActivity activity){
        // The hasExtra check matters: without it a missing extra would yield null, and the
        // non-null check applied to this binding would throw.
        if (activity.getIntent().hasExtra("picList")){
            return activity.getIntent().getStringArrayListExtra("picList");
        }
        return new ArrayList<>();
    }

    /**
     * The qualifier is needed because videoThumbnailPath also provides a String.
     */
    @Type("videoPath")
    @Provides
    public String videoPath(PublishEditActivity activity){
        if (activity.getIntent().hasExtra("videoPath")) {
            return activity.getIntent().getStringExtra("videoPath");
        }
        return "";
    }

    @Type("videoThumbnail")
    @Provides
    public String videoThumbnailPath(PublishEditActivity activity){
        if (activity.getIntent().hasExtra("videoThumbnailPath")) {
            return activity.getIntent().getStringExtra("videoThumbnailPath");
        }
        return "";
    }
    @Type("isSelectedVideo")
    @Provides
    public boolean isSelectedVideo(PublishEditActivity activity){
        if (activity.getIntent().hasExtra("selectedVideo")){
            return activity.getIntent().getBooleanExtra("selectedVideo", false);
        }
        return false;
    }

    @Type("isSelectedImage")
    @Provides
    public boolean isSelectedImage(PublishEditActivity activity){
        if (activity.getIntent().hasExtra("selectedImage")){
            return activity.getIntent().getBooleanExtra("selectedImage", false);
        }
        return false;
    }

    @Provides
    public Context provideContext(PublishEditActivity activity){
        return activity;
    }
}

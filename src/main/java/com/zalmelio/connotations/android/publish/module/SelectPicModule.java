/*
 * Dagger module that reads SelectPicActivity's Intent for the isFromPublish flag and the count of
 * pictures already selected, defaulting to false and 0. It also binds the activity itself as
 * Context.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectPicModule {


    @Provides
    public boolean isFromPublishAddPic(SelectPicActivity activity){
       if (activity.getIntent() != null){
           return activity.getIntent().getBooleanExtra("isFromPublish",false);
       }
       return false;
    }

    @Provides
    public int alreadySelectedCount(SelectPicActivity activity){
        // getIntExtra falls back to 0 when no selectedCount extra was passed.
        return activity.getIntent().getIntExtra("selectedCount", 0);
    }

    @Provides
    public Context provideContext(SelectPicActivity activity){
        return activity;
    }
}

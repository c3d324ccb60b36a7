/*
 * Binds the TakeVideoActivity itself as the Context for anything injected into that screen. This
 * is the module's only binding.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class TakeVideoModule {

    @Provides
    public Context provideContext(TakeVideoActivity activity) {
        return activity;
    }

}

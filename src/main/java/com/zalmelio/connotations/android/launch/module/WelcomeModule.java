/*
 * Dagger module whose only binding exposes the welcome activity as its Context.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;

import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class WelcomeModule {

    @Provides
    public Context provideContext(WelcomeActivity activity) {
        return activity;
    }

}

/*
 * Dagger module that exposes the edit-user-info activity itself as the Context binding for
 * dependencies injected into that activity.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class EditUserInfoModule {
    @Provides
    public Context provideContext(EditUserInfoActivity activity){
        return activity;
    }
}

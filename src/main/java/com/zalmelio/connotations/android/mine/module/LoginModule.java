/*
 * Dagger module that binds the login activity itself as the Context for dependencies injected into
 * it.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.activity.LoginActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule{
    @Provides
    public Context provideContext(LoginActivity loginActivity){
        return loginActivity;
    }
}

/*
 * Dagger module that binds the register fragment's host activity as Context; getActivity() returns
 * null while the fragment is detached.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterFragmentModule {
    @Provides
    public Context provideContext(RegisterFragment registerFragment){
        return registerFragment.getActivity();
    }
}

/*
 * Dagger module that binds Context for the settings fragment to the activity hosting the injected
 * SettingFragment.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.SettingFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingFragmentModule {
    @Provides
    public Context provideContext(SettingFragment mainFragment) {
        return mainFragment.getActivity();
    }
}

/*
 * Dagger module binding the mine fragment's host activity as Context; getActivity() returns null
 * while the fragment is detached.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.fragment.MineFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class MineFragmentModule {
    @Provides
    public Context provideContext(MineFragment mineFragment){
        return mineFragment.getActivity();
    }
}

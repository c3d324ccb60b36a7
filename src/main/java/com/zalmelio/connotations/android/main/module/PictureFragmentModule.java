/*
 * Dagger module whose single provider exposes PictureFragment's host activity as the Context for
 * that fragment's graph.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.PictureFragment;

import dagger.Provides;

@dagger.Module
public class PictureFragmentModule {
    @Provides
    public Context provideContext(PictureFragment fragment){
        return fragment.getActivity();
    }
}

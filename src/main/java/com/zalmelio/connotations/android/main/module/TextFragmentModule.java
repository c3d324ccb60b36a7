/*
 * Binds the Context for a TextFragment's graph to the fragment's host Activity, which
 * getActivity() returns as null while the fragment is unattached.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.TextFragment;

import dagger.Provides;

@dagger.Module
public class TextFragmentModule {

    @Provides
    public Context provideContext(TextFragment textFragment){

        return textFragment.getActivity();
    }
}

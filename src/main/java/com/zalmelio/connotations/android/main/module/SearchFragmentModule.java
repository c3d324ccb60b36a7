/*
 * Provides, for a SearchFragment, a Context equal to the host Activity and a ClearCacheDialog
 * built on that Context. The dialog method receives whatever Context the graph resolves, which is
 * normally the one from provideContext.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.SearchFragment;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.Provides;

@dagger.Module
public class SearchFragmentModule {

    @Provides
    public Context provideContext(SearchFragment mainFragment) {
        return mainFragment.getActivity();
    }

    @Provides
    public ClearCacheDialog clearCacheDialog(Context context) {
        // Each call creates a new dialog and sets a fixed title text before returning it.
        ClearCacheDialog clearDialog = new ClearCacheDialog(context);
        clearDialog.setTitleText("确定删除记录吗？");
        return clearDialog;
    }
}

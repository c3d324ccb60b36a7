/*
 * Dagger bindings for the favorites fragment: the host activity serves as Context, and that
 * Context builds a fresh collection adapter over an empty list and a delete-confirmation dialog.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.adapter.CollectAdapter;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class FavoriteFragmentModule {
    @Provides
    public Context provideContext(FavoriteFragment detailFragment){
        // getActivity() is null while the fragment is detached, and the factory's null check would
        // then throw.
        return detailFragment.getActivity();
    }

    @Provides
    public CollectAdapter getTopicAdapter(Context context){
        return new CollectAdapter(new ArrayList<>(), context);
    }

    @Provides
    public ClearCacheDialog clearCacheDialog(Context context){
        ClearCacheDialog dialog = new ClearCacheDialog(context);
        dialog.setTitleText("是否删除该收藏？");
        return dialog;
    }
}

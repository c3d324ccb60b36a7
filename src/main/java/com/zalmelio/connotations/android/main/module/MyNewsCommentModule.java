/*
 * Dagger module for MyNewsCommentFragment: it exposes the host activity as Context and builds a
 * CollectAdapter and a delete-confirmation ClearCacheDialog from it, plus the user id read from
 * the fragment's arguments.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.mine.adapter.CollectAdapter;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class MyNewsCommentModule {
    @Provides
    public Context provideContext(MyNewsCommentFragment fragment) {
        return fragment.getActivity();
    }


    /*******************************************************************************
     * 展现收藏列表                                                                   *
     -******************************************************************************/

    @Provides
    public CollectAdapter collectAdapter(Context context) {
        // Each adapter starts with its own new empty list.
        return new CollectAdapter(new ArrayList<>(), context);
    }

    @Provides
    public String queryUserId(MyNewsCommentFragment fragment){
        String userId = "";
        if (fragment.getArguments() != null) {
            // getString with a default returns "" both when the key is absent and when it maps to
            // null, so the result is never null.
            userId = fragment.getArguments().getString("userId", "");
        }
        return userId;
    }

    @Provides
    public ClearCacheDialog deleteDialog(Context context){
        ClearCacheDialog dialog = new ClearCacheDialog(context);
        dialog.setTitleText("确定删除该评论吗？");
        return dialog;
    }


}

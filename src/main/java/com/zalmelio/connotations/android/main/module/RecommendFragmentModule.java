/*
 * Dagger module for RecommendFragment: it gives the host activity as Context, builds a NewsAdapter
 * and a delete-confirmation ClearCacheDialog from it, and reads the fragment's argument Bundle
 * into several String and boolean values. The @Type names keep those same-typed bindings apart, so
 * each injection site must use the matching name.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class RecommendFragmentModule {
    @Provides
    public Context provideContext(RecommendFragment fragment){
        return fragment.getActivity();
    }


    /**
     * 获取帖子的文章列表
     */
    @Provides
    public NewsAdapter videoListAdapter(Context context) {
        // Each adapter starts with its own new empty list.
        return new NewsAdapter(new ArrayList<>(), context);
    }


    /**
     * 获取帖子类型
     */
    @Type("newsType")
    @Provides
    public String getNewsType(RecommendFragment fragment) {

        // With no arguments Bundle the type stays "recommend", but a Bundle without a newsType
        // entry gives "", so the two cases yield different types.
        String type = "recommend";
        if (fragment.getArguments() != null) {
            type = fragment.getArguments().getString("newsType", "");
        }
        return type;
    }

    @Type("queryUserId")
    @Provides
    public String getUserId(RecommendFragment fragment) {
        // Never null: no Bundle and no userId entry both give "".
        String userId = "";
        if (fragment.getArguments() != null) {
            userId = fragment.getArguments().getString("userId", "");
        }
        return userId;
    }

    @Type("isSearchTopic")
    @Provides
    public boolean isSearchTopic(RecommendFragment fragment) {
        // Each boolean flag below follows this pattern and is false unless the Bundle holds true
        // under its key.
        boolean isSearchTopic = false;
        if (fragment.getArguments() != null) {
            isSearchTopic = fragment.getArguments().getBoolean("isSearchTopic", false);
        }
        return isSearchTopic;
    }

    @Type("history")
    @Provides
    public boolean isFromMineHistoryComment(RecommendFragment fragment) {
        boolean isFromMineHistory = false;
        if (fragment.getArguments() != null) {
            isFromMineHistory = fragment.getArguments().getBoolean("isFromMineHistory", false);
        }
        return isFromMineHistory;
    }

    @Type("mine")
    @Provides
    public boolean isMineDetailComment(RecommendFragment fragment) {
        boolean isMineDetailComment = false;
        if (fragment.getArguments() != null) {
            // The Bundle key is isFromMineComment, not the qualifier name mine, so callers must
            // store the flag under this key; likewise history reads isFromMineHistory.
            isMineDetailComment = fragment.getArguments().getBoolean("isFromMineComment", false);
        }
        return isMineDetailComment;
    }

    @Type("myNewsReply")
    @Provides
    public boolean isMyNewsReply(RecommendFragment fragment) {
        boolean isFromMineNews = false;
        if (fragment.getArguments() != null) {
            isFromMineNews = fragment.getArguments().getBoolean("myNewsReply", false);
        }
        return isFromMineNews;
    }

    @Type("shouldLoadData")
    @Provides
    public boolean shouldLoadData(RecommendFragment fragment) {
        boolean shouldLoadData = false;
        if (fragment.getArguments() != null) {
            shouldLoadData = fragment.getArguments().getBoolean("shouldLoadData", false);
        }
        return shouldLoadData;
    }

    @Provides
    public ClearCacheDialog deleteDialog(Context context) {
        ClearCacheDialog dialog = new ClearCacheDialog(context);
        // Only the title is set here; the dialog asks for confirmation before deleting a post.
        dialog.setTitleText("确定删除该帖子吗？");
        return dialog;
    }
}

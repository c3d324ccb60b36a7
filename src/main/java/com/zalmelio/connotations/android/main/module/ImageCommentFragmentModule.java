/*
 * Supplies ImageCommentFragment's dependencies to Dagger, reading most of them from the fragment's
 * arguments Bundle under fixed keys, with defaults when the Bundle or the entry is missing. The
 * four boolean flags share one type, so each carries a @Type qualifier, and an injection site must
 * name that qualifier to get the right key. The Context comes from the host activity and feeds
 * publishDialog. No method carries a scope annotation, so each call reads or builds its value
 * anew.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.dialog.PublishDialog;

import dagger.Provides;

@dagger.Module
public class ImageCommentFragmentModule {
    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    @Provides
    public Context provideContext(ImageCommentFragment commentFragment) {
        return commentFragment.getActivity();
    }

    @Provides
    public CommentAdapter getCommentAdapter(ImageCommentFragment commentFragment) {
        // Uses the fragment's own getContext rather than the Context binding above.
        return new CommentAdapter(commentFragment.getContext());
    }

    @Provides
    public ViewAttr getViewAttr(ImageCommentFragment commentFragment) {
        // With no arguments a new ViewAttr is returned. With arguments that lack
        // argument_view_attr, getParcelable returns null instead, and the matching factory rejects
        // that.
        if (commentFragment.getArguments() != null) {
            return commentFragment.getArguments().getParcelable("argument_view_attr");
        } else {
            return new ViewAttr();
        }
    }

    @Provides
    public int[] getLocation() {
        // A new zero-filled two-element array on each call, so no two injection sites share one.
        return new int[2];
    }

    @Provides
    public NewsItemBean getNewsItem(ImageCommentFragment commentFragment) {
        // Falls back to a new NewsItemBean when either the Bundle or the entry is missing; a value
        // of another type stored under this key makes the cast throw ClassCastException.
        if (commentFragment.getArguments() != null && commentFragment.getArguments().getSerializable("argument_videoListItem") != null) {
            return (NewsItemBean) commentFragment.getArguments().getSerializable("argument_videoListItem");
        } else {
            return new NewsItemBean();
        }
    }

    @Provides
    public CommentItemBean getCommentItem(ImageCommentFragment commentFragment) {
        // Same fallback rule as getNewsItem, applied to CommentItemBean.
        if (commentFragment.getArguments() != null && commentFragment.getArguments().getSerializable("argument_commentListItem") != null) {
            return (CommentItemBean) commentFragment.getArguments().getSerializable("argument_commentListItem");
        } else {
            return new CommentItemBean();
        }
    }

    @Provides
    public CollectBean getCollect(ImageCommentFragment commentFragment) {
        // Same fallback rule as getNewsItem, applied to CollectBean.
        if (commentFragment.getArguments() != null && commentFragment.getArguments().getSerializable("argument_collectListItem") != null) {
            return (CollectBean) commentFragment.getArguments().getSerializable("argument_collectListItem");
        } else {
            return new CollectBean();
        }
    }

    /**
     * False unless argument_is_comment is set to true; this includes the case where the Bundle is
     * absent.
     */
    @Type("isComment")
    @Provides
    public boolean isComment(ImageCommentFragment commentFragment) {
        if (commentFragment.getArguments() != null) {
            return commentFragment.getArguments().getBoolean("argument_is_comment", false);
        } else {
            return false;
        }
    }

    /**
     * Reads argument_is_need_load with the same false default.
     */
    @Type("isNeedLoad")
    @Provides
    public boolean isNeedLoadData(ImageCommentFragment commentFragment) {
        if (commentFragment.getArguments() != null) {
            return commentFragment.getArguments().getBoolean("argument_is_need_load", false);
        } else {
            return false;
        }
    }

    /**
     * Reads argument_is_favorite with the same false default.
     */
    @Type("isFavorite")
    @Provides
    public boolean isFavorite(ImageCommentFragment commentFragment) {
        if (commentFragment.getArguments() != null) {
            return commentFragment.getArguments().getBoolean("argument_is_favorite", false);
        } else {
            return false;
        }
    }

    /**
     * Reads argument_is_original with the same false default.
     */
    @Type("isOriginal")
    @Provides
    public boolean isOriginal(ImageCommentFragment commentFragment) {
        if (commentFragment.getArguments() != null) {
            return commentFragment.getArguments().getBoolean("argument_is_original", false);
        } else {
            return false;
        }
    }

    /**
     * The dialog is built on the Context from provideContext, which is the host activity.
     */
    @Provides
    public PublishDialog publishDialog(Context context) {
        return new PublishDialog(context);
    }
}

/*
 * Supplies the dependencies of a VideoCommentFragment. Most methods read a value from the
 * fragment's arguments bundle and fall back to a new empty object, false or 0 when the bundle or
 * key is missing. The remaining methods build objects that need a Context. PublishDialog takes the
 * Context binding, so it is built on the hosting activity that provideContext returns.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.dialog.PublishDialog;

import dagger.Provides;

@dagger.Module
public class VideoCommentFragmentModule {

    /**
     * Returns the hosting activity, not the fragment's own context. getActivity() yields null
     * while the fragment is detached, and the wrapping factory's checkNotNull turns that into a
     * NullPointerException.
     */
    @Provides
    public Context provideContext(VideoCommentFragment mainFragment){
        return mainFragment.getActivity();
    }

    /**
     * Builds the adapter from the fragment's getContext(), so it does not go through the Context
     * binding above.
     */
    @Provides
    public CommentAdapter getCommentAdapter(VideoCommentFragment mainFragment){
        return new CommentAdapter(mainFragment.getContext());
    }

    /**
     * A new ViewAttr is used only when the arguments bundle itself is missing. When the bundle
     * exists, whatever getParcelable returns for ARGUMENT_VIEW_ATTR is passed through unchanged.
     */
    @Provides
    public ViewAttr getViewAttr(VideoCommentFragment videoCommentFragment){
        if (videoCommentFragment.getArguments() != null){
            return videoCommentFragment.getArguments().getParcelable(VideoCommentFragment.ARGUMENT_VIEW_ATTR);
        }
        return new ViewAttr();
    }

    /**
     * Creates a new two-element int array on every call, so no two injection points share one
     * array.
     */
    @Provides
    public int[] getLocation(){
        return new int[2];
    }

    /**
     * Reads the Serializable under ARGUMENT_VIDEO_LIST_ITEM twice, once for the null test and once
     * for the cast. For example, a bundle without that key gives a new NewsItemBean, as does a
     * fragment with no arguments.
     */
    @Provides
    public NewsItemBean getVideoListBean(VideoCommentFragment videoCommentFragment){
        if (null != videoCommentFragment.getArguments()){
            return videoCommentFragment.getArguments().getSerializable(VideoCommentFragment.ARGUMENT_VIDEO_LIST_ITEM)
                    != null ? (NewsItemBean) videoCommentFragment.getArguments().getSerializable(VideoCommentFragment.ARGUMENT_VIDEO_LIST_ITEM)
                    : new NewsItemBean();
        }
        return new NewsItemBean();
    }
    /**
     * Uses the same test-then-cast lookup, keyed by ARGUMENT_VIDEO_COMMENT_ITEM, with a new
     * CommentItemBean as the fallback.
     */
    @Provides
    public CommentItemBean getCommentItemBean(VideoCommentFragment videoCommentFragment){
        if (null != videoCommentFragment.getArguments()){
            return videoCommentFragment
                    .getArguments()
                    .getSerializable(VideoCommentFragment.ARGUMENT_VIDEO_COMMENT_ITEM)
                    != null
                    ? (CommentItemBean)videoCommentFragment.getArguments().getSerializable(VideoCommentFragment.ARGUMENT_VIDEO_COMMENT_ITEM) : new CommentItemBean();
        }
        return new CommentItemBean();
    }
    @Provides
    public PublishDialog publishDialog(Context context){
        return new PublishDialog(context);
    }

    /**
     * Uses a literal key rather than a VideoCommentFragment constant. A missing bundle or key
     * yields a new CollectBean.
     */
    @Provides
    public CollectBean getCollect(VideoCommentFragment videoCommentFragment){
        if (videoCommentFragment.getArguments() != null && videoCommentFragment.getArguments().getSerializable("argument_collectListItem") != null){
            return (CollectBean) videoCommentFragment.getArguments().getSerializable("argument_collectListItem");
        }
        return new CollectBean();
    }
    @Type("isComment")
    @Provides
    public boolean isComment(VideoCommentFragment videoCommentFragment){
        if (videoCommentFragment.getArguments() != null){
            return videoCommentFragment.getArguments().getBoolean("argument_is_comment",false);
        }
        return false;
    }
    @Type("isNeedLoad")
    @Provides
    public boolean isNeedLoadData(VideoCommentFragment videoCommentFragment){
        if (videoCommentFragment.getArguments() != null){
            return videoCommentFragment.getArguments().getBoolean("argument_is_need_loadData",false);
        }
        return false;
    }
    @Type("isFavorite")
    @Provides
    public boolean isFavorite(VideoCommentFragment videoCommentFragment){
        if (videoCommentFragment.getArguments() != null){
            return videoCommentFragment.getArguments().getBoolean("argument_is_favorite",false);
        }
        return false;
    }
    @Type("isOriginal")
    @Provides
    public boolean isOriginal(VideoCommentFragment videoCommentFragment){
        if (videoCommentFragment.getArguments() != null){
            return videoCommentFragment.getArguments().getBoolean("argument_is_original",false);
        }
        return false;
    }
    /**
     * Unqualified int read from the "position" key. Both a missing key and a missing bundle give
     * 0.
     */
    @Provides
    public int fragmentPosition(VideoCommentFragment videoCommentFragment){
        if (videoCommentFragment.getArguments() != null){
            return videoCommentFragment.getArguments().getInt("position",0);
        }
        return 0;
    }
}

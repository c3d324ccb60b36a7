/*
 * Binds topic items into adapter_topic rows through BaseBindingAdapter and sends row taps and
 * follow-button taps to one listener, identified by position. The follow button reads "添加话题" in
 * publish-add mode; otherwise its text comes from the item's follow state.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.base.BaseBindingAdapter;
import com.zalmelio.connotations.databinding.AdapterTopicBinding;
import com.zalmelio.connotations.utils.GlideUtil;

import java.util.List;

public class TopicAdapter extends BaseBindingAdapter<TopicBean, AdapterTopicBinding> {
    public static final String TAG = "TopicAdapter";
    /**
     * The button text is set during binding, so changing this flag affects only rows bound after
     * the change.
     */
    private boolean isFromPublishAdd;
    private OnItemClickListener onItemClickListener;
    public TopicAdapter(Context context, List<TopicBean> listData) {
        super(context, listData);
    }

    public void setFromPublishAdd(boolean fromPublishAdd) {
        isFromPublishAdd = fromPublishAdd;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onBindItem(AdapterTopicBinding binding, TopicBean item, final int position) {
        binding.setItem(item);
        if (isFromPublishAdd) {
            binding.tvFollow.setText("添加话题");
        }else {
            binding.tvFollow.setText(item.isFollow()? "已关注" : "关注");
        }
        // A count of 0 shows empty text. A count of 12 shows "12条热门内容".
        binding.tvContentCount.setText(item.getTopicCount()==0? "" : String.valueOf(item.getTopicCount())+"条热门内容");
        GlideUtil.circleImage(context, item.getTopicIcon() ,binding.ivIcon);
        // The position is captured when the row is bound, and the listener is checked for null at
        // click time, so a listener can be set after binding.
        binding.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        binding.tvFollow.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onFollowClick(position);
            }
        });
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_topic;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
        void onFollowClick(int position);
    }
}

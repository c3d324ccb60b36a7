package com.zalmelio.connotations.android.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.base.BaseBindingAdapter;
import com.zalmelio.connotations.databinding.AdapterMessageBinding;
import com.zalmelio.connotations.utils.GlideUtil;
import com.zalmelio.connotations.utils.TimeUtils;

import java.util.List;

/**
 * 类描述：未读消息adapter
 */

public class NoReadMessageAdapter extends BaseBindingAdapter<NoReadMessageBean, AdapterMessageBinding> {

    private OnListener onListener;

    public NoReadMessageAdapter(Context context, List<NoReadMessageBean> list) {
        super(context, list);
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    protected void onBindItem(AdapterMessageBinding binding, NoReadMessageBean itemData, int position) {
        binding.setItem(itemData);

        binding.tvDateTime.setText(TimeUtils.timeToDateStr(itemData.getCreateTime()));
        binding.tvDesc.setVisibility(TextUtils.isEmpty(itemData.getMessageDesc()) ? View.GONE : View.VISIBLE);
        // The unread badge shows only when the count is above zero.
        binding.ivNoReadCount.setVisibility(itemData.getNoReadCount() > 0 ? View.VISIBLE : View.GONE);
        binding.ivNoReadCount.setText(String.valueOf(itemData.getNoReadCount()));

        // 点赞消息显示点赞图标，评论消息不显示
        switch (TextUtils.isEmpty(itemData.getMessageType()) ? "" : itemData.getMessageType()) {
            case "comment":
                binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case "good":
                Drawable drawable = context.getResources().getDrawable(R.mipmap.message_icon_digg);
                binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
        }

        // Reused rows may still show the last item's preview, so all three preview views are
        // hidden first. Each branch below then turns on only what it needs.
        binding.ivVideoImage.setVisibility(View.INVISIBLE);
        binding.tvDesc.setVisibility(View.INVISIBLE);
        binding.ivPlayIcon.setVisibility(View.INVISIBLE);

        // A deleted post shows a placeholder and returns early, so this binding attaches no click
        // listeners.
        if (itemData.isNewsDelete()) {
            binding.tvDesc.setText("原帖\n已删除");
            binding.tvDesc.setVisibility(View.VISIBLE);
            return;
        }
        NewsItemBean fromNews = itemData.getFromNews();
        if (fromNews != null) {
            // Image posts prefer the first thumbnail and fall back to the first full picture. The
            // image view is shown even if both lists are empty.
            if ("image".equals(fromNews.getNewsType())) {
                List<String> list = fromNews.getPicUrls();
                List<String> strings = fromNews.getThumbnailPicUrls();
                if (strings != null && !strings.isEmpty()) {
                    GlideUtil.image(context, strings.get(0), binding.ivVideoImage);
                } else if (list != null && !list.isEmpty()){
                    GlideUtil.image(context, list.get(0), binding.ivVideoImage);
                }
                binding.ivVideoImage.setVisibility(View.VISIBLE);
            } else if ("video".equals(fromNews.getNewsType())) {
                // Video posts use the first picture as the cover, else pass the video URL to
                // Glide. The play icon is always shown.
                List<String> list = fromNews.getPicUrls();
                if (list != null && !list.isEmpty()) {
                    GlideUtil.image(context, list.get(0), binding.ivVideoImage);
                } else {
                    GlideUtil.image(context, fromNews.getVideoUrl(), binding.ivVideoImage);
                }
                binding.ivPlayIcon.setVisibility(View.VISIBLE);
                binding.ivVideoImage.setVisibility(View.VISIBLE);
            } else if ("text".equals(fromNews.getNewsType())) {
                binding.tvDesc.setText(fromNews.getContents());
                binding.tvDesc.setVisibility(View.VISIBLE);
            }
        }

        // Listeners use the position captured at bind time. Taps do nothing while no listener is
        // set.
        binding.itemView.setOnClickListener(view -> {
            if (onListener != null) {
                onListener.onItemClick(position);
            }
        });

        // The avatar and the title both lead to onUserClick.
        binding.ivIcon.setOnClickListener(view -> {
            if (onListener != null) {
                onListener.onUserClick(position);
            }
        });
        binding.tvTitle.setOnClickListener(view -> {
            if (onListener != null) {
                onListener.onUserClick(position);
            }
        });

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_message;
    }

    public interface OnListener {
        void onItemClick(int position);
        void onUserClick(int position);
    }
}

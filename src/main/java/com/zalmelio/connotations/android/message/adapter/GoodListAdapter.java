/*
 * Binds each liking user into a list row. onBindItem sets the user on the binding, formats the
 * click time, loads a circular avatar, and routes avatar and name taps to an optional listener by
 * position. The news item is only stored and handed back to callers.
 */
package com.zalmelio.connotations.android.message.adapter;

import android.content.Context;
import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseBindingAdapter;
import com.zalmelio.connotations.databinding.AdapterGoodListBinding;
import com.zalmelio.connotations.utils.GlideUtil;
import com.zalmelio.connotations.utils.TimeUtils;

import java.util.List;

/**
 * 点赞列表adapter
 */

public class GoodListAdapter extends BaseBindingAdapter<UserBean, AdapterGoodListBinding> {

    private OnListener onListener;
    private NewsItemBean newsItemBean;
    private Context mContext;

    public GoodListAdapter(Context context, List<UserBean> list) {
        super(context, list);
        this.mContext = context;
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public void setNewsItemBean(NewsItemBean newsItemBean) {
        this.newsItemBean = newsItemBean;
    }

    public NewsItemBean getNewsItemBean() {
        return newsItemBean;
    }

    @Override
    protected void onBindItem(AdapterGoodListBinding binding, UserBean itemData, int position) {
        binding.setItem(itemData);
        binding.tvDateTime.setText(TimeUtils.timeToDateStr(itemData.getClickTime()));

        // The media preview, description and play icon are hidden in every row, and INVISIBLE
        // keeps their layout space so rows stay the same size.
        binding.ivVideoImage.setVisibility(View.INVISIBLE);
        binding.tvDesc.setVisibility(View.INVISIBLE);
        binding.ivPlayIcon.setVisibility(View.INVISIBLE);

        GlideUtil.circleImage(mContext, itemData.getUserIcon(), binding.ivIcon);

        // Both taps report the position captured at bind time, and they do nothing while no
        // listener is set.
        binding.ivIcon.setOnClickListener(view -> {
            if (onListener != null) {
                onListener.onUserClick(position);
            }
        });
        binding.tvUserName.setOnClickListener(view -> {
            if (onListener != null) {
                onListener.onUserClick(position);
            }
        });
    }

    @Override
    protected int getLayoutResId(int i) {
        // Every row uses the same layout regardless of view type.
        return R.layout.adapter_good_list;
    }


    public interface OnListener {
        void onItemClick(int position);
        void onUserClick(int position);
    }
}

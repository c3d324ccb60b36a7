/*
 * Binds followed items into rows showing an icon, a name and a follow button. Row clicks and
 * follow-button clicks go to listeners that may be set at any time.
 */
package com.zalmelio.connotations.android.found.adapter;

import android.content.Context;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.interfaces.OnItemClickListener;
import com.zalmelio.connotations.base.BaseBindingAdapter;
import com.zalmelio.connotations.databinding.AdapterFollowedBinding;
import com.zalmelio.connotations.utils.GlideUtil;

import java.util.List;

/**
 * 关注主题的adapter
 */

public class FollowTopicAdapter extends BaseBindingAdapter<FollowBean, AdapterFollowedBinding> {

  /**
   * 条目的点击事件
   **/
  private OnItemClickListener<FollowBean> onItemClickListener;

  /**
   * 关注的点击事件
   **/
  private OnFollowListener onFollowListener;

  public FollowTopicAdapter(Context context, List<FollowBean> dataList) {
    super(context, dataList);
  }

  public void setOnItemClickListener(OnItemClickListener<FollowBean> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public void setOnFollowListener(OnFollowListener onFollowListener) {
    this.onFollowListener = onFollowListener;
  }

  @Override protected int getLayoutResId(int viewType) {
    return R.layout.adapter_followed;
  }

  @Override protected void onBindItem(AdapterFollowedBinding binding, FollowBean item, int position) {
    binding.setItem(item);
    // Only a follow value of 1 shows the followed label; 0 or any other value shows the plain
    // follow label.
    binding.tvFollow.setText(item.getFollow() == 1 ? "已关注" : "关注");
    GlideUtil.circleImage(context, item.getFollowIcon(), binding.ivIcon);
    // Listeners are read when clicked, not when bound, so setting them after binding still works;
    // the position is the one captured at bind time.
    binding.itemView.setOnClickListener(v -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(item, position);
      }
    });
    binding.tvFollow.setOnClickListener(v -> {
      if (onFollowListener != null) {
        onFollowListener.onFollowClick(position);
      }
    });
  }

  /**
   * Receives only the row position, so the handler looks up the item in its own list.
   */
  public interface OnFollowListener {
    /**
     * 点击了关注事件
     */
    void onFollowClick(int position);
  }
}

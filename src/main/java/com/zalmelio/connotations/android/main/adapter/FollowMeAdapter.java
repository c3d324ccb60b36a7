/*
 * Binds follow records into rows of one data-binding layout, showing the follower's avatar, name,
 * follow time and a follow button whose label follows the record's follow flag. Row and button
 * taps are forwarded with the bound position to a single OnItemClickListener, and the button is
 * hidden on the row that belongs to the logged-in user.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseBindingAdapter;
import com.zalmelio.connotations.databinding.AdapterFollowMeBinding;
import com.zalmelio.connotations.utils.GlideUtil;
import com.zalmelio.connotations.utils.TimeUtils;

import java.util.List;

public class FollowMeAdapter extends BaseBindingAdapter<FollowBean, AdapterFollowMeBinding> {
    public static final String TAG = "FollowMeAdapter";
    private OnItemClickListener onItemClickListener;

    public FollowMeAdapter(Context context, List<FollowBean> datas) {
        super(context, datas);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    protected void onBindItem(AdapterFollowMeBinding binding, FollowBean bean, int position) {
        GlideUtil.circleImage(context,bean.getFollowIcon(),binding.ivIcon);
        // A flag of 1 reads "已关注"; any other value reads "关注".
        binding.tvFollow.setText(bean.getFollow()==1?"已关注":"关注");

        // Any exception while reading the user, or an empty user id, skips this step and leaves
        // the button's visibility as it was; INVISIBLE keeps the button's space so the row layout
        // does not shift.
        try {
            UserBean userBean = AppConfiguration.getInstance().getUserBean();
            if(!TextUtils.isEmpty(userBean.getUserId())){
                binding.tvFollow.setVisibility(userBean.getUserId().equals(bean.getUserId()) ? View.INVISIBLE : View.VISIBLE);
            }
        }catch (Exception e){
          e.printStackTrace();
        }
        binding.tvTopicName.setText(bean.getFollowName());

        binding.tvCreateTime.setText(TimeUtils.timeToDateStr(bean.getCreateTime()));
        // Both listeners are set again on each bind and capture the position passed to this bind.
        binding.itemView.setOnClickListener(view -> {
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(position);
            }
        });
        binding.tvFollow.setOnClickListener(view -> {
            if(onItemClickListener != null){
                onItemClickListener.onFollowClick(position);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_follow_me;
    }

    /**
     * The row tap and the follow button report through separate methods, both with the row
     * position.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
        /**
         * 立即关注
         */
        void onFollowClick(int position);
    }
}

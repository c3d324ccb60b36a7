/*
 * Fills each user row from a UserBean (name, fans count, round avatar, optional description,
 * follow label) and forwards clicks on the follow button and on the whole row to one optional
 * listener. The adapter only reports the row index and does not change follow state itself, so the
 * listener is expected to update the data and have the row bound again.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.base.BaseBindingAdapter;
import com.zalmelio.connotations.databinding.AdapterUserBinding;
import com.zalmelio.connotations.utils.GlideUtil;

import java.util.List;

public class FollowUserAdapter extends BaseBindingAdapter<UserBean, AdapterUserBinding> {

    public final static String TAG = "FollowUserAdapter";
    /**
     * May stay null, in which case both click handlers do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public FollowUserAdapter(Context context, List<UserBean> datas) {
        super(context, datas);
    }

    @Override
    protected void onBindItem(AdapterUserBinding adapterUserBinding, UserBean item, int position) {
        adapterUserBinding.tvUserName.setText(item.getUserName());
        // Shows the count after a fixed Chinese label.
        adapterUserBinding.tvFansCount.setText("粉丝：" + String.valueOf(item.getFansCount()));
        GlideUtil.circleImage(context, item.getUserIcon(), adapterUserBinding.ivIcon);

        // TextUtils.isEmpty is true for both null and "", so the description view collapses in
        // either case.
        adapterUserBinding.tvReallyName.setVisibility(TextUtils.isEmpty(item.getOwnDesc()) ? View.GONE : View.VISIBLE);
        adapterUserBinding.tvReallyName.setText(item.getOwnDesc());
        adapterUserBinding.tvFollow.setText(item.isFollow() ? "已关注" : "关注");
        // The lambda keeps the position passed to this bind call, and it reads the listener field
        // only when clicked.
        adapterUserBinding.tvFollow.setOnClickListener(view -> {
            if (null != onItemClickListener) {
                onItemClickListener.onFollowClick(position);
            }
        });
        adapterUserBinding.itemView.setOnClickListener(view -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_user;
    }

    /**
     * Rows bound before this call still report to the new listener, because their handlers read
     * the field at click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onFollowClick(int position);

    }

}

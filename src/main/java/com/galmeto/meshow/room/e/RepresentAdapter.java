/*
 * Backs a list of ranked users for a popup list view and shows at most the first eight entries.
 * setItems replaces the contents and notifies the view, getCount caps the row count, and getView
 * binds each row through a cached view holder. The top three positions get a rank image and a
 * titled badge, and later rows show their one-based number instead. One lock object is shared by
 * setItems, getCount and getView so that the list is not read while addAll refills it. Row clicks
 * are forwarded as the row user's id to the listener set with setOnItemClickListener.
 */
package com.galmeto.meshow.room.e;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.widget.RoundAngleImageView;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.galmeto.meshow.struct.RepresentUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 天团榜适配器
 */
public class RepresentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds every user passed in, although getCount exposes no more than eight of them.
     */
    private List<RepresentUser> items;
    private OnItemClickListener itemClickListener;
    /**
     * Monitor shared by setItems, getCount and getView.
     */
    private Object lock;

    public RepresentAdapter(Context context) {
        this.context = context;
        items = new ArrayList<RepresentUser>();
        lock = new Object();
    }

    public void setItems(List<RepresentUser> list) {
        // A null or empty list leaves the current rows untouched rather than clearing them, so an
        // empty result does not blank a list that is already shown.
        if (list == null || list.size() == 0) {
            return;
        }
        items.clear();
        synchronized (lock) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        synchronized (lock) {
            // Caps the visible rows at eight, so with twelve items the list asks for positions 0
            // to 7 only.
            if (items.size() > 8) {
                return 8;
            } else {
                return items.size();
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        synchronized (lock) {
            RepresentViewHolder holder;
            // Standard recycling: a fresh row is inflated and its holder stored as the tag, while
            // a recycled row reuses the holder from its tag, so every field set below has to be
            // reset for each position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.kk_room_represent_list_item, parent, false);
                holder = new RepresentViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RepresentViewHolder) convertView.getTag();
            }
            final RepresentUser user = items.get(position);
            // The position is zero-based, so position 0 is first place; the rank layout below is
            // applied only when the lookup returns something other than -1.
            int rankImg = RoomExitHelper.getTopRankDrawable(position);
            if (rankImg != -1) {
                // Positions 0 to 2 show the rank image instead of a number, plus a title badge
                // fixed at 37dp wide with a 5dp right margin.
                if (position < 3) {
                    holder.anchorIdx.setVisibility(View.VISIBLE);
                    holder.anchorIdx.setImageResource(rankImg);
                    holder.txtAnchor.setText("");
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.titleName.getLayoutParams();
                    layoutParams.width = AppUtils.dpToPx(37.0F);
                    layoutParams.setMargins(0, 0, AppUtils.dpToPx(5.0F), 0);
                    holder.titleName.setLayoutParams(layoutParams);
                    // Rank 1 gets its own badge background and text color, and ranks 2 and 3 share
                    // a second one.
                    if (user.rank == 1) {
                        holder.titleName.setBackgroundResource(R.drawable.kk_represent_1_bg);
                        holder.titleName.setText(user.title);
                        holder.titleName.setTextColor(context.getResources().getColor(R.color.kk_f8e81c));
                    } else if (user.rank == 2 || user.rank == 3) {
                        holder.titleName.setBackgroundResource(R.drawable.kk_represent_2_bg);
                        holder.titleName.setText(user.title);
                        holder.titleName.setTextColor(context.getResources().getColor(R.color.kk_d9e1ff));
                    }
                } else {
                    holder.anchorIdx.setVisibility(View.GONE);
                    // From the fourth row on the text shows position + 1, so position 3 displays
                    // "4".
                    holder.txtAnchor.setText(String.valueOf(position + 1));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.titleName.getLayoutParams();
                    // Width and margins are zeroed so that a recycled row that had a top-three
                    // badge no longer shows it.
                    layoutParams.width = 0;
                    layoutParams.setMargins(0, 0, 0, 0);
                    holder.titleName.setLayoutParams(layoutParams);
                }
            }
            holder.name.setText(user.nickname);
            int imgId;
            // Gender 1 picks the men's default avatar and every other value the women's; it is the
            // placeholder while the portrait loads, or the image itself when there is no portrait.
            if (user.gender == 1) {
                imgId = ResourceUtil.getDrawableId("kk_head_avatar_men");
            } else {
                imgId = ResourceUtil.getDrawableId("kk_head_avatar_women");
            }
            if (user.portrait != null) {
                GlideApp.with(context.getApplicationContext()).asBitmap().load(user.portrait)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .placeholder(imgId)
                        .into(holder.avatar);
            } else {
                GlideApp.with(context.getApplicationContext()).asBitmap().load(Integer.valueOf(imgId))
                        .into(holder.avatar);
            }
            // Each count line is built as label + number + unit from string resources, so a fans
            // count of 25 reads as the label, then 25, then the unit.
            holder.absorbFansCount.setText(context.getResources().getString(R.string.kk_absorb_fans_count) + user.fansCount + context.getResources().getString(R.string.kk_person));
            holder.shareCount.setText(context.getResources().getString(R.string.kk_share_count) + user.shareCount + context.getResources().getString(R.string.kk_time));
            holder.watchNum.setText(String.valueOf(user.watchNum));
            // A new listener is set on every bind so that a click carries this row's user id, not
            // the id that the recycled view showed before.
            holder.itemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RepresentAdapter.this.itemClickListener.click(user.userId);
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the row's child views once per inflated row, so findViewById runs only when a row is
     * inflated.
     */
    static class RepresentViewHolder {
        RoundAngleImageView avatar;
        TextView name;
        TextView titleName;
        TextView absorbFansCount;
        TextView shareCount;
        View itemBg;
        ImageView anchorIdx;
        TextView watchNum;
        TextView txtAnchor;

        RepresentViewHolder(View view) {
            avatar = (RoundAngleImageView) view.findViewById(R.id.avatar);
            name = (TextView) view.findViewById(R.id.name);
            titleName = (TextView) view.findViewById(R.id.title_name);
            absorbFansCount = (TextView) view.findViewById(R.id.absorb_fans_count);
            shareCount = (TextView) view.findViewById(R.id.share_count);
            itemBg = view.findViewById(R.id.item_bg);
            anchorIdx = (ImageView) view.findViewById(R.id.anchor_idx);
            watchNum = (TextView) view.findViewById(R.id.watch_num);
            txtAnchor = (TextView) view.findViewById(R.id.txt_anchor);
        }
    }

    /**
     * Receives the user id of the clicked row.
     */
    public interface OnItemClickListener {
        void click(long userId);
    }
}

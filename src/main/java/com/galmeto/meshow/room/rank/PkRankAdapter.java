/*
 * Shows the top contributors of the two sides of a PK as a five-row list, with each row pairing
 * the left side's i-th contributor with the right side's i-th. setRankData sorts both incoming
 * lists by contribution from high to low and copies them into the adapter's own lists. getView
 * then binds one row from both lists and fills a slot with a waiting placeholder when that side
 * has fewer than i+1 entries. Tapping a filled avatar passes that user's id to the
 * PkActionListener given at construction.
 */
package com.galmeto.meshow.room.rank;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.struct.PkUserRankInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PkRankAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PkUserRankInfo> leftList;
    private ArrayList<PkUserRankInfo> rightList;
    /**
     * Joined in front of each portraitPath to form the avatar url.
     */
    private String imageBaseUrl;
    /**
     * May be null, in which case avatar taps do nothing.
     */
    private ChatPanelManager.PkActionListener clickListener;

    public PkRankAdapter(Context context, String imagePrefix, ChatPanelManager.PkActionListener clickListener) {
        this.context = context;
        leftList = new ArrayList<>();
        rightList = new ArrayList<>();
        imageBaseUrl = imagePrefix;
        this.clickListener = clickListener;
    }

    /**
     * Both argument lists are sorted in place, so the caller's lists change order too; the adapter
     * keeps its own copies, so later changes to the caller's lists do not show until the next
     * call.
     */
    public void setRankData(ArrayList<PkUserRankInfo> list1, ArrayList<PkUserRankInfo> list2) {
        Collections.sort(list1, new Comparator<PkUserRankInfo>() {
            @Override
            public int compare(PkUserRankInfo o1, PkUserRankInfo o2) {
                Long v1 = o1.contribution;
                Long v2 = o2.contribution;
                // Comparing v2 to v1 gives descending order: contributions 10, 30, 20 become 30,
                // 20, 10.
                return v2.compareTo(v1);
            }
        });
        Collections.sort(list2, new Comparator<PkUserRankInfo>() {
            @Override
            public int compare(PkUserRankInfo o1, PkUserRankInfo o2) {
                Long v1 = o1.contribution;
                Long v2 = o2.contribution;
                return v2.compareTo(v1);
            }
        });
        leftList.clear();
        rightList.clear();
        leftList.addAll(list1);
        rightList.addAll(list2);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Always five rows whatever the list sizes: entries past the fifth are never shown, and
        // missing ones appear as placeholders.
        return 5;
    }

    @Override
    public Object getItem(int i) {
        // Rows have no single backing object or id, since each row draws from two lists at once.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View itemView, ViewGroup viewGroup) {
        PkRankHolder holder;
        // For a fresh row, inflate the layout and cache its ten child views in a holder stored as
        // the tag.
        if (itemView == null) {
            holder = new PkRankHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.kk_room_pk_user_rank_item, viewGroup, false);
            holder.leftHead = (CircleImageView) itemView.findViewById(R.id.left_head);
            holder.leftRankLevel = (TextView) itemView.findViewById(R.id.left_rank_level);
            holder.leftRichImg = (ImageView) itemView.findViewById(R.id.left_rich_img);
            holder.leftName = (TextView) itemView.findViewById(R.id.left_name);
            holder.leftContribution = (TextView) itemView.findViewById(R.id.left_contribution);
            holder.rightHead = (CircleImageView) itemView.findViewById(R.id.right_head);
            holder.rightRankLevel = (TextView) itemView.findViewById(R.id.right_rank_level);
            holder.rightRichImg = (ImageView) itemView.findViewById(R.id.right_rich_img);
            holder.rightName = (TextView) itemView.findViewById(R.id.right_name);
            holder.rightContribution = (TextView) itemView.findViewById(R.id.right_contribution);
            itemView.setTag(holder);
        } else {
            holder = (PkRankHolder) itemView.getTag();
        }
        // Cancels any image load still aimed at this recycled avatar, so a bitmap from the row's
        // earlier binding cannot arrive after the new image is set.
        GlideApp.with(context.getApplicationContext()).clear(holder.leftHead);
        // Empty slot: placeholder avatar, no click handling, hidden rank, wealth icon and
        // contribution, and the waiting text in place of a name.
        if (leftList == null || leftList.size() <= i) {
            holder.leftHead.setImageResource(R.drawable.pk_user_rank_anchor_no_people_img);
            holder.leftHead.setOnClickListener(null);
            holder.leftRankLevel.setVisibility(View.GONE);
            holder.leftRichImg.setVisibility(View.GONE);
            holder.leftName.setText(context.getResources().getString(R.string.kk_void_to_wait));
            holder.leftContribution.setVisibility(View.GONE);
        } else {
            final PkUserRankInfo item = leftList.get(i);
            if (item != null) {
                // gender 1 picks the men avatar and any other value the women avatar; it is shown
                // at once and also used as the load placeholder.
                int defaultPhoto = item.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women;
                holder.leftHead.setImageResource(defaultPhoto);
                if (!TextUtils.isEmpty(item.portraitPath)) {
                    // With an empty portraitPath no load starts and the default avatar stays.
                    GlideApp.with(context.getApplicationContext()).asBitmap().load(imageBaseUrl + item.portraitPath).placeholder(defaultPhoto).into(holder.leftHead);
                }
                // The lambda captures this row's item, so a tap reports the user bound now even
                // after the row is rebound.
                holder.leftHead.setOnClickListener(v -> onLeftHeadClick(item, v));
                holder.leftRankLevel.setVisibility(View.VISIBLE);
                // Rank text is 1-based, so row 0 shows 1.
                holder.leftRankLevel.setText(String.valueOf(i + 1));
                ResourceUtil.setRichLevelIcon(item.richLevel, item.userId, holder.leftRichImg);
                holder.leftName.setText(ChatMessage.TextEllipsizer.ellipsize(item.nickname, 6));
                holder.leftContribution.setVisibility(View.VISIBLE);
                // The amount is formatted with AppUtils.formatAmount and inserted into the
                // kk_pk_money string.
                holder.leftContribution.setText(context.getString(R.string.kk_pk_money, AppUtils.formatAmount(item.contribution)));
            }
        }
        // The right half repeats the same steps with rightList and the right-hand views.
        GlideApp.with(context.getApplicationContext()).clear(holder.rightHead);
        if (rightList == null || rightList.size() <= i) {
            holder.rightHead.setImageResource(R.drawable.pk_user_rank_anchor_no_people_img);
            holder.rightHead.setOnClickListener(null);
            holder.rightRankLevel.setVisibility(View.GONE);
            holder.rightRichImg.setVisibility(View.GONE);
            holder.rightName.setText(context.getResources().getString(R.string.kk_void_to_wait));
            holder.rightContribution.setVisibility(View.GONE);
        } else {
            final PkUserRankInfo item = rightList.get(i);
            if (item != null) {
                int defaultPhoto = item.gender == 1 ? R.drawable.kk_head_avatar_men :
                        R.drawable.kk_head_avatar_women;
                holder.rightHead.setImageResource(defaultPhoto);
                if (!TextUtils.isEmpty(item.portraitPath)) {
                    GlideApp.with(context.getApplicationContext()).asBitmap().load(imageBaseUrl + item.portraitPath).placeholder(defaultPhoto).into(holder.rightHead);
                }
                holder.rightHead.setOnClickListener(v -> onRightHeadClick(item, v));
                holder.rightRankLevel.setVisibility(View.VISIBLE);
                holder.rightRankLevel.setText(String.valueOf(i + 1));
                ResourceUtil.setRichLevelIcon(item.richLevel, item.userId, holder.rightRichImg);
                holder.rightName.setText(ChatMessage.TextEllipsizer.ellipsize(item.nickname, 6));
                holder.rightContribution.setVisibility(View.VISIBLE);
                holder.rightContribution.setText(context.getString(R.string.kk_pk_money, AppUtils.formatAmount(item.contribution)));
            }
        }
        return itemView;
    }

    /**
     * Both click handlers send the tapped contributor's userId to the listener when one was
     * supplied.
     */
    private void onLeftHeadClick(PkUserRankInfo item, View v) {
        if (clickListener != null) {
            clickListener.onUserClick(item.userId);
        }
    }

    private void onRightHeadClick(PkUserRankInfo item, View v) {
        if (clickListener != null) {
            clickListener.onUserClick(item.userId);
        }
    }

    /**
     * Holds the five views of each half of a row; created in getView and kept in the row's tag.
     */
    class PkRankHolder {
        CircleImageView leftHead;
        TextView leftRankLevel;
        ImageView leftRichImg;
        TextView leftName;
        TextView leftContribution;

        CircleImageView rightHead;
        TextView rightRankLevel;
        ImageView rightRichImg;
        TextView rightName;
        TextView rightContribution;
    }
}

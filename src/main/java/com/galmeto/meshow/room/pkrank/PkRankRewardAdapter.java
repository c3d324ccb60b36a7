/*
 * Shows the season's ranked strongest-king entries, one row each, with a medal image for ranks 1
 * to 3 and a number for the rest. Each row can be expanded through its arrow to reveal three
 * contribution slots. Only one row is expanded at a time; selectedPosition tracks which one.
 * Expanding a row calls requestContribution, which fetches that user's contributions once and
 * stores them in contributionCache. onContributionLoaded then rebinds every row, so the open row
 * fills its slots through bindContributions. Taps on a row or on a filled slot report a user id
 * and portrait to ContributionClickListener.
 */
package com.galmeto.meshow.room.pkrank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.net.request.api.ContributionRequest;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.struct.ContributionInfo;
import com.galmeto.kkcommon.struct.SeasonStrongestKingInfo;
import com.galmeto.kkcommon.struct.WinningContribution;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.meshow.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PkRankRewardAdapter extends RecyclerView.Adapter {
    private ArrayList<SeasonStrongestKingInfo> items;
    private Context context;
    /**
     * Index of the expanded row, or -1 when every row is collapsed; a single int means opening one
     * row closes any other.
     */
    private int selectedPosition;
    /**
     * Keyed by user id; entries are added only for successful non-null responses and are never
     * removed here, so each user's contributions are fetched at most once while this adapter
     * lives.
     */
    private Map<Long, ContributionInfo> contributionCache;
    private ContributionClickListener listener;

    public PkRankRewardAdapter(Context context) {
        this.context = context;
        selectedPosition = -1;
        contributionCache = new HashMap<>();
    }

    public void setListener(ContributionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the adapter's contents with the given entries in one pass; selectedPosition is left
     * as is, so an expanded index still refers to the same position in the new list.
     */
    public void setItems(ArrayList<SeasonStrongestKingInfo> list) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list but keeps the list object and the cache, so a later setItems reuses both.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Issues a ContributionRequest unless a non-null entry for this user is already cached; the
     * user id is captured in the callback so the response is stored under the right key.
     */
    private void requestContribution(long userId) {
        if (contributionCache == null) {
            contributionCache = new HashMap<>();
        }
        if (contributionCache.containsKey(userId) && contributionCache.get(userId) != null) {
            return;
        }
        TaskManager.getInstance().submitTask(new ContributionRequest(context, 2, userId, response -> onContributionLoaded(userId, response)));
    }

    /**
     * A failed or empty response stores nothing, so collapsing and expanding the row again sends a
     * new request. On success the whole list is rebound, because the holder of the expanded row
     * isn't tracked.
     */
    private void onContributionLoaded(long userId, ApiResponse response) throws Exception {
        if (response.isSuccess()) {
            ContributionInfo info = (ContributionInfo) response.getData();
            if (contributionCache != null && info != null) {
                contributionCache.put(userId, info);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRewardHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row uses the same reward layout, so each holder is a RewardViewHolder.
        bindRewardHolder((RewardViewHolder)holder,position);
    }


    public RewardViewHolder createRewardHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kk_pk_rank_reward_item, parent, false);
        return new RewardViewHolder(view);
    }

    /**
     * Rebuilds every part of a possibly recycled holder from the entry at this position, covering
     * expansion state, rank badge, portrait, name and money.
     */
    public void bindRewardHolder(RewardViewHolder holder, int position) {

        if (items == null || items.size() == 0){
            return;
        }
        SeasonStrongestKingInfo info = items.get(position);
        if (info == null) {
            return;
        }
        // The arrow toggles expansion, while a tap on the rest of the row (below) reports the
        // user; the captured position stays correct because each change rebinds all rows.
        holder.arrowImage.setOnClickListener(view -> onRowClick(position, info, view));
        if (selectedPosition == position) {
            holder.contributionLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.setImageResource(R.drawable.kk_room_arrow_up_icon);
            // With no cached data yet, the slots are shown empty until onContributionLoaded
            // rebinds.
            bindContributions(contributionCache.get(info.userId), holder.contributionList);
        } else {
            holder.contributionLayout.setVisibility(View.GONE);
            holder.arrowImage.setImageResource(R.drawable.kk_room_arrow_down_icon);
        }
        holder.rewardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUserClick(info.userId, info.portrait);
                }
            }
        });

        // Visibilities are set before the rank check because the holder may come from a row with a
        // different rank.
        holder.rankingText.setVisibility(View.VISIBLE);
        holder.rankingImage.setVisibility(View.GONE);
        // For example, ranking 2 hides the number and shows kk_new_rank_2; ranking 4 hides the
        // image and shows the text "4".
        if (info.ranking <= 3) {
            holder.rankingText.setVisibility(View.GONE);
            holder.rankingImage.setVisibility(View.VISIBLE);
            if (info.ranking == 1) {
                holder.rankingImage.setBackgroundResource(R.drawable.kk_new_rank_1);
            } else if(info.ranking == 2) {
                holder.rankingImage.setBackgroundResource(R.drawable.kk_new_rank_2);
            } else if(info.ranking == 3) {
                holder.rankingImage.setBackgroundResource(R.drawable.kk_new_rank_3);
            }
        } else {
            holder.rankingText.setVisibility(View.VISIBLE);
            holder.rankingImage.setVisibility(View.GONE);
            holder.rankingText.setText(String.valueOf(info.ranking));
        }

        // Cancels any portrait load still pending for the previous row bound to this holder, then
        // shows the gender default (1 gives the men avatar, any other value the women avatar).
        GlideApp.with(ActivityStack.getContext()).clear(holder.portraitImage);
        if (info.gender == 1) {
            holder.portraitImage.setImageResource(R.drawable.kk_head_avatar_men);
        } else {
            holder.portraitImage.setImageResource(R.drawable.kk_head_avatar_women);
        }

        // The same gender default serves as placeholder and error image, so a failed load looks
        // like a missing portrait.
        if (!TextUtils.isEmpty(info.portrait)) {
            GlideApp.with(ActivityStack.getContext()).asBitmap().load(info.portrait)
                    .placeholder(info.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .error(info.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .into(holder.portraitImage);
        }
        if (!TextUtils.isEmpty(info.nickname)) {
            // Long nicknames are shortened by AppUtils.truncateText with a limit of 7.
            holder.nameText.setText(AppUtils.truncateText(info.nickname, 7));
        } else {
            holder.nameText.setText("");
        }

        // The count is formatted with a unit by AppUtils and followed by a space before being
        // placed into the kk_pk_money string.
        holder.moneyText.setText(context.getString(R.string.kk_pk_money, AppUtils.formatCountWithUnit(info.showMoneyCount) + " "));
    }

    /**
     * Tapping the open row closes it. Tapping any other row opens that one, which closes the
     * previous row because there is a single selectedPosition. Only opening sends a request.
     */
    private void onRowClick(int position, SeasonStrongestKingInfo info, View view) {
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
            requestContribution(info.userId);
        }
        notifyDataSetChanged();
    }

    /**
     * Slot views are created once per holder and reused. Each call first blanks all slots, then
     * fills slot i from the i-th winning contribution.
     */
    private void bindContributions(ContributionInfo info, LinearLayout layout) {
        if (layout == null) {
            return;
        }
        // always keep three contribution slots, the last one without a divider
        while (layout.getChildCount() < 3) {
            // Inflated without a parent and then added, so the layout owns the slot views from
            // then on.
            View lineHolder = LayoutInflater.from(context).inflate(R.layout.kk_pk_rank_record_contribution_item, null);
            if (lineHolder == null) {
                break;
            }
            layout.addView(lineHolder);

            CircleImageView portraitImage = lineHolder.findViewById(R.id.contribution_portrait_img);
            portraitImage.setImageResource(R.drawable.kk_head_avatar_nosex);
            View lineView = lineHolder.findViewById(R.id.line_view);
            // After the third slot is added, its divider is hidden.
            if (layout.getChildCount() == 3) {
                lineView.setVisibility(View.GONE);
            }
        }

        // This is 3 unless inflation returned null. Entries past childCount are not shown, and
        // null entries leave their slot empty.
        int childCount = layout.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View slot = layout.getChildAt(index);
            if (slot == null) {
                continue;
            }
            // Removing the listener means a slot with no matching entry reports nothing when
            // tapped.
            slot.setOnClickListener(null);
            CircleImageView slotPortrait = slot.findViewById(R.id.contribution_portrait_img);
            // Stops any portrait load left from an earlier binding before the slot is reset to the
            // no-gender avatar.
            GlideApp.with(context).clear(slotPortrait);
            slotPortrait.setImageResource(R.drawable.kk_head_avatar_nosex);
            ((TextView) slot.findViewById(R.id.contribution_name_tv)).setText("");
            ((TextView) slot.findViewById(R.id.contribution_session)).setText("");
        }
        if (info != null) {
            String pathPrefix = info.pathPrefix;
            ArrayList<WinningContribution> winningContributionList = info.winningContributionList;
            if (winningContributionList != null && winningContributionList.size() > 0) {
                for (int index = 0; index < winningContributionList.size(); ++index) {
                    WinningContribution contribution = winningContributionList.get(index);
                    if (contribution == null) {
                        continue;
                    }
                    if (index < childCount) {
                        View view = layout.getChildAt(index);
                        if (view != null) {
                            view.setOnClickListener(clickedView -> {onContributionClick(contribution, pathPrefix, clickedView);});
                            CircleImageView portraitImage = view.findViewById(R.id.contribution_portrait_img);
                            TextView nameText = view.findViewById(R.id.contribution_name_tv);
                            TextView sessionText = view.findViewById(R.id.contribution_session);
                            // The gender avatar stays visible whenever no URL can be built or the
                            // load doesn't replace it.
                            if (contribution.gender == 1) {
                                portraitImage.setImageResource(R.drawable.kk_head_avatar_men);
                            } else {
                                portraitImage.setImageResource(R.drawable.kk_head_avatar_women);
                            }
                            if (!TextUtils.isEmpty(pathPrefix) && !TextUtils.isEmpty(contribution.portrait)) {
                                // The URL is pathPrefix followed by the portrait path, and is
                                // built only when both parts are non-empty.
                                GlideApp.with(context).asBitmap().load(pathPrefix + contribution.portrait).into(portraitImage);
                            }
                            if (!TextUtils.isEmpty(contribution.nickname)) {
                                nameText.setText(contribution.nickname);
                            }
                            // The winning count is formatted with separators and placed into the
                            // kk_session string; it is set even when the nickname is empty.
                            sessionText.setText(context.getString(R.string.kk_session, AppUtils.formatWithSeparators(contribution.contributionWinNum)));
                        }
                    }
                }
            }
        }
    }
    /**
     * Passes the portrait as pathPrefix followed by the contribution's portrait, the same form
     * used to load it, or an empty string when either part is empty.
     */
    private void onContributionClick(WinningContribution contribution, String pathPrefix, View view) {
        if (listener != null) {
            String portrait = TextUtils.isEmpty(pathPrefix) || TextUtils.isEmpty(contribution.portrait)
                    ? "" : pathPrefix + contribution.portrait;
            listener.onUserClick(contribution.userId, portrait);
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so binding doesn't search the view
     * tree again.
     */
    public class RewardViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rewardLayout;
        TextView rankingText;
        ImageView rankingImage;
        CircleImageView portraitImage;
        TextView nameText;
        TextView moneyText;
        ImageView arrowImage;
        RelativeLayout contributionLayout;
        LinearLayout contributionList;
        public RewardViewHolder(View view) {
            super(view);

            rewardLayout = view.findViewById(R.id.reward_rl);
            rankingText = view.findViewById(R.id.ranking_tv);
            rankingImage = view.findViewById(R.id.ranking_img);
            portraitImage = view.findViewById(R.id.portrait_img);
            portraitImage.setDrawBackground(false);
            nameText = view.findViewById(R.id.name_tv);
            moneyText = view.findViewById(R.id.money_tv);
            arrowImage = view.findViewById(R.id.right_arrow_img);
            contributionLayout = view.findViewById(R.id.contribution_rl);
            contributionList = view.findViewById(R.id.contribution_ll);
        }
    }

    /**
     * The portrait may be an empty string when a contribution has no usable path.
     */
    public interface ContributionClickListener {
        public void onUserClick(long userId, String portrait);
    }
}

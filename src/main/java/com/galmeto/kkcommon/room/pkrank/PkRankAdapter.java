/*
 * Adapter for ranking rows in which one row at a time can be expanded to show its top
 * contributors. Each bind draws rank, avatar, name, score and level icon from a UserRankMatchInfo
 * and first resets the recycled views. Tapping a row's arrow toggles expandedPosition and, when a
 * row expands, requests that user's contributors unless they are already cached by user id; the
 * response fills contributionCache and rebinds all rows. Profile and contributor taps pass a user
 * id and a portrait path to the ContributionClickListener.
 */
package com.galmeto.kkcommon.room.pkrank;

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
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.ContributionRequest;
import com.galmeto.kkcommon.struct.ContributionInfo;
import com.galmeto.kkcommon.struct.UserRankMatchInfo;
import com.galmeto.kkcommon.struct.WinningContribution;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PkRankAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list of rows; setItems copies entries in rather than keeping the caller's
     * list. Null until the first set or append.
     */
    private ArrayList<UserRankMatchInfo> items;
    /**
     * Contributor data keyed by user id; it is filled only by successful responses and never
     * cleared here, so a list reload reuses it.
     */
    private Map<Long, ContributionInfo> contributionCache;
    /**
     * Index of the single expanded row, or -1 for none. Because it is a position, it is reset
     * whenever the list is replaced or cleared.
     */
    private int expandedPosition; // -1
    public Context context;
    private ContributionClickListener listener;

    public PkRankAdapter(Context context) {
        this.context = context;
        expandedPosition = -1;
        contributionCache = new HashMap<>();
    }

    public void setListener(ContributionClickListener l) {
        this.listener = l;
    }

    public void setItems(ArrayList<UserRankMatchInfo> list) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        // Old positions no longer name the same users, so the expansion is dropped.
        expandedPosition = -1;
        notifyDataSetChanged();
    }

    public void appendItems(ArrayList<UserRankMatchInfo> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // Appending keeps earlier positions valid, so expandedPosition stays.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        expandedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRankItem((ItemViewHolder) holder, position);
    }

    public View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.kk_pk_rank_item, parent, false);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflateItemView(parent, viewType));
    }

    /**
     * The arrow icons and the contributor slot view are protected, so a subclass can swap the
     * drawables or the layout.
     */
    protected int upArrowIcon() {
        return R.drawable.kk_arrow_up_icon;
    }

    protected int downArrowIcon() {
        return R.drawable.kk_arrow_down_icon;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private void loadContribution(long userId) {
        if (contributionCache == null) {
            contributionCache = new HashMap<>();
        }
        // A cached non-null entry means no request; a user whose request failed is asked again on
        // the next expand.
        if (contributionCache.containsKey(userId) && contributionCache.get(userId) != null) {
            return;
        }
        // The response may arrive after the list has changed, so the result is keyed by the
        // captured user id, not by position.
        TaskManager.getInstance().submitTask(new ContributionRequest(context, 1, userId, (response) -> onContributionLoaded(userId, response)));
    }

    private void onContributionLoaded(long userId, ApiResponse object) throws Exception {
        if (object.isSuccess()) {
            ContributionInfo info = (ContributionInfo) object.getData();
            if (contributionCache != null && info != null) {
                contributionCache.put(userId, info);
                // A full rebind lets the expanded row, wherever it sits now, read the new cache
                // entry.
                notifyDataSetChanged();
            }
        }
    }

    protected View createContributionView() {
        return LayoutInflater.from(context).inflate(R.layout.kk_pk_rank_contribution_item, null);
    }

    private void bindContributions(ContributionInfo info, LinearLayout ll) {
        if (ll == null) {
            return;
        }

        // Builds at least three contributor slots on first use and hides the divider line of the
        // third. A recycled container already has them, so the loop does nothing then.
        while (ll.getChildCount() < 3) {
            View view = createContributionView();
            if (view == null) {
                break;
            }
            ll.addView(view);
            CircleImageView portrait = view.findViewById(R.id.contribution_portrait_img);
            portrait.setImageResource(R.drawable.kk_head_avatar_nosex);
            View lineView = view.findViewById(R.id.line_view);

            if (ll.getChildCount() == 3) {
                lineView.setVisibility(View.GONE);
            }
        }

        // Only the first num winners are drawn and any extra entries are ignored. A null entry is
        // skipped but still uses its index, so that slot stays blank.
        int num = ll.getChildCount();
        // Every slot is blanked first because holders are reused: the click handler is removed,
        // any pending Glide load is cleared, and the default avatar and empty texts are set.
        for (int j = 0; j < num; j++) {
            View slot = ll.getChildAt(j);
            slot.setOnClickListener(null);
            CircleImageView slotPortrait = slot.findViewById(R.id.contribution_portrait_img);
            GlideApp.with(context).clear(slotPortrait);
            slotPortrait.setImageResource(R.drawable.kk_head_avatar_nosex);
            ((TextView) slot.findViewById(R.id.contribution_name_tv)).setText("");
            ((TextView) slot.findViewById(R.id.contribution_session)).setText("");
        }
        // With no cached data the blank slots stay, which is what shows while the request is in
        // flight.
        if (info == null) {
            return;
        }
        String path = info.pathPrefix;
        ArrayList<WinningContribution> winningList = info.winningContributionList;
        if (winningList == null || winningList.size() <= 0) {
            return;
        }
        for (int i = 0; i < winningList.size(); i++) {
            WinningContribution con = winningList.get(i);
            if (con == null) continue;
            if (i < num) {
                View view = ll.getChildAt(i);
                if (view == null) {
                    continue;
                }
                // The lambda captures con and path, so each slot reports its own contributor.
                view.setOnClickListener(v -> onContributionClick(con, path, v));
                CircleImageView portrait = view.findViewById(R.id.contribution_portrait_img);
                TextView nameTv = view.findViewById(R.id.contribution_name_tv);
                TextView sessionTv = view.findViewById(R.id.contribution_session);

                if (con.gender == 1) {
                    portrait.setImageResource(R.drawable.kk_head_avatar_men);
                } else {
                    portrait.setImageResource(R.drawable.kk_head_avatar_women);
                }
                // The avatar URL is pathPrefix plus the contributor's portrait, and it is loaded
                // only if both are non-empty; otherwise the gender default stays.
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(con.portrait)) {
                    GlideApp.with(context).asBitmap().load(path + con.portrait).into(portrait);
                }
                if (!TextUtils.isEmpty(con.nickname)) {
                    nameTv.setText(con.nickname);
                }
                sessionTv.setText(context.getString(R.string.kk_session, AppUtils.formatWithSeparators(con.contributionWinNum)));
            }
        }
    }

    private void onContributionClick(WinningContribution con, String path, View view) {
        if (listener != null) {
            // Passes the same prefix-plus-portrait path that the slot loaded.
            listener.onClick(con.userId, path + con.portrait);
        }
    }

    public void bindRankItem(ItemViewHolder holder, final int position) {
        // The last row hides its bottom divider and every other row shows it, since a recycled
        // holder may carry either state.
        if (position == getItemCount() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        // 贡献榜
        holder.contributionLayout.setVisibility(View.GONE);

        // The contribution area was hidden just above, so the early returns for a missing or null
        // item leave a blank collapsed row.
        if (items == null || position >= items.size()) {
            return;
        }

        final UserRankMatchInfo info = items.get(position);
        if (info == null) {
            return;
        }

        // position is captured at bind time; every rebind after a list change attaches a fresh
        // listener.
        holder.arrowImage.setOnClickListener((v) -> onItemClick(position, info, v));

        if (expandedPosition == position) {
            holder.contributionLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.setImageResource(upArrowIcon());
            // Binds from the cache even when it has no entry yet; a null info leaves the slots
            // blank until the response triggers another rebind.
            bindContributions(contributionCache.get(info.userId), holder.contributionContainer);
        } else {
            holder.contributionLayout.setVisibility(View.GONE);
            holder.arrowImage.setImageResource(downArrowIcon());
        }

        holder.rankLayout.setOnClickListener((v) -> onProfileClick(info, v));

        holder.rankingText.setVisibility(View.VISIBLE);
        holder.rankingImage.setVisibility(View.GONE);
        // Order matters: above 99 shows 99+, 0 with time 0 shows --, 1 to 3 swap the text for a
        // medal image, and anything else, including 0 with a non-zero time, shows the number. For
        // example, ranking 2 shows the second medal and ranking 57 shows 57.
        if (info.ranking > 99) {
            holder.rankingText.setText("99+");
        } else if (info.ranking == 0 && info.time == 0) {
            holder.rankingText.setText("--");
        } else if (info.ranking >= 1 && info.ranking <= 3) {
            holder.rankingText.setVisibility(View.GONE);
            holder.rankingImage.setVisibility(View.VISIBLE);
            if (info.ranking == 1) {
                holder.rankingImage.setBackgroundResource(R.drawable.kk_new_rank_1);
            } else if (info.ranking == 2) {
                holder.rankingImage.setBackgroundResource(R.drawable.kk_new_rank_2);
            } else if (info.ranking == 3) {
                holder.rankingImage.setBackgroundResource(R.drawable.kk_new_rank_3);
            }
        } else {
            holder.rankingText.setVisibility(View.VISIBLE);
            holder.rankingImage.setVisibility(View.GONE);
            holder.rankingText.setText(String.valueOf(info.ranking));
        }
        // Cancels any load still aimed at this recycled view, so an earlier row's portrait cannot
        // land here.
        GlideApp.with(ActivityStack.getContext()).clear(holder.portraitImage);
        if (info.gender == 1) {
            holder.portraitImage.setImageResource(R.drawable.kk_head_avatar_men);
        } else {
            holder.portraitImage.setImageResource(R.drawable.kk_head_avatar_women);
        }
        if (!TextUtils.isEmpty(info.portrait)) {
            GlideApp.with(ActivityStack.getContext()).asBitmap().load(info.portrait)
                    .placeholder(info.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .error(info.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .into(holder.portraitImage);
        }
        // Blanked first so that an empty nickname does not keep the name of the row this holder
        // showed before.
        holder.nameText.setText("");
        if (!TextUtils.isEmpty(info.nickname)) {
            holder.nameText.setText(AppUtils.truncateText(info.nickname, 7));
        }
        holder.integralText.setText(context.getString(R.string.kk_pk_rnak_fen, AppUtils.formatWithSeparators(Long.valueOf(info.integral))));
        if (info.gameDan > 0) {
            holder.gameDanImage.setVisibility(View.VISIBLE);
            holder.gameDanImage.setBackgroundResource(AppUtils.getRankIconRes(info.gameDan, 2));
        } else {
            // INVISIBLE keeps the icon's space, so names and scores line up across rows.
            holder.gameDanImage.setVisibility(View.INVISIBLE);
        }
    }

    private void onItemClick(int position, UserRankMatchInfo info, View v) {
        // Tapping the expanded row collapses it, and tapping another moves the single expansion
        // there and fetches its contributors, so at most one row is open.
        if (expandedPosition == position) {
            expandedPosition = -1;
        } else {
            expandedPosition = position;
            loadContribution(info.userId);
        }
        // A full rebind is needed because both the old and the new expanded rows change.
        notifyDataSetChanged();
    }

    private void onProfileClick(UserRankMatchInfo info, View v) {
        if (listener != null) {
            // A tap on the row body sends the user's id and the path built from pathPrefix and
            // portrait.
            listener.onClick(info.userId, info.pathPrefix + info.portrait);
        }
    }

    /**
     * Holds one row's views, looked up once per inflated item; the portrait is drawn without the
     * background that the page's own rank row uses.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rankLayout;
        TextView rankingText;
        ImageView rankingImage;
        CircleImageView portraitImage;
        TextView nameText;
        TextView integralText;
        ImageView gameDanImage;
        View bottomLine;
        ImageView arrowImage;

        RelativeLayout contributionLayout;
        LinearLayout contributionContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);

            rankLayout = (RelativeLayout) itemView.findViewById(R.id.my_rank_rl);
            rankingText = itemView.findViewById(R.id.ranking_tv);
            rankingImage = itemView.findViewById(R.id.ranking_img);
            portraitImage = itemView.findViewById(R.id.portrait_img);
            portraitImage.setDrawBackground(false);
            nameText = itemView.findViewById(R.id.name_tv);
            integralText = itemView.findViewById(R.id.integral_tv);
            gameDanImage = itemView.findViewById(R.id.game_dan_img);
            gameDanImage.setVisibility(View.INVISIBLE);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            arrowImage = itemView.findViewById(R.id.right_arrow_img);

            contributionLayout = itemView.findViewById(R.id.contribution_rl);
            contributionContainer = itemView.findViewById(R.id.contribution_ll);
        }
    }

    public interface ContributionClickListener {
        void onClick(long userId, String portrait);
    }
}

/*
 * Binds a list of rich-ranking entries to RecyclerView rows, one row per entry. setItems replaces
 * the held list and refreshes the view, and clearItems empties it. bindViewHolder fills each row
 * with a rank text or medal, a gender-based default avatar that may be replaced by a remote
 * portrait, a shortened nickname and a formatted amount. Tapping a row passes its entry to the
 * listener set through setOnItemClickListener. Remote portraits load only after setImagePrefix has
 * supplied a non-empty prefix, which is joined with each entry's portrait path.
 */
package com.galmeto.kkcommon.room.pkrank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.meshow.R;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.struct.RichInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.CircleImageView;

import java.util.ArrayList;

public class RichRankAdapter extends RecyclerView.Adapter {
    private Context context;
    private String imagePrefix;
    private OnRankItemClickListener itemClickListener;
    /**
     * Created on the first setItems call and reused after that. Entries are copied in with addAll,
     * so later adds or removes on the caller's list do not change what the adapter shows.
     */
    private ArrayList<RichInfo> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RankViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRankViewHolder(parent, viewType);
    }

    public interface OnRankItemClickListener {
        void onClick(RichInfo bean);
    }

    public RichRankAdapter(Context context) {
        this.context = context;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    /**
     * Null or empty input leaves an empty list. notifyDataSetChanged runs in every case, so rows
     * from the previous data disappear.
     */
    public void setItems(ArrayList<RichInfo> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }

        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    /**
     * Does nothing before the first setItems call, since items is still null then.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnRankItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public RankViewHolder createRankViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.kk_pk_rank_item, parent, false);
        return new RankViewHolder(view);
    }

    public void bindViewHolder(RankViewHolder holder, final int position) {
        // The divider is hidden only on the last row. This runs before the data checks, so it is
        // set even when the entry is missing.
        if (position == getItemCount() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        // The right arrow is never shown in this list.
        holder.arrowImage.setVisibility(View.GONE);

        // A position past the data, or a null entry, leaves the row's text and images as they were
        // from its previous binding.
        if (items == null || position >= items.size()) {
            return;
        }

        final RichInfo bean = items.get(position);

        if (bean == null) {
            return;
        }

        // The listener is re-bound on each bind so that it captures this position's entry rather
        // than one from a recycled row.
        holder.rankRow.setOnClickListener((v) -> dispatchItemClick(bean, v));
        // Text is the default display; only the rank 1 to 3 branch switches to the medal image.
        holder.rankingText.setVisibility(View.VISIBLE);
        holder.rankingImage.setVisibility(View.GONE);
        // The order of checks decides the result. A rank of 150 shows 99+ even when the amount is
        // 0. A rank of 0, or an amount of 0, shows --. Ranks 1 to 3 show a medal drawable. Any
        // other rank, such as 7, shows its number.
        if (bean.ranking > 99) {
            holder.rankingText.setText("99+");
        } else if (bean.ranking == 0 || bean.consumeShowMoneyNum == 0){
            holder.rankingText.setText("--");
        } else if (bean.ranking <= 3) {
            holder.rankingText.setVisibility(View.GONE);
            holder.rankingImage.setVisibility(View.VISIBLE);
            if (bean.ranking == 1) {
                holder.rankingImage.setBackgroundResource(R.drawable.kk_new_rank_1);
            } else if (bean.ranking == 2) {
                holder.rankingImage.setBackgroundResource(R.drawable.kk_new_rank_2);
            } else if (bean.ranking == 3) {
                holder.rankingImage.setBackgroundResource(R.drawable.kk_new_rank_3);
            }
        } else {
            holder.rankingText.setVisibility(View.VISIBLE);
            holder.rankingImage.setVisibility(View.GONE);
            holder.rankingText.setText(String.valueOf(bean.ranking));
        }
        // Cancels any pending Glide load on this recycled view, so a portrait requested for an
        // earlier entry cannot land after the default avatar is set.
        GlideApp.with(ActivityStack.getContext()).clear(holder.portraitImage);
        // A gender of 1 picks the men avatar; every other value, including 0, gets the women
        // avatar.
        if (bean.gender == 1) {
            holder.portraitImage.setImageResource(R.drawable.kk_head_avatar_men);
        } else {
            holder.portraitImage.setImageResource(R.drawable.kk_head_avatar_women);
        }
        if (!TextUtils.isEmpty(bean.portrait) && !TextUtils.isEmpty(imagePrefix)) {

            // The placeholder and the error image both reuse the gender avatar, so a failed load
            // leaves the default picture in place.
            GlideApp.with(ActivityStack.getContext()).asBitmap().load(imagePrefix + bean.portrait)
                    .placeholder(bean.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .error(bean.gender == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women)
                    .into(holder.portraitImage);
        }
        // Cleared first so that an empty nickname does not keep a recycled row's old name.
        holder.nameText.setText("");
        // 使用工具类截断昵称
        if (!TextUtils.isEmpty(bean.nickname)) {
            holder.nameText.setText(AppUtils.truncateText(bean.nickname, 7));
        }
        // List rows format the amount with formatCountWithUnit, while the page's own-rank row
        // formats the same field with formatWithSeparators.
        holder.integralText.setText(context.getString(R.string.kk_redpacket_much_money, AppUtils.formatCountWithUnit(bean.consumeShowMoneyNum)));
    }

    /**
     * Taps are ignored when no listener has been set.
     */
    private void dispatchItemClick(RichInfo tag, View view) {
        if (null != itemClickListener) {
            itemClickListener.onClick(tag);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the row widgets once per inflated view. List portraits are drawn without a
     * background, unlike the page's own-rank row.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rankRow;
        TextView rankingText; // 排名
        ImageView rankingImage; // 排名
        CircleImageView portraitImage; // 豪豪头像
        TextView nameText; // 豪豪名字
        TextView integralText; // 豪豪积分
        View bottomLine; // 底线
        ImageView arrowImage; // 右箭头

        public RankViewHolder(View view) {
            super(view);
            rankRow = (RelativeLayout) view.findViewById(R.id.my_rank_rl);
            rankingText = (TextView) view.findViewById(R.id.ranking_tv);
            rankingImage = (ImageView) view.findViewById(R.id.ranking_img);
            portraitImage = (CircleImageView) view.findViewById(R.id.portrait_img);
            portraitImage.setDrawBackground(false);
            nameText = (TextView) view.findViewById(R.id.name_tv);
            integralText = (TextView) view.findViewById(R.id.integral_tv);
            bottomLine = view.findViewById(R.id.bottom_line);
            arrowImage = (ImageView) view.findViewById(R.id.right_arrow_img);
        }
    }
}

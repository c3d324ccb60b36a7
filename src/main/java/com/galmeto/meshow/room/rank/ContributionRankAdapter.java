/*
 * Backs a ListView that shows a room's contribution ranking. setRankList copies the given items
 * into rankList and records their number in count, which getCount reports to the list. getView
 * inflates or reuses a row through ViewHolder, then binds the avatar (loaded with Glide, falling
 * back to a sex-based default), the nickname, level and nobility icons, a rank badge or number,
 * and the formatted money. In mode 1 a row click passes the user's id to OnUserClickListener; in
 * other modes rows are disabled. onShow redraws the rows, and onDismiss drops the context and the
 * list, after which getView binds nothing.
 */
package com.galmeto.meshow.room.rank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.f.LifecycleListener;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.RoundAngleImageView;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.util.ArrayList;
import java.util.List;

public class ContributionRankAdapter extends BaseAdapter implements LifecycleListener{

    private final String tag = ContributionRankAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<RankItem> rankList; // 展示在页面上的列表
    private OnUserClickListener listener;
    /**
     * Kept separately from rankList.size() and returned by getCount, so setRankList, clear and
     * onDismiss each update it alongside the list.
     */
    private int count; //列表显示的数量
    private Drawable transparentDrawable;
    private RoomInfo info;
    /**
     * Only the value 1 makes rows clickable; any other value gives disabled rows with a
     * transparent background.
     */
    private int mode;


    public ContributionRankAdapter(Context context,RoomInfo info,int mode){
        this.context = context;
        rankList = new ArrayList<RankItem>();
        this.info = info;
        transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
        this.mode = mode;
    }

    /**
     * 更新列表
     */
    public void setRankList(List<RankItem> list){
        // An empty list is accepted and shows zero rows; null is rejected, and clear() is the way
        // to empty the list.
        if(list == null){
            throw new NullPointerException("can not add null rank list");
        }
        // rankList is null only after onDismiss; the new data is then ignored, but the list is
        // still told to redraw.
        if(rankList != null){
            rankList.clear();
            Logger.debug(tag,"addList.size="+list.size());
            rankList.addAll(list);
            count = rankList.size();
        }
        notifyDataSetChanged();
    }

    public void updateUserMoney(long userId,int idx, long money){
        // The index must be in range and the item there must still belong to userId, so a stale
        // index is ignored without a redraw. For example, idx 5 on a 3-item list changes nothing.
        if(rankList!=null && idx < rankList.size() && idx >= 0){
            RankItem item = rankList.get(idx);
            if(item != null && item.userId == userId){
                item.money = money;
                notifyDataSetChanged();
            }
        }
    }

    public void setOnUserClickListener(OnUserClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void clear(){
        if(rankList != null){
            count = 0;
            rankList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if(convertView == null){
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.kk_room_rank_list_item,parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        if(rankList != null){
            final RankItem rankItem = rankList.get(position);
            bindNobilityIcon(rankItem,viewHolder.nobilityIcon);
            int sex;
            // A sex of 1 picks the male default avatar and any other value the female one. This id
            // is the whole image when there is no URL, and the placeholder and error image
            // otherwise.
            if(rankItem.sex == 1){
                sex = ResourceUtil.getDrawableId("kk_head_avatar_men");
            }else{
                sex = ResourceUtil.getDrawableId("kk_head_avatar_women");
            }
            if(TextUtils.isEmpty(rankItem.avatarUrl)){
                GlideApp.with(context.getApplicationContext())
                        .asBitmap()
                    .load(sex)
                    .into(viewHolder.avatar);
            }else{
                final RoundAngleImageView roundAngleImageView = viewHolder.avatar;
                GlideApp.with(context.getApplicationContext())
                    .load(rankItem.avatarUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .placeholder(sex)
                    .error(sex)
                    .override((int)(45*StoragePaths.density), (int)(45*StoragePaths.density))
                    .into(roundAngleImageView);
            }
            // Rows are recycled, so the visibility of these views is set again on every bind.
            viewHolder.nameText.setVisibility(View.VISIBLE);
            viewHolder.levelIcon.setVisibility(View.VISIBLE);
            viewHolder.moneyText.setVisibility(View.VISIBLE);
            viewHolder.nameText.setText(String.valueOf(rankItem.nickname));
            ResourceUtil.setLevelIcon(rankItem.richLevel,rankItem.userId, viewHolder.levelIcon);
            // A result of -1 means there is no rank drawable for this position and hides both the
            // badge and the number. Otherwise positions 0 to 2 show the badge with empty text, and
            // later positions show a 1-based number, so position 3 shows "4".
            int rankIcon = RoomExitHelper.getRankDrawable(position);
            if(rankIcon != -1){

                if(position < 3){
                    viewHolder.rankIcon.setVisibility(View.VISIBLE);
                    viewHolder.rankIcon.setImageResource(rankIcon);
                    viewHolder.rankText.setText("");
                }else{
                    viewHolder.rankIcon.setVisibility(View.GONE);
                    viewHolder.rankText.setText(String.valueOf(position + 1));
                }
            }else{
                viewHolder.rankIcon.setVisibility(View.GONE);
                viewHolder.rankText.setVisibility(View.GONE);
            }
            // Zero or negative amounts show a plain "0" instead of the formatted value.
            if(rankItem.money > 0){
                viewHolder.moneyText.setText(AppUtils.formatCountWithUnit(rankItem.money));
                viewHolder.moneyText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.moneyText.setText("0");
            }
            if(mode == 1){
                viewHolder.itemBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.info(tag,"onClcik");
                        // Reads the list at click time rather than the captured rankItem, so the
                        // id comes from whatever item is at this position when the row is tapped.
                        listener.onUserClick(rankList.get(position).userId);
                        EventReporter.report(context,"15","30704");
                    }
                });
            }else{
                viewHolder.itemBg.setBackgroundDrawable(transparentDrawable);
                viewHolder.itemBg.setEnabled(false);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's child views in the row's tag so that recycled rows skip the findViewById
     * lookups.
     */
    static class ViewHolder{
        public RoundAngleImageView avatar;
        public TextView nameText;
        public ImageView levelIcon;
        public View itemBg;
        public ImageView rankIcon;
        public TextView moneyText;
        public TextView rankText;
        public TextView bangNameText;
        public TextView bangMoneyText;
        public LinearLayout bangLayout;
        public ImageView nobilityIcon;

        public ViewHolder(View view){
            avatar = (RoundAngleImageView)view.findViewById(R.id.avatar);
            nameText = (TextView)view.findViewById(R.id.name);
            rankText = (TextView)view.findViewById(R.id.txt_rank);
            levelIcon = (ImageView)view.findViewById(R.id.r_lv);
            itemBg = view.findViewById(R.id.item_bg);
            rankIcon = (ImageView)view.findViewById(R.id.rank_idx);
            moneyText = (TextView)view.findViewById(R.id.money_text);
            bangNameText = (TextView)view.findViewById(R.id.kk_room_rank_bang_list_name);
            bangMoneyText = (TextView)view.findViewById(R.id.kk_room_rank_bang_list_money);
            bangLayout = (LinearLayout)view.findViewById(R.id.kk_room_rank_bang_list_ll);
            nobilityIcon = view.findViewById(R.id.kk_rank_nobility_icon);

        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {
        // Redraws the rows so changes made while the screen was hidden appear when it is shown.
        notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {
        // Releases the context and the data; the null checks on rankList in the other methods then
        // skip list work.
        context = null;
        count = 0;
        if(rankList != null)
            rankList.clear();
        rankList = null;
    }

    public interface OnUserClickListener{
        void onUserClick(long userId);
    }

    private void bindNobilityIcon(RankItem userMessage, ImageView nobilityIcon){
        // When a medal is found, the drawable name is built from its level, so level 3 looks up
        // "kk_nobility_icon_lv3". If that lookup throws, the exception is swallowed and the icon
        // keeps whatever image and visibility it already had.
        UserMedal medal = UserMedal.findByLevel(userMessage.getMedals(),2);
        if(medal != null){
            try{
                nobilityIcon.setImageResource(ResourceUtil.getDrawableId("kk_nobility_icon_lv"+medal.getLevel()));
                nobilityIcon.setVisibility(View.VISIBLE);
            }catch (Exception e){

            }

        }else{
            nobilityIcon.setVisibility(View.GONE);
        }
    }
}

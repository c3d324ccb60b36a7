/*
 * Backs a ListView of ranked users. setItems replaces the list and updateItem changes one user's
 * money, and getView then binds each row's avatar, nickname, level icon, rank badge or number,
 * money and highlight. A row is highlighted when its userId equals the adapter's roomId. A tap on
 * a row reaches the RankClickListener given to setListener through a position tag on the row
 * background. The LifecycleListener callbacks redraw the rows on onShow and release the context
 * and list on onDismiss.
 */
package com.galmeto.meshow.room.rank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.f.LifecycleListener;
import com.galmeto.kkcommon.room.RoomFragmentManager;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.RoundAngleImageView;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.struct.RankUser;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends BaseAdapter implements LifecycleListener {

    private final String TAG = RankListAdapter.class.getSimpleName();

    private ArrayList<RankUser> items;
    private Context context;
    private long roomId;
    private ChatPanelManager.RankClickListener listener;
    /**
     * Count reported to the ListView. setItems, updateItem, clear and onDismiss each set it, so it
     * stays in step with items.
     */
    private int itemCount;
    /**
     * Chooses where getView gets the level icon: 1 uses encodeDisplayName, and any other value
     * uses setRichLevelIcon.
     */
    private int type; //1:魅力榜;2:富豪榜

    /**
     * One transparent drawable shared by every row whose background getView clears.
     */
    private Drawable defaultBackground;

    public RankListAdapter(Context context, long roomId, int type) {
        super();

        this.context = context;
        items = new ArrayList<>();
        this.roomId = roomId;
        this.type = type;

        defaultBackground = new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * Replaces the whole list. getCount reports the cached itemCount, not items.size(), so
     * itemCount must be refreshed after items changes. A null list clears items, resets itemCount
     * and notifies observers before returning.
     */
    public void setItems(List<RankUser> addList) {
        items.clear();

        if (addList == null) {
            itemCount = 0;
            notifyDataSetChanged();
            return;
        }

        Logger.debug(TAG, "addList.size=" + addList.size());

        items.addAll(addList);
        itemCount = items.size();
        notifyDataSetChanged();
    }

    /**
     * Matches by userId and copies only money into the first matching entry. An unknown userId
     * changes nothing but still redraws. A null item or userId 0 returns before any redraw.
     */
    public void updateItem(RankUser item) {
        if (item == null || item.userId == 0) return;
        Logger.debug(TAG, "updateList=" + item.userId);

        if (!items.isEmpty()) {
            for (RankUser rankUser : items) {
                if (rankUser.userId == item.userId) {
                    rankUser.money = item.money;
                    break;
                }
            }
        }

        itemCount = items.size();
        notifyDataSetChanged();
    }

    public void setListener(ChatPanelManager.RankClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Redraws only when the id changes, because the id decides which row getView highlights.
     */
    public void setRoomId(long roomId) {
        if (this.roomId == roomId) return;
        this.roomId = roomId;
        notifyDataSetChanged();
    }

    /**
     * Empties the list and the cached count together, so getCount no longer reports rows that
     * items has dropped.
     */
    public void clear() {
        if (items != null) {
            itemCount = 0;
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.kk_alter_room_rank_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (RoundAngleImageView) convertView.findViewById(R.id.avatar);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.levelIcon = (ImageView) convertView.findViewById(R.id.r_lv);
            viewHolder.itemBg = convertView.findViewById(R.id.item_bg);
            viewHolder.lightBg = convertView.findViewById(R.id.light_bg);
            viewHolder.rankIcon = (ImageView) convertView.findViewById(R.id.rank_idx);
            viewHolder.moneyText = (TextView) convertView.findViewById(R.id.money_text);
            viewHolder.rankText = (TextView) convertView.findViewById(R.id.txt_rank);
            viewHolder.nobilityIcon = (ImageView) convertView.findViewById(R.id.kk_rank_nobility_icon);
            // One listener per inflated row. It reads the position from the tag that is set on
            // every bind, so a recycled row reports the user it shows now, not the one it was
            // created for.
            viewHolder.itemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int idx = (Integer) v.getTag(R.string.kk_rank_idx_tag);

                    // The tag may point past a list that setItems or clear shrank after the row
                    // was bound.
                    if (idx < 0 || idx >= items.size()) {
                        return;
                    }

                    final RankUser item = items.get(idx);
                    if (item == null) {
                        return;
                    }
                    Logger.info(TAG, "onClcik");
                    if (listener != null) {
                        listener.onUserClick(item.userId);
                    }
                }
            });
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind, fresh or recycled, because the click listener above finds the user
        // through this tag.
        viewHolder.itemBg.setTag(R.string.kk_rank_idx_tag, position);

        RankUser popMember = items.get(position);
        if (popMember != null) {

            setMedalIcon(popMember, viewHolder.nobilityIcon);

            int defaultIconId;
            // gender 0 picks the women default avatar, and any other value picks the men one.
            if (popMember.gender == 0) {
                defaultIconId = ResourceUtil.getDrawableId("kk_head_avatar_women");
            } else {
                defaultIconId = ResourceUtil.getDrawableId("kk_head_avatar_men");
            }
            // The default is set first, so a recycled row doesn't keep the previous user's picture
            // while the download runs.
            viewHolder.avatar.setImageResource(defaultIconId);

            // download avatar
            RoundAngleImageView imgCircleView = viewHolder.avatar;
            // Loaded with the application context and decoded at 45 dp square; at density 3 that
            // is 135 by 135 px.
            GlideApp.with(context.getApplicationContext())
                    .asBitmap()
                    .load(popMember.avatarUrl)
                    .placeholder(defaultIconId)
                    .override((int) (45 * StoragePaths.density), (int) (45 * StoragePaths.density))
                    .into(imgCircleView);

            viewHolder.name.setText(popMember.nickname);

            // 等级徽章
            if (type == 1) {//魅力榜
                // Returns a drawable id for the level, or -1, which hides the icon.
                int id = AppUtils.encodeDisplayName(popMember.level);
                if (id != -1) {
                    viewHolder.levelIcon.setVisibility(View.VISIBLE);
                    viewHolder.levelIcon.setImageResource(id);
                } else {
                    viewHolder.levelIcon.setVisibility(View.GONE);
                }
            } else {
                ResourceUtil.setRichLevelIcon(popMember.level, popMember.userId, viewHolder.levelIcon);
            }

            //icon
            int rankIcon = RoomExitHelper.getRankDrawable(position);
            // Positions 0 to 2 show the drawable and clear the text. From position 3 the icon is
            // hidden and the text shows the 1-based rank; for example, position 4 shows "5". A
            // result of -1 hides both.
            if (rankIcon != -1) {
                if (position < 3) {
                    // 前三名
                    viewHolder.rankIcon.setVisibility(View.VISIBLE);
                    viewHolder.rankIcon.setImageResource(rankIcon);
                    viewHolder.rankText.setText("");
                } else {
                    viewHolder.rankIcon.setVisibility(View.GONE);
                    viewHolder.rankText.setText(String.valueOf((position + 1)));
                }
            } else {
                viewHolder.rankIcon.setVisibility(View.GONE);
                viewHolder.rankText.setVisibility(View.GONE);
            }

            // 高亮当前ID
            viewHolder.lightBg.setVisibility(roomId == popMember.userId ? View.VISIBLE : View.GONE);

            // Positive money is formatted with separators, and zero or less shows "0".
            if (popMember.money > 0) {
                viewHolder.moneyText.setText(AppUtils.formatWithSeparators(popMember.money));
                viewHolder.moneyText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.moneyText.setText("0");
            }

            // The row background is set to the transparent drawable only while the activity stack
            // isn't ended and hasBitTwo holds for the current room fragment's room type.
            if (!ActivityStack.getInstance().isEnded() && AppConstants.RoomTypeMap.hasBitTwo(RoomFragmentManager.getInstance().getCurrentFragment().getRoomType())) {
                viewHolder.itemBg.setBackgroundDrawable(defaultBackground);
            }
        }

        return convertView;
    }

    /**
     * Views of one row, found once at inflation and kept in the row view's tag.
     */
    public class ViewHolder {

        RoundAngleImageView avatar;
        TextView name;
        ImageView levelIcon;
        ImageView rankIcon;
        View itemBg;
        View lightBg;
        TextView moneyText;
        TextView rankText;
        ImageView nobilityIcon;
    }

    /**
     * Redraws the rows when the host is shown again.
     */
    @Override
    public void onShow() {
        notifyDataSetChanged();
    }

    @Override
    public void onHide() {

    }

    /**
     * Releases the context and empties and drops the list, so the adapter reports no rows
     * afterwards.
     */
    @Override
    public void onDismiss() {
        context = null;
        itemCount = 0;
        if (items != null) items.clear();
        items = null;
    }

    /**
     * Finds the user's medal for level 2 and shows the nobility icon named after its status; for
     * example, status 3 resolves "kk_nobility_icon_lv" + 3. An exception while resolving or
     * setting the drawable leaves the view as it was. When there is no such medal the view is
     * hidden.
     */
    private void setMedalIcon(RankUser user, ImageView viewById) {
        int medalId = 2;
        UserMedal userMedal = UserMedal.findByLevel(user.getMedals(), medalId);
        if (userMedal != null) {
            try {
                viewById.setImageResource(ResourceUtil.getDrawableId("kk_nobility_icon_lv" + userMedal.getStatus()));
                viewById.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        } else {
            viewById.setVisibility(View.GONE);
        }
    }
}

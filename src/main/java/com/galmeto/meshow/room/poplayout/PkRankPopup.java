package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.room.pkrank.PKRankActivity;
import com.galmeto.kkcommon.struct.PkUser;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.pkrank.PKRankBattlePage;

/**
 * The PK standing opened from the PK bar: both sides with their score, dan and win streak. It
 * follows the bar's scores while open.
 */
public class PkRankPopup extends PopupLayout {

    private final Context context;
    private final long roomId;
    private final ChatPanelManager.PkActionListener listener;
    private String baseUrl;
    private PkUser leftUser;
    private PkUser rightUser;
    private TextView leftText;
    private TextView rightText;
    private boolean paused;

    public PkRankPopup(Context context, long roomId, ChatPanelManager.PkActionListener listener) {
        super(new LinearLayout(context));
        this.context = context;
        this.roomId = roomId;
        this.listener = listener;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setLeftUser(PkUser user) {
        leftUser = user;
    }

    public void setRightUser(PkUser user) {
        rightUser = user;
    }

    /** Builds the panel once: a title and one row a side. */
    public void init() {
        LinearLayout panel = (LinearLayout) getContentView();
        if (leftText != null) {
            return;
        }
        int pad = (int) (context.getResources().getDisplayMetrics().density * 16);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(pad, pad, pad, pad);
        panel.setBackgroundColor(0xee222222);
        TextView title = new TextView(context);
        title.setText(R.string.kk_pk_rank);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        // The title leads to the whole PK ladder.
        title.setOnClickListener(v -> context.startActivity(new Intent(context, PKRankActivity.class)));
        panel.addView(title);
        TextView records = new TextView(context);
        records.setText(R.string.kk_pk_rank_battle_situation);
        records.setTextColor(Color.WHITE);
        records.setGravity(Gravity.CENTER);
        records.setPadding(0, pad / 2, 0, pad / 2);
        records.setOnClickListener(this::showRecords);
        panel.addView(records);
        leftText = new TextView(context);
        leftText.setTextColor(0xffff6b81);
        panel.addView(leftText);
        rightText = new TextView(context);
        rightText.setTextColor(0xff5bc0ff);
        panel.addView(rightText);
    }

    /** The PK records (the battle pages) over this popup; their back button returns to it. */
    private void showRecords(View anchor) {
        View root = LayoutInflater.from(context).inflate(R.layout.kk_pk_rank_battle_situation_pop, null);
        PKRankBattlePage[] page = new PKRankBattlePage[1];
        PopupLayout records = new PopupLayout(root) {
            @Override
            public void onAttached(View contentView) {
                // the pager is laid out: the pages get the room and the first one loads
                page[0].updateRoomId(roomId);
                page[0].onShow();
            }
        };
        page[0] = new PKRankBattlePage(context, root, roomId, new PKRankBattlePage.PKRankBattleListener() {
            @Override
            public void onBack() {
                records.dismiss();
            }

            @Override
            public void onUserClick(long userId) {
                if (listener != null) {
                    listener.onUserClick(userId);
                }
            }
        });
        records.setOnDismissListener(page[0]::onDismiss);
        records.showAt(anchor);
    }

    /** Shows the sides' latest standing; nothing changes while paused. */
    public void refresh() {
        paused = false;
        if (leftText == null) {
            return;
        }
        leftText.setText(line(leftUser));
        rightText.setText(line(rightUser));
    }

    private String line(PkUser user) {
        if (user == null) {
            return "-";
        }
        return user.nickname + "  " + context.getString(R.string.kk_pk_money, String.valueOf(user.score))
                + "  Lv" + user.rankDan + (user.streakWins > 0 ? "  x" + user.streakWins : "");
    }

    public String getPortraitUrl(PkUser user) {
        return user == null || user.portrait == null ? null : (baseUrl == null ? user.portrait : baseUrl + user.portrait);
    }

    /** The room went to the background: updates wait for the next refresh. */
    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    /** A side's user gained or lost the room's focus; that side's row is dimmed without it. */
    public void onFocusChange(boolean hasFocus, long userId) {
        if (leftText == null) {
            return;
        }
        if (leftUser != null && leftUser.userId == userId) {
            leftText.setAlpha(hasFocus ? 1f : 0.5f);
        }
        if (rightUser != null && rightUser.userId == userId) {
            rightText.setAlpha(hasFocus ? 1f : 0.5f);
        }
    }
}

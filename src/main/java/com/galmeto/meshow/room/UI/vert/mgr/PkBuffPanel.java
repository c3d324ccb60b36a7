/*
 * Drives the PK props UI in a room: an entry icon that opens a popup list of props, one
 * buff/debuff strip per side with per-item countdowns and a multiplier label, and an animation
 * when the logged-in user uses a prop. Room callbacks post to the main thread, where allProps is
 * replaced by onUserListAppend, topped up by onUserList and decremented by onUserJoin. Per-user
 * prop lists are completed from allProps through syncProps before handleUserProps hands them to
 * showBuffs. Per-user updates that arrive while allProps is empty wait in pendingUpdateTask until
 * onUserListAppend shows the panel.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PkBuffPanel extends BaseRoomController implements BaseActivity.ActivityStateListener, RoomEventListener.RoomUserListener {

    protected Context context;

    /**
     * Supplies the pk type and slot members, and receives prop clicks and use events. It may be
     * null, and every use in this class checks for that.
     */
    private ChatPanelManager.PkPropsListener listener;

    private View containerView;

    /**
     * Holds one timer per shown buff item for each slot. The lists are created lazily in
     * handleUserProps, and both showBuffs (before a redraw) and hideAll cancel and clear them.
     */
    private ArrayList<CountDownTimer> leftTimers;
    private ArrayList<CountDownTimer> rightTimers;
    private ArrayList<CountDownTimer> rightTopTimers;

    /**
     * Set from the RoomInfo actor id in onRoomInfo. handleUserProps uses it as a slot's id when
     * that slot's member is null, and isSelfCurrent compares the self user against it.
     */
    private long currentUserId;//当前主播id
    /**
     * Re-read from the listener in handleUserProps and onUserJoin before each use, and cleared in
     * onStart2.
     */
    private com.galmeto.kkcommon.struct.RoomMember primaryUser; // 1v1 PK 模式下左侧（主场）用户
    private com.galmeto.kkcommon.struct.RoomMember secondaryUser;
    private com.galmeto.kkcommon.struct.RoomMember selfUser; // 自己

    /**
     * The three 3v3 slot members are re-read from the listener before each use and are matched by
     * userId.
     */
    private com.galmeto.kkcommon.struct.RoomMember leftUser;//3v3y左边
    private com.galmeto.kkcommon.struct.RoomMember rightTopUser;//3v3y右上方
    private com.galmeto.kkcommon.struct.RoomMember rightUser;//3v3y右边

    /**
     * The entry button starts GONE. showPkPropIcon shows it and hideAll hides it.
     */
    private View pkPropIcon;

    private View overlayView;

    /**
     * Inflated on the first icon click and reused by every later popup.
     */
    private View contentView;// pk道具视图

    // 标记是否可见
    private boolean visible = false;
    /**
     * visible records whether the panel should show, and suspended (set in onHidden, cleared in
     * onResumed) blocks it. The icon therefore appears only while visible is true and suspended is
     * false.
     */
    private boolean suspended = false;

    // buff/debuff pk道具视图
    private RelativeLayout buffDebuffContainer;
    /**
     * Each side has a strip container whose width showBuffs sets, a multiplier label, and a
     * horizontal list of buff item views.
     */
    private RelativeLayout leftBuffContainer, rightBuffContainer, rightTopBuffContainer;
    private TextView leftMultipleText, rightMultipleText,rightTopMultipleText;
    private LinearLayout leftBuffList, rightBuffList,rightTopBuffList;

    // 动效视图 ImageView
    private LinearLayout propsAnimationLayout;
    /**
     * Targets for playPropAnim. onUserJoin picks one of them from the side it computes.
     */
    private ImageView leftPropsAnimView, rightPropsAnimView;

    /**
     * Views are bound right away, so containerView must already contain every id that initViews
     * looks up; otherwise those fields stay null.
     */
    public PkBuffPanel(Context context, View containerView, ChatPanelManager.PkPropsListener listener) {
        this.context = context;
        this.containerView = containerView;
        this.listener = listener;
        initViews(containerView);
    }

    /**
     * Binds the entry icon, the three strips and the two animation views from the given container.
     * The icon stays GONE until showPanel or onResumed shows it.
     */
    private void initViews(View container) {
        // 入口按钮
        pkPropIcon = container.findViewById(R.id.pkprop_icon);
        pkPropIcon.setVisibility(View.GONE);
        pkPropIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PkBuffPanel.this.onPropIconClick();
            }
        });

        buffDebuffContainer = container.findViewById(R.id.buff_debuff_rl);
        leftBuffContainer = container.findViewById(R.id.left_buff_debuff_rl);
        rightBuffContainer = container.findViewById(R.id.right_buff_debuff_rl);
        rightTopBuffContainer = container.findViewById(R.id.right_top_buff_debuff_rl);
        leftMultipleText = container.findViewById(R.id.left_multiple);
        rightMultipleText = container.findViewById(R.id.right_multiple);
        rightTopMultipleText = container.findViewById(R.id.right_top_multiple);
        leftBuffList = container.findViewById(R.id.left_buff_debuff_ll);
        rightBuffList = container.findViewById(R.id.right_buff_debuff_ll);
        rightTopBuffList = container.findViewById(R.id.right_top_buff_debuff_ll);

        propsAnimationLayout = container.findViewById(R.id.pk_props_animation_ll);
        leftPropsAnimView = container.findViewById(R.id.left_pk_props_anim_iv);
        rightPropsAnimView = container.findViewById(R.id.right_pk_props_anim_iv);
    }

    /**
     * The popup content and the PopupWindow are each built only once and then reused. The last
     * constructor argument makes the window focusable, and it is shown full-width at the bottom of
     * containerView's window.
     */
    protected void onPropIconClick() {
        // The props the user holds open in a window over the room.
        if (contentView == null) {
            initPropsList(LayoutInflater.from(context).inflate(R.layout.kk_meshow_vert_pk_props_pop, null));
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.showAtLocation(containerView, android.view.Gravity.BOTTOM, 0, 0);
    }

    private RecyclerView propsRecycler;
    private PkPropsAdapter propsAdapter;
    private ArrayList<com.galmeto.kkcommon.struct.PkProp> allProps;

    /**
     * Stores the inflated layout as contentView and sets up a horizontal RecyclerView whose
     * adapter forwards clicks to the shared listener. If allProps arrived before the first icon
     * click, it is pushed into the new adapter here so the list is not empty.
     */
    protected void initPropsList(View contentView) {
        this.contentView = contentView;

        propsRecycler = this.contentView.findViewById(R.id.pk_props_rv);
        propsRecycler.setItemAnimator(new DefaultItemAnimator());
        propsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        final int margin = AppUtils.dpToPx(29.0F);
        // The gap spreads four 60dp items, with 29dp outer margins and three equal gaps, across
        // StoragePaths.screenWidth. For example, 1080 px at density 3 gives (1080 - 174 - 720)
        // / 3 = 62 px.
        final int spacing = (StoragePaths.screenWidth - margin * 2 - AppUtils.dpToPx(60.0F) * 4) / 3;
        // The first item gets the outer margin on its left, every other item gets the computed
        // gap, and the last item also gets the outer margin on its right. Four items then fill the
        // screen width up to integer rounding: 2×29dp + 4×60dp + 3 gaps.
        propsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = margin;
                } else {
                    outRect.left = spacing;
                }

                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = margin;
                }
            }
        });

        // The adapter shares the panel's listener, so popup clicks reach the same listener as the
        // use events.
        propsAdapter = new PkPropsAdapter(context);
        propsAdapter.setListener(listener);
        propsRecycler.setAdapter(propsAdapter);

        if (allProps != null) {
            propsAdapter.setItems(allProps);
        }
    }

    /**
     * Only the flag changes while suspended. onResumed shows the icon later.
     */
    public void showPanel() {
        visible = true;
        if (!suspended) {
            showPkPropIcon();
        }
    }

    public void showPkPropIcon() {
        pkPropIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing visible means a later onResumed will not bring the icon back. hideAll then tears
     * down every view and timer.
     */
    public void hidePanel() {
        visible = false;

        hideAll();
    }

    /**
     * Only closes the popup. Counts change later, through decrementProp, when the use comes back
     * via onUserJoin for the logged-in user.
     */
    public void onPropSelected(com.galmeto.kkcommon.struct.PkProp props) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Cancelling the timers stops their onFinish callbacks from touching views that were just
     * cleared. The per-slot prop lists and allProps are not touched here.
     */
    public void hideAll() {
        pkPropIcon.setVisibility(View.GONE);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        if (leftBuffContainer != null && leftBuffContainer.getVisibility() == View.VISIBLE) {
            leftBuffContainer.setVisibility(View.GONE);
        }

        if (rightBuffContainer != null && rightBuffContainer.getVisibility() == View.VISIBLE) {
            rightBuffContainer.setVisibility(View.GONE);
        }

        if (rightTopBuffContainer != null && rightTopBuffContainer.getVisibility() == View.VISIBLE) {
            rightTopBuffContainer.setVisibility(View.GONE);
        }

        if (leftTimers != null && leftTimers.size() > 0) {
            for (CountDownTimer item : leftTimers) {
                if (item != null) {
                    item.cancel();
                }
            }
            leftTimers.clear();
        }

        if (rightTimers != null && rightTimers.size() > 0) {
            for (CountDownTimer item : rightTimers) {
                if (item != null) {
                    item.cancel();
                }
            }
            rightTimers.clear();
        }

        if (rightTopTimers != null && rightTopTimers.size() > 0) {
            for (CountDownTimer item : rightTopTimers) {
                if (item != null) {
                    item.cancel();
                }
            }
            rightTopTimers.clear();
        }

        if (leftBuffList != null && leftBuffList.getChildCount() > 0) {
            leftBuffList.removeAllViews();
        }

        if (rightBuffList != null && rightBuffList.getChildCount() > 0) {
            rightBuffList.removeAllViews();
        }

        if (rightTopBuffList != null && rightTopBuffList.getChildCount() > 0) {
            rightTopBuffList.removeAllViews();
        }
    }

    private PopupWindow popupWindow;

    /**
     * With no catalogue yet, the batch becomes allProps as the same list object, not a copy.
     * Otherwise each incoming prop adds its count to the first stored entry with the same id, and
     * incoming ids not already stored are not added. Example: stored id 7 count 2 plus incoming id
     * 7 count 3 gives 5.
     */
    private void mergeProps(ArrayList<com.galmeto.kkcommon.struct.PkProp> propsList) {
        if (propsList == null || propsList.size() == 0) {
            return;
        }

        if (allProps == null || allProps.size() == 0) {
            allProps = propsList;
            if (propsAdapter != null) {
                propsAdapter.setItems(allProps);
            }
            return;
        }

        for (com.galmeto.kkcommon.struct.PkProp newProp : propsList) {
            for (com.galmeto.kkcommon.struct.PkProp oldProp : allProps) {
                if (oldProp != null && newProp != null && oldProp.id == newProp.id) {
                    oldProp.count += newProp.count;
                    break;
                }
            }
        }

        if (propsAdapter != null) {
            propsAdapter.setItems(allProps);
        }
    }

    /**
     * The loop does not break, so every entry with the id drops by one, and a count never goes
     * below zero. The adapter is refreshed afterwards so the popup shows the new number.
     */
    private void decrementProp(long propsId) {
        if (allProps == null || allProps.size() == 0) {
            return;
        }

        for (com.galmeto.kkcommon.struct.PkProp item : allProps) {
            if (item != null && item.id == propsId) {
                if (item.count > 0) {
                    item.count--;
                }
            }
        }

        if (propsAdapter != null) {
            propsAdapter.setItems(allProps);
        }
    }

    /**
     * 初始等待执行的 Task
     */
    com.galmeto.kkcommon.util.Action pendingShowTask;

    /**
     * 当等待执行任务存在，且面板可见时，执行
     */
    public void runPendingShow() {
        // Runs on the main thread and clears the task after running it so it cannot run twice. If
        // the panel is not visible, the task stays parked for a later call.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (pendingShowTask != null && visible) {
                    pendingShowTask.execute();
                    pendingShowTask = null;
                }
            }
        });
    }

    public void setOverlayView(View overlayView) {
        this.overlayView = overlayView;
    }

    /**
     * The pk type and slot members are re-read from the listener on every call, and the props are
     * completed from allProps before the user is matched to a strip. In type 3 a user matching
     * none of the three slots is ignored. In any other type, a user who is not the primary user
     * (or currentUserId when primaryUser is null) goes to the right strip.
     */
    public void handleUserProps(final com.galmeto.kkcommon.struct.PkUserProps info) {
        if (info == null || info.props == null || info.props.size() == 0) {
            return;
        }

        // Stays 0 when there is no listener, which selects the 1v1 branch.
        int pkType = 0;
        if (listener != null) {
            pkType = listener.getPkType();
            primaryUser = listener.getPrimaryUser();
            leftUser = listener.getLeftUser();
            rightTopUser = listener.getRightTopUser();
            rightUser = listener.getRightUser();
        }


        // Must run before showBuffs, which reads type and effectValue to pick the icon background
        // and compute the multiplier.
        info.props = syncProps(info.props);

        // Slots are tried in the order left, right-top, right. If two slots resolve to the same
        // id, for example both members null and both falling back to currentUserId, the first
        // match wins.
        if (pkType == 3){
            if (info.userId == (leftUser == null ? currentUserId : leftUser.userId)){ //初始化左边buff和debuff
                if (leftTimers == null) {
                    leftTimers = new ArrayList<>();
                }

                if (leftProps == null) {
                    leftProps = new ArrayList<>();
                }

                showBuffs(info, leftProps, leftBuffList, leftTimers, leftBuffContainer, leftMultipleText, true);
            }else if(info.userId == (rightTopUser == null ? currentUserId : rightTopUser.userId)){ //初始化右上方上buff和debuff
                if (rightTopTimers == null) {
                    rightTopTimers = new ArrayList<>();
                }

                if (rightTopProps == null) {
                    rightTopProps = new ArrayList<>();
                }
                showBuffs(info, rightTopProps, rightTopBuffList, rightTopTimers, rightTopBuffContainer, rightTopMultipleText, false);
            }else if(info.userId == (rightUser == null ? currentUserId : rightUser.userId)){ //初始化右边buff和debuff
                if (rightTimers == null) {
                    rightTimers = new ArrayList<>();
                }

                if (rightProps == null) {
                    rightProps = new ArrayList<>();
                }
                showBuffs(info, rightProps, rightBuffList, rightTimers, rightBuffContainer, rightMultipleText, false);
            }
        }else{
            if (info.userId == (primaryUser == null ? currentUserId : primaryUser.userId)) { //普通1v1左边buff和debuff
                if (leftTimers == null) {
                    leftTimers = new ArrayList<>();
                }

                if (leftProps == null) {
                    leftProps = new ArrayList<>();
                }

                showBuffs(info, leftProps, leftBuffList, leftTimers, leftBuffContainer, leftMultipleText, true);
            } else { //普通1v1右边buff和debuff
                if (rightTimers == null) {
                    rightTimers = new ArrayList<>();
                }

                if (rightProps == null) {
                    rightProps = new ArrayList<>();
                }

                showBuffs(info, rightProps, rightBuffList, rightTimers, rightBuffContainer, rightMultipleText, false);
            }
        }
    }

    /**
     * 翻倍倍率及 Buff/Debuff 道具列表
     */
    private ArrayList<com.galmeto.kkcommon.struct.PkProp> leftProps;
    private ArrayList<com.galmeto.kkcommon.struct.PkProp> rightProps;
    private ArrayList<com.galmeto.kkcommon.struct.PkProp> rightTopProps;
    /**
     * Rebuilds one strip from scratch: cancels its timers, empties its views and prop list, hides
     * it, then inflates one item per non-null prop. The multiplier starts at 100; each type 1 prop
     * adds its effectValue and each type 2 prop subtracts it. The label shows the total divided by
     * 100, so a buff of 50 plus a debuff of 20 gives 130 and "x1.3". isLeft only chooses which
     * side of each item gets the 10dp margin.
     */
    private void showBuffs(final com.galmeto.kkcommon.struct.PkUserProps info, final ArrayList<com.galmeto.kkcommon.struct.PkProp> props, final LinearLayout container, final ArrayList<CountDownTimer> timers, final RelativeLayout layout, final TextView multipleText, boolean isLeft) {
        if (info == null || info.props == null || info.props.size() <= 0) {
            return;
        }

        // A one-element array lets the anonymous timer callbacks write the value. Every timer
        // created in one call shares this same array.
        final int[] multiple = new int[1];
        multiple[0] = 100;

        if (container == null) {
            return;
        }

        if (props == null) {
            return;
        }

        if (timers != null && timers.size() > 0) {
            for (CountDownTimer item : timers) {
                if (item != null) {
                    item.cancel();
                }
            }
            timers.clear();
        }

        container.removeAllViews();

        props.clear();

        // The strip stays hidden until the end of the method, which shows it again with the new
        // width if any item was added.
        layout.setVisibility(View.GONE);

        int count = 0;
        for (final com.galmeto.kkcommon.struct.PkProp item : info.props) {
            if (item != null) {
                if (item.type == 1) {
                    multiple[0] += item.effectValue;
                } else if (item.type == 2) {
                    multiple[0] -= item.effectValue;
                }

                // Inflated without a parent. The layout params therefore come from addView below.
                View view = LayoutInflater.from(context).inflate(R.layout.kk_meshow_vert_pk_props_buff_item, null, false);
                ImageView buffIv = (ImageView) view.findViewById(R.id.buff_iv);
                if (item.type == 1) {
                    buffIv.setBackgroundResource(R.drawable.kk_pk_prop_buff_icon_bg);
                } else if (item.type == 2) {
                    buffIv.setBackgroundResource(R.drawable.kk_pk_prop_debuff_icon_bg);
                }
                if (!TextUtils.isEmpty(item.iconUrl)) {
                    GlideApp.with(PkBuffPanel.this.context.getApplicationContext()).asBitmap().load(item.iconUrl).into(buffIv);
                }

                final TextView timeTv = (TextView) view.findViewById(R.id.buff_time_tv);

                container.addView(view);

                props.add(item);

                // The cast holds because addView without params gives the child LinearLayout's
                // default layout params.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
                if (isLeft) {
                    params.leftMargin = AppUtils.dpToPx(10.0F);
                } else {
                    params.rightMargin = AppUtils.dpToPx(10.0F);
                }

                count++;

                final View buffView = view;

                // Counts down item.duration milliseconds and ticks once a second. The label uses
                // integer division, so fractions of a second are dropped.
                CountDownTimer timer = new CountDownTimer(item.duration, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (timeTv != null) {
                            timeTv.setText(String.valueOf(millisUntilFinished / 1000L) + "s");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (container != null && buffView != null) {
                            Logger.debug("pkbuff", "onFinish");
                            container.removeView(buffView);

                            props.remove(item);

                            if (container.getChildCount() == 0) {
                                layout.setVisibility(View.GONE);
                            } else {
                                synchronized (PkBuffPanel.this) {
                                    multiple[0] = 100;
                                    if (props != null && props.size() > 0) {
                                        for (com.galmeto.kkcommon.struct.PkProp prop : props) {
                                            if (prop != null) {
                                                if (prop.type == 1) {
                                                    multiple[0] += prop.effectValue;
                                                } else if (prop.type == 2) {
                                                    multiple[0] -= prop.effectValue;
                                                }
                                            }
                                        }
                                    }

                                    RelativeLayout.LayoutParams buffsParams = (RelativeLayout.LayoutParams)layout.getLayoutParams();
                                    // Width in px is 10dp plus 28dp plus 30dp per remaining item.
                                    // At density 3 with two items left: 30 + 84 + 180 = 294.
                                    buffsParams.width = AppUtils.dpToPx(10.0F) + AppUtils.dpToPx(28.0F) + container.getChildCount() * AppUtils.dpToPx(30.0F);
                                    layout.setLayoutParams(buffsParams);
                                    multipleText.setText("x" + (multiple[0] / 100f));
                                    layout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                };
                timer.start();

                timers.add(timer);
            }
        }
        // Applies the width and multiplier only when at least one non-null prop was drawn. With
        // only null entries the strip stays hidden.
        synchronized (this) {
            if (count > 0) {
                RelativeLayout.LayoutParams buffsParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                buffsParams.width = AppUtils.dpToPx(10.0F) + AppUtils.dpToPx(28.0F) + count * AppUtils.dpToPx(30.0F);
                layout.setLayoutParams(buffsParams);
                multipleText.setText("x" + (multiple[0] / 100f));
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 同步协议及列表的道具数据，将协议中缺损的属性（名称、图标 URL、类型等）从列表中数据同步过来
     */
    public ArrayList<com.galmeto.kkcommon.struct.PkProp> syncProps(ArrayList<com.galmeto.kkcommon.struct.PkProp> propsList) {
        // Each item is updated in place from the first catalogue entry with the same id, and the
        // same list is returned. Items with no match, or every item when allProps is empty, keep
        // their incoming values. count and duration are never copied.
        if (propsList != null && propsList.size() > 0 && allProps != null && allProps.size() > 0) {
            for (com.galmeto.kkcommon.struct.PkProp item : propsList) {
                for (com.galmeto.kkcommon.struct.PkProp propsItem : allProps) {
                    if (item != null && propsItem != null && item.id == propsItem.id) {
                        item.name = propsItem.name;
                        item.iconUrl = propsItem.iconUrl;
                        item.type = propsItem.type;
                        item.effectValue = propsItem.effectValue;
                        item.extra = propsItem.extra;
                        break;
                    }
                }
            }
        }
        return propsList;
    }

    /**
     * Returns the first catalogue entry with the id, or null when there is no catalogue or no
     * match. Callers get the stored object itself, so its count reflects the latest decrementProp
     * or mergeProps.
     */
    public com.galmeto.kkcommon.struct.PkProp findProp(long propsId) {
        if (allProps == null || allProps.size() == 0) {
            return null;
        }

        com.galmeto.kkcommon.struct.PkProp result = null;

        for (com.galmeto.kkcommon.struct.PkProp item : allProps) {
            if (item != null && item.id == propsId) {
                result = item;
                break;
            }
        }

        return result;
    }

    /**
     * Does nothing without an icon URL. Otherwise it loads the icon and runs a 2240 ms linear
     * animator whose value equals the elapsed milliseconds; the update listener maps that value to
     * scale and rotation.
     */
    private void playPropAnim(com.galmeto.kkcommon.struct.PkProp prop, final ImageView imageView) {
        if (prop == null || imageView == null) {
            return;
        }

        if (TextUtils.isEmpty(prop.iconUrl)) {
            return;
        }

        GlideApp.with(PkBuffPanel.this.context.getApplicationContext()).asBitmap().load(prop.iconUrl).into(imageView);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 2240);
        valueAnimator.setDuration(2240);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int)animation.getAnimatedValue();
                // Phases by elapsed ms. 0–240: scale grows 0→4. 240–440: scale falls 4→2 (at 340
                // it is 2×(0.5+1)=3). 440–1240: no change. Then five 120 ms steps swing the
                // rotation 0→45→-45→45→-45→0 degrees. 1840–2040: scale grows 2→3. 2040–2240: scale
                // falls 3→0, so the view ends at scale 0.
                if (curValue <= 240) {
                    float scale = 4f * ((curValue) / 240f);
                    imageView.setScaleX(scale);
                    imageView.setScaleY(scale);
                } else if (curValue <= 440) {
                    float scale = 2f * ((1f - (float)(curValue - 240) / 200f) + 1f);
                    imageView.setScaleX(scale);
                    imageView.setScaleY(scale);
                } else if (curValue > 1240) {
                    if (curValue <= 1360) {
                        imageView.setRotation(45f * ((curValue - 1240)/120f));
                    } else if (curValue <= 1480) {
                        imageView.setRotation(-45f * (((curValue - 1360)/120f) * 2 - 1));
                    } else if (curValue <= 1600) {
                        imageView.setRotation(45f * (((curValue - 1480)/120f) * 2 - 1));
                    } else if (curValue <= 1720) {
                        imageView.setRotation(-45f * (((curValue - 1600)/120f) * 2 - 1));
                    } else if (curValue <= 1840) {
                        imageView.setRotation(45f * (((curValue - 1720)/120f) - 1));
                    } else if (curValue <= 2040) {
                        float scale = (float)(curValue - 1840) / 200f + 2f;
                        imageView.setScaleX(scale);
                        imageView.setScaleY(scale);
                    } else if (curValue <= 2240) {
                        float scale = 3f * (1f - (float)(curValue - 2040) / 200f);
                        imageView.setScaleX(scale);
                        imageView.setScaleY(scale);
                    }
                }

            }
        });
        valueAnimator.start();
    }


    /**********************************************     生命周期代理     **********************************************/

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // A null RoomInfo leaves the previous id in place.
        if (roomInfo != null) {
            currentUserId = roomInfo.getActorId();
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onHidden(int loadType) {
        super.onHidden(loadType);

        // visible is left as it was, so onResumed can restore the icon. The strips and timers torn
        // down by hideAll are not rebuilt on resume.
        suspended = true;

        hideAll();
    }

    @Override
    public void onResumed() {
        super.onResumed();

        suspended = false;

        // Only the entry icon comes back; buff strips return with the next per-user update.
        if (visible) {
            showPkPropIcon();
        }
    }

    @Override
    public void onStart2() {
        // hidePanel clears views and timers before the cached lists are dropped. handleUserProps
        // recreates the slot lists when they are next needed.
        hidePanel();

        if (leftProps != null) {
            leftProps.clear();
            leftProps = null;
        }

        if (rightProps != null) {
            rightProps.clear();
            rightProps = null;
        }

        if (rightTopProps != null) {
            rightTopProps.clear();
            rightTopProps = null;
        }


        // allProps may be the very list passed to onUserListAppend, so clear empties that list
        // object as well.
        if (allProps != null) {
            allProps.clear();
            allProps = null;
        }

        if (pendingShowTask != null) {
            pendingShowTask = null;
        }

        if (primaryUser != null) {
            primaryUser = null;
        }

        if (secondaryUser != null) {
            secondaryUser = null;
        }

        if (selfUser != null) {
            selfUser = null;
        }
    }

    /**
     * 复位
     */
    @Override
    public void onReset() {
        // Does the same teardown as onStart2, but keeps the cached primary, secondary and self
        // users.
        super.onReset();

        hidePanel();

        if (leftProps != null) {
            leftProps.clear();
            leftProps = null;
        }

        if (rightProps != null) {
            rightProps.clear();
            rightProps = null;
        }

        if (rightTopProps != null) {
            rightTopProps.clear();
            rightTopProps = null;
        }

        if (allProps != null) {
            allProps.clear();
            allProps = null;
        }

        if (pendingShowTask != null) {
            pendingShowTask = null;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the same state as onReset after the base class teardown.
        super.onDestroy();

        hidePanel();

        if (leftProps != null) {
            leftProps.clear();
            leftProps = null;
        }

        if (rightProps != null) {
            rightProps.clear();
            rightProps = null;
        }

        if (rightTopProps != null) {
            rightTopProps.clear();
            rightTopProps = null;
        }

        if (allProps != null) {
            allProps.clear();
            allProps = null;
        }

        if (pendingShowTask != null) {
            pendingShowTask = null;
        }
    }

    /**********************************************     RoomEvent Listener      **********************************************/

    /**
     * 判断自己是否为当前观看主播
     */
    private boolean isSelfCurrent() {
        // As a side effect, refreshes selfUser from the listener. Returns false when there is no
        // listener or no self user.
        if (listener != null) {
            selfUser = listener.getSelfUser();
            if (selfUser != null && currentUserId == selfUser.userId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onUserList(final ArrayList<com.galmeto.kkcommon.struct.PkProp> users) {
        // Only merges counts. Unlike onUserListAppend, it does not change the panel's visibility
        // or run pendingUpdateTask.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mergeProps(users);
            }
        });
    }

    @Override
    public void onUserListAppend(final ArrayList<com.galmeto.kkcommon.struct.PkProp> propsList) {
        // The catalogue becomes the given list object, while the adapter keeps its own copy of the
        // references. The panel hides when the list is empty or the self user is the current
        // actor; otherwise it shows, and any parked pendingUpdateTask runs once. That task runs
        // after allProps is set so syncProps can complete the props.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                allProps = propsList;
                if (propsAdapter != null && propsList != null) {
                    propsAdapter.setItems(propsList);
                }

                if (propsList == null || propsList.size() == 0) {
                    hidePanel();
                } else if(isSelfCurrent()) {
                    hidePanel();
                } else {
                    showPanel();

                    if (pendingUpdateTask != null) {
                        pendingUpdateTask.execute();
                        pendingUpdateTask = null;
                    }
                }
            }
        });
    }

    @Override
    public void onUserJoin(final long userId, final String nickname, final long propsId, final long targetUserId) {
        // Handles one prop use by userId aimed at targetUserId, and ignores prop ids that are not
        // in the catalogue. Only when userId is the logged-in user does the count drop and the
        // animation play. The listener is told about every use, whoever the user is.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {

                int pkType = listener != null ? listener.getPkType() : 0;
                com.galmeto.kkcommon.struct.PkProp propsItem = findProp(propsId);

                if (pkType == 3){
                    if (listener!=null){
                        leftUser = listener.getLeftUser();
                        rightTopUser = listener.getRightTopUser();
                        rightUser = listener.getRightUser();
                    }
                    if (propsItem != null) {
                        // A buff animates on the left only when aimed at the left member. A debuff
                        // animates on the left when aimed at anyone else, so a debuff on the right
                        // member plays on the left view. Any other type plays on the right.
                        boolean isLeft = false;
                        if (propsItem.type == 1) {
                            isLeft = leftUser != null && leftUser.userId == targetUserId;
                        } else if (propsItem.type == 2) {
                            isLeft = !(leftUser != null && leftUser.userId == targetUserId);
                        }
                        //更新列表数据
                        if (userId == UserManager.getInstance().getUserId()) {
                            decrementProp(propsId);

                            // 播放动画
                            if (isLeft) {
                                playPropAnim(propsItem, leftPropsAnimView);
                            } else {
                                playPropAnim(propsItem, rightPropsAnimView);
                            }
                        }
                        // 彈幕加載
                        if (listener != null  && leftUser!=null && rightTopUser!=null && rightUser!=null){
                            // Called only when all three slot members are known. The flag says
                            // whether the target is the left member, and findProp returns the
                            // entry after any decrement above.
                            listener.onMultiPkPropUsed(userId, nickname, findProp(propsId), targetUserId, (leftUser.userId  == targetUserId) , leftUser,rightTopUser,rightUser);
                        }
                    }


                }else{

                    if (listener != null) {
                        primaryUser = listener.getPrimaryUser();
                    }

                    if (propsItem != null) {
                        // Uses the same side rule as the 3v3 branch, with primaryUser in place of
                        // the left member.
                        boolean isLeft = false;
                        if (propsItem.type == 1) {
                            isLeft = primaryUser != null && primaryUser.userId == targetUserId;
                        } else if (propsItem.type == 2) {
                            isLeft = !(primaryUser != null && primaryUser.userId == targetUserId);
                        }

                        //更新列表数据
                        if (userId == UserManager.getInstance().getUserId()) {
                            decrementProp(propsId);

                            // 播放动画
                            if (isLeft) {
                                playPropAnim(propsItem, leftPropsAnimView);
                            } else {
                                playPropAnim(propsItem, rightPropsAnimView);
                            }
                        }

                        if (listener != null) {
                            // Passes whether the target is the current actor, whether the self
                            // user is the current actor (which also refreshes selfUser), and the
                            // computed side.
                            listener.onPkPropUsed(userId, nickname, findProp(propsId), targetUserId == currentUserId, isSelfCurrent(), isLeft);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始显示之前保存更新数据的 Task
     */
    com.galmeto.kkcommon.util.Action pendingUpdateTask;

    @Override
    public void onUserSwap(final com.galmeto.kkcommon.struct.PkUserProps first, final com.galmeto.kkcommon.struct.PkUserProps second) {
        // Draws both users' strips. When the catalogue has not arrived yet, the work is parked in
        // pendingUpdateTask instead, replacing anything already parked, so only the latest parked
        // update runs once onUserListAppend shows the panel.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (allProps == null || allProps.size() == 0) {
                    pendingUpdateTask = new com.galmeto.kkcommon.util.Action() {
                        @Override
                        public void execute() {
                            if (first != null) {
                                handleUserProps(first);
                            }
                            if (second != null) {
                                handleUserProps(second);
                            }
                        }
                    };
                    return;
                }

                if (first != null) {
                    handleUserProps(first);
                }

                if (second != null) {
                    handleUserProps(second);
                }
            }
        });
    }

    /**
     * 按照用户将道具分组整合
     */
    private ArrayList<com.galmeto.kkcommon.struct.PkUserProps> groupPropsByUser(ArrayList<com.galmeto.kkcommon.struct.PkUserProps> propsList) {
        // Builds one PkUserProps per distinct userId from entries that each carry one prop,
        // skipping null entries and null props. Because a HashMap is used, group order need not
        // follow the input. Example: (A,p1), (B,p2), (A,p3) gives A→[p1,p3] and B→[p2]. Never
        // returns null.
        final ArrayList<com.galmeto.kkcommon.struct.PkUserProps> grouped = new ArrayList<>();

        if (propsList == null || propsList.size() <= 0) {
            return grouped;
        }

        Map<Long, ArrayList<com.galmeto.kkcommon.struct.PkProp>> map = new HashMap<>();
        for(com.galmeto.kkcommon.struct.PkUserProps propsUser : propsList) {
            if (propsUser == null || propsUser.prop == null) {
                continue;
            }

            if (map.containsKey(propsUser.userId)) {
                map.get(propsUser.userId).add(propsUser.prop);
            } else {
                ArrayList<com.galmeto.kkcommon.struct.PkProp> items = new ArrayList<>();
                items.add(propsUser.prop);

                map.put(propsUser.userId, items);
            }
        }

        if (map.size() > 0) {
            for (Map.Entry<Long, ArrayList<com.galmeto.kkcommon.struct.PkProp>> entry : map.entrySet()) {
                com.galmeto.kkcommon.struct.PkUserProps group = new com.galmeto.kkcommon.struct.PkUserProps();
                group.userId = entry.getKey();
                group.props = entry.getValue();

                grouped.add(group);
            }
        }

        return grouped;
    }

    @Override
    public void onUserRemove(final ArrayList<com.galmeto.kkcommon.struct.PkUserProps> propsList) {
        if (propsList == null || propsList.size() == 0) {
            return;
        }

        // Grouping happens on the calling thread before the post. Each group then replaces that
        // user's whole strip through showBuffs, rather than removing single items.
        final ArrayList<com.galmeto.kkcommon.struct.PkUserProps> grouped = groupPropsByUser(propsList);
        if (grouped == null || grouped.size() <= 0) {
            return;
        }

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Like onUserSwap, parks the work when there is no catalogue yet, replacing any
                // earlier parked task.
                if (allProps == null || allProps.size() == 0) {
                    pendingUpdateTask = new com.galmeto.kkcommon.util.Action() {
                        @Override
                        public void execute() {
                            for(com.galmeto.kkcommon.struct.PkUserProps user : grouped) {
                                if (user != null) {
                                    handleUserProps(user);
                                }
                            }
                        }
                    };
                    return;
                }

                for(com.galmeto.kkcommon.struct.PkUserProps user : grouped) {
                    if (user != null) {
                        handleUserProps(user);
                    }
                }
            }
        });
    }

    /**
     * 道具列表布局适配器，显示道具图标、数量
     */
    class PkPropsAdapter extends RecyclerView.Adapter<PkPropsAdapter.PkPropViewHolder> {

        private Context context;
        private ArrayList<com.galmeto.kkcommon.struct.PkProp> items;

        private ChatPanelManager.PkPropsListener listener;

        public PkPropsAdapter(Context context) {
            this.context = context;
        }

        public void setListener(ChatPanelManager.PkPropsListener listener) {
            this.listener = listener;
        }

        /**
         * Copies the references into the adapter's own list, so the row count changes only through
         * this method. The PkProp objects themselves are shared, so count changes appear on the
         * next bind. The argument must not be null, because addAll reads it.
         */
        public void setItems(ArrayList<com.galmeto.kkcommon.struct.PkProp> list) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            } else {
                this.items.clear();
            }
            this.items.addAll(list);
            this.notifyDataSetChanged();
        }

        @Override
        public PkPropViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.kk_meshow_vert_pk_props_item, parent, false);
            return new PkPropViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final PkPropViewHolder holder, int position) {
            if (items == null || items.size() == 0) {
                return;
            }

            final com.galmeto.kkcommon.struct.PkProp itemData = items.get(position);

            if (itemData == null) {
                return;
            }

            // Types other than 1 and 2 set no background, so the holder keeps whatever background
            // it already had.
            if (itemData.type == 1) {
                holder.bodyLayout.setBackgroundResource(R.drawable.kk_pk_prop_buff_bg);
            } else if (itemData.type == 2) {
                holder.bodyLayout.setBackgroundResource(R.drawable.kk_pk_prop_debuff_bg);
            }

            if (!TextUtils.isEmpty(itemData.iconUrl)) {
                GlideApp.with(PkPropsAdapter.this.context.getApplicationContext()).asBitmap().load(itemData.iconUrl).into(holder.iconView);
            }

            // Counts above 99 display as 99.
            if (itemData.count > 99) {
                holder.numText.setText(String.valueOf(99));
            } else {
                holder.numText.setText(String.valueOf(itemData.count));
            }

            // Recycled holders keep their earlier alpha and colour, so both branches set them
            // explicitly.
            if (itemData.count == 0) {
                holder.bodyLayout.getBackground().setAlpha(102); // 40%
                holder.iconView.setAlpha(102);
                holder.numText.setTextColor(ContextCompat.getColor(PkPropsAdapter.this.context, R.color.kk_99333333));
            } else {
                holder.bodyLayout.getBackground().setAlpha(255); // 100%
                holder.iconView.setAlpha(255);
                holder.numText.setTextColor(ContextCompat.getColor(PkPropsAdapter.this.context, R.color.kk_333333));
            }

            // Listeners are rebound on every bind so they capture the item at this position.
            holder.bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PkPropsAdapter.this.listener != null) {
                        PkPropsAdapter.this.listener.onPropClick(itemData, v);
                    }
                }
            });

            holder.bodyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (PkPropsAdapter.this.listener != null) {
                        PkPropsAdapter.this.listener.onPropLongClick(itemData, v);
                    }

                    // Returning false leaves the long press unconsumed, so the click listener also
                    // fires when the finger lifts.
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        class PkPropViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout bodyLayout;
            ImageView iconView;
            TextView numText;

            /**
             * Caches the body, icon and count views once per holder so binds do not repeat the
             * lookups.
             */
            public PkPropViewHolder(View itemView) {
                super(itemView);

                bodyLayout = (RelativeLayout)itemView.findViewById(R.id.pk_props_body);
                iconView = (ImageView)itemView.findViewById(R.id.pk_props_iv);
                numText = (TextView)itemView.findViewById(R.id.pk_props_num_tv);
            }
        }
    }

}

/*
 * Opens the room's gift panel in a popup and keeps it in step with server pushes. onPanelHidden
 * builds or reuses a RoomGiftPanel, gives it room, gift, nobility and listener state, fades out
 * the gift entrance and shows the popup; dismissing the popup may fade the entrance back in and
 * tells the panel it closed. The controller registers with ResponseDispatcher in initialize and
 * unregisters in onDestroy; while the popup is showing, pushed codes refresh the panel's gift
 * config, backpack or environment. Nobility info is fetched at setup, 500 ms after entering and
 * after request code 1, and gates addComboGifts.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.Callback;
import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.net.task.req.GiftStockReq;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.popup.PopupHolder;
import com.galmeto.kkcommon.popup.RoomPopup;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.kkcommon.room.gift.GiftPlayTimer;
import com.galmeto.kkcommon.room.gift.GiftSelectionManager;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.poplayout.GiftPanel;
import com.galmeto.meshow.room.poplayout.GiftScroller;
import com.galmeto.meshow.room.poplayout.RoomGiftPanel;

import java.util.ArrayList;
import java.util.HashMap;

public class RoomGiftController extends VertGiftPanel implements ResponseCallback {
    private static final String TAG = "bz";
    /**
     * Created by removeOtherRoomGifts on the first onPanelHidden that passes its checks, then
     * reused; released and nulled in onDestroy.
     */
    protected RoomGiftPanel giftPanel;
    /**
     * Key from ResponseDispatcher.addCallback; onDestroy skips unregistering when it is null or
     * empty.
     */
    protected String eventKey;
    /**
     * Latest nobility map from the data module, or null until a request has answered; each answer
     * replaces it whole, and it is passed to the panel as extra info.
     */
    private HashMap<String, Integer> extraInfo;

    // Shows the custom gift number input and wires its confirm button
    GiftPanel.GiftNumListener giftNumCallback = new GiftPanel.GiftNumListener() {
        @Override
        public void onCustomNumClick() {
            // The number input is inflated from its stub only on the first click and reused after
            // that.
            if (giftNumLayout == null) {
                ((ViewStub) rootView.findViewById(R.id.stub_gift_num)).inflate();
                giftNumLayout = (LinearLayout) rootView.findViewById(R.id.gift_num_layout);
                giftNumEdit = (EditText) rootView.findViewById(R.id.gift_num);
                giftNumEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        // The confirm button is styled active and made clickable while the field
                        // holds at least one character; the text is not checked to be a number
                        // here.
                        if (sequence != null && sequence.length() > 0) {
                            giftNumSureButton.setBackgroundResource(R.drawable.kk_button_rect_solid_40);
                            giftNumSureButton.setTextColor(context.getResources().getColor(R.color.kk_333333));
                            giftNumSureButton.setClickable(true);
                        } else {
                            giftNumSureButton.setBackgroundResource(R.drawable.kk_button_rect_solid_45_disable);
                            giftNumSureButton.setTextColor(context.getResources().getColor(R.color.kk_text_white));
                            giftNumSureButton.setClickable(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }
                });
                giftNumSureButton = (Button) rootView.findViewById(R.id.gift_sure);
                giftNumSureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String num = giftNumEdit.getText().toString();
                        // An empty field does nothing, and text that Integer.valueOf rejects, such
                        // as a value beyond int range, is only logged; for "12", hideGiftPanel is
                        // called with 12.
                        if (num != null && !"".equals(num)) {
                            try {
                                int count = Integer.valueOf(num);
                                hideGiftPanel(count);
                            } catch (NumberFormatException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    }
                });
            }
            // Showing the input dismisses the gift popup; the keepGiftKey extra is put before
            // dismiss so the popup's dismiss listener finds it and does not report the panel as
            // closed.
            if (giftNumLayout != null && !giftNumLayout.isShown()) {
                giftNumLayout.setVisibility(View.VISIBLE);
                if (popupHolder != null && popupHolder.isShowing()) {
                    pendingGift = true;
                    ActivityStack.getInstance().putExtra(keepGiftKey, Integer.valueOf(1));
                    popupHolder.dismiss();
                }
                if (giftNumEdit != null) {
                    giftNumEdit.setFocusable(true);
                    giftNumEdit.setFocusableInTouchMode(true);
                    giftNumEdit.requestFocus();
                    // The keyboard is toggled in a post, so it runs on a later pass after focus
                    // has been requested.
                    giftNumEdit.post(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.toggleKeyboard(context);
                        }
                    });
                    if (callback != null) {
                        callback.onGiftNumInputShown();
                    }
                }
            }
        }

        @Override
        public long getTargetUserId() {
            // Returns the userId field as last set by onUserInfo.
            return userId;
        }

        @Override
        public void onCancel() {
        }
    };

    public RoomGiftController(Context parent, View parentView, RoomListener.GiftListener giftInfo, PopupHolder callback,
                              Dialog dialog, long roomId, int roomType, RankAction action) {
        super(parent, parentView, giftInfo, callback, dialog, roomId, roomType, action);
    }

    @Override
    protected void initialize(Context context, View parentView, ChatPanelManager.GiftCallback giftInfo, RoomPopup callback,
                              Dialog dialog, long roomId, int roomType, RankAction action) {
        super.initialize(context, parentView, giftInfo, callback, dialog, roomId, roomType, action);

        // Registration follows super.initialize, so pushes arrive only after the base set-up; the
        // key is kept for onDestroy.
        eventKey = ResponseDispatcher.getInstance().addCallback(this);
    }

    @Override
    protected void setupViews(Context context, View parentView) {
        super.setupViews(context, parentView);
        // The request answers asynchronously, so extraInfo can still be null when the panel first
        // opens.
        loadNobilityInfo(context);
    }

    @Override
    public void onUserInfo(long userId) {
        // The field is set at once on the calling thread; an existing panel is updated on the main
        // thread through runOnMainThread.
        this.userId = userId;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (giftPanel != null) {
                    giftPanel.setUserId(userId);
                }
            }
        });
    }

    private void loadNobilityInfo(Context context) {
        // Does nothing without a data module; otherwise each call starts a new request, and
        // whichever answer arrives last overwrites extraInfo.
        if (ModuleRegistry.getInstance().getDataModule() != null) {
            ModuleRegistry.getInstance().getDataModule().requestNobilityInfo(context,
                    new Callback<HashMap<String, Integer>>() {
                        @Override
                        public void onResult(HashMap<String, Integer> integerHashMap) {
                            extraInfo = integerHashMap;
                        }
                    });
        }

    }

    public boolean addComboGifts() {
        // True only when a map has arrived and its nobilityState entry is present and above zero:
        // {nobilityState=3} gives true, a missing key or 0 gives false.
        if (extraInfo == null) {
            return false;
        }
        Integer nobilityState = extraInfo.get("nobilityState");
        return nobilityState != null && nobilityState > 0;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // A second nobility request is posted on handler 500 ms after entering, as the earlier
        // answer may already be out of date.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadNobilityInfo(context);
            }
        }, 500);

    }

    @Override
    public void onActivityResult(long requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a nobility refresh; result code and data are not used here.
        if (requestCode == 1) {
            loadNobilityInfo(context);
        }

    }

    @Override
    protected void onPanelHidden(int count) {
        // Nothing opens until the base has set initialized and a callback exists, and the callback
        // can veto the opening through interceptGiftShow.
        if (initialized && callback != null) {
            if (callback.interceptGiftShow()) {
                return;
            }

            GiftManager.getInstance().applyPendingUpdates();
            // the backpack is loaded again at each opening; its tab shows when it comes
            TaskManager.getInstance().submitTask(new GiftStockReq(new ResponseCallback() {
                @Override
                public void onResponse(BaseResponse response) throws Exception {
                    // The backpack refreshes only on a successful reply and only if a panel still
                    // exists when the reply arrives.
                    if (response.isSuccess() && giftPanel != null) {
                        giftPanel.refreshBackpack();
                    }
                }
            }));

            // One panel is built on first open; the setters below run again on every open and
            // replace the listeners set before.
            if (giftPanel == null) {
                giftPanel = removeOtherRoomGifts();
            }

            giftPanel.setExtraInfo(extraInfo);
            giftPanel.setRoomInfo(roomId, roomType);
            giftPanel.setGiftInfo(giftInfo);
            // panelHidden is cleared here, so a count is applied at most once per time the flag is
            // set; 5 sets the selection count to 5, while 0 or less leaves it unchanged.
            if (panelHidden) {
                if (count > 0) {
                    GiftSelectionManager.getInstance().setCount(
                            count);
                }
                panelHidden = false;
            }

            giftPanel.setGiftNumListener(giftNumCallback);

            giftPanel
                    .setSendChecker(new GiftPanel.SendChecker() {

                        @Override
                        public boolean canSend() {
                            // Sending is refused once the callback has been dropped.
                            if (callback != null) {
                                return callback.canSendGift();
                            }
                            return false;
                        }
                    });

            giftPanel.setPopListener(createPopListener());
            giftPanel.setItemClickListener(giftClickListener);
            giftPanel
                    .setGiftSelectListener(new GiftPanel.GiftSelectListener() {
                        @Override
                        public void onGiftSelected(Gift localGift) {
                            // A selected gift's notes are toasted unless they are empty or the
                            // callback reports quiet mode.
                            if (localGift != null && !TextUtils.isEmpty(localGift.getNotes())) {
                                if (callback != null && !callback.isQuiet()) {
                                    AppUtils.showShortToast(context, localGift.getNotes());
                                }
                            }

                        }

                        @Override
                        public void onTimerSelected(GiftPlayTimer timer) {
                            // A timer's tag is toasted only for a looping timer whose duration,
                            // target count and count are all zero and whose tag is non-empty,
                            // again not in quiet mode.
                            if (timer != null && timer.isLooping()
                                    && timer.getDuration() == 0 && timer.getTargetCount() == 0
                                    && timer.getCount() == 0 && !TextUtils.isEmpty(timer.getTag())) {
                                if (callback != null && !callback.isQuiet()) {
                                    AppUtils.showShortToast(context, timer.getTag());
                                }
                            }
                        }
                    });

            giftPanel.setOnOutsideClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupHolder != null && popupHolder.isShowing()) {
                        popupHolder.dismiss();
                    }
                }
            });

            giftPanel.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    if (callback != null) {
                        callback.onGiftPanelDismiss();
                        // removeExtra reads and clears the keep flag together, so a dismissal
                        // caused by the number input skips the close report once; any other
                        // dismissal resets sent and reports the panel closed.
                        if (ActivityStack.getInstance().removeExtra(keepGiftKey) == null) {
                            sent = false;
                            callback.onGiftPanelClosed();
                        }
                    }
                }
            });

            giftPanel
                    .setUserSelectListener(new GiftPanel.UserSelectListener() {
                        @Override
                        public void onUserSelected(UserInfo currentInfo) {
                            copyFields(GiftSelectionManager.getInstance().info, currentInfo);
                        }
                    });

            giftPanel.setScrollLock(new GiftScroller.ScrollLock() {
                @Override
                public boolean isLocked() {
                    // Scrolling is locked while the callback reports quiet mode and unlocked once
                    // the callback is gone.
                    return callback != null && callback.isQuiet();
                }
            });

            giftPanel.setSelectListener(new GiftScroller.SelectListener() {

                @Override
                public void onRolesSelected(ArrayList<Integer> roles) {
                    // The selected roles become one message via RankUrls.buildMessage, sent only
                    // if a room sender is set.
                    String msg = RankUrls.buildMessage(roles);
                    if (roomSender != null) {
                        roomSender.send(msg);
                    }
                }

                @Override
                public void onGiftSelected() {
                    // Unless GiftManager asks to keep the panel, choosing a gift hides it and
                    // sends MSG_GIFT_READY with obj false to messageHandler.
                    if (!GiftManager.getInstance().hasMarkedGift()) {
                        giftPanel.setShowing(false);
                        Message msg = giftHandler.obtainMessage(GiftHandler.MSG_GIFT_READY);
                        msg.obj = false;
                        giftHandler.sendMessage(msg);
                    }

                }
            });

            giftPanel.setRoomSender(roomSender);

            // The panel becomes the popup's content before gravity, animations and dismiss
            // listener are set and before the popup is shown.
            popupHolder.setContent(giftPanel);

            popupHolder.setStatInfo(EventReporter.createEvent("300"), "11", context);
            // apply animation
            if (isHorizontal()) {
                popupHolder.setGravity(1 | 4);
                fadeOutAnim.setDuration(250);
                fadeInAnim.setDuration(250);
            } else {
                popupHolder.setGravity(Gravity.BOTTOM);
                fadeOutAnim.setDuration(250);
                fadeInAnim.setDuration(250);
            }

            // The entrance fades out only if it is on screen; it is unclickable during the fade
            // and clickable again at the end, when the callback gets onGiftEntranceHidden.
            if (giftLayout != null && giftLayout.isShown()) {
                giftLayout.setVisibility(View.GONE);
                giftLayout.clearAnimation();
                giftLayout.startAnimation(fadeOutAnim);
                fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (giftLayout != null) {
                            giftLayout.setClickable(false);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (giftLayout != null) {
                            giftLayout.setClickable(true);
                        }

                        if (callback != null) {
                            callback.onGiftEntranceHidden();
                        }
                    }
                });
            }

            // After notifying the panel, the dismiss handler may fade the entrance back in, then
            // calls onPanelClosed only while the popup's content is still a GiftPanel.
            popupHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    if (giftPanel != null) {
                        giftPanel.onDismissed();
                    }

                    // The entrance fades back in only while MSG_HIDE_GIFT is still queued on
                    // messageHandler; otherwise it stays hidden.
                    if (giftHandler.hasMessages(GiftHandler.MSG_HIDE_GIFT) && giftLayout != null) {
                        giftLayout.setVisibility(View.VISIBLE);
                        giftLayout.clearAnimation();
                        giftLayout.startAnimation(fadeInAnim);
                        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                if (giftLayout != null) {
                                    giftLayout.setClickable(false);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (giftLayout != null) {
                                    giftLayout.setClickable(true);
                                }

                                if (callback != null) {
                                    callback.onGiftEntranceShown();
                                }
                            }
                        });
                    }

                    if (popupHolder.getContent() instanceof GiftPanel && giftPanel != null) {
                        giftPanel.onPanelClosed();
                    }
                }
            });
            // The popup is shown only while the root view is attached to a window; otherwise
            // everything above is prepared and nothing appears.
            if (rootView != null && rootView.getWindowToken() != null) {
                popupHolder.showAtLocation(rootView, popupHolder.getGravity(), 0, 0);
            }
        }
    }

    /**
     * Builds a new RoomGiftPanel in the popup's container; subclasses can override it to supply
     * another panel.
     */
    protected RoomGiftPanel removeOtherRoomGifts() {
        return new RoomGiftPanel(context, popupHolder.getContainer());
    }
    @Override
    public void onReset() {
        super.onReset();
        if (giftPanel != null) {
            giftPanel.reset();
        }
    }

    @Override
    public void onDestroy() {
        // The panel is released and nulled, so later pushes and listeners skip it.
        super.onDestroy();
        if (giftPanel != null) {
            giftPanel.release();
            giftPanel = null;
        }

        if (!TextUtils.isEmpty(eventKey)) {
            ResponseDispatcher.getInstance().removeCallback(eventKey);
        }
    }

    /**
     * Reports whether the gift popup is showing, not network state; pushes reach the panel only in
     * that case.
     */
    private boolean isConnected() {
        if (popupHolder != null) {
            return popupHolder.isShowing();
        }

        return false;
    }
    @Override
    public void onResponse(BaseResponse response) throws Exception {
        // Only CommonResult pushes are handled; the three refresh codes act only while the popup
        // shows and a panel exists, while -65421 always sets the user id, read from getTime.
        if (response != null && response instanceof CommonResult) {
            switch (response.getCode()) {
                case -65436:
                    if (isConnected() && giftPanel != null) {
                        giftPanel.refreshGiftConfig();
                    }
                    break;
                case -65437:
                    if (isConnected() && giftPanel != null) {
                        giftPanel.refreshBackpack();
                    }
                    break;
                case -65435:
                    if (isConnected() && giftPanel != null) {
                        giftPanel.refreshEnv();
                    }
                    break;
                case -65421:
                    onUserInfo(((CommonResult) response).getTime());
            }
        }

    }
}

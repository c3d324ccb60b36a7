/*
 * Shows a user-info popup in the room. showRankPopup builds a RankPopup through the overridable
 * createPopup, configures it with the stored callback, style and fullscreen setting, and shows it
 * through the shared DialogHolder. Unless rankFlag is set or the user id is -999, rank match info
 * is then fetched asynchronously and pushed into the popup. Only the latest popup is kept, so late
 * responses and focus changes reach whichever popup is current; reset and destroy dismiss a
 * showing dialog.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.galmeto.kkcommon.dialog.DialogHolder;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.UserRankMatchInfo;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.UserRankRequest;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.meshow.room.poplayout.RankPopup;

/**
 * 用户信息弹框
 */
public class RankPopupController extends BaseRoomController implements MicEvents.MicStateListener {
    /**
     * Assigned only when the argument is non-null, so it otherwise stays null.
     */
    private RankAction roomManager;
    protected Context context;
    protected boolean isLive = false;

    private RankPopup.PopupCallback popupCallback;
    private RankPopup.PopupStyle popupStyle;
    protected RoomInfo roomUser;
    private DialogHolder dialogHolder;
    /**
     * Replaced on each show. A rank response is applied to whatever popup this field holds when
     * the response arrives, which may be a newer one.
     */
    private RankPopup popup;
    private boolean rankFlag;
    protected boolean isPortrait;
    private boolean isFullscreen = false;

    /**
     * The full constructor. The shorter overloads delegate here with isLive false and isPortrait
     * false when those arguments are omitted.
     */
    public RankPopupController(Context context, RankAction roomManager,
                               RankPopup.PopupCallback popupCallback,
                               RankPopup.PopupStyle popupStyle,
                               RoomInfo roomUser,
                               DialogHolder dialogHolder,
                               boolean isLive,
                               boolean isPortrait) {
        this.context = context;
        if (roomManager != null)
            this.roomManager = roomManager;
        this.popupCallback = popupCallback;
        this.popupStyle = popupStyle;
        this.roomUser = roomUser;
        this.dialogHolder = dialogHolder;
        this.isLive = isLive;
        this.isPortrait = isPortrait;
    }

    public RankPopupController(Context context, RankAction roomManager,
                               RankPopup.PopupCallback popupCallback,
                               RankPopup.PopupStyle popupStyle, RoomInfo roomUser, DialogHolder dialogHolder) {
        this(context, roomManager, popupCallback, popupStyle, roomUser, dialogHolder, false);
    }

    public RankPopupController(Context context, RankAction roomManager,
                               RankPopup.PopupCallback popupCallback,
                               RankPopup.PopupStyle popupStyle,
                               RoomInfo roomUser,
                               DialogHolder dialogHolder,
                               boolean isLive) {
        this(context, roomManager, popupCallback, popupStyle, roomUser, dialogHolder, isLive, false);
    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onExit() {

    }

    /**
     * 显示用户信息框
     *
     * @param showInteracation 是否显示底部菜单信息
     */
    public void showRankPopup(BasicUserInfo userInfo, boolean rankFlag, boolean showInteracation) {
        // userInfo must be non-null, because its avatar, id and VIP state are read first.
        showPopup(userInfo.getAvatarUrl(),
                userInfo.getUserId(), userInfo.isVip(), userInfo, rankFlag, showInteracation);
    }

    /**
     * 显示用户信息框
     *
     * @param showInteracation 是否显示底部菜单信息
     */
    private void showPopup(String headUrl, long userId, boolean vipType,
                           BasicUserInfo userInfo, boolean rankFlag, boolean showInteracation) {
        popup = createPopup(headUrl, userId, vipType, userInfo, rankFlag);
        popup.setInteractive(showInteracation);
        popup.setFullscreen(isFullscreen);
        popup.setRankFlag(rankFlag);
        popup.setCallback(popupCallback);
        popup.setStyle(popupStyle);
        // The popup is added to the holder before it is shown, and the dismiss listener is
        // attached after showing.
        dialogHolder.add(popup);
        dialogHolder.show(EventReporter.getPageId("300"), "303", context);
        dialogHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                boolean hasRankPopup = dialogHolder.getCurrent() instanceof RankPopup;

            }
        });
        dialogHolder.setGravity(Gravity.CENTER);
        // A rank request is sent only when userId is not -999 and rankFlag is not set.
        if (userId !=  -999 && !rankFlag) {
            fetchRank(userId);
        }
        EventReporter.report(context, "303", "99");
    }

    /**
     * Subclass hook. It passes the roomUser held at the time of the call together with the isLive
     * and isPortrait values fixed at construction.
     */
    protected RankPopup createPopup(String headUrl, long userId, boolean vipType, BasicUserInfo userInfo, boolean rankFlag) {
        return new RankPopup(context, headUrl, userId, vipType, userInfo, roomUser, rankFlag, isLive,isPortrait);
    }


    /**
     * Success with data fills the popup's match info, and two specific error codes make the popup
     * show an error. Other failures change nothing.
     */
    private void fetchRank(long actorId) {
        TaskManager.getInstance().submitTask(new UserRankRequest(context, actorId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                // The response is cast without a check, so a type other than ApiResponse throws
                // ClassCastException out of onResponse.
                handleResponse((ApiResponse) response);
            }

            public void handleResponse(ApiResponse<UserRankMatchInfo> response) throws Exception {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        if (popup != null) {
                            popup.setMatchInfo(response.getData());
                        }
                    }
                } else if (response.getCode() == 5106040201L || response.getCode() == 10000000L) {
                    if (popup != null) {
                        popup.showError();
                    }
                }
            }
        }));
    }

    @Override
    public void onReset() {
        super.onReset();
        if (dialogHolder != null && dialogHolder.isShowing()) {
            dialogHolder.dismiss();
            EventReporter.report(context, "303", "97");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialogHolder != null && dialogHolder.isShowing()) {
            dialogHolder.dismiss();
        }
    }

    @Override
    public void onRoomInfo(RoomInfo roomUser) {
        this.roomUser = roomUser;
    }

    @Override
    public void onFocusChange(boolean hasFocus, long userId) {
        if(popup != null) {
            popup.setFocus(hasFocus, userId);
        }
    }
}

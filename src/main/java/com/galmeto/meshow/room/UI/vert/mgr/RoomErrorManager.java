/*
 * Turns room error codes and connection exceptions into feedback for the user: an error dialog, a
 * toast, a relogin dialog, a money prompt or a forced-exit dialog. handleError maps each code to
 * an ErrorInfo holding an ErrorType and a string resource, then dispatches on the type. Code 201
 * is handled apart, using the force message that storeForceInfo saved earlier. errorTag ties these
 * calls together: storeForceInfo records a message only while it is 0, and onRoomInfo and
 * showRoomDialog reset it. One dialog field holds the current dialog, and each new dialog
 * dismisses the previous one.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.os.Bundle;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.ijkplayer.VideoPlayerManager;
import com.galmeto.kkcommon.net.message.parser.ForceMessage;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RoomErrorManager extends BaseRoomController {

    public static final String TAG = "az";
    private long userId;
    /**
     * forceMessage, errorTag and extras hold the first force message stored since the last reset;
     * errorTag 0 means none is stored.
     */
    CharSequence forceMessage;
    int errorTag;
    Bundle extras;
    private Dialog dialog;
    private RoomFragment room;
    RoomListener.RoomActionCallback listener;
    /**
     * Gates handleError; it starts from the low bit of the room subtype and then follows
     * visibility changes.
     */
    private boolean shown;
    /**
     * While false, money errors open the give-money dialog; when true, they show a toast instead.
     */
    private boolean pendingMoneyCheck = false;

    public RoomErrorManager(RoomFragment room, RoomListener.RoomActionCallback listener) {
        this.room = room;
        this.listener = listener;
        // For example subtype 3 gives 3 & 1 = 1, so shown starts true; subtype 2 gives 0, so it
        // starts false.
        shown = (room.getSubType(room.getRoomMode()) & 0x01) == 1;
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        super.onVisibilityChanged(isShow);
        shown = isShow;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        errorTag = 0;
        // Requires a non-null roomInfo; resetting errorTag lets the new room store its own force
        // message.
        userId = roomInfo.getUserId();
    }

    public void onRoomUpdated(UserInfo info, UserInfo oldinfo, String message, int updateFlag) {

    }

    public void storeForceInfo(final ForceMessage forceMsg) {
        // extras is created once and reused, so a later store overwrites the same keys.
        if (extras == null) {
            extras = new Bundle();
        }
        // Only the first force message after a reset is kept; later ones are ignored until
        // errorTag is 0 again.
        if (errorTag == 0) {
            errorTag = forceMsg.getTag();
            forceMessage = forceMsg.getMessage();
            extras.putInt("forceTag", errorTag);
            extras.putCharSequence("forceTitle", forceMsg.getTitle());
            extras.putCharSequence("forceMsg", forceMsg.getMessage());
            extras.putCharSequence("forcePositiveStr", forceMsg.getPositiveStr());
            extras.putCharSequence("forcePositiveUrl", forceMsg.getPositiveUrl());
            extras.putCharSequence("forceCancelStr", forceMsg.getCancelStr());
            extras.putCharSequence("forceCancelUrl", forceMsg.getCancelUrl());
        }

    }

    public void handleError(int functionId, int errorCode) {
        Logger.info(TAG, "onError->" + errorCode + ",functionId=" + functionId);

        // Errors that arrive while the room is hidden are dropped, not queued.
        if (!shown) {
            return;
        }
        ErrorInfo errorInfo = null;
        // Each code picks a display type and a string resource. Codes not listed get the default
        // connection error, while 20020109 and 20020110 leave errorInfo null, so nothing is shown
        // for them.
        switch (errorCode) {
            case 1:
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_init_failed);
                break;
            case 2:
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_room_not_exists);
                break;
            case 49:
                errorInfo = new ErrorInfo(ErrorType.SHOW_TOAST, R.string.kk_diamond_not_enough);
                break;
            case 101:
                // Code 101 is ignored for this one function id.
                if (10010299 == functionId) {
                    return;
                }
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_room_not_connected);
                break;
            case 201:
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_connect_close);
                break;
            case 20020101:
                errorInfo = new ErrorInfo(ErrorType.SHOW_TOAST, R.string.kk_not_enter_room_yet);
                break;
            case 20020102:
                errorInfo = new ErrorInfo(ErrorType.SHOW_TOAST, R.string.kk_not_login_room_yet);
                break;
            case 20020103:
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_room_login_failed);
                break;
            case 20020104:
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_room_not_exists);
                break;
            case 20020105:
                errorInfo = new ErrorInfo(ErrorType.SHOW_TOAST, R.string.kk_already_login);
                break;
            case 20020106:
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_error_http_invalid_token);
                break;
            case 20020107:
                errorInfo = new ErrorInfo(ErrorType.LOGIN_OTHER, 0);
                break;
            case 20020109:
            case 20020110:
                break;
            case 20020111:
            case 50010202:
                errorInfo = new ErrorInfo(ErrorType.SHOW_MONEY_NOT_ENOUGH, 0);
                break;
            case 20020114:
                errorInfo = new ErrorInfo(ErrorType.SHOW_TOAST, R.string.kk_friend_logout_already);
                break;
            case 20020115:
                errorInfo = new ErrorInfo(ErrorType.SHOW_TOAST, R.string.kk_gift_not_exists);
                break;
            case 20020118:
                errorInfo = new ErrorInfo(ErrorType.SHOW_TOAST, R.string.kk_send_from_to_same);
                break;
            case 20020130:
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_room_enter_disable);
                // Besides the error, this code resets the shared video player.
                VideoPlayerManager.getInstance().reset();
                break;
            case 20020131:
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_logined_else);
                break;
            case 20020133:
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_room_mem_full);
                break;
            default:
                errorInfo = new ErrorInfo(ErrorType.SHOW_ERROR, R.string.kk_room_not_connected);
                break;
        }


        // For 201 the mapped errorInfo is not used. Without a stored tag nothing happens;
        // otherwise the listener force-exits the room and the forced-exit dialog shows the stored
        // message and tag.
        if (errorCode == 201) {
            if (errorTag == 0) {
                return;
            }
            if (errorTag == 17) {
                AppUtils.reLoginAfterLogout();
            }
            listener.onForceExit();
            if (extras == null) {
                extras = new Bundle();
            }
            // onException can set errorTag to 100 without storing a message, so extras may be
            // created here and forceMessage may still be null.
            extras.putCharSequence("forceMsg", forceMessage);
            extras.putInt("forceTag", errorTag);
            // showRoomDialog resets errorTag after showing the dialog, so a second 201 does
            // nothing until a new force message is stored.
            runOnMainThread(this::showRoomDialog);
            return;
        } else {
            if (errorInfo == null) {
                return;
            }
            if (errorInfo.type.equals(ErrorType.SHOW_ERROR)) {
                showError(errorInfo);
            } else if (errorInfo.type.equals(ErrorType.LOGIN_OTHER)) {
                showLoginElsewhere(errorInfo);
            } else if (errorInfo.type.equals(ErrorType.SHOW_TOAST)) {
                showToast(errorInfo);
            } else if (errorInfo.type.equals(ErrorType.SHOW_MONEY_NOT_ENOUGH)) {
                // The toast and dialog paths are both posted through runOnMainThread.
                if (pendingMoneyCheck) {
                    runOnMainThread(this::showActorNotEnoughMoney);
                } else {
                    postMoneyDialog(errorInfo);
                }
            }
        }
        // Tag 17 triggers reLoginAfterLogout for the other codes too, after their feedback has
        // been posted.
        if (errorTag == 17) {
            AppUtils.reLoginAfterLogout();
        }


    }

    private void showRoomDialog(){
        if (dialog != null) {
            dialog.dismiss();
        }
        // errorTag is cleared after the dialog, so the next force message can be stored.
        dialog = RoomExitHelper.showForceExitDialog(room, userId, extras);
        errorTag = 0;
    }

    enum ErrorType {
        LOGIN_OTHER, SHOW_ERROR, SHOW_TOAST,SHOW_MONEY_NOT_ENOUGH
    }

    private void showActorNotEnoughMoney() {
        AppUtils.showLongToast(room.getRoom(), room.getRoom().getString(R.string.kk_actor_not_enough_money));
    }

    private void postMoneyDialog(ErrorInfo errorInfo) {
        runOnMainThread(this::showGiveMoneyDialog);
    }

    private void showGiveMoneyDialog() {
        // When needsRecharge returns true, the listener's recharge flow takes over and no dialog
        // is shown.
        if (needsRecharge()) {
            return;
        }
        if(dialog != null){
            dialog.dismiss();
        }
        // The OK button opens the room's payment methods and reports a second event.
        dialog = new MessageDialog.Builder(room.getRoom()).setMessage(R.string.kk_not_enough_money).setOkButton(R.string.kk_give_money, (messageDialog) -> {
            onGiveMoneyClicked(messageDialog);
        }).create();
        dialog.show();
        EventReporter.report(room.getRoom(), "300", "205");

    }

    private void onGiveMoneyClicked(final MessageDialog messageDialog) {
        checkRoomAccess(false);
        EventReporter.report(room.getRoom(), "300", "206");
    }


    protected void checkRoomAccess(boolean showError) {

        if (!AppUtils.openPaymentMethodsForRoom(room.getRoom(), userId)) {
            return;
        }
    }

    public boolean needsRecharge() {
        // The room owner's own account never gets the recharge hand-off. For anyone else, all
        // three first-recharge settings must match before the listener is called and the money
        // dialog suppressed.
        if (userId == SettingCache.getInstance().getUserId()) {
            return false;
        }
        if (SettingCache.getInstance().getFirstRechargePackageId() == 0
                && SettingCache.getInstance().getFirstRechargeStatus() == 0
                && SettingCache.getInstance().isFirstRechargeGuide()) {
            listener.onRechargeRequired();
            return true;
        }
        return false;
    }

    private void showToast(final ErrorInfo errorInfo) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The not-logged-in toast also notifies the listener before the toast is shown.
                if (errorInfo.messageRes > 0 &&
                        errorInfo.messageRes == R.string.kk_not_login_room_yet) {
                    listener.onNotLoggedIn();
                }
                AppUtils.showToastRes(room.getRoom(), errorInfo.messageRes);
            }
        });
    }

    private void showLoginElsewhere(final ErrorInfo errorInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The token is cleared before the relogin dialog opens; the dialog always uses the
                // invalid-token text, whatever errorInfo holds.
                UserManager.getInstance().setToken(null);
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = AppUtils.showReloginDialog(room, null, ResourceUtil.getString(R.string.kk_error_http_invalid_token), true);
            }
        });
    }

    protected void showError(final ErrorInfo errorInfo) {
        Logger.error(TAG, "onerror showError finalMsg errormsg = " + errorInfo.messageRes);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.error(TAG, errorInfo.toString());
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A messageRes of 0 falls back to the not-connected text, a positive id is shown
                // as it is, and a negative value exits the room without a dialog.
                if (errorInfo.messageRes == 0) {
                    dialog = AppUtils.showMessageDialogRes(room.getRoom(), R.string.kk_room_not_connected);
                } else if (errorInfo.messageRes > 0) {
                    dialog = AppUtils.showMessageDialogRes(room.getRoom(), errorInfo.messageRes);
                } else {
                    listener.onExitRoom();
                }
            }
        });
    }


    public void onException(final Exception ex) {
        Logger.error(TAG, "onerror exception ex = " + ex.toString());
        // A timeout only sets errorTag to 100, which arms the 201 path in handleError; an unknown
        // host is ignored; any other exception shows the default connection error.
        if (ex instanceof SocketTimeoutException) {
            errorTag = 100;
        } else if (!(ex instanceof UnknownHostException)) {
            showError(new ErrorInfo(ErrorType.SHOW_ERROR, 0));
        }
    }

    /**
     * LOGIN_OTHER and SHOW_MONEY_NOT_ENOUGH entries carry messageRes 0, because their handlers
     * show their own text.
     */
    public static class ErrorInfo {
        ErrorType type;
        int messageRes;

        public ErrorInfo(ErrorType type, int messageRes) {
            this.type = type;
            this.messageRes = messageRes;
        }
    }
}

/*
 * Static helpers for a live room: rank and level badge lookups with pixel sizes, number and
 * elapsed-time formatting, AES encryption of sign-in fields, the forced-exit dialogs, and
 * launchers for web pages, shops, login, red packets and the push room. The forced-exit path reads
 * a Bundle in showForceExitDialog, turns its tag into a localized message, and then hands off to
 * one of several dialog builders. The push-room path is asynchronous: jumpToPushRoom queues a
 * permissions request, and its callback checks the platform, plugin and network before starting
 * the push activity. The methods share state only through the UserManager, SettingCache and
 * StoragePaths singletons.
 */
package com.galmeto.meshow.room.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.url.ServerUrl;
import com.galmeto.kkcommon.net.task.HttpTaskManager;
import com.galmeto.kkcommon.room.RoomBase;
import com.galmeto.kkcommon.share.ShareHelper;
import com.galmeto.kkcommon.struct.AbnormalLoginParam;
import com.galmeto.kkcommon.util.CommonUtil;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.StatisticsUtil;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.WebviewLauncher;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.redpackage.RedPacketActivity;
import com.galmeto.meshow.room.sns.httpparser.PushPermissionsParser;
import com.galmeto.meshow.room.sns.request.GetPushPermissionsReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CommonUtil, so inherited static members such as getResString in openShop can be called
 * without a class prefix.
 */
public class RoomExitHelper extends CommonUtil {

    /**
     * Log tag for most Logger calls here; the first log line of showForceExitDialog passes the
     * literal "TAG" instead.
     */
    private static final String TAG = "e";

    /**
     * Shifts a position back by 5 when the app's locale language is "en" and by 2 otherwise. For
     * example, 7 becomes 2 in English and 5 in other languages; results below zero are returned as
     * they are.
     */
    public static int adjustPositionForLocale(Context context, int position) {
        if (context.getApplicationContext().getResources().getConfiguration().locale.getLanguage().equals("en")) {
            return position - 5;
        } else {
            return position - 2;
        }
    }

    /**
     * Maps a zero-based rank position to its badge. Positions 0–2 use the kk_new_rank_ set and
     * 3–19 use kk_rank(position+1), so 4 gives kk_rank5. Any other value, negatives included,
     * falls back to kk_rank20, so this never returns 0.
     */
    public static int getRankDrawable(int position) {
        int resId = 0;
        switch (position) {
            case 0:
                resId = R.drawable.kk_new_rank_1;
                break;
            case 1:
                resId = R.drawable.kk_new_rank_2;
                break;
            case 2:
                resId = R.drawable.kk_new_rank_3;
                break;
            case 3:
                resId = R.drawable.kk_rank4;
                break;
            case 4:
                resId = R.drawable.kk_rank5;
                break;
            case 5:
                resId = R.drawable.kk_rank6;
                break;
            case 6:
                resId = R.drawable.kk_rank7;
                break;
            case 7:
                resId = R.drawable.kk_rank8;
                break;
            case 8:
                resId = R.drawable.kk_rank9;
                break;
            case 9:
                resId = R.drawable.kk_rank10;
                break;
            case 10:
                resId = R.drawable.kk_rank11;
                break;
            case 11:
                resId = R.drawable.kk_rank12;
                break;
            case 12:
                resId = R.drawable.kk_rank13;
                break;
            case 13:
                resId = R.drawable.kk_rank14;
                break;
            case 14:
                resId = R.drawable.kk_rank15;
                break;
            case 15:
                resId = R.drawable.kk_rank16;
                break;
            case 16:
                resId = R.drawable.kk_rank17;
                break;
            case 17:
                resId = R.drawable.kk_rank18;
                break;
            case 18:
                resId = R.drawable.kk_rank19;
                break;
            case 19:
                resId = R.drawable.kk_rank20;
                break;
            default:
                resId = R.drawable.kk_rank20;
                break;
        }
        return resId;
    }

    /**
     * Covers only positions 0–8 and returns -1 for anything else. Unlike getRankDrawable, it has
     * no fallback badge, so callers have to test for -1 before using the result as a resource id.
     */
    public static int getTopRankDrawable(int position) {
        int resId = -1;
        switch (position) {
            case 0:
                resId = R.drawable.kk_new_rank_1;
                break;
            case 1:
                resId = R.drawable.kk_new_rank_2;
                break;
            case 2:
                resId = R.drawable.kk_new_rank_3;
                break;
            case 3:
                resId = R.drawable.kk_rank4;
                break;
            case 4:
                resId = R.drawable.kk_rank5;
                break;
            case 5:
                resId = R.drawable.kk_rank6;
                break;
            case 6:
                resId = R.drawable.kk_rank7;
                break;
            case 7:
                resId = R.drawable.kk_rank8;
                break;
            case 8:
                resId = R.drawable.kk_rank9;
                break;
        }
        return resId;
    }

    /**
     * Badge width in pixels, scaled by StoragePaths.density. The bands are 0-10 at 26, 11-21 at 38,
     * 22-27 at 40, 28 at 50, and 29 and up at 60. At density 2.0, level 15 gives 76 px. Negative
     * levels return 0, and the cast truncates fractions.
     */
    public static int getLevelWidth(int level) {

        int resId = 0;
        if (level >= 0 && level <= 10) {
            resId = (int) (StoragePaths.density * 26);
        } else if (level >= 11 && level <= 21) {
            resId = (int) (StoragePaths.density * 38);
        } else if (level >= 22 && level <= 27) {
            resId = (int) (StoragePaths.density * 40);
        } else if (level == 28) {
            resId = (int) (StoragePaths.density * 50);
        } else if (level >= 29) {
            resId = (int) (StoragePaths.density * 60);
        }
        return resId;
    }

    /**
     * Actor badge width in pixels: the badge drawn 14dp tall, keeping its picture's aspect; 0 when
     * the level has no badge.
     */
    public static int getActorPixelSizeForLevel(int level) {
        // A resource id of 0 means the level has no actor badge, so no drawable is loaded for it.
        int resId = ResourceUtil.getActorLevelResId(level);
        android.graphics.drawable.Drawable badge = resId == 0 ? null : ResourceUtil.getDrawable(resId);
        // The height check guards the division below; drawables with no intrinsic size report -1.
        if (badge == null || badge.getIntrinsicHeight() <= 0) {
            return 0;
        }
        // The 14dp height is truncated to whole pixels before it is multiplied and
        // integer-divided. At density 3.0, a 60×30 badge gives 42 * 60 / 30 = 84.
        return (int) (StoragePaths.density * 14) * badge.getIntrinsicWidth() / badge.getIntrinsicHeight();
    }

    /** The room-level icon of a room owner, or -1 when the level has none. */
    public static int getRoomLevelIcon(int level) {
        // Looks the drawable up by name; level 5 asks for "kk_room_level_5". A 0 from the lookup
        // is turned into -1.
        int resId = ResourceUtil.getDrawableId("kk_room_level_" + level);
        return resId == 0 ? -1 : resId;
    }

    /**
     * Encrypts text with key for the "up" fields of the sign-in requests: AES keyed with the MD5 of
     * key, Base64 without line breaks. The same text and key always give the same result.
     */
    public static String encryptUpParam(String text, String key) {
        // A null text comes back as null rather than an encrypted empty string.
        if (text == null) {
            return null;
        }
        try {
            // String.valueOf turns a null key into the text "null". The 16-byte MD5 digest becomes
            // a 128-bit AES key.
            byte[] secret = java.security.MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes("UTF-8"));
            // ECB with PKCS5 padding pads the input to a multiple of 16 bytes and uses no IV,
            // which is why the output is repeatable. A 5-byte text pads to 16 bytes, which encodes
            // as 24 Base64 characters.
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(secret, "AES"));
            return android.util.Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            // Checked crypto and encoding exceptions are rethrown unchecked, so callers need no
            // try block.
            throw new IllegalStateException(e);
        }
    }

    /** The password kept for the signed-in account, encrypted with the server's key. */
    public static String encodePassword(String password, String key) {
        // Same result as encryptUpParam, so a null password gives null.
        return encryptUpParam(password, key);
    }

    /* 将大型数字转换后显示  */
    public static String formatCount(Context c, long counts) {
        // Values of at least 100,000,000 are shown in hundred-millions and values of at least
        // 10,000 in ten-thousands, each with one decimal. The decimal comes from multiplying by
        // 10, rounding, and dividing by 10.0.
        double k;
        long tmpInt;

        // Integer division is at least 1 exactly when counts is at least 100,000,000; negative
        // counts fall through to the plain-number branch.
        if (counts / (1000L * 1000L * 100L) >= 1) {
            tmpInt = Math.round(((double) counts) * 10 / (1000.0 * 1000.0 * 100.0));
            k = tmpInt / 10.0;
            return k + c.getString(R.string.kk_rank_hundred_million);
        } else if (counts / (1000L * 10L) >= 1) {
            // For 123,456 this gives round(123.456) = 123, and 12.3 is then shown with the
            // ten-thousand unit. For 99,999,999 the rounding reaches 100000, so the result is
            // 10000.0 ten-thousands.
            tmpInt = Math.round(((double) counts) * 10 / (1000.0 * 10.0));
            k = tmpInt / 10.0;
            return k + c.getString(R.string.kk_rank_ten_thousand);
        } else {
            // Counts below 10,000 are shown exactly. Larger values always keep one decimal, so
            // 120,000 shows as 12.0.
            return String.valueOf(counts);
        }
    }

    /**
     * Force Exit Dialog
     */
    public static Dialog showForceExitDialog(final RoomBase tabBase, final long userID, Bundle bundle) {
        Logger.i("TAG", "showForceExitDialog");
        Dialog forceDialog = null;

        // A missing forceTag reads as 0. Tag 0 matches neither switch's listed cases, so it ends
        // in showCommonExitDialog.
        int tag = bundle.getInt("forceTag");
        CharSequence title = bundle.getCharSequence("forceTitle");
        CharSequence msg = bundle.getCharSequence("forceMsg");

        CharSequence forcePositiveStr = bundle.getCharSequence("forcePositiveStr");
        CharSequence forcePositiveUrl = bundle.getCharSequence("forcePositiveUrl");
        CharSequence forceCancelStr = bundle.getCharSequence("forceCancelStr");
        CharSequence forceCancelUrl = bundle.getCharSequence("forceCancelUrl");

        Logger.d(TAG, "tag = " + tag);
        Logger.d(TAG, "title = " + title);
        Logger.d(TAG, "msg = " + msg);
        Logger.d(TAG, "forcePositiveStr = " + forcePositiveStr);
        Logger.d(TAG, "forcePositiveUrl = " + forcePositiveUrl);
        Logger.d(TAG, "forceCancelStr = " + forceCancelStr);
        Logger.d(TAG, "forceCancelUrl = " + forceCancelUrl);

        // Replaces the server message with a localized string for known tags. Tags not listed
        // here, such as 13 or 19, keep the message from the Bundle.
        switch (tag) {
            case 1:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_1);
                break;
            case 2:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_2);
                break;
            case 3:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_3);
                break;
            case 4:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_4);
                break;
            case 5:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_5);
                break;
            case 6:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_6);
                break;
            case 7:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_7);
                break;
            case 8:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_8);
                break;
            case 9:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_9);
                break;
            case 10:
                // The tag-10 text is shown only to a user of role type 1 whose id equals userID;
                // everyone else gets the tag-8 text.
                if (UserManager.getInstance().getRoleType() == 1 && UserManager.getInstance().getUserId() == userID) {
                    msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_10);
                } else {
                    msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_8);
                }
                break;
            case 11:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_11);
                break;
            case 12:
                // Same rule as tag 10: other users get the tag-8 text.
                if (UserManager.getInstance().getRoleType() == 1 && UserManager.getInstance().getUserId() == userID) {
                    msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_12);
                } else {
                    msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_8);
                }
                break;
            case 14:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_14);
                break;
            case 15:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_15);
                break;
            case 16:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_16);
                break;
            case 17:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_17);
                // Tag 17 clears the login state while its message is being chosen, before any
                // dialog appears.
                CommonUtil.clearLoginState();
                break;
            case 20:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_20);
                break;
            case 21:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_21);
                break;
            case 22:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_22);
                break;
            case 23:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_23);
                break;
            case 25:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_25);
                break;
            case 26:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_26);
                break;
            case 28:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_28);
                break;
            case 29:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_29);
                break;
            case 30:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_30);
                break;
            case 33:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_33);
                break;
            case 34:
                msg = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_34);
                // Tag 34 runs the account force-exit handling first and then clears the login
                // state.
                CommonUtil.handleAccountForceExit(tabBase.getContext());
                CommonUtil.clearLoginState();
                break;
            case 100:
                msg = tabBase.getHostActivity().getString(R.string.kk_error_timeout);
                break;
            default:
                break;
        }

        Logger.i(TAG, "msgStr = " + msg);


        // Chooses the dialog for the tag. Tags 5, 7 and 22 break out to the buy-VIP dialog after
        // the switch; every other branch returns from inside it.
        switch (tag) {
            // Tags 4 and 6 offer sign-in, and Cancel leaves the room.
            case 4:
            case 6:
                MessageDialog.Builder maiBean;
                if (title != null) {
                    maiBean = new MessageDialog.Builder(tabBase.getHostActivity()).setMessage(msg).setTitle(title);
                } else {
                    maiBean = new MessageDialog.Builder(tabBase.getHostActivity()).setMessage(msg).setTitle((CharSequence) null);
                }

                forceDialog =

                        maiBean.setOkButton(R.string.kk_room_force_exit_dialog_login, dialog -> {
                            Intent intent = null;
                            try {
                                intent = new Intent(tabBase.getHostActivity(), Class.forName("com.galmeto.meshow.account.UserLogin"));
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                                return;
                            }

                            intent.putExtra("backClass", StoragePaths.backClass);
                            Logger.d("onClick", "mRoomId->" + userID);
                            // The room user id is passed under "roomId", next to backClass, for
                            // the login screen to use.
                            intent.putExtra("roomId", userID);
                            tabBase.getHostActivity().startActivity(intent);
                        }).setCancelButton(R.string.kk_cancel, dialog -> {
                            // Cancel finishes the host activity only when one is present.
                            if (tabBase.getHostActivity() != null && tabBase.getHostActivity() instanceof Activity) {
                                tabBase.getHostActivity().finish();
                            }
                        }).create();
                forceDialog.show();
                return forceDialog;
            case 5:
            case 7:
            case 22:
                break;

            // Tag 8 drops the session token before showing the force-out dialog.
            case 8:
                UserManager.getInstance().setToken(null);
                return showForceOutDialog(tabBase, null, String.valueOf(msg), true);
            case 1:
            case 2:
            case 3:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 20:
            case 21:
            case 23:
            case 25:
            case 26:
            case 28:
            case 29:
            case 30:
            case 34:
            case 100:
                // These tags show only a plain message dialog with the text chosen above.
                return showMessageDialog(tabBase.getHostActivity(), String.valueOf(msg));
            // Every unlisted tag, including 0, 13, 18 and 19, builds a dialog from the server's
            // button labels and URLs.
            default:
                return showCommonExitDialog(tabBase.getHostActivity(), tag, userID, title, msg,
                        forcePositiveStr, forcePositiveUrl, forceCancelStr, forceCancelUrl);
        }
        // Reached only for tags 5, 7 and 22.
        String buyVipText = tabBase.getHostActivity().getString(R.string.kk_room_force_exit_dialog_buy_vip);

        forceDialog = new MessageDialog.Builder(tabBase.getHostActivity()).setMessage(msg).setTitle((CharSequence) null)
                .setOkButton(buyVipText, dialog -> openVipShopAndFinish(tabBase, dialog))
                .setCancelButton(R.string.kk_cancel, dialog -> finishActivity(tabBase, dialog)).create();
        forceDialog.show();
        return forceDialog;
    }

    private static void finishActivity(RoomBase tabBase, MessageDialog dialog) {
        // Ends the room only when the host activity is present.
        if (tabBase.getHostActivity() != null && tabBase.getHostActivity() instanceof Activity) {
            tabBase.getHostActivity().finish();
        }
    }

    private static void openVipShopAndFinish(RoomBase tabBase, MessageDialog dialog) {
        // Opens the VIP shop with room id 0 and then leaves the room, in that order, so the shop
        // starts from a live activity.
        openRoomShop(tabBase.getHostActivity(), 0, 0);
        tabBase.getHostActivity().finish();
    }

    /**
     * Type 0 opens the VIP shop and any other type opens the car shop; the room id is appended as
     * fromRoom, for example "?fromRoom=0".
     */
    private static void openRoomShop(final Activity activity, long mRoomId, int type) {
        if (activity != null && activity instanceof Activity) {
            new WebviewLauncher().setContext(activity).setTitle(activity.getString(R.string.kk_kktv_shop_title)).setUrl((type == 0) ? (ServerUrl.KK_SHOP_VIP_URL.getUrl() + "?fromRoom=" + mRoomId) : (ServerUrl.KK_SHOP_CAR_URL.getUrl() + "?fromRoom=" + mRoomId)).launch(1);
        }
    }

    /**
     * 显示强制退出房间弹窗,关闭弹窗后退出当前房间
     */
    @SuppressLint("InflateParams")
    private static Dialog showCommonExitDialog(final Context context, final int retCode, final long mRoomId,
                                             CharSequence title,
                                             CharSequence message,
                                             final CharSequence positiveBtn,
                                             final CharSequence positiveUrl,
                                             final CharSequence cancelBtn,
                                             final CharSequence cancelUrl) {
        Logger.i(TAG, "showCommonExitDialog");

        // The dialog ignores touches outside it. A back-press cancel still runs the listener
        // below, which finishes the activity. The context is cast to Activity there and in both
        // buttons, so it must be an Activity.
        final Dialog roomExitDialog = new Dialog(context, R.style.Theme_KKDialog);
        roomExitDialog.setCanceledOnTouchOutside(false);

        roomExitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Logger.i(TAG, "onCancel");
                ((Activity) context).finish();
            }
        });

        View exitDialogView = LayoutInflater.from(context).inflate(R.layout.kk_room_tips_dialog, null);

        final TextView titleTv = (TextView) exitDialogView.findViewById(R.id.title);
        final TextView msgTv = (TextView) exitDialogView.findViewById(R.id.msg);
        final Button okBtn = (Button) exitDialogView.findViewById(R.id.next_btn);
        final Button cancelButton = (Button) exitDialogView.findViewById(R.id.cancel_btn);
        final View dividerLine = exitDialogView.findViewById(R.id.middle_line);
        // The divider starts hidden and is shown only when a cancel button is shown.
        dividerLine.setVisibility(View.GONE);

        titleTv.setText(title == null ? null : title);

        // A String message is parsed as HTML. Other CharSequence types, such as styled text from
        // the Bundle, are shown as they are.
        if (message instanceof String) {
            msgTv.setText(Html.fromHtml((String) message));
        } else {
            msgTv.setText(message);
        }
        // With no positive label, the button reads as the exit-room text.
        okBtn.setText(positiveBtn == null ? context.getString(R.string.kk_s_exit_room) : positiveBtn);
        okBtn.setVisibility(View.VISIBLE);
        okBtn.setOnClickListener(v -> {
            roomExitDialog.dismiss();
            Activity activity = (Activity) context;
            // The button acts only when positiveUrl is empty: code 19 opens the login screen and
            // then finishes, and other codes just finish. When a URL is present, a click only
            // dismisses the dialog.
            if (TextUtils.isEmpty(positiveUrl)) {
                /*登录*/
                if (retCode == 19) {
                    Class<?> clazz;
                    try {
                        clazz = Class.forName("com.galmeto.meshow.account.UserLogin");
                        Intent intent = new Intent(context, clazz);
                        intent.putExtra("backClass", StoragePaths.backClass);
                        intent.putExtra("roomId", mRoomId);
                        activity.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    activity.finish();
                } else {
                    activity.finish();
                }
            }
        });

        // With no cancel label, the button and the divider stay hidden, leaving one full-width
        // button.
        if (TextUtils.isEmpty(cancelBtn)) {
            cancelButton.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelBtn);
            cancelButton.setOnClickListener(v -> {
                // dismiss() does not trigger the cancel listener, so the room stays open unless
                // cancelUrl is non-empty.
                roomExitDialog.dismiss();
                Activity activity = (Activity) context;
                if (!TextUtils.isEmpty(cancelUrl)) {
                    activity.finish();
                }

            });
        }

        roomExitDialog.setContentView(exitDialogView);
        roomExitDialog.show();
        return roomExitDialog;
    }

    /**
     * Splits the cached parameter string on commas and drops empty pieces, so "a,,b," gives [a,
     * b]. An empty or null string gives an empty list, never null.
     */
    public static List<String> getParamList() {
        List<String> parsList = new ArrayList<String>();
        String allPar = SettingCache.getInstance().getParamString();
        if (!TextUtils.isEmpty(allPar)) {
            String singPar[] = allPar.split(",");
            for (int i = 0; i < singPar.length; i++) {
                if (!TextUtils.isEmpty(singPar[i])) {
                    parsList.add(singPar[i]);
                }
            }
        }
        return parsList;
    }


    /**
     * Dispatches a room link by exact URL match. Every path returns false.
     */
    public static boolean handleRoomAction(RoomBase tb, String action, long userId) {
        if ("http://www.liveroom.example/payFromRoom".equals(action)) {

            // Paying and buying props both require a signed-in, non-visitor user with a cached
            // profile; otherwise the login prompt is shown.
            if (SettingCache.getInstance().isVisitor() || SettingCache.getInstance().getUserProfile() == null) {
                tb.getRoomListener().showLogin();
                return false;
            }
            // The pay source is set before the recharge screen opens, so the recharge screen sees
            // it.
            UserManager.getInstance().setPayFrom("330");
            CommonUtil.goToRecharge(tb.getHostActivity(), userId);
            StatisticsUtil.onEvent(tb.getHostActivity(), "300", "813");
        } else if ("http://www.liveroom.example/loginFromRoom".equals(action)) {

            tb.getRoomListener().showLogin();
        } else if ("http://www.liveroom.example/registerFromRoom".equals(action)) {

            tb.getRoomListener().showLogin();
        } else if ("http://www.liveroom.example/buyPropFromRoom".equals(action)) {

            if (SettingCache.getInstance().isVisitor() || SettingCache.getInstance().getUserProfile() == null) {
                tb.getRoomListener().showLogin();
                return false;
            }
            openRoomShop(tb.getHostActivity(), userId, 0);
        } else if ("http://www.liveroom.example/share".equals(action)) {
            StatisticsUtil.onEvent(tb.getHostActivity(), "300", "814");
            tb.getRoomListener().share(0, null);
        } else {
            // The ticket URL and an empty action open nothing; any other action opens in a web
            // page titled with the activity_notify string.
            if (ServerUrl.BUY_TICKET_URL.getUrl().equals(action) || TextUtils.isEmpty(action)) {

            } else {

                new WebviewLauncher().setContext(tb.getHostActivity()).setUrl(action).setTitle(tb.getHostActivity().getString(R.string.activity_notify)).start();
            }
        }
        return false;
    }

    /*传入时间,与当前时间比较,得到时间间隔,以天或时分描述时间*/

    public static String getTimeDistance(Context c, long reference) {
        long now = System.currentTimeMillis();
        // A reference of 0 gives null rather than text.
        if (reference == 0) {
            return null;
        }
        long dis = now - reference;
        boolean isAfter = false;
        // A negative difference means the reference is in the future. Its magnitude is kept, and
        // the "after" strings are used.
        if (dis < 0) {
            isAfter = true;
            dis = 0 - dis;
        }
        // Total whole hours, whole days derived from them, and leftover minutes within the current
        // hour. For 90 minutes this gives hour 1, day 0 and minute 30.
        int hourDis1 = (int) (dis / (60 * 60 * 1000));
        int dayDis = hourDis1 / 24;
        int minDis = (int) ((dis % (60 * 60 * 1000)) / (60 * 1000));
        // Intervals under one minute count as one minute, so every nonzero reference gives a
        // non-empty string.
        if (minDis == 0 && hourDis1 == 0) {
            minDis = 1;
        }
        StringBuilder result = new StringBuilder();
        if (isAfter) {
            // Any interval of a day or more is shown in days only; for example, 26 hours is shown
            // as 1 day.
            if (dayDis > 0) {
                result.append(c.getString(R.string.kk_play_days_after, "" + dayDis));
            } else if (hourDis1 > 0 && minDis > 0) {
                result.append(c.getString(R.string.kk_play_hours_min_after, "" + hourDis1, ""
                        + minDis));
            } else if (hourDis1 == 0 && minDis > 0) {
                result.append(c.getString(R.string.kk_play_min_after, "" + minDis));
            } else if (hourDis1 > 0 && minDis == 0) {
                result.append(c.getString(R.string.kk_play_hours_after, "" + hourDis1));
            }
        } else {
            if (dayDis > 0) {
                result.append(c.getString(R.string.kk_play_days_ago, "" + dayDis));
            } else if (hourDis1 > 0 && minDis > 0) {
                result.append(c.getString(R.string.kk_play_hours_min_ago, "" + hourDis1, ""
                        + minDis));
            } else if (hourDis1 == 0 && minDis > 0) {
                // A one-minute past interval uses the "just now" string, while a one-minute future
                // interval still shows minutes.
                if (minDis == 1) {
                    result.append(c.getString(R.string.kk_play_right_ago));
                } else {
                    result.append(c.getString(R.string.kk_play_min_ago, "" + minDis));
                }
            } else if (hourDis1 > 0 && minDis == 0) {
                // A whole number of hours, such as exactly 2 hours, shows hours without minutes.
                result.append(c.getString(R.string.kk_play_hours_ago, "" + hourDis1));
            }
        }
        return result.toString();
    }

    public static void jumpToPushRoom(Context context) {
        // No push type is passed, so the request uses type 1.
        requestPushPermissions(context);
    }

    private static void requestPushPermissions(final Context context, int... pushType) {
        if (context == null)
            return;

        // With no varargs, the push type defaults to 1; extra values after the first are ignored.
        final int pushTypeFinal = pushType != null && pushType.length > 0 ? pushType[0] : 1;

        // The request is queued on the shared task manager, and the parser callback carries on in
        // onPushPermissionsResponse.
        HttpTaskManager.getInstance().addTask(new GetPushPermissionsReq(context, SettingCache.getInstance().getUserId(),
                parser -> onPushPermissionsResponse(context, pushTypeFinal, parser)));
    }


    private static void onPushPermissionsResponse(Context context, int finalPushType, PushPermissionsParser parser) throws Exception {
        Logger.d(TAG, "jump2KKpluginStart ** onResponse p.isSuccess() ]= " + parser.isSuccess() + " ** p.getValue() = " + parser.getValue());
        if (parser.isSuccess() && parser.getValue() != null) {
            // A successful but empty permission list stops with a toast instead of opening the
            // push room.
            if (parser.getValue().size() == 0) {
                CommonUtil.toast(R.string.kk_meshow_no_actor_push_permissions);
            } else {
                startPushRoom(context, parser.getValue(), finalPushType);
            }
        } else {
            // A failed request or a null list does not block the push room; it starts with a
            // fallback list holding only 9.
            ArrayList<Integer> permissions = new ArrayList<Integer>();
            permissions.add(9);
            startPushRoom(context, permissions, finalPushType);
        }
    }

    private static void startPushRoom(Context context, ArrayList<Integer> permissions, int pushType) {
        // Checks run in order: SDK level, then x86 or unsupported ROM, then plugin, then network.
        // The first failing check shows its message, and the push room is not opened.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            CommonUtil.showTip(context, R.string.kk_push_system_too_older_limit_tip);
            return;
        } else if (!UserManager.getInstance().isX86Rom() && !UserManager.getInstance().isPushUnsupported()) {
            // The plugin check returns false to stop here.
            if (!CommonUtil.checkPushPlugin(context, 0)) {
                return;
            }

            // Network type 0 is treated as offline.
            if (CommonUtil.getNetworkType(context) == 0) {
                CommonUtil.showToast(context, R.string.kk_error_no_network);
                return;
            }

            Intent intent = null;
            try {
                // The push activity is found by class name; if it cannot be found, nothing starts.
                intent = new Intent(context, Class.forName("com.galmeto.kkpush.activity.KKPushRoomActivity"));
            } catch (ClassNotFoundException e) {
                ThrowableExtension.printStackTrace(e);
                return;
            }
            // The push room is keyed by the signed-in user's id from SettingCache.
            intent.putExtra("roomId", SettingCache.getInstance().getUserId());
            intent.putIntegerArrayListExtra("push_permissions", permissions);
            intent.putExtra("push_type", pushType);
            context.startActivity(intent);
        } else {
            CommonUtil.showToast(context, R.string.kk_unsupported_x86_push);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packInfo = null;

        try {
            // getPackageInfo throws for a package that is not installed. The exception is logged
            // and packInfo stays null, so the result is false.
            packInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return packInfo != null;
    }

    /** The first-payment tip is for signed-in users only. */
    public static boolean canShowTip() {
        return !SettingCache.getInstance().isVisitor();
    }

    public static void openRedPacket(Context context, long roomId, int roomSource) {
        // Opens the red-packet screen with the room id and room source as extras.
        Intent intent = new Intent(context, RedPacketActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomSource", roomSource);
        context.startActivity(intent);
    }

    public static void openSafeLogin(Activity context, AbnormalLoginParam param) {
        try {
            // The screen is found by class name; if it is missing, the error is logged and nothing
            // opens.
            Intent intent = new Intent(context, Class.forName("com.galmeto.meshow.main.more.SafeLoginActivity"));
            // AbnormalLoginParam has to be Parcelable or Serializable for this putExtra call to
            // compile.
            intent.putExtra("param", param);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public static void openActivityNotify(Context context, String ActivityTitle, String notifyActivityUrl) {
        // An empty URL opens nothing.
        if (TextUtils.isEmpty(notifyActivityUrl))
            return;

        new WebviewLauncher().setContext(context).setTitle(ActivityTitle).setUrl(notifyActivityUrl).start();
    }

    public static void openCustomerService(Context context) {
        // Visitors get the bare customer-service URL. Signed-in users also get their id and
        // URI-encoded nickname, appended with "&".
        new WebviewLauncher().setContext(context).setUrl(UserManager.getInstance().isVisitor() ?
                ServerUrl.KK_NEW_CUSTOMER_SYSTEM.getUrl() : ServerUrl.KK_NEW_CUSTOMER_SYSTEM.getUrl()
                + "&partnerId=" + UserManager.getInstance().getUserId() + "&uname=" + android.net.Uri.encode(UserManager.getInstance().getNickname())).start();
    }

    public static void openShop(Activity activity, long roomId, int type) {
        // Type 0 opens the VIP shop, type 2 the guard shop, and any other value the car shop, each
        // tagged with fromRoom.
        String uri = type == 0 ? ServerUrl.KK_SHOP_VIP_URL.getUrl() + "?fromRoom=" + roomId :
                (2 == type ? ServerUrl.KK_SHOP_GUARD_URL.getUrl() + "?fromRoom=" + roomId :
                        ServerUrl.KK_SHOP_CAR_URL.getUrl() + "?fromRoom=" + roomId);

        new WebviewLauncher().setContext(activity)
                .setUrl(uri)
                .setTitle(getResString(R.string.kk_kktv_shop_title))
                .setBuilder(intent -> {
                    // The room id also travels as an Intent extra, next to the fromRoom query.
                    intent.putExtra("roomId", roomId);
                    return null;
                }).launch(1);
    }

    /**
     * Shares a page from the room's web banner: the title, text and link go to the system share
     * sheet.
     */
    public static void trackEvent(Context context, ShareHelper shareHelper, String title, String url, String content, String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The shared text is the URL alone when content is empty, and otherwise the content, a
        // space and the URL.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(content) ? url : content + " " + url);
        Intent chooser = Intent.createChooser(intent, title);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void onTaskCallback(Context context, HttpTask httpTask, String status, String id, String url, String method) {

    }
}

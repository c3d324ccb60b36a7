/*
 * Shows an in-room action game in an H5 layout. When the panel opens, it builds a signed game URL
 * from the cached game info, the room info and the logged-in user. It loads that URL into a
 * RoomH5ActionGameLayout, which is created lazily inside a container inflated from a ViewStub.
 * buildUrl returns null until onRoomSwitched has set gameInfo and onRoomInfo has set roomInfo, so
 * the game opens only after both events. Layout visibility changes go to the GameCallback, and
 * room info, reset and destroy events dismiss any dialog and hide the game.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.room.ShowContentListener;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.room.RoomH5ActionGameLayout;
import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.struct.GameInfo;
import com.galmeto.kkcommon.struct.GameTask;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Md5Utils;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;

public class ActionGameManager extends AbstractUserManager
        implements RoomEventListener.PageListener {

    private RoomFragment fragment;

    private View view;

    private Context context;

    /**
     * Created on the first handleTask call and kept until onDestroy. While it is null, hideLayout,
     * onAttach and onDetach do nothing.
     */
    private RoomH5ActionGameLayout gameLayout;

    /**
     * Set by onRoomInfo and cleared by onReset. While it is null, buildUrl returns null.
     */
    private RoomInfo roomInfo;

    /**
     * Room id from the last onRoomSwitched call. It is passed to setGameId and is the key used to
     * look up gameInfo.
     */
    private long roomId;

    /**
     * Looked up from SettingCache on each room switch and may be null. When it is null, no URL is
     * built and ensureLayout leaves the container's current size alone.
     */
    private GameInfo gameInfo;

    /**
     * Body view inside the inflated ViewStub. It is found once and then reused.
     */
    private RelativeLayout container;

    private RoomCallbacks.GameCallback listener;

    private Dialog dialog;

    public ActionGameManager(RoomFragment fragment, View view, Context context,
            RoomCallbacks.GameCallback callback) {
        this.fragment = fragment;
        this.view = view;
        this.context = context;
        listener = callback;
    }

    /**
     * Hides the game without discarding it, so the layout stays in the container and a later
     * loadGame reuses it.
     */
    public void hideLayout() {
        if (gameLayout != null) {
            gameLayout.setVisibility(View.GONE);
            gameLayout.onDismiss();
        }
    }

    /**
     * Wraps the URL in a type 2 task so it goes through the same lazy creation path as any other
     * task.
     */
    public void showUrl(String url, boolean isClick) {
        GameTask task = new GameTask();
        task.type = 2;
        task.url = url;
        handleTask(task, isClick);
    }

    /**
     * The layout is created before the null check, so even a null task builds and attaches the
     * game view. Only type 2 loads a game, and any other type shows the task_wait toast.
     */
    public void handleTask(GameTask task, boolean isClick) {
        if (gameLayout == null) {
            createLayout();
        }
        if (task == null) {
            return;
        }
        switch (task.type) {
            case 2:
                loadGame(task.url);
                break;
            default:
                AppUtils.showToastById(context, R.string.task_wait);
                break;
        }
    }

    /**
     * Builds the layout once, wires its callbacks to the GameCallback and adds it to the
     * container. ensureLayout must run before addView, because it inflates the stub and sets
     * container.
     */
    private void createLayout() {
        gameLayout = new RoomH5ActionGameLayout(context);
        gameLayout.setListener(new RoomH5ActionGameLayout.GameListener() {

            @Override
            public void onGiftClick(Gift gift, int giftCount) {
                if (listener != null) {
                    // The gift goes to the room's actor, with a recipient built from roomInfo's
                    // actor id and room name.
                    listener.onGiftSent(gift, new UserInfo(roomInfo.getActorId(),
                            roomInfo.getRoomName(), 0), giftCount);
                }
            }

            @Override
            public void onGoldTask() {
                if (ActionGameManager.this.listener != null) {
                    ActionGameManager.this.listener.onGoldTask();
                }
            }
        });
        gameLayout.setRootView(view);
        ensureLayout();
        container.addView(gameLayout);
        gameLayout.setLayoutVisibilityListener(new RoomH5ActionGameLayout.LayoutVisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (listener != null && visibility == View.VISIBLE) {
                    listener.onGameShown();
                }
                // Visibility values other than VISIBLE and GONE, such as INVISIBLE, are not
                // forwarded.
                if (listener != null && visibility == View.GONE) {
                    listener.onGameHidden();
                }
            }
        });
        gameLayout.setShowContentListener(new ShowContentListener() {
            @Override
            public void onContentShown() {
                if (listener != null) {
                    // Content shown inside the game is reported as onGameHidden, the same signal a
                    // GONE layout sends.
                    listener.onGameHidden();
                }
            }
        });
        gameLayout.setOnReLayoutListener(new RoomH5ActionGameLayout.ReLayoutListener() {
            @Override
            public void onProgress(float progress) {
                // A progress of -1 keeps the container at match-parent size. Any other value is a
                // fraction of screenWidth, pinned to the bottom. Example: 0.5 with
                // screenWidth 1080 gives 540 px. A height above screenHeight - navigationBarHeight
                // falls back to -1, which is match parent.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                if (progress != -1) {
                    int height = (int) (progress * StoragePaths.screenWidth);
                    height = height > StoragePaths.screenHeight - StoragePaths.navigationBarHeight ?
                            -1 : height;
                    params.height = height;
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                container.setLayoutParams(params);
            }
        });
    }

    /**
     * The stub lookup and inflate run only while container is null, so later calls just resize the
     * existing container.
     */
    private void ensureLayout() {
        if (container == null) {
            ViewStub stub = view.findViewById(R.id.room_h5_action_game_layout);
            if (stub != null) {
                stub.inflate();
            }
            container = view.findViewById(R.id.h5_action_body);
        }

        // The size is applied only when gameInfo is known. The width is screenWidth and the
        // height is gameInfo.height converted from dp to px.
        if (gameInfo != null) {
            // Example: with gameInfo.height 300 dp at a density of 3, the container becomes
            // screenWidth wide and 900 px high, anchored to the bottom.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container
                    .getLayoutParams();
            int width = StoragePaths.screenWidth;
            int height = AppUtils.dpToPxWithContext(context, gameInfo.height);
            params.width = width;
            params.height = height;
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.setLayoutParams(params);
        }
    }

    /**
     * Runs ensureLayout again so the size follows the current gameInfo. It then loads the URL with
     * the fragment's room id and shows both the layout and its container, because the game stays
     * hidden unless both are visible.
     */
    private void loadGame(String url) {
        ensureLayout();
        gameLayout.setGameId(roomId);
        gameLayout.getGameGiftData();
        gameLayout.loadGame(url, fragment.getRoomId());
        gameLayout.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }


    ///////////////// lifecycle //////////////

    @Override
    public void onReset() {
        // Only roomInfo is cleared; gameInfo and roomId are kept, so buildUrl returns null until
        // the next onRoomInfo.
        super.onReset();
        roomInfo = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        hideLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        hideLayout();
        // hideLayout must run before gameLayout is cleared. handleTask must not be called after
        // this, because createLayout and ensureLayout need context and view.
        gameLayout = null;
        dialog = null;
        context = null;
        view = null;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        hideLayout();
    }

    @Override
    public void onRoomSwitched(long roomId) {
        super.onRoomSwitched(roomId);
        this.roomId = roomId;
        // The lookup is keyed by roomId. A null result means no URL can be built for this room.
        gameInfo = SettingCache.getInstance().getGiftInfoById(roomId);
    }

    @Override
    public void onPanelToggle(boolean open) {
        // While isCurrentUserValid() returns true, the game is hidden and the open flag is
        // ignored.
        if (isCurrentUserValid()) {
            hideLayout();
            return;
        }
        if (open) {
            // The URL is rebuilt on every open, so t and sign are fresh each time.
            String url = buildUrl(roomId);
            if (url != null) {
                showUrl(url, false);
            }
        } else {
            hideLayout();
        }
    }

    private String buildUrl(long roomId) {
        // <game url>?userId=xxx&token=xxx&identity=xxx&channelId=xxx&appId=x&familyId=x
        // &roomSource=x&roomType=x&t=xxx&sign=xxx
        StringBuilder urlBuilder = new StringBuilder();
        // With no game info or no room info there is no URL.
        if (gameInfo == null || roomInfo == null) {
            return null;
        }
        // gameInfo.url is the base, and the query starts with a '?' appended straight after it.
        urlBuilder.append(gameInfo.url);

        // Guests get userId 0, token 0 and identity guest. Other users get their own id and token,
        // plus identity mystery, actor or normal; actor means the user id equals the room's actor
        // id.
        if (!SettingCache.getInstance().isGuest()) {
            urlBuilder.append("?userId=");
            urlBuilder.append(SettingCache.getInstance().getUserId());
            urlBuilder.append("&token=");
            urlBuilder.append(SettingCache.getInstance().getToken());
            if (SettingCache.getInstance().isMysteryUser()) {
                urlBuilder.append("&identity=mystery");
            } else {
                if (SettingCache.getInstance().getUserId() == roomInfo.getActorId()) {
                    urlBuilder.append("&identity=actor");
                } else {
                    urlBuilder.append("&identity=normal");
                }
            }
        } else {
            urlBuilder.append("?userId=0&token=0&identity=guest");
        }
        urlBuilder.append("&channelId=");
        urlBuilder.append(roomInfo.getActorId());
        urlBuilder.append("&appId=");
        urlBuilder.append(AppFlags.appId);
        urlBuilder.append("&familyId=");
        urlBuilder.append(roomInfo.familyId);
        urlBuilder.append("&roomSource=");
        urlBuilder.append(roomInfo.getRoomSource());
        urlBuilder.append("&roomType=");
        urlBuilder.append(AppFlags.appId);
        urlBuilder.append("&t=");
        // The same timestamp goes into both t and buildSign, so the signature covers exactly the t
        // value that is sent.
        long timestamp = System.currentTimeMillis();
        urlBuilder.append(timestamp);
        urlBuilder.append("&sign=");
        urlBuilder.append(buildSign(timestamp));

        return urlBuilder.toString();
    }

    // signature over the request parameters in key order, salted with the app secret
    private String buildSign(long timestamp) {
        // Joins each key name directly to its value, with no separators, in alphabetical key
        // order: appId, channelId, familyId, identity, roomSource, roomType, t, token, userId. The
        // identity and user branches mirror buildUrl, so both methods must be changed together or
        // the sign will not match the query.
        StringBuilder signBuilder = new StringBuilder();
        signBuilder.append("appId");
        signBuilder.append(AppFlags.appId);
        signBuilder.append("channelId");
        signBuilder.append(roomInfo.getActorId());
        signBuilder.append("familyId");
        signBuilder.append(roomInfo.familyId);
        if (SettingCache.getInstance().isGuest()) {
            signBuilder.append("identityguest");
        } else {
            if (SettingCache.getInstance().isMysteryUser()) {
                signBuilder.append("identitymystery");
            } else {
                if (SettingCache.getInstance().getUserId() == roomInfo.getActorId()) {
                    signBuilder.append("identityactor");
                } else {
                    signBuilder.append("identitynormal");
                }
            }
        }
        signBuilder.append("roomSource");
        signBuilder.append(roomInfo.getRoomSource());
        signBuilder.append("roomType");
        signBuilder.append(AppFlags.appId);
        signBuilder.append("t");
        signBuilder.append(timestamp);
        if (SettingCache.getInstance().isGuest()) {
            // Guests sign token 0 and userId 0, matching the fixed values buildUrl sends for them.
            signBuilder.append("token0userId0");
        } else {
            signBuilder.append("token");
            signBuilder.append(SettingCache.getInstance().getToken());
            signBuilder.append("userId");
            signBuilder.append(SettingCache.getInstance().getUserId());
        }
        signBuilder.append("SIGN_SECRET_PLACEHOLDER");

        // The sign is the MD5 hex digest of the whole joined string.
        return Md5Utils.md5Hex(signBuilder.toString());
    }

    /**
     * Attach and detach are forwarded to the layout only once it exists.
     */
    @Override
    public void onAttach() {
        if (gameLayout != null) {
            gameLayout.onShow();
        }
    }

    @Override
    public void onDetach() {
        if (gameLayout != null) {
            gameLayout.onHide();
        }
    }
}

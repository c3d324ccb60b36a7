/*
 * Shows H5 game tasks for a room. handleTask lazily creates a RoomH5GameLayout inside a container
 * inflated from a ViewStub and checks the user's level against the task. Depending on the task
 * type, it then loads a game in the layout, opens a web view, or offers a dialog for entering
 * another room. While the panel is open, as tracked by onPanelToggle, showGameUrl does nothing.
 * Games and web views are refused when the fragment is a BaseVertRoomFragment that reports the
 * room as blocked, and room info, reset and destroy events close the dialog and hide the game.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.ShowContentListener;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.struct.GameTask;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.WebviewLauncher;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.RoomH5GameLayout;
import com.galmeto.meshow.room.UI.base.BaseVertRoomFragment;
import com.galmeto.meshow.room.UI.base.MeshowRoomFragment;

public class H5GameManager extends BaseRoomController implements RoomEventListener.PanelVisibilityListener {

    private RoomFragment fragment;

    private View view;

    private Context context;

    private RoomH5GameLayout gameLayout;

    /**
     * Set only by onPanelToggle. It blocks showGameUrl, but not openGameUrl or handleTask.
     */
    private boolean panelOpen;

    private RoomCallbacks.GameCallback listener;

    private RelativeLayout layout;

    /**
     * Holds at most one dialog, because each new dialog first dismisses the previous one.
     */
    private Dialog dialog;

    public H5GameManager(RoomFragment fragment, View view, Context context, RoomCallbacks.GameCallback callback) {
        this.fragment = fragment;
        this.view = view;
        this.context = context;
        listener = callback;
    }

    public void hide() {
        if (gameLayout != null) {
            gameLayout.setVisibility(View.GONE);
            gameLayout.onDismiss();
        }
    }

    public void showGameUrl(String url, boolean isClick) {
        if (panelOpen) {
            return;
        }
        GameTask task = new GameTask();
        task.type = 2;
        task.url = url;
        handleTask(task, isClick);
    }

    /**
     * Uses type 4 with isClick true, so the URL opens in a web view unless the level check fails
     * or the room is blocked.
     */
    public void openGameUrl(String url) {
        GameTask task = new GameTask();
        task.type = 4;
        task.url = url;
        handleTask(task, true);
    }

    /**
     * The layout is built before the null check, so even a null task creates and attaches it.
     */
    public void handleTask(GameTask task, boolean isClick) {
        if (gameLayout == null) {
            createGameLayout();
        }

        if (task == null) {
            return;
        }

        // The level check runs before the type switch. A user below requiredLevel gets only the
        // VIP dialog; for example, level 5 against requiredLevel 10 shows the dialog with 10. A
        // non-numeric or null requiredLevel makes parseInt throw, the trace is printed, and the
        // task goes ahead with no check.
        try {
            if (SettingCache.getInstance().getUserLevel() < Integer.parseInt(task.requiredLevel)) {
                showVipLimitDialog(Integer.parseInt(task.requiredLevel));
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        switch (task.type) {
            case 2:
                showGame(task.url);
                break;
            // Type 3 is accepted with no action and no toast.
            case 3:
                break;
            case 4:
                if (isRoomBlocked()) {
                    return;
                }
                if (isClick) {
                    openWebview(task.url, task.title);
                }
                break;
            // Type 1 asks the user before leaving for the room named by task.url. Without a click,
            // nothing happens.
            case 1:
                if (isClick) {
                    showGotoGameDialog(task);
                }
                break;
            default:
                AppUtils.showToastById(context, R.string.task_wait);
                break;
        }
    }

    /**
     * layoutGameView must run before addView, because it inflates the stub and finds layout.
     */
    private void createGameLayout() {
        gameLayout = new RoomH5GameLayout(context);
        gameLayout.setListener(new RoomH5GameLayout.GoldTaskListener() {
            @Override
            public void onShowGoldTask() {
                if (H5GameManager.this.listener != null) {
                    H5GameManager.this.listener.onGoldTask();
                }
            }
        });
        layoutGameView();
        layout.addView(gameLayout);
        gameLayout.setLayoutVisibilityListener(new RoomH5GameLayout.VisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (listener != null && visibility == View.VISIBLE) {
                    listener.onGameShown();
                }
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
        gameLayout.setOnReLayoutListener(new RoomH5GameLayout.ReLayoutListener() {
            @Override
            public void onHeightChanged(float height) {
                // A height of -1 means match parent. Any other value is a fraction of
                // screenWidth, and values above screenHeight - navigationBarHeight become match parent.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                if (height != -1) {
                    int heightPx = (int) (height * StoragePaths.screenWidth);
                    heightPx = heightPx > StoragePaths.screenHeight - StoragePaths.navigationBarHeight ?
                            -1 : heightPx;
                    params.height = heightPx;
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                layout.setLayoutParams(params);
            }
        });
    }

    private void layoutGameView() {
        if (layout == null) {
            ViewStub stub = view.findViewById(R.id.room_h5_game_layout);
            if (stub != null) {
                stub.inflate();
            }
            layout = view.findViewById(R.id.h5_body);
        }

        // The size is re-applied on every call, so showGame resets any height set by
        // onHeightChanged. Width is screenWidth and height is 10/11 of it. Example: 1080 gives
        // (int) 981.8 = 981 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        int width = StoragePaths.screenWidth;
        params.width = width;
        params.height = (int) (width * 10f / 11f);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setLayoutParams(params);
    }

    /**
     * Fragments of any other type are never treated as blocked.
     */
    private boolean isRoomBlocked() {
        return fragment instanceof BaseVertRoomFragment &&
                ((BaseVertRoomFragment) fragment).isRoomBlocked();
    }

    /**
     * Resets the container size before loading, then shows both the layout and the container.
     */
    private void showGame(String url) {
        if (isRoomBlocked()) {
            return;
        }
        layoutGameView();
        gameLayout.loadGame(url, fragment.getRoomId());
        gameLayout.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
    }

    private void openWebview(String url, String title) {
        new WebviewLauncher().setContext(context).setUrl(url).setTitle(title)
                .enableH5Title().start();
    }

    /**
     * The message fills the VIP tip string with the required level as text. Confirming calls
     * onVipDialogConfirm, and the dialog can be cancelled or closed by touching outside it.
     */
    private void showVipLimitDialog(int requiredLevel) {
        if (dialog != null) {
            dialog.dismiss();
        }
        String message = String.format(context.getResources().getString(R.string
                .kk_room_game_vip_limit_tip), "" + requiredLevel);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        dialog = new MessageDialog.Builder(context)
                .setMessage(message)
                .setOkButton(R.string.kk_room_game_vip_dialog_postive_btn, this::onVipDialogConfirm)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Opens the fragment's current room through whichever of the two fragment types is in use.
     * Other fragment types do nothing.
     */
    private void onVipDialogConfirm(MessageDialog dialog) {
        if (fragment instanceof BaseVertRoomFragment) {
            ((BaseVertRoomFragment) fragment).enterRoomIfNotCurrent(fragment.getRoomId(), 0);
        } else if (fragment instanceof MeshowRoomFragment) {
            ((MeshowRoomFragment) fragment).openRoomPage(fragment.getRoomId(), 0);
        }
    }

    private void showGotoGameDialog(GameTask task) {
        if (dialog != null) {
            dialog.dismiss();
        }

        if (task == null) {
            return;
        }

        // Falls back to the current-room title string when the room has no name.
        String roomName = fragment.getRoomInfo().getRoomName() != null ?
                fragment.getRoomInfo().getRoomName() : context.getResources()
                .getString(R.string.kk_room_activity_current_title);
        String message = String.format(context.getResources().getString(
                R.string.kk_room_game_goto_game_tip), roomName, task.title);
        dialog = new MessageDialog.Builder(context)
                .setMessage(message)
                .setOkButton(R.string.kk_in, (dialog1) -> joinGame(task, dialog1))
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void joinGame(GameTask task, MessageDialog dialog) {
        // Parses task.url as a room id and passes it as both id arguments. A non-numeric url
        // throws NumberFormatException here.
        AppUtils.launchRoom(context, Long.parseLong(task.url), Long.parseLong(task.url), 1, 1, null);
    }

    /////////////// lifecycle ////////////////////////

    @Override
    public void onRoomSwitched(long roomId) {

    }

    @Override
    public void onReset() {
        super.onReset();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        hide();
    }

    @Override
    public void onDestroy() {
        // handleTask must not be called after this, because layout creation needs context and
        // view.
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        hide();
        gameLayout = null;
        dialog = null;
        context = null;
        view = null;
    }

    /**
     * Returns true only when a visible game had to be hidden; otherwise it returns false.
     */
    @Override
    public boolean canShow(boolean isPrivacy) {
        if (gameLayout != null && gameLayout.isShown()) {
            hide();
            return true;
        }
        return false;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // Views and dialogs must be changed on the Android main thread, so the dismiss and hide
        // are posted through runOnMainThread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                hide();
            }
        });
    }

    @Override
    public void onPanelToggle(boolean open) {
        panelOpen = open;
    }
}

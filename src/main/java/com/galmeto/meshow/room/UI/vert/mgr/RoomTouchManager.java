/*
 * Coordinates touch on the room screen: clearing and restoring the overlay view, sliding to
 * neighbouring rooms, and forwarding clicks. A TouchHelper attached to the root turns gestures
 * into onSlipMove, onSlipEnd, onRoomClick and shouldInterceptSlip. The SlipView shows the previous
 * and next rooms from the RoomDataCollection singleton and reports a slipped room to the callback.
 * The shared touchLockCount decides the overlay state: the first lock hides the overlay, and the
 * release that brings the count back to zero calls showRoomUi. Sliding starts disabled and is
 * enabled one second after the first room info. onStart2 re-arms that delay.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ScreenSlideHelper;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.base.TouchHelper;
import com.galmeto.meshow.room.data.RoomDataCollection;
import com.galmeto.meshow.room.widget.SlipView;

import java.util.concurrent.atomic.AtomicInteger;

public class RoomTouchManager extends BaseRoomController implements TouchHelper.TouchCallback, RoomEventListener.PanelVisibilityListener, RoomDataCollection.SwitchListener {

    private static final String TAG = "bn";
    Context context;
    View root;
    View clearView;
    private SlipView slipView;
    TouchHelper touchHelper;
    ChatPanelManager.ScreenTouchListener callback;
    long roomId;
    boolean enabled = true;
    /**
     * Counts active touch locks. lockTouch and releaseTouchLock must be called in pairs, because
     * the counter is never clamped at zero.
     */
    AtomicInteger touchLockCount = new AtomicInteger(0);
    boolean roomShown = false;
    boolean interactive = true;
    private boolean suspended;
    private View exitButton;
    private boolean changingRoom;

    public static RoomTouchManager create(Context context, View root, long roomId, ChatPanelManager.ScreenTouchListener listener) {
        return new RoomTouchManager(context, root, roomId, listener);
    }

    private RoomTouchManager(Context context, View root, long roomId, ChatPanelManager.ScreenTouchListener callback) {
        // Registers this manager as the collection's switch listener. onDestroy clears it again.
        RoomDataCollection.getInstance().setListener(this);
        this.context = context;
        this.root = root;
        this.callback = callback;
        clearView = root.findViewById(R.id.can_clear);
        exitButton = root.findViewById(R.id.btn_exit_in_clear);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onExitClick();
            }
        });
        slipView = root.findViewById(R.id.slip_view);

        // The helper wraps clearView and is installed as the root's touch listener. Sliding stays
        // off until the delayed enable in onRoomInfo.
        touchHelper = new TouchHelper(clearView, this);
        firstShow = true;
        touchHelper.setSlipEnabled(false);
        // When the screen is shown, showExitButton runs and takes a lock. When it is hidden,
        // suspendTouch runs and releases one.
        touchHelper.setOnScreenShowListener(new ScreenSlideHelper.OnScreenShowListener() {
            @Override
            public void onScreenShow(boolean show) {
                Logger.info("hsw" ,"screen show " + show);
                if (show){
                    showExitButton();
                    EventReporter.report((Context) null, "300", "30023");
                } else {
                    suspendTouch();
                    EventReporter.report((Context) null, "300", "30024");
                }
            }
        });
        touchHelper.setScrollEnabled(false);
        root.setOnTouchListener(touchHelper);
        slipView.setSlipListener(new SlipView.SlipListener() {
            @Override
            public void onSlipped(RankItem item) {
                callback.onRoomSlipped(item.roomId);
            }
        });
        // At this point the count is 0 and roomShown is false, so the overlay is shown and the
        // exit button visibility is left as is.
        showRoomUi();
    }

    public void setTouchEnabled(boolean enabled) {
        touchHelper.setSlipEnabled(enabled);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != slipView)
            slipView.release();

        RoomDataCollection.getInstance().clearListener();
    }

    @Override
    public void onRoomInfo(final RoomInfo roomInfo) {
        // showByChangeRoom, which releases a lock, runs when the incoming room differs from the
        // stored one or when the room is not yet marked shown. The comparison uses the old roomId,
        // because the field is updated below.
        if (this.roomId != roomInfo.getRoomId() || !roomShown) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showByChangeRoom();
                }
            });
        }
        // Only the first room info after construction or onStart2 schedules sliding to be enabled,
        // 1000 ms later.
        if (firstShow) {
            firstShow = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTouchEnabled(true);
                }
            }, 1000);
        }
        this.roomId = roomInfo.getRoomId();
        final long newRoomId = roomInfo.getRoomId();
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The current item is built from the room info. userId and roomId both get the
                // room id.
                RankItem item = new RankItem(); 
                item.nickname = roomInfo.getNickname();
                item.poster = roomInfo.getPoster();
                item.userId = roomInfo.getRoomId();
                item.roomId = roomInfo.getRoomId();
                item.roomSource = roomInfo.roomSource;
                RoomDataCollection.getInstance().setCurrentItem(item);
                // The slip view gets the neighbours of the new room, so a slide up or down targets
                // the adjacent entries.
                slipView.setItems(RoomDataCollection.getInstance().getPrevItem(newRoomId), RoomDataCollection.getInstance().getNextItem(newRoomId));
                if (null != touchHelper && touchHelper.isPanelExpanded()) {
                    resetTouchState();
                }
            }
        });
    }

    public void lockTouch() {
        // Only the 0→1 transition clears the screen. For example, two lockTouch calls leave the
        // count at 2, and two releases are needed before showRoomUi runs.
        if (touchLockCount.incrementAndGet() == 1) {
            touchHelper.setCleared(true);
            callback.onScreenCleared();

            // Scrolls the overlay content sideways by the screen height, moving it out of view.
            // showRoomUi scrolls it back to 0,0.
            clearView.scrollTo(StoragePaths.screenHeight, 0);
        }
    }

    public void lockTouchForUi() {
        lockTouch();
    };

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onSlipMove(float s) {
        // Slip movement reaches the slip view only while the manager is enabled and no panel is
        // showing. onSlipEnd is forwarded in every case.
        if (enabled && !suspended) {
            slipView.slip(s);
            return;
        }
    }

    @Override
    public void onSlipEnd(float s) {
        slipView.endSlip(s);
    }

    @Override
    public void onRoomClick(float x, float y) {
        Logger.info("hsw", "touch >> click x=" + x + ",y=" + y);
        // Clicks are dropped while any touch lock is held.
        if (touchLockCount.get() > 0) return;
        callback.onRoomClick(x, y);
    }

    public void resetTouchState() {
        // Returns early when the panel is collapsed, so onPanelCollapsed fires only on a real
        // collapse.
        if (!touchHelper.isPanelExpanded()) return;

        touchHelper.setPanelExpanded(false);
        callback.onPanelCollapsed();
    }


    @Override
    public void onLayoutChange(int x) {
        super.onLayoutChange(x);
        // The interactive flag makes layout changes and onResume act as a pair. The first layout
        // change disables sliding, and the next resume enables it again.
        if (interactive) {
            interactive = false;
            setTouchEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!interactive) {
            interactive = true;
            setTouchEnabled(true);
        }
    }

    private boolean firstShow;
    @Override
    public void onStart2() {
        super.onStart2();

        // Starting again takes a lock and shows the exit button. It also resets firstShow, so the
        // next onRoomInfo schedules sliding to be enabled again.
        cleanByChangeRoom();
        if (!firstShow) {
            firstShow = true;
            setTouchEnabled(false);
        }
    }

    @Override
    public void onItemChanged(RankItem last, RankItem next) {
        slipView.setItems(last, next);
    }

    @Override
    public boolean shouldInterceptSlip(float xx) {
        // Both branches use the same test. A horizontal offset of 60 intercepts and one of -40
        // does not, whatever the enabled or suspended state.
        if ((enabled && !suspended)) {
            return Math.abs(xx) > 50;
        }
        return Math.abs(xx) > 50;
    }

    @Override
    public void onRoomSwitched(long time) {
        this.lastTime = time;
    }

    private long lastTime;

    @Override
    public void onPanelToggle(boolean show) {
        // While a panel is showing, slip movement is suppressed, and an expanded panel state is
        // collapsed.
        suspended = show;
        if (null != touchHelper) {
            touchHelper.setPanelShowing(show);
            resetTouchState();
        }
    }

    @Override
    public int getPosition() {
        return 10;
    }

    public void cleanByChangeRoom() {
        Logger.debug(TAG, "123===cleanByChangeRoom");
        changingRoom = false;
        showExitButton();
    }

    public void showByChangeRoom() {
        Logger.debug(TAG, "123===showByChangeRoom");
        changingRoom = true;
        suspendTouch();

    }

    public void showExitButton() {
        roomShown = false;
        lockTouch();
        exitButton.setVisibility(View.VISIBLE);
    }

    public void suspendTouch() {
        roomShown = true;
        releaseTouchLock();
    }

    public void releaseTouchLock() {
        touchLockCount.decrementAndGet();
        Logger.info("hsw", "roomTouchManager show " + touchLockCount.get());
        if (touchLockCount.get() == 0)
            showRoomUi();
    }

    private void showRoomUi() {
        // The exit button is hidden only once roomShown has been set by suspendTouch.
        if (roomShown) {
            exitButton.setVisibility(View.GONE);
            roomShown = true;
        }
        touchHelper.setCleared(false);
        // The overlay is brought to the front only when the activity stack reports the background
        // flag.
        if (ActivityStack.getInstance().isBackgroundFlag())
            clearView.bringToFront();
        clearView.setVisibility(View.VISIBLE);
        clearView.scrollTo(0, 0);
        Logger.info("hsw", " room time node ====show UI " + System.currentTimeMillis()%10000);
        callback.onScreenShown();

        // Tells the group manager that the room UI is visible, after the callback has run.
        VertGroupManager.getInstance().onRoomUiShown();
    }

    public void releaseTouch() {
        releaseTouchLock();
    }
}

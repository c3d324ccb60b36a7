/*
 * Keeps a synchronized list of delayed red packets, shared with DelayRedPacketUi, and counts them
 * down once a second. Packets come from a server fetch whenever the room id changes and from
 * addPacket pushes; both paths sort the list and start a single-thread scheduled timer, which
 * stops once the list empties. Ids removed while a fetch is in flight are remembered and filtered
 * out of its result. When the UI reports close, selfClosed is set, and the room, visibility, add
 * and remove calls become no-ops for the rest of this object's life.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.DelayRedPacketParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.impl.DelayRedPacketRequest;
import com.galmeto.kkcommon.struct.DelayRedPacket;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DelayRedPacketManager {
    private DelayRedPacketUi view;
    private List<DelayRedPacket> packetList;
    private Context context;
    private ScheduledExecutorService timer;
    private String logTag = "DelayRedPacketControl";
    private long roomId;
    /**
     * Non-null only between fetchPackets and its response; it records the ids removed during that
     * window.
     */
    private List<String> removedPacketIds;
    private boolean selfClosed;

    public DelayRedPacketManager(Context context, View view) {
        this.context = context;
        packetList = new ArrayList<>();
        // The same synchronized list is handed to the UI, so both sides see every add and removal.
        packetList = Collections.synchronizedList(packetList);
        this.view = new DelayRedPacketUi(context, view, packetList);
        this.view.setCallback(new DelayRedPacketUi.DelayRedPacketCallback() {
            @Override
            public void onClose() {
                selfClosed = true;
                stopTimer();
            }
        });
    }

    /**
     * Gate for incoming calls: after the UI closes it only logs, and a null runnable also takes
     * the logging branch.
     */
    public void runIfActive(Runnable r) {
        if (!selfClosed && r != null) {
            r.run();
        } else {
            Logger.error(logTag, "has self closed");
        }
    }

    public void onRoomInfo(final long roomId) {
        Logger.debug(logTag, "onRoomInfo => " + roomId);
        runIfActive(() -> setRoomId(roomId));
    }

    private void setRoomId(final long roomId) {
        // A repeated id is ignored; a new one clears the list and stops the timer before fetching,
        // so the timer isn't left counting the old room's packets.
        if (this.roomId != roomId) {
            this.roomId = roomId;
            packetList.clear();
            stopTimer();
            fetchPackets();
            view.showPacket();
        }
    }

    public void onFloatingVisible(final boolean visible) {
        runIfActive(() -> updateVisibility(visible));
    }

    private void updateVisibility(boolean visible) {
        // Packets hide while the floating view is visible and show again only if any remain.
        if (visible) {
            view.hideView();
        } else if (!packetList.isEmpty()) {
            view.showView();
        }
    }

    public void addPacket(final DelayRedPacket newPacket) {
        runIfActive(() -> insertPacket(newPacket));
    }

    private void insertPacket(final DelayRedPacket newPacket) {
        if (newPacket == null) {
            return;
        }
        // Add, sort and the timer check run under the same lock as startTimer and stopTimer, so a
        // packet added while the timer is stopping still gets a fresh timer.
        synchronized (this) {
            packetList.add(newPacket);
            Collections.sort(packetList);

            if (timer == null) {
                startTimerAsync();
            }
        }
        view.showAndRefresh();
    }

    public void removePacket(String sendId) {
        runIfActive(() -> removePacketById(sendId));
    }

    private void removePacketById(String sendId) {
        Logger.debug(logTag, "want to remove Packet => " + sendId);
        // Empty ids are ignored.
        if (TextUtils.isEmpty(sendId)) {
            return;
        }

        // While a fetch is pending the id is kept, so the fetched copy can be dropped.
        if (removedPacketIds != null) {
            removedPacketIds.add(sendId);
        }

        for (int i = 0; i < packetList.size(); i++) {
            DelayRedPacket p = packetList.get(i);
            if (p != null && sendId.equals(p.sendId)) {
                // Only the first match is marked ended through end(); it stays in the list, and
                // the timer does the removal.
                p.end();
                Logger.debug(logTag, "remove Packet => " + sendId);
                break;
            }
        }
    }

    private void startTimerAsync() {
        runIfActive(this::startTimer);
    }

    private synchronized void startTimer() {
        if (timer == null) {
            // A single worker runs the tick, so ticks never overlap.
            timer = Executors.newScheduledThreadPool(1);
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    while (i < packetList.size()) {
                        DelayRedPacket p = packetList.get(i);
                        // Only the head packet drives the displayed countdown and is checked for
                        // its end. Example: for [A ended, B, C], A is removed, B moves to index 0
                        // and gets the countdown in the same tick, then B and C each tick once.
                        if (i == 0) {
                            long left = p.getLeftTime();
                            view.updateCountDown(left);
                            if (p.isTimeEnd()) {
                                Logger.debug(logTag, "remove => " + p.toString());
                                packetList.remove(p);
                                synchronized (DelayRedPacketManager.this) {
                                    if (packetList.isEmpty()) {
                                        // The empty check runs under the manager lock so it cannot
                                        // race insertPacket's add and timer check.
                                        stopTimer();
                                    }
                                }
                                view.onStatusChanged(packetList.size());
                                // the next packet moves to index 0 and is handled as the first one
                                continue;
                            }
                        }
                        p.tickSecond();
                        i++;
                    }
                }
            };
            // The first tick runs immediately, then every 1000 ms.
            timer.scheduleAtFixedRate(r, 0, 1000, TimeUnit.MILLISECONDS);
            Logger.debug(logTag, "startTimer");
            view.showView();
        }
    }

    public synchronized void stopTimer() {
        if (timer != null) {
            // shutdown lets a running tick finish but starts no more; clearing the field lets
            // startTimer build a fresh executor.
            timer.shutdown();
            timer = null;
            Logger.debug(logTag, "stopTimer");
        }
    }

    private void fetchPackets() {
        if (removedPacketIds == null) {
            removedPacketIds = new ArrayList<>();
        }
        // Captured so that a response for a room that has since changed is discarded.
        final long requestRoomId = roomId;

        TaskManager.getInstance().submitTask(new DelayRedPacketRequest(context, roomId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse r) throws Exception {
                handleResponse((DelayRedPacketParser) r);
            }

            public void handleResponse(DelayRedPacketParser parser) throws Exception {
                if (requestRoomId != roomId) {
                    return;
                }
                if (parser.isSuccess()) {
                    List<DelayRedPacket> packets = parser.getPackets();
                    if (packets != null && packets.size() > 0) {
                        // Each removed id drops at most one matching packet from the response.
                        if (removedPacketIds != null && removedPacketIds.size() > 0) {
                            for (String id : removedPacketIds) {
                                for (int i = 0; i < packets.size(); i++) {
                                    DelayRedPacket p = packets.get(i);
                                    if (id != null && id.equals(p.sendId)) {
                                        packets.remove(p);
                                        break;
                                    }
                                }
                            }
                        }

                        // Fetched packets are merged with any already pushed, then sorted.
                        packetList.addAll(packets);
                        Collections.sort(packetList);

                        startTimerAsync();
                    }
                } else {
                    // A failed fetch stops the timer even if pushed packets are still in the list.
                    stopTimer();
                }
                // The removal window closes with the response; a response for a stale room returns
                // before this line and leaves the window open.
                removedPacketIds = null;
            }
        }));
    }

    public void release() {
        // Stops the countdown and detaches the UI, but leaves selfClosed unset.
        stopTimer();
        view.onDetached();
    }


}

// Stands in for PlayerBase's ReceiverGroup: holds the covers by key, passes their events to each other and to the player.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup implements IReceiverGroup {
    /** Requests that covers send to the player; they go to the player only, not to the other covers. */
    public static final int REQUEST_PAUSE = -69001;
    public static final int REQUEST_RESUME = -69002;
    public static final int REQUEST_REPLAY = -69003;
    public static final int REQUEST_SEEK = -69004;
    public static final int REQUEST_NOTIFY_TIMER = -69005;
    public static final int REQUEST_STOP_TIMER = -69006;

    private final Map<String, BaseCover> covers = new LinkedHashMap<>();
    private final GroupValue groupValue = new GroupValue();
    private OnReceiverEventListener player;

    public void addReceiver(String key, BaseCover cover) {
        removeReceiver(key);
        cover.bind(key, this);
        covers.put(key, cover);
        cover.onReceiverBind();
    }

    public void removeReceiver(String key) {
        BaseCover cover = covers.remove(key);
        if (cover != null) {
            cover.onReceiverUnBind();
        }
    }

    public Collection<BaseCover> getReceivers() {
        return new ArrayList<>(covers.values());
    }

    @Override
    public GroupValue getGroupValue() {
        return groupValue;
    }

    /** The player that receives the covers' requests and events. */
    public void setOnReceiverEventListener(OnReceiverEventListener player) {
        this.player = player;
    }

    void sendRequest(int code, Bundle bundle) {
        if (player != null) {
            player.onReceiverEvent(code, bundle);
        }
    }

    void sendReceiverEvent(BaseCover sender, int code, Bundle bundle) {
        List<BaseCover> others = new ArrayList<>(covers.values());
        for (BaseCover cover : others) {
            if (cover != sender) {
                cover.onReceiverEvent(code, bundle);
            }
        }
        sendRequest(code, bundle);
    }
}

/*
 * Wraps one RelationAssist player and one ReceiverGroup into a single app-wide object. Both the
 * player events and the receiver events are routed through this class and fanned out to the
 * listeners that screens register here. The player is created lazily from the application context,
 * so it outlives any activity that shows it. Because destroy keeps the listeners, each screen has
 * to remove its own listeners, or the singleton keeps referencing that screen.
 */
package com.zalmelio.connotations.video.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.video.cover.CompleteCover;
import com.zalmelio.connotations.video.cover.ControllerCover;

import java.util.ArrayList;
import java.util.List;

/**
 * The one video player of the app, shared by the lists, the detail pages and the full screen: it
 * moves between containers with play(container, source) and keeps playing when only moved
 * (source null). Its controller and end covers are built here; every screen that listens adds
 * itself to the player and receiver events.
 */
public class AssistPlayer {
    /**
     * Keys under which the two covers are registered in the receiver group; they must be unique
     * within the group.
     */
    private static final String KEY_CONTROLLER_COVER = "controller_cover";
    private static final String KEY_COMPLETE_COVER = "complete_cover";

    /**
     * Created lazily by get(); the method is synchronized, so concurrent first calls share a
     * single instance.
     */
    private static AssistPlayer instance;

    private final RelationAssist relationAssist;
    private final ReceiverGroup receiverGroup;
    private final CompleteCover completeCover;
    /**
     * Both lists ignore duplicate listeners on add. Events reach the listeners in the order they
     * were added.
     */
    private final List<OnPlayerEventListener> playerEventListeners = new ArrayList<>();
    private final List<OnReceiverEventListener> receiverEventListeners = new ArrayList<>();

    public static synchronized AssistPlayer get() {
        if (instance == null) {
            instance = new AssistPlayer(MyApplication.getApplication());
        }
        return instance;
    }

    private AssistPlayer(Context context) {
        relationAssist = new RelationAssist(context);
        receiverGroup = new ReceiverGroup();
        receiverGroup.addReceiver(KEY_CONTROLLER_COVER, new ControllerCover(context));
        completeCover = new CompleteCover(context);
        receiverGroup.addReceiver(KEY_COMPLETE_COVER, completeCover);
        relationAssist.setReceiverGroup(receiverGroup);
        // Method references route every player and receiver event through the fan-out methods
        // below, so screens never replace the listeners set on RelationAssist itself.
        relationAssist.setOnPlayerEventListener(this::onPlayerEvent);
        relationAssist.setOnReceiverEventListener(this::onReceiverEvent);
    }

    private void onPlayerEvent(int eventCode, Bundle bundle) {
        // Iterates over a copy, so a listener can add or remove listeners during its own callback
        // without a ConcurrentModificationException.
        for (OnPlayerEventListener listener : new ArrayList<>(playerEventListeners)) {
            listener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void onReceiverEvent(int eventCode, Bundle bundle) {
        for (OnReceiverEventListener listener : new ArrayList<>(receiverEventListeners)) {
            listener.onReceiverEvent(eventCode, bundle);
        }
    }

    public void addOnPlayerEventListener(OnPlayerEventListener listener) {
        if (!playerEventListeners.contains(listener)) {
            playerEventListeners.add(listener);
        }
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        playerEventListeners.remove(listener);
    }

    public void addOnReceiverEventListener(OnReceiverEventListener listener) {
        if (!receiverEventListeners.contains(listener)) {
            receiverEventListeners.add(listener);
        }
    }

    public void removeReceiverEventListener(OnReceiverEventListener listener) {
        receiverEventListeners.remove(listener);
    }

    /**
     * Shows the player in container; with a source, (re)starts playing it.
     */
    public void play(ViewGroup container, DataSource dataSource) {
        // The container is attached first, so passing a null source only moves the player view and
        // leaves the current video playing.
        relationAssist.attachContainer(container);
        if (dataSource != null) {
            // Puts the source into the group's shared values under "data_source", where any
            // receiver in the group can read it. This happens before playback starts.
            receiverGroup.getGroupValue().putObject("data_source", dataSource);
            relationAssist.setDataSource(dataSource);
            relationAssist.play();
        }
    }

    public void pause() {
        relationAssist.pause();
    }

    public void resume() {
        relationAssist.resume();
    }

    public void stop() {
        relationAssist.stop();
    }

    /**
     * Releases the playing video and takes the player out of its container; the player can play
     * again afterwards, and the listeners stay.
     */
    public void destroy() {
        // The receiver group and covers are kept, so a later play call reuses them.
        relationAssist.destroy();
    }

    public boolean isPlaying() {
        return relationAssist.isPlaying();
    }

    public boolean isInPlaybackState() {
        return relationAssist.isInPlaybackState();
    }

    public int getState() {
        return relationAssist.getState();
    }

    public DataSource getDataSource() {
        return relationAssist.getDataSource();
    }

    public ReceiverGroup getReceiverGroup() {
        return receiverGroup;
    }

    public CompleteCover getCompleteCover() {
        return completeCover;
    }
}

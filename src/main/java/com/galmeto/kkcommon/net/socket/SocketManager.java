/*
 * Keeps one shared WebSocket for the room whose id, source and address the last connect stored,
 * and mirrors them into RankUrls so the login frame names that room. Outgoing messages wait in
 * pending until onOpen has sent the login; incoming frames are posted to the main thread and,
 * while paused, wait in held as raw text. Every listener callback first checks that its socket is
 * still the current one, so a replaced or closed socket's late events are dropped. After a server
 * close or a failure, resume is scheduled while autoConnect is on; close forgets the address, so
 * nothing reopens until connect is called again.
 */
package com.galmeto.kkcommon.net.socket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galmeto.kkcommon.json.BaseJsonParser;
import com.galmeto.kkcommon.url.socket.MessageFilter;
import com.galmeto.kkcommon.util.Logger;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The room socket: one WebSocket to the room server's ws address. On open it sends the login frame
 * (RankUrls.buildLogin) and then queued messages; each incoming JSON frame goes, on the main
 * thread, to the message filter and then to MessageDispatcher. A lost connection is reopened
 * while auto-connect is on; each connect turns it on again.
 */
public class SocketManager {

    private static final String TAG = "SocketManager";
    /**
     * Milliseconds between a lost connection and the resume call that reopens it.
     */
    private static final long RECONNECT_DELAY = 3000;
    private static SocketManager instance;

    public interface ConnectedListener {
        void onConnected();
    }

    /**
     * A read timeout of 0 lets a quiet room stay open, while a ping every 30 seconds keeps the
     * socket alive and lets a dead one fail.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Outgoing messages that arrived before login; onOpen sends them after the login frame, and
     * close drops them.
     */
    private final List<String> pending = new ArrayList<>();
    /**
     * Incoming frames kept in arrival order while paused; disconnect drops them.
     */
    private final List<String> held = new ArrayList<>();

    private WebSocket webSocket;
    private boolean connected;
    private boolean paused;
    /**
     * Checked by onClosed and onFailure before they schedule a reconnect; both connect methods set
     * it back to true.
     */
    private boolean autoConnect = true;
    private String url;
    private long roomId;
    private int roomSource;
    private ConnectedListener connectedListener;
    private MessageFilter messageFilter;

    private SocketManager() {
    }

    public static synchronized void create() {
        if (instance == null) {
            instance = new SocketManager();
        }
    }

    public static synchronized SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    public static synchronized boolean isCreated() {
        return instance != null;
    }

    public static boolean hasInstance() {
        return isCreated();
    }

    /**
     * Drops the socket, listener and filter, and clears the dispatcher's held frames and pause
     * count; the next getInstance builds a fresh manager.
     */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.release();
            instance.connectedListener = null;
            instance.messageFilter = null;
            instance = null;
        }
        MessageDispatcher.clear();
    }

    public static synchronized void closeAll() {
        if (instance != null) {
            instance.close();
        }
    }

    public SocketManager setConnectedListener(ConnectedListener listener) {
        this.connectedListener = listener;
        return this;
    }

    public SocketManager setMessageFilter(MessageFilter filter) {
        this.messageFilter = filter;
        return this;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * While paused, incoming frames are held; unpausing delivers them in order.
     */
    public void setPaused(boolean paused) {
        // The frames are copied under the lock and delivered outside it; if a delivered frame's
        // handler pauses again, deliver puts the remaining frames back into held in order.
        List<String> frames;
        synchronized (this) {
            this.paused = paused;
            if (paused) return;
            frames = new ArrayList<>(held);
            held.clear();
        }
        for (String frame : frames) {
            deliver(frame);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomSource() {
        return roomSource;
    }

    public synchronized void connect(long roomId, int roomSource, String url) {
        // An empty address returns at once and leaves the current socket open.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Nulling the old socket first makes its later callbacks fail isCurrent.
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
        this.roomId = roomId;
        this.roomSource = roomSource;
        this.url = url;
        autoConnect = true;
        // Set before open, so the login frame sent in onOpen carries this room.
        RankUrls.setRoom(roomId, roomSource);
        open();
    }

    /**
     * Reconnects to the room's last address; does nothing when it is already connected or no
     * address is known.
     */
    public synchronized void connect(long roomId) {
        // For example, connect(5) while room 7 is stored returns without effect; for room 7 it
        // opens only when no socket exists.
        if (roomId != this.roomId || TextUtils.isEmpty(url)) {
            return;
        }
        autoConnect = true;
        if (webSocket == null) {
            open();
        }
    }

    private synchronized void open() {
        // Stays false until onOpen sends the login, so send queues messages in the meantime.
        connected = false;
        Logger.info(TAG, "connect " + url);
        Request request = new Request.Builder().url(url).build();
        webSocket = client.newWebSocket(request, new Listener());
    }

    /**
     * Sends now when connected, else after the next login.
     */
    public synchronized boolean send(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        // Returns true only when OkHttp accepted the message; a queued or empty message returns
        // false.
        if (webSocket != null && connected) {
            return webSocket.send(message);
        }
        pending.add(message);
        return false;
    }

    /**
     * Closes the connection and forgets the room: nothing reconnects until the next connect.
     */
    public synchronized void close() {
        // With url null, both resume and connect(roomId) do nothing afterwards.
        disconnect();
        url = null;
        roomId = 0;
        pending.clear();
        RankUrls.setRoom(0, 0);
    }

    /**
     * Closes the connection but keeps the room's address for connect(roomId).
     */
    public synchronized void disconnect() {
        // Removes every callback posted to this handler, including a scheduled reconnect and
        // frames not yet delivered.
        mainHandler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
        connected = false;
        synchronized (this) {
            held.clear();
        }
    }

    /**
     * Releases the connection of a room that is kept (it is reopened by connect(roomId)).
     */
    public void release() {
        disconnect();
    }

    /**
     * Reopens a kept room's connection that was lost while the room was in the background.
     */
    public synchronized void resume() {
        // Runs as the delayed reconnect; it does nothing while a socket exists.
        if (webSocket == null && !TextUtils.isEmpty(url) && autoConnect) {
            open();
        }
    }

    private void deliver(String text) {
        synchronized (this) {
            // Frames are held unparsed and parsed only when delivered.
            if (paused) {
                held.add(text);
                return;
            }
        }
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (Exception e) {
            Logger.error(TAG, "bad frame " + text);
            return;
        }
        int tag;
        // A frame whose MsgTag cannot be read as a number is dropped.
        try {
            tag = BaseJsonParser.getMsgTag(json);
        } catch (NumberFormatException e) {
            return;
        }
        MessageFilter filter = messageFilter;
        // A filter returning true consumes the frame, and the dispatcher never sees it.
        if (filter != null && filter.filter(tag, json)) {
            return;
        }
        MessageDispatcher.dispatch(tag, json);
    }

    private boolean isCurrent(WebSocket socket) {
        synchronized (this) {
            return socket == webSocket;
        }
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            List<String> queued;
            synchronized (SocketManager.this) {
                // The login goes out first, and connected is set in the same locked block, so any
                // send that comes in later goes straight out after the login instead of into
                // pending.
                if (socket != webSocket) return;
                socket.send(RankUrls.buildLogin());
                connected = true;
                queued = new ArrayList<>(pending);
                pending.clear();
            }
            for (String message : queued) {
                socket.send(message);
            }
            mainHandler.post(() -> {
                // Checked again on the main thread, because the socket may have been replaced
                // since onOpen ran.
                if (!isCurrent(socket)) return;
                if (connectedListener != null) connectedListener.onConnected();
                for (SocketConnection connection : MessageDispatcher.connections()) {
                    connection.onConnected();
                }
            });
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            // OkHttp calls the listener on its own thread; posting keeps delivery on the main
            // thread in arrival order.
            mainHandler.post(() -> {
                if (isCurrent(socket)) deliver(text);
            });
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answers the server's close handshake; onClosed follows.
            socket.close(1000, null);
        }

        /** Closed by the server (a close of our own has let go of the socket first). */
        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            mainHandler.post(() -> {
                if (!isCurrent(socket)) return;
                synchronized (SocketManager.this) {
                    // Clearing the socket lets resume open a new one.
                    webSocket = null;
                    connected = false;
                }
                for (SocketConnection connection : MessageDispatcher.connections()) {
                    connection.onDisconnected();
                }
                if (autoConnect) {
                    mainHandler.postDelayed(SocketManager.this::resume, RECONNECT_DELAY);
                }
            });
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            Logger.error(TAG, "socket failure " + t);
            mainHandler.post(() -> {
                if (!isCurrent(socket)) return;
                synchronized (SocketManager.this) {
                    webSocket = null;
                    connected = false;
                }
                // A Throwable that is not an Exception is wrapped, because onError takes an
                // Exception.
                Exception e = t instanceof Exception ? (Exception) t : new Exception(t);
                for (SocketConnection connection : MessageDispatcher.connections()) {
                    connection.onError(e);
                }
                if (autoConnect) {
                    mainHandler.postDelayed(SocketManager.this::resume, RECONNECT_DELAY);
                }
            });
        }
    }
}

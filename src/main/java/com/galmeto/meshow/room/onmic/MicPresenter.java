/*
 * A room controller that, on release or disconnect, tells its registered ChatPanelManager listener
 * that the mic has stopped. The notification is posted through a Handler, so it runs later on that
 * handler's thread, while the started flag is cleared at once.
 */
package com.galmeto.meshow.room.onmic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.UI.vert.mgr.BaseRoomController;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

public class MicPresenter extends BaseRoomController {
    private final static String TAG = "a";
    private Context context;
    private View view;
    private boolean micStarted;
    private ChatPanelManager.Listener listener;
    private ChatPanelManager.AudienceListener callback;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * presenter. Its handleMessage does nothing, so the handler serves only to run posted
     * Runnables.
     */
    private Handler handler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    public void setListener(ChatPanelManager.Listener listener) {
        this.listener = listener;
    }

    public void setCallback(ChatPanelManager.AudienceListener callback) {
        this.callback = callback;
    }

    public MicPresenter(Context context, View root, RoomControl room, int amount) {
        this.view = root;
        this.context = context;
    }

    public void setPosition(int position) {

    }


    /**
     * The listener is read when the Runnable runs, not when it is posted, so a listener set or
     * replaced in between decides who hears onStopMic(true) and then onMicStopped. micStarted is
     * already false by the time either notification runs.
     */
    private synchronized void stopMic(){
        Logger.i(TAG,"stopMic");
        handler7.post(new Runnable() {
            @Override
            public void run() {
                if(listener!=null) {
                    listener.onStopMic(true);
                    listener.onMicStopped();
                }
            }
        });
        micStarted = false;
    }

    @Override
    public void release() {
        // The parent's release runs before the stop notification is posted.
        super.release();
        stopMic();
    }

    @Override
    public void onDisconnect() {
        stopMic();
    }

    @Override
    public boolean shouldIntercept(boolean l) {
        return super.shouldIntercept(l);
    }

    @Override
    public void onConfigUpdate() {
        super.onConfigUpdate();
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {

    }

    /**
     * Returns a fixed -1 rather than a type from the room.
     */
    @Override
    public int getType() {
        return -1;
    }

}

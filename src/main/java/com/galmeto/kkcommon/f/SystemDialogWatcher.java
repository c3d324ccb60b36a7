/*
 * Watches the broadcast the system sends when system dialogs close, and turns its home-key and
 * recent-apps reasons into ResponseDispatcher events and DialogListener calls. init must run
 * before register, since register uses the context and filter that init stores. unregister drops
 * the receiver, so the next register builds a new one. A single shared instance is kept through
 * getInstance.
 */
package com.galmeto.kkcommon.f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galmeto.kkcommon.request.ResponseDispatcher;

public class SystemDialogWatcher {
    private static SystemDialogWatcher instance;
    private Context context;
    private IntentFilter filter;
    private CloseDialogReceiver receiver;
    private DialogListener listener;


    public interface DialogListener {

        void onHomeKey();

        void onRecentApps();

    }

    public static SystemDialogWatcher getInstance() {
        if (instance == null) {
            instance = new SystemDialogWatcher();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // Filters for ACTION_CLOSE_SYSTEM_DIALOGS, the only action onReceive handles.
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void register() {
        if (receiver == null) {
            receiver = new CloseDialogReceiver();
        }
        // The same receiver object is reused until unregister is called.
        context.registerReceiver(receiver, filter);
    }

    public void unregister() {
        if (receiver != null) {
            // Clearing the field keeps a second unregister from passing an already removed
            // receiver to unregisterReceiver, which throws for one that is not registered.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * 监听系统按钮事件
     */
    class CloseDialogReceiver extends BroadcastReceiver {
        /**
         * Key of the intent extra that names why the system dialogs were closed.
         */
        final String reasonKey = "reason";
        final String globalActionsValue = "globalactions";
        final String recentAppsValue = "recentapps";
        final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                // Broadcasts with no reason, or with a reason other than the home key or recent
                // apps, are ignored.
                if (reason != null) {

                    if (reason.equals(homeKeyValue)) {
                        // home key pressed
                        ResponseDispatcher.getInstance().sendEvent(-65485, new Object[0]);
                        // The dispatcher event is sent first, and then the listener, if there is
                        // one, is told.
                        if (listener != null) {
                            listener.onHomeKey();
                        }
                    } else if (reason.equals(recentAppsValue)) {
                        // recent apps key pressed
                        ResponseDispatcher.getInstance().sendEvent(-65484, new Object[0]);
                        if (listener != null) {
                            listener.onRecentApps();
                        }
                    }
                }
            }
        }
    }
}

/*
 * Collects ServerTasks, and on flush removes from HttpManager every collected task whose state is
 * below STATE_SUCCESS, then empties the list. The removal runs on a new thread holding the same
 * lock as add. A task added while that thread runs waits for the lock, lands in the emptied list
 * and is kept for the next flush.
 */
package com.galmeto.meshow.room.sns;

import com.galmeto.kkcommon.url.ServerTask;

import java.util.ArrayList;

public class DeferredDispatcher {
    private static final String TAG = "a";
    private ArrayList<ServerTask> pending = new ArrayList<ServerTask>();
    private Object lock = new Object();
    public void add(ServerTask task) {
        synchronized (lock) {
            if (pending == null)
                return;
            // Null tasks are dropped and never stored.
            if (task != null) {
                pending.add(task);
            }
        }
    }

    // Hands every pending task that has not yet succeeded to the manager, then empties the list
    public void flush() {
        if (pending == null)
            return;
        // flush returns at once, before any task has been removed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    for (int i = 0; i < pending.size(); i++) {
                        ServerTask serverTask = pending.get(i);
                        if (serverTask == null)
                            continue;
                        // Tasks at or above STATE_SUCCESS are only dropped from the list and are
                        // not passed to removeTask.
                        if (serverTask.getState() < ServerTask.STATE_SUCCESS)
                            HttpManager.getInstance().removeTask(serverTask);
                    }
                    pending.clear();
                }
            }
        }).start();
    }
}

/*
 * Runs tasks one at a time on a background-priority thread that starts itself in the constructor.
 * addTask puts a task on the queue and wakes the thread through the shared lock; run takes the
 * head without removing it, executes it, then removes it, so a task stays queued while it runs.
 */
package com.galmeto.kkcommon.util;

import android.os.Process;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueue extends Thread {

    protected Queue<Task> tasks = new LinkedBlockingQueue<TaskQueue.Task>();
    protected Object lock = new Object();
    private boolean stopped = false;

    // worker thread priority
    private int priority = Process.THREAD_PRIORITY_BACKGROUND;

    public TaskQueue() {
        try {
            // Thread start can throw OutOfMemoryError when no new thread can be created; it is
            // printed and the queue then has no worker.
            this.start();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    private Task takeTask() {

        synchronized (lock) {
            while (this.tasks.size() == 0) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // On interrupt the wait ends with null, which run skips before waiting again.
                    return null;// interrupted, stop waiting for task queue
                }
            }
            return this.tasks.peek();
        }
    }

    public Task addTask(Task task) {

        synchronized (lock) {
            try {
                tasks.add(task);
                lock.notifyAll();
                return task;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public void run() {

        // set thread priority
        Process.setThreadPriority(this.priority);

        while (!this.stopped) {

            Task task = this.takeTask();

            if (task == null || task.isCancelled())
                continue;

            try {
                task.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

            synchronized (lock) {
                tasks.remove(task);
            }
        }
    }

    public static abstract class Task {
        private boolean cancelled = false;

        public boolean isCancelled() {
            return this.cancelled;
        }

        public abstract void execute();
    }
}

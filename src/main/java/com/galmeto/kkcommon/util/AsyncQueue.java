/*
 * Base for a worker thread fed through a synchronized list: add queues items, await blocks on the
 * shared lock until notifyWaiters, and halt clears running and wakes waiters.
 */
package com.galmeto.kkcommon.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AsyncQueue<T> extends Thread {

    Object lock = new Object();

    protected List<T> items = Collections.synchronizedList(new ArrayList<T>());
    protected Boolean running = true;

    public void add(T item) {
        items.add(item);
    }

    public void await() {
        synchronized (lock) {
            try {
                // An interrupt is printed and ends the wait, so callers must recheck the queue
                // afterwards.
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void halt() {
        running = false;
        notifyWaiters();
    }

    public void clear() {
        items.clear();
    }

    public void notifyWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public abstract void process(final T item) throws Exception;

}

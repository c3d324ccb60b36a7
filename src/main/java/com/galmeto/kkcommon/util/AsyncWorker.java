package com.galmeto.kkcommon.util;

/**
 * 一个后台进程异步队列
 */
public abstract class AsyncWorker<T> extends AsyncQueue<T> {

    @Override
    public void add(T item) {
        super.add(item);
        notifyWaiters();
    }

    @Override
    public void run() {

        while (running) {

            // Checked under the lock that add and halt notify on, so neither wake-up is lost. The
            // second check covers a wake-up from halt with nothing queued.
            synchronized (lock) {
                if (items.size() == 0 && running)
                    await();
            }

            if (items.size() == 0)
                continue;

            T item = items.remove(0);

            try {
                // Exceptions are printed so one failing item does not end the thread.
                this.process(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

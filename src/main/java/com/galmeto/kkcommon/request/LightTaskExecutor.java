/*
 * Lazily created singleton holding a fixed pool of two threads for HttpTask instances whose
 * isLightweight returns true, kept apart from the five-thread TaskExecutor pool.
 */
package com.galmeto.kkcommon.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LightTaskExecutor {

    private static volatile LightTaskExecutor instance;

    public static LightTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (LightTaskExecutor.class) {
                if (instance == null) {
                    instance = new LightTaskExecutor();
                }
            }
        }
        return instance;
    }

    private LightTaskExecutor() {
        pool = Executors.newFixedThreadPool(2);
    }

    private ExecutorService pool;

    public void execute(HttpTask<?> httpTask) {
        pool.execute(httpTask);
    }

}

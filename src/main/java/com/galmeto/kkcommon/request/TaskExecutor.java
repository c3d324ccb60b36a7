/*
 * Singleton holding a fixed pool of five threads for HttpTask instances not marked lightweight;
 * the holder class builds the instance on the first getInstance call.
 */
package com.galmeto.kkcommon.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static TaskExecutor instance;

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = InstanceHolder.INSTANCE;
        }
        return instance;
    }

    private TaskExecutor() {
    }

    private ExecutorService pool = Executors.newFixedThreadPool(5);

    public void execute(HttpTask<?> httpTask) {
        pool.execute(httpTask);
    }

    static class InstanceHolder {
        static TaskExecutor INSTANCE = new TaskExecutor();
    }
}

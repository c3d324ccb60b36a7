/*
 * Process-wide executor. getInstance returns the one instance created by InstanceHolder, and
 * execute hands each Runnable to a fixed pool of five threads; tasks beyond five running ones wait
 * in the pool's queue.
 */
package com.galmeto.kkcommon.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private ExecutorService executor = Executors.newFixedThreadPool(5);

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = InstanceHolder.INSTANCE;
        }
        return instance;
    }

    private TaskExecutor() {
    }

    public void execute(Runnable r) {
        executor.execute(r);
    }

    private static TaskExecutor instance;
    static class InstanceHolder {
        static TaskExecutor INSTANCE = new TaskExecutor();
    }
}

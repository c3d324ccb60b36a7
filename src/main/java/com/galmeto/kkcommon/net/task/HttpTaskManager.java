package com.galmeto.kkcommon.net.task;

import com.galmeto.kkcommon.request.HttpTask;
import com.galmeto.kkcommon.request.TaskManager;

/**
 * The task queue under the name the payment and push screens use; it hands each task to
 * TaskManager.
 */
public class HttpTaskManager {

    private static final HttpTaskManager instance = new HttpTaskManager();

    private HttpTaskManager() {
    }

    public static HttpTaskManager getInstance() {
        return instance;
    }

    public void addTask(HttpTask<?> task) {
        TaskManager.getInstance().submitTask(task);
    }
}

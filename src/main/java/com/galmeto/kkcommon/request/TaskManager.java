/*
 * Tracks submitted tasks in named groups and hands each one to an executor pool. Every public
 * submit method ends in enqueueTask. enqueueTask answers cacheable tasks from StringCache and
 * drops a task equal to one already listed in the group; otherwise it lists and executes the task.
 * HttpTask.run unlists the task when it ends. List access is synchronized on the singleton,
 * including removals from pool threads.
 */
package com.galmeto.kkcommon.request;

import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskManager {

    static TaskManager instance;
    private static final String TAG = "d";
    /**
     * Group name to its pending tasks; the "all" group, created with the instance, receives tasks
     * submitted without a group.
     */
    HashMap<String, ArrayList<HttpTask<?>>> tasksByGroup = new HashMap<>();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                    // Create a group array for tasks that doesn't belong to any other group
                    instance.tasksByGroup.put("all", new ArrayList<>());
                }
            }
        }
        return instance;
    }

    public synchronized void addTask(HttpTask<?> task) {
        enqueueTask(task, "all");
    }

    private synchronized void enqueueTask(HttpTask<?> task, String anyGroup) {
        if (task == null) {
            return;
        }
        if (task.isCacheable()) {
            // A cache hit is handled on the caller's thread and is never listed or executed.
            String content = StringCache.INSTANCE.get(task.getUrl());
            if (content != null) {
                Logger.info("hsw", "url=" + task.getUrl() + " getResult from cache");
                task.handleResponse(content);
                return;
            }
        }

        ArrayList<HttpTask<?>> tasks = getInstance().tasksByGroup.get(anyGroup);
        if (tasks == null) {
            tasks = new ArrayList<HttpTask<?>>();
            tasksByGroup.put(anyGroup, tasks);
        }
        // contains uses HttpTask.equals, so a second task with the same class and request code is
        // dropped while the first is listed. A retry bypasses this check and runs again without a
        // second entry.
        if (tasks.contains(task) && !task.retrying) {
            Logger.debug("hsw", "the same task");
            return;
        }
        if (!task.retrying) {
            tasks.add(task);
        }

        if (task.isLightweight()) {
            if (LightTaskExecutor.getInstance() != null)
                LightTaskExecutor.getInstance().execute(task);
        } else {
            if (TaskExecutor.getInstance() != null)
                TaskExecutor.getInstance().execute(task);
        }
    }

    /**
     * Cancels and unlists every task; tasks already queued in a pool still run, but checkCanceled
     * makes them skip their request.
     */
    public synchronized void cancelAll() {
        for (ArrayList<HttpTask<?>> list : tasksByGroup.values()) {
            for (HttpTask task : list) {
                task.cancel();
            }
            list.clear();
        }
    }

    public synchronized void removeTask(HttpTask<?> task) {
        for (ArrayList<HttpTask<?>> list : tasksByGroup.values()) {
            for (int i = list.size() - 1; i >= 0; --i) {
                HttpTask<?> currentTask = list.get(i);
                if (currentTask.equals(task)) {
                    list.remove(currentTask);
                }
            }
        }
    }

    /**
     * Cancels only the group's first task and returns cancel's result without unlisting it; clear
     * is reached only for an empty list.
     */
    public synchronized boolean cancelFirstTask(String group) {
        ArrayList<HttpTask<?>> list = tasksByGroup.get(group);
        if (list != null) {
            for (HttpTask task : list) {
                return task.cancel();
            }
            list.clear();
        }
        return false;
    }

    public void submitTask(HttpTask<?> httpTask) {
        addTask(httpTask);
    }

    public void enqueueTask(HttpTask<?> httpTask) {
        addTask(httpTask);
    }

    public void sendRequest(HttpTask<?> httpTask) {
        addTask(httpTask);
    }

    public void startTask(HttpTask<?> httpTask) {
        addTask(httpTask);
    }

    public void submitTaskToGroup(HttpTask<?> httpTask, String group) {
        enqueueTask(httpTask, group);
    }
}

/*
 * Supplies the app-wide objects from one AppModule that wraps the running application. Every
 * provider is @Singleton, so the component calls each at most once and every later request gets
 * the same object.
 */
package com.zalmelio.connotations.dagger.base;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.db.DBHelper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide objects: the application itself, the open-activity list, the event bus, a thread
 * pool for background work and the database helper.
 */
@Module
public class AppModule {
    /**
     * The application given at construction; provideContext and getDBHelper both rely on it.
     */
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Singleton
    @Provides
    MyApplication provideContext() {
        return application;
    }

    @Singleton
    @Provides
    ActivityManager getActivityManager() {
        return new ActivityManager();
    }

    @Singleton
    @Provides
    EventBus getEventBus() {
        return EventBus.getDefault();
    }

    @Singleton
    @Provides
    ThreadPoolExecutor getExecutorService() {
        int cpus = Runtime.getRuntime().availableProcessors();
        // The sizes follow the CPU count: with 4 cores there are 5 core threads, a maximum of 9,
        // and idle extra threads stop after 30 seconds. The queue has no bound, so tasks that find
        // every core thread busy wait in it.
        return new ThreadPoolExecutor(cpus + 1, cpus * 2 + 1, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    @Singleton
    @Provides
    DBHelper getDBHelper() {
        // The instance comes from DBHelper.getInstance with the application.
        return DBHelper.getInstance(application);
    }
}

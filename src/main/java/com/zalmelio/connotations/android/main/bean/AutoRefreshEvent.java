package com.zalmelio.connotations.android.main.bean;

/**
 * Posted by a feed page when its refresh starts or stops, so that the home page turns its refresh
 * icon.
 */
public class AutoRefreshEvent {
    private boolean started;
    private boolean stopped;

    public AutoRefreshEvent(boolean started, boolean stopped) {
        this.started = started;
        this.stopped = stopped;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStopped() {
        return stopped;
    }
}

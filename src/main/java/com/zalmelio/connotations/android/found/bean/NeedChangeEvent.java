/*
 * Event object carrying one mutable flag; the constructor sets it and setNeedChange can change it
 * later.
 */
package com.zalmelio.connotations.android.found.bean;

public class NeedChangeEvent {
    private boolean isNeedChange;

    public NeedChangeEvent(boolean isNeedChange) {
        this.isNeedChange = isNeedChange;
    }

    public boolean isNeedChange() {
        return isNeedChange;
    }

    public void setNeedChange(boolean needChange) {
        isNeedChange = needChange;
    }
}

/*
 * Carries one flag saying whether the bottom bar should be hidden, fixed at construction and
 * changeable through the setter.
 */
package com.zalmelio.connotations.android.main.bean;

/**
 * 底部栏是否隐藏
 */
public class HideBottomEvent {
    private boolean isHideBottom;

    public HideBottomEvent(boolean isHideBottom) {
        this.isHideBottom = isHideBottom;
    }

    public boolean isHideBottom() {
        return isHideBottom;
    }

    public void setHideBottom(boolean hideBottom) {
        isHideBottom = hideBottom;
    }
}

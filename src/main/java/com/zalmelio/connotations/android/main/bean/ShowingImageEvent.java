/*
 * Carries one flag telling whether an image is currently being shown, set at construction and
 * changeable later.
 */
package com.zalmelio.connotations.android.main.bean;

/**
 * 图片是否正在显示
 */
public class ShowingImageEvent {
    private boolean isShowing;

    public ShowingImageEvent(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }
}

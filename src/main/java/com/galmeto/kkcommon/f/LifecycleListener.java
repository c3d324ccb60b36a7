/*
 * Callbacks for something that can be shown, hidden and dismissed.
 */
package com.galmeto.kkcommon.f;

public interface LifecycleListener {
    public void onShow();

    public void onHide();

    public void onDismiss();
}

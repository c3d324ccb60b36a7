package com.galmeto.kkcommon.callback;

/**
 * Callback without arguments.
 */
public interface Action {
    /**
     * The single abstract method, so a no-argument lambda or method reference can implement this
     * interface.
     */
    public void invoke();
}

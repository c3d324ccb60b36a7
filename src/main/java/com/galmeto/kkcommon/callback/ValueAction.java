package com.galmeto.kkcommon.callback;

/**
 * Callback receiving a single value.
 */
public interface ValueAction<T> {
    /**
     * The single abstract method, so a one-argument lambda can implement this interface.
     */
    public void invoke(T t);
}

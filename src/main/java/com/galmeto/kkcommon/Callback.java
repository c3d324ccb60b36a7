package com.galmeto.kkcommon;

/**
 * Receives a result of type T.
 */
public interface Callback<T> {
    void onResult(T result);
  }

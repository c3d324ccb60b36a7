package com.galmeto.kkcommon;

/**
 * Declares no methods, and nothing declared here uses T.
 */
public interface Callback<T> {

  }

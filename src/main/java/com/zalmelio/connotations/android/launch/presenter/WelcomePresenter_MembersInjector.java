/*
 * Fills WelcomePresenter's injected fields from two Providers, asking each provider again on every
 * injection instead of keeping a value.
 */
package com.zalmelio.connotations.android.launch.presenter;

import android.content.Context;

import dagger.MembersInjector;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

public final class WelcomePresenter_MembersInjector implements MembersInjector<WelcomePresenter> {
  private final Provider<ThreadPoolExecutor> executorProvider;
  private final Provider<Context> contextProvider;

  public WelcomePresenter_MembersInjector(
      Provider<ThreadPoolExecutor> executorProvider, Provider<Context> contextProvider) {
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<WelcomePresenter> create(
      Provider<ThreadPoolExecutor> executorProvider, Provider<Context> contextProvider) {
    return new WelcomePresenter_MembersInjector(executorProvider, contextProvider);
  }

  @Override
  public void injectMembers(WelcomePresenter instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.executor = executorProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * These static helpers set one field each and do not check the instance for null, so a null
   * instance fails with the plain NullPointerException of the field write.
   */
  public static void injectExecutor(
      WelcomePresenter instance, Provider<ThreadPoolExecutor> executorProvider) {
    instance.executor = executorProvider.get();
  }

  public static void injectContext(
      WelcomePresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}

/*
 * Fills PictureFragment's injected fields from Dagger Providers. injectMembers sets the base-class
 * context, loading dialog, child fragment injector and event bus through
 * BaseFragment_MembersInjector, then the fragment's own presenter and context. Each value comes
 * from a single get() at injection time, and the static methods let callers reset one field at a
 * time.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.presenter.PictureFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PictureFragment_MembersInjector implements MembersInjector<PictureFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PictureFragmentPresenter> presenterProvider;

  /**
   * Keeps the five providers; nothing is resolved until injectMembers or a static inject method
   * runs.
   */
  public PictureFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PictureFragmentPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only forwards its providers to the constructor in the same order.
   */
  public static MembersInjector<PictureFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PictureFragmentPresenter> presenterProvider) {
    return new PictureFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(PictureFragment instance) {
    // A null instance fails at once with this message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the fragment's presenter and context.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // contextProvider is read again for the fragment's own context field; whether this matches the
    // base-class context depends on the provider's scope.
    instance.context = contextProvider.get();
  }

  /**
   * Sets only the presenter field from its provider.
   */
  public static void injectPresenter(
      PictureFragment instance, Provider<PictureFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the fragment's own context field, leaving the base-class context as it is.
   */
  public static void injectContext(PictureFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}

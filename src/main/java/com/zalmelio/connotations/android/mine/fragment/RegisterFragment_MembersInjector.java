/*
 * Sets a RegisterFragment's injectable fields from five Providers received through the constructor
 * or create. injectMembers rejects a null instance, lets BaseFragment_MembersInjector fill the
 * base-class context, dialog, child fragment injector and event bus, then assigns the fragment's
 * own presenter and context. injectPresenter and injectContext each set one field from a provider
 * passed by the caller.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.presenter.RegisterFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  /**
   * Queried twice per injectMembers call: once for the base-class context and once for the
   * fragment's own field.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RegisterFragmentPresenter> presenterProvider;

  public RegisterFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RegisterFragmentPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RegisterFragmentPresenter> presenterProvider) {
    // Same positional argument order as the constructor.
    return new RegisterFragment_MembersInjector(contextProvider, dialogProvider, childFragmentInjectorProvider, eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // Fails before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // RegisterFragment.createPresenter returns this field, so it is non-null only after this line
    // has run.
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectPresenter(RegisterFragment instance,
      Provider<RegisterFragmentPresenter> presenterProvider) {
    // No null check: a null instance fails with a NullPointerException on the assignment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(RegisterFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}

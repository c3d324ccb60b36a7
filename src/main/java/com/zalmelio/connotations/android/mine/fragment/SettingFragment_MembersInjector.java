/*
 * Fills a SettingFragment's injected fields from providers given at construction. injectMembers
 * first sets the shared base-class fields (context, loading dialog, child fragment injector, event
 * bus) through BaseFragment_MembersInjector, then this class's own presenter and context fields.
 * The static helpers each set one field on an existing instance.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.presenter.SettingFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SettingFragmentPresenter> presenterProvider;

  public SettingFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SettingFragmentPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory; it passes the same five providers to the constructor unchanged.
   */
  public static MembersInjector<SettingFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SettingFragmentPresenter> presenterProvider) {
    return new SettingFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    if (instance == null) {
      // A null target is rejected before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set first, then the fields this class declares itself.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // Calls get on the context provider again, separate from the call made for the base-class
    // context field.
    instance.context = contextProvider.get();
  }

  /**
   * Sets only the presenter; the base-class fields and the context are left untouched.
   */
  public static void injectPresenter(
      SettingFragment instance, Provider<SettingFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only this class's context field, not the one held by the base class.
   */
  public static void injectContext(SettingFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}

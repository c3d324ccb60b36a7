/*
 * Injects a TextFragment's dependencies from five javax.inject providers as a Dagger
 * MembersInjector. The providers are fixed at construction, either directly or through create, and
 * injectMembers reads them each time it runs. The context, dialog, child fragment injector and
 * event bus providers go to BaseFragment_MembersInjector first. The presenter and context are then
 * written into TextFragment's own fields. The two static helpers each set one of those fields
 * without touching the base-class state.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.presenter.TextFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TextFragment_MembersInjector implements MembersInjector<TextFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TextFragmentPresenter> presenterProvider;

  public TextFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TextFragmentPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TextFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TextFragmentPresenter> presenterProvider) {
    return new TextFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(TextFragment instance) {
    // A null instance is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helpers run before the subclass fields are set.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // TextFragment.createPresenter returns the value stored here, so before injection it returns
    // null.
    instance.presenter = presenterProvider.get();
    // contextProvider feeds both the base helper and this field. TextFragment.onCreateView passes
    // this field to loadView.
    instance.context = contextProvider.get();
  }

  /**
   * Writes the field directly with no null check on instance, so a null fragment fails at the
   * assignment.
   */
  public static void injectPresenter(
      TextFragment instance, Provider<TextFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(TextFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}

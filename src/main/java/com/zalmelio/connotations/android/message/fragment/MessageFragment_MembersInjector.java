/*
 * Fills a MessageFragment's injected fields from Dagger providers. injectMembers checks for null,
 * lets BaseFragment_MembersInjector set the base-class context, dialog, child injector and event
 * bus, and then assigns the presenter, fragment adapter and context, each from its provider's
 * get().
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.message.presenter.MessageFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MessageFragmentPresenter> presenterProvider;

  private final Provider<FragmentAdapter> fragmentAdapterProvider;

  /**
   * Only stores the six providers; values are drawn from them each time injectMembers runs.
   */
  public MessageFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MessageFragmentPresenter> presenterProvider,
      Provider<FragmentAdapter> fragmentAdapterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Static factory that passes the same six providers straight to the constructor.
   */
  public static MembersInjector<MessageFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MessageFragmentPresenter> presenterProvider,
      Provider<FragmentAdapter> fragmentAdapterProvider) {
    return new MessageFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // A null target fails before any provider is touched, so no field is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, then this fragment's own fields.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    instance.fragmentAdapter = fragmentAdapterProvider.get();
    // contextProvider serves the base-class context and this field through separate get() calls,
    // so whether they hold the same object depends on its binding.
    instance.context = contextProvider.get();
  }

  /**
   * Each static setter assigns a single field from its provider and skips the null check that
   * injectMembers performs.
   */
  public static void injectPresenter(
      MessageFragment instance, Provider<MessageFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragmentAdapter(
      MessageFragment instance, Provider<FragmentAdapter> fragmentAdapterProvider) {
    instance.fragmentAdapter = fragmentAdapterProvider.get();
  }

  public static void injectContext(MessageFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}

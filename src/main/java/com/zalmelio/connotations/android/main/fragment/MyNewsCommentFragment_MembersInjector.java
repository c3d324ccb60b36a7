/*
 * Fills the injected fields of MyNewsCommentFragment from Dagger Providers. injectMembers first
 * sets the base-class fields (context, loading dialog, child fragment injector, event bus) through
 * BaseFragment_MembersInjector, then the fragment's own presenter, context, adapter, queryUserId
 * and delete dialog. Each provider's get() runs once at injection time, so the fields keep those
 * objects unless one of the static inject methods runs again.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.presenter.MyNewsCommentPresenter;
import com.zalmelio.connotations.android.mine.adapter.CollectAdapter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyNewsCommentFragment_MembersInjector implements MembersInjector<MyNewsCommentFragment> {
  private final Provider<Context> contextProvider;

  /**
   * Feeds the base class's loading dialog, while clearCacheDialogProvider feeds the fragment's own
   * dialog field.
   */
  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MyNewsCommentPresenter> presenterProvider;

  private final Provider<CollectAdapter> mAdapterProvider;

  private final Provider<String> queryUserIdProvider;

  private final Provider<ClearCacheDialog> clearCacheDialogProvider;

  public MyNewsCommentFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MyNewsCommentPresenter> presenterProvider,
      Provider<CollectAdapter> mAdapterProvider,
      Provider<String> queryUserIdProvider,
      Provider<ClearCacheDialog> clearCacheDialogProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.queryUserIdProvider = queryUserIdProvider;
    this.clearCacheDialogProvider = clearCacheDialogProvider;
  }

  /**
   * Static factory that only forwards its providers to the constructor in the same order.
   */
  public static MembersInjector<MyNewsCommentFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MyNewsCommentPresenter> presenterProvider,
      Provider<CollectAdapter> mAdapterProvider,
      Provider<String> queryUserIdProvider,
      Provider<ClearCacheDialog> clearCacheDialogProvider) {
    return new MyNewsCommentFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        mAdapterProvider,
        queryUserIdProvider,
        clearCacheDialogProvider);
  }

  @Override
  public void injectMembers(MyNewsCommentFragment instance) {
    // A null instance fails at once with this message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the fragment's own fields.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // contextProvider is read a second time for the fragment's context field; whether both calls
    // return the same object depends on the provider's scope.
    instance.context = contextProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.queryUserId = queryUserIdProvider.get();
    // The fragment's field named dialog receives the ClearCacheDialog, not the LoadingDialog used
    // by the base class.
    instance.dialog = clearCacheDialogProvider.get();
  }

  /**
   * Each static method sets a single field from its provider, so callers can inject fields one at
   * a time.
   */
  public static void injectPresenter(
      MyNewsCommentFragment instance, Provider<MyNewsCommentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(
      MyNewsCommentFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectMAdapter(
      MyNewsCommentFragment instance, Provider<CollectAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectQueryUserId(
      MyNewsCommentFragment instance, Provider<String> queryUserIdProvider) {
    instance.queryUserId = queryUserIdProvider.get();
  }

  public static void injectDialog(
      MyNewsCommentFragment instance, Provider<ClearCacheDialog> clearCacheDialogProvider) {
    instance.dialog = clearCacheDialogProvider.get();
  }
}

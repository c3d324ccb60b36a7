/*
 * Fills a MineFragment's injectable fields from six Providers. injectMembers lets
 * BaseFragment_MembersInjector set the base-class context, dialog, child fragment injector and
 * event bus, then assigns the fragment's own presenter, context and executor. The static setters
 * assign one field each from a provider the caller passes in. The context provider is used for
 * both the base and the subclass fields, so it is queried twice per call.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.presenter.MineFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MineFragmentPresenter> presenterProvider;

  /**
   * Supplies the executor on which MineFragment.showUserInfo stores and saves the user.
   */
  private final Provider<ThreadPoolExecutor> executorProvider;

  public MineFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MineFragmentPresenter> presenterProvider,
      Provider<ThreadPoolExecutor> executorProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MineFragmentPresenter> presenterProvider,
      Provider<ThreadPoolExecutor> executorProvider) {
    // Same positional argument order as the constructor; no validation is done here.
    return new MineFragment_MembersInjector(contextProvider, dialogProvider, childFragmentInjectorProvider, eventBusProvider, presenterProvider, executorProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first; the subclass fields follow in declaration order.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // MineFragment.createPresenter returns this field and loadData calls through it, so both rely
    // on this assignment having run.
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
    instance.executor = executorProvider.get();
  }

  /**
   * The static setters do not check for null and fetch a fresh value from the given provider on
   * each call.
   */
  public static void injectPresenter(MineFragment instance,
      Provider<MineFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(MineFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectExecutor(MineFragment instance,
      Provider<ThreadPoolExecutor> executorProvider) {
    instance.executor = executorProvider.get();
  }
}

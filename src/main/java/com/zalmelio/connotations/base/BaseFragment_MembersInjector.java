/*
 * Fills the four injected fields of a BaseFragment from their providers. injectMembers sets all
 * four in one call, while the static inject methods each set one field from a given provider. Each
 * assignment calls its provider's get() once at injection time, so whether fragments share an
 * instance depends on the provider. Nothing is fetched when the injector is built, only when it
 * injects.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseFragment_MembersInjector<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>>
    implements MembersInjector<BaseFragment<B, V, P>> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  public BaseFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>>
      MembersInjector<BaseFragment<B, V, P>> create(
          Provider<Context> contextProvider,
          Provider<LoadingDialog> dialogProvider,
          Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
          Provider<EventBus> eventBusProvider) {
    // Same as the constructor, typed so callers get a MembersInjector for the fragment's type
    // arguments.
    return new BaseFragment_MembersInjector<B, V, P>(
        contextProvider, dialogProvider, childFragmentInjectorProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BaseFragment<B, V, P> instance) {
    // A null fragment fails at once with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One value is fetched from each provider, in the field order shown, for every fragment
    // injected.
    instance.context = contextProvider.get();
    instance.dialog = dialogProvider.get();
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Static single-field versions of the assignments in injectMembers, each fetching one value from
   * the given provider.
   */
  public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>>
      void injectContext(
          BaseFragment<B, V, P> instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>>
      void injectDialog(
          BaseFragment<B, V, P> instance, Provider<LoadingDialog> dialogProvider) {
    instance.dialog = dialogProvider.get();
  }

  public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>>
      void injectChildFragmentInjector(
          BaseFragment<B, V, P> instance,
          Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    instance.childFragmentInjector = childFragmentInjectorProvider.get();
  }

  public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>>
      void injectEventBus(
          BaseFragment<B, V, P> instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

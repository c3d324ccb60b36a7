/*
 * Fills the injectable fields of a FavoriteFragment from seven providers. injectMembers is the
 * full path. It rejects a null target and hands the context, loading dialog, child fragment
 * injector and event bus providers to BaseFragment_MembersInjector. It then assigns the presenter,
 * context, adapter and clear-cache dialog itself. The constructor and create only store the
 * providers, so no provider is read until injection runs. Each static inject method sets a single
 * field for callers that fill fields one at a time.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.adapter.CollectAdapter;
import com.zalmelio.connotations.android.mine.presenter.FavoritePresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector for FavoriteFragment. The base-class fields are filled first, then the
 * four fields this class declares, each taken from its own provider.
 */
public final class FavoriteFragment_MembersInjector
    implements MembersInjector<FavoriteFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FavoritePresenter> presenterProvider;

  private final Provider<CollectAdapter> mAdapterProvider;

  private final Provider<ClearCacheDialog> clearCacheDialogProvider;

  public FavoriteFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FavoritePresenter> presenterProvider,
      Provider<CollectAdapter> mAdapterProvider,
      Provider<ClearCacheDialog> clearCacheDialogProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.clearCacheDialogProvider = clearCacheDialogProvider;
  }

  /**
   * Same as calling the constructor, but returns the object typed as a MembersInjector so callers
   * need not name this class.
   */
  public static MembersInjector<FavoriteFragment> create(Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FavoritePresenter> presenterProvider, Provider<CollectAdapter> mAdapterProvider,
      Provider<ClearCacheDialog> clearCacheDialogProvider) {
    return new FavoriteFragment_MembersInjector(contextProvider, dialogProvider,
        childFragmentInjectorProvider, eventBusProvider, presenterProvider, mAdapterProvider,
        clearCacheDialogProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // The null target is rejected before any provider is read, so a failed call leaves every
    // provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the assignments below, so any field written by both steps
    // ends up holding the value assigned later here.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // contextProvider is read a second time here. Provider.get may return a new object on each
    // call unless the binding is scoped, so this context need not be the same instance the base
    // injector received.
    instance.context = contextProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    // The dialog field gets the ClearCacheDialog provider's object, not the LoadingDialog provider
    // passed to the base injector above.
    instance.dialog = clearCacheDialogProvider.get();
  }

  /**
   * Calls get exactly once and writes one field; a null instance fails with a NullPointerException
   * at the assignment.
   */
  public static void injectPresenter(FavoriteFragment instance,
      Provider<FavoritePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(FavoriteFragment instance,
      Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectMAdapter(FavoriteFragment instance,
      Provider<CollectAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectDialog(FavoriteFragment instance,
      Provider<ClearCacheDialog> clearCacheDialogProvider) {
    instance.dialog = clearCacheDialogProvider.get();
  }
}

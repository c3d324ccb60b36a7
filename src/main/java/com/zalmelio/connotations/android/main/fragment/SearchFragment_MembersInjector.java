/*
 * Fills the dependency fields of a SearchFragment from Dagger providers. The static create method
 * builds an injector holding seven providers. injectMembers first hands the context, loading
 * dialog, child-fragment injector and event bus to BaseFragment_MembersInjector. It then assigns
 * the presenter, context, clear-cache dialog and database helper on SearchFragment itself. The
 * static inject methods each set one of those four fields from a single provider.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.presenter.SearchFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SearchFragmentPresenter> presenterProvider;

  /**
   * Supplies the ClearCacheDialog for SearchFragment's own dialog field, kept apart from
   * dialogProvider, whose LoadingDialog goes to the base fragment's injection.
   */
  private final Provider<ClearCacheDialog> dialogProvider2;

  private final Provider<DBHelper> dbHelperProvider;

  public SearchFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SearchFragmentPresenter> presenterProvider,
      Provider<ClearCacheDialog> dialogProvider2,
      Provider<DBHelper> dbHelperProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.dialogProvider2 = dialogProvider2;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SearchFragmentPresenter> presenterProvider,
      Provider<ClearCacheDialog> dialogProvider2,
      Provider<DBHelper> dbHelperProvider) {
    return new SearchFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        dialogProvider2,
        dbHelperProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null instance fails here with a message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields below, using the same providers
    // passed to this injector.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // These lines write SearchFragment's fields directly, so those fields must be visible from
    // this package.
    instance.presenter = presenterProvider.get();
    // contextProvider is queried a second time here, so this field holds its own get() result,
    // separate from the one passed to the base injector.
    instance.context = contextProvider.get();
    instance.dialog = dialogProvider2.get();
    instance.dbHelper = dbHelperProvider.get();
  }

  public static void injectPresenter(SearchFragment instance,
      Provider<SearchFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(SearchFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Despite sharing its name with the base injector's method, this takes the ClearCacheDialog
   * provider and sets SearchFragment's dialog field.
   */
  public static void injectDialog(SearchFragment instance,
      Provider<ClearCacheDialog> dialogProvider) {
    instance.dialog = dialogProvider.get();
  }

  public static void injectDbHelper(SearchFragment instance, Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }
}

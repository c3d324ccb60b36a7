/*
 * Fills the dependency fields of a SearchResultFragment from javax.inject providers, with one
 * provider per dependency, as a Dagger MembersInjector. The constructor, or the static create
 * factory, captures the ten providers once, and they are reused on every injectMembers call.
 * injectMembers first hands the context, dialog, child fragment injector and event bus providers
 * to BaseFragment_MembersInjector. It then reads a value from each provider and writes it straight
 * into the fragment's own fields. The static inject helpers each set one field alone, so a caller
 * can fill a single field without building an injector.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FollowUserAdapter;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.presenter.SearchResultFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.db.DBHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds nothing but the providers, so one instance can inject any number of fragments. Each call
 * asks the providers again instead of reusing earlier results. The fields it writes must stay
 * visible to this package, because making any of them private would stop this class from
 * compiling.
 */
public final class SearchResultFragment_MembersInjector
    implements MembersInjector<SearchResultFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SearchResultFragmentPresenter> presenterProvider;

  private final Provider<DBHelper> dbHelperProvider;

  private final Provider<NewsAdapter> mAdapterProvider;

  private final Provider<FollowUserAdapter> userAdapterProvider;

  private final Provider<TopicAdapter> topicAdapterProvider;

  /**
   * Supplies a plain String for searchKey. Which string comes out is decided by the binding that
   * built this provider, not by anything in this class.
   */
  private final Provider<String> searchKeyProvider;

  public SearchResultFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SearchResultFragmentPresenter> presenterProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<NewsAdapter> mAdapterProvider,
      Provider<FollowUserAdapter> userAdapterProvider,
      Provider<TopicAdapter> topicAdapterProvider,
      Provider<String> searchKeyProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.userAdapterProvider = userAdapterProvider;
    this.topicAdapterProvider = topicAdapterProvider;
    this.searchKeyProvider = searchKeyProvider;
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order. The
   * parameters are positional, so the order must match the constructor's.
   */
  public static MembersInjector<SearchResultFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SearchResultFragmentPresenter> presenterProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<NewsAdapter> mAdapterProvider,
      Provider<FollowUserAdapter> userAdapterProvider,
      Provider<TopicAdapter> topicAdapterProvider,
      Provider<String> searchKeyProvider) {
    return new SearchResultFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        dbHelperProvider,
        mAdapterProvider,
        userAdapterProvider,
        topicAdapterProvider,
        searchKeyProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // A null fragment is rejected with this explicit message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseFragment_MembersInjector helpers run before any of this class's own fields are
    // assigned.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Each get() may return a new object or a shared one, depending on how the binding is scoped.
    // The result is stored directly and not cached by this injector.
    instance.presenter = presenterProvider.get();
    instance.dbHelper = dbHelperProvider.get();
    // contextProvider is also passed to the base helper above. Here it is read directly for the
    // fragment's own context field.
    instance.context = contextProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.userAdapter = userAdapterProvider.get();
    instance.topicAdapter = topicAdapterProvider.get();
    instance.searchKey = searchKeyProvider.get();
  }

  /**
   * The static helpers write one field each and do no null check. A null instance therefore fails
   * with a plain NullPointerException at the assignment, not with the explicit message used in
   * injectMembers.
   */
  public static void injectPresenter(
      SearchResultFragment instance, Provider<SearchResultFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectDbHelper(
      SearchResultFragment instance, Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }

  public static void injectContext(
      SearchResultFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectMAdapter(
      SearchResultFragment instance, Provider<NewsAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectUserAdapter(
      SearchResultFragment instance, Provider<FollowUserAdapter> userAdapterProvider) {
    instance.userAdapter = userAdapterProvider.get();
  }

  public static void injectTopicAdapter(
      SearchResultFragment instance, Provider<TopicAdapter> topicAdapterProvider) {
    instance.topicAdapter = topicAdapterProvider.get();
  }

  public static void injectSearchKey(
      SearchResultFragment instance, Provider<String> searchKeyProvider) {
    instance.searchKey = searchKeyProvider.get();
  }
}

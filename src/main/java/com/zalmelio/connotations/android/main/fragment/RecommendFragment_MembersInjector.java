/*
 * Copies dependencies from fourteen providers into a RecommendFragment's fields. The constructor
 * or create only stores the providers. Each injectMembers call then rejects a null target and
 * fills the inherited fields through BaseFragment_MembersInjector. After that it assigns this
 * class's own fields, one provider get() per field. The static inject methods each set a single
 * field from a single provider, without building a whole injector. Every get() asks the provider
 * anew, so whether two fragments share a presenter, adapter or dialog depends on how each provider
 * is bound.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.presenter.RecommendFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  /**
   * This provider is also handed to the base injector, so each injection reads it twice: once for
   * the base-class field and once for this class's context field.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Like the context provider, this one is read twice per injection: once by the base injector and
   * once for this class's eventBus field.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RecommendFragmentPresenter> presenterProvider;

  private final Provider<NewsAdapter> mAdapterProvider;

  /**
   * Several providers share the types String and Boolean, and the constructor takes them by
   * position. Swapping two arguments of the same type still compiles but fills the wrong fields.
   */
  private final Provider<String> newsTypeProvider;

  private final Provider<Boolean> isSearchTopicProvider;

  private final Provider<Boolean> isShowHistoryProvider;

  private final Provider<Boolean> isMineProvider;

  private final Provider<String> queryUserIdProvider;

  private final Provider<Boolean> shouldLoadDataProvider;

  private final Provider<ClearCacheDialog> deleteDialogProvider;

  private final Provider<DBHelper> dbHelperProvider;

  /**
   * Only stores the providers and calls no get(), so no dependency is created until injectMembers
   * runs.
   */
  public RecommendFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RecommendFragmentPresenter> presenterProvider,
      Provider<NewsAdapter> mAdapterProvider,
      Provider<String> newsTypeProvider,
      Provider<Boolean> isSearchTopicProvider,
      Provider<Boolean> isShowHistoryProvider,
      Provider<Boolean> isMineProvider,
      Provider<String> queryUserIdProvider,
      Provider<Boolean> shouldLoadDataProvider,
      Provider<ClearCacheDialog> deleteDialogProvider,
      Provider<DBHelper> dbHelperProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.newsTypeProvider = newsTypeProvider;
    this.isSearchTopicProvider = isSearchTopicProvider;
    this.isShowHistoryProvider = isShowHistoryProvider;
    this.isMineProvider = isMineProvider;
    this.queryUserIdProvider = queryUserIdProvider;
    this.shouldLoadDataProvider = shouldLoadDataProvider;
    this.deleteDialogProvider = deleteDialogProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface. The arguments
   * must keep the same order.
   */
  public static MembersInjector<RecommendFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RecommendFragmentPresenter> presenterProvider,
      Provider<NewsAdapter> mAdapterProvider,
      Provider<String> newsTypeProvider,
      Provider<Boolean> isSearchTopicProvider,
      Provider<Boolean> isShowHistoryProvider,
      Provider<Boolean> isMineProvider,
      Provider<String> queryUserIdProvider,
      Provider<Boolean> shouldLoadDataProvider,
      Provider<ClearCacheDialog> deleteDialogProvider,
      Provider<DBHelper> dbHelperProvider) {
    return new RecommendFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        mAdapterProvider,
        newsTypeProvider,
        isSearchTopicProvider,
        isShowHistoryProvider,
        isMineProvider,
        queryUserIdProvider,
        shouldLoadDataProvider,
        deleteDialogProvider,
        dbHelperProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // Fails before any provider is read, so a null target never causes a dependency to be created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the inherited context, dialog, child injector and
    // event bus are already present before this class's own fields are set.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // This reads the context provider a second time; the result may differ from the object given
    // to the base field unless the provider always returns the same instance.
    instance.context = contextProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.newsType = newsTypeProvider.get();
    instance.isSearchTopic = isSearchTopicProvider.get();
    instance.isShowHistory = isShowHistoryProvider.get();
    instance.isMine = isMineProvider.get();
    instance.queryUserId = queryUserIdProvider.get();
    instance.shouldLoadData = shouldLoadDataProvider.get();
    instance.deleteDialog = deleteDialogProvider.get();
    instance.dbHelper = dbHelperProvider.get();
    // The event bus provider is read again here, last of all, after the base injector has already
    // read it once.
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * These static setters each call get() once and overwrite only their own field, leaving every
   * other field untouched.
   */
  public static void injectPresenter(
      RecommendFragment instance, Provider<RecommendFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(RecommendFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectMAdapter(RecommendFragment instance, Provider<NewsAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectNewsType(RecommendFragment instance, Provider<String> newsTypeProvider) {
    instance.newsType = newsTypeProvider.get();
  }

  public static void injectIsSearchTopic(RecommendFragment instance,
      Provider<Boolean> isSearchTopicProvider) {
    instance.isSearchTopic = isSearchTopicProvider.get();
  }

  public static void injectIsShowHistory(RecommendFragment instance,
      Provider<Boolean> isShowHistoryProvider) {
    instance.isShowHistory = isShowHistoryProvider.get();
  }

  public static void injectIsMine(RecommendFragment instance, Provider<Boolean> isMineProvider) {
    instance.isMine = isMineProvider.get();
  }

  public static void injectQueryUserId(RecommendFragment instance,
      Provider<String> queryUserIdProvider) {
    instance.queryUserId = queryUserIdProvider.get();
  }

  public static void injectShouldLoadData(RecommendFragment instance,
      Provider<Boolean> shouldLoadDataProvider) {
    instance.shouldLoadData = shouldLoadDataProvider.get();
  }

  public static void injectDeleteDialog(RecommendFragment instance,
      Provider<ClearCacheDialog> deleteDialogProvider) {
    instance.deleteDialog = deleteDialogProvider.get();
  }

  public static void injectDbHelper(RecommendFragment instance, Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }

  public static void injectEventBus(RecommendFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

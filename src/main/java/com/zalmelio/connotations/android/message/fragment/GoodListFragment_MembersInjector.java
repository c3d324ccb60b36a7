/*
 * Fills a GoodListFragment's injected fields from Dagger providers. injectMembers first sets the
 * BaseFragment fields through BaseFragment_MembersInjector, then the fragment's own presenter,
 * context, adapter, messageGroupId and newsItemBean, each from its provider's get(). The static
 * inject methods each set one of those fields by themselves.
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;
import com.zalmelio.connotations.android.message.presenter.GoodFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GoodListFragment_MembersInjector implements MembersInjector<GoodListFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GoodFragmentPresenter> presenterProvider;

  private final Provider<GoodListAdapter> adapterProvider;

  private final Provider<String> messageGroupIdProvider;

  private final Provider<NewsItemBean> newsItemBeanProvider;

  /**
   * Only stores the eight providers; no value is fetched until injectMembers runs.
   */
  public GoodListFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GoodFragmentPresenter> presenterProvider,
      Provider<GoodListAdapter> adapterProvider,
      Provider<String> messageGroupIdProvider,
      Provider<NewsItemBean> newsItemBeanProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.messageGroupIdProvider = messageGroupIdProvider;
    this.newsItemBeanProvider = newsItemBeanProvider;
  }

  /**
   * Static factory that passes the same eight providers straight to the constructor.
   */
  public static MembersInjector<GoodListFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GoodFragmentPresenter> presenterProvider,
      Provider<GoodListAdapter> adapterProvider,
      Provider<String> messageGroupIdProvider,
      Provider<NewsItemBean> newsItemBeanProvider) {
    return new GoodListFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        adapterProvider,
        messageGroupIdProvider,
        newsItemBeanProvider);
  }

  @Override
  public void injectMembers(GoodListFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // contextProvider feeds both the base-class context and this fragment's own context field,
    // through two separate get() calls.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Each field takes the result of a fresh get() call, so whether fields share objects depends
    // on how each provider is bound.
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
    instance.adapter = adapterProvider.get();
    instance.messageGroupId = messageGroupIdProvider.get();
    instance.newsItemBean = newsItemBeanProvider.get();
  }

  /**
   * Each static setter assigns one field and leaves the rest untouched, and unlike injectMembers
   * it does not check instance for null.
   */
  public static void injectPresenter(
      GoodListFragment instance, Provider<GoodFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(GoodListFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectAdapter(
      GoodListFragment instance, Provider<GoodListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMessageGroupId(
      GoodListFragment instance, Provider<String> messageGroupIdProvider) {
    instance.messageGroupId = messageGroupIdProvider.get();
  }

  public static void injectNewsItemBean(
      GoodListFragment instance, Provider<NewsItemBean> newsItemBeanProvider) {
    instance.newsItemBean = newsItemBeanProvider.get();
  }
}

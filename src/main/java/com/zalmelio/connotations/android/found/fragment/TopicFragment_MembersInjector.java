/*
 * Fills a TopicFragment's injected fields from Dagger providers. It sets the BaseFragment fields
 * first, through BaseFragment_MembersInjector, then the fragment's own presenter, context, adapter
 * and publish-add flag. Each static inject method calls its provider's get once and writes the
 * field directly, which requires those fields to be non-private. The same context provider feeds
 * both the base context field and the subclass context field.
 */
package com.zalmelio.connotations.android.found.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.presenter.TopicFragmentPresenter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one provider per injected field; nothing is resolved until injectMembers runs.
 */
public final class TopicFragment_MembersInjector implements MembersInjector<TopicFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TopicFragmentPresenter> presenterProvider;

  private final Provider<TopicAdapter> mAdapterProvider;

  /**
   * The value is unboxed on assignment, so a provider returning null would throw
   * NullPointerException.
   */
  private final Provider<Boolean> isFromPublishAddProvider;

  public TopicFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TopicFragmentPresenter> presenterProvider,
      Provider<TopicAdapter> mAdapterProvider,
      Provider<Boolean> isFromPublishAddProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.isFromPublishAddProvider = isFromPublishAddProvider;
  }

  /**
   * Same as the constructor; arguments must be passed in this order.
   */
  public static MembersInjector<TopicFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TopicFragmentPresenter> presenterProvider,
      Provider<TopicAdapter> mAdapterProvider,
      Provider<Boolean> isFromPublishAddProvider) {
    return new TopicFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        mAdapterProvider,
        isFromPublishAddProvider);
  }

  @Override
  public void injectMembers(TopicFragment instance) {
    // Rejects null up front with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before TopicFragment's own fields.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    injectPresenter(instance, presenterProvider);
    // contextProvider.get is called again here, so whether both context fields hold the same
    // Context depends on that provider's binding.
    injectContext(instance, contextProvider);
    injectMAdapter(instance, mAdapterProvider);
    injectIsFromPublishAdd(instance, isFromPublishAddProvider);
  }

  /**
   * Static and standalone, so it can set this one field without a TopicFragment_MembersInjector
   * instance.
   */
  public static void injectPresenter(
      TopicFragment instance, Provider<TopicFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(TopicFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectMAdapter(TopicFragment instance, Provider<TopicAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectIsFromPublishAdd(
      TopicFragment instance, Provider<Boolean> isFromPublishAddProvider) {
    instance.isFromPublishAdd = isFromPublishAddProvider.get();
  }
}

/*
 * Injects FollowTopicFragment's dependencies from one Provider per dependency. injectMembers first
 * fills BaseFragment's fields through BaseFragment_MembersInjector, then assigns the fragment's
 * own package-private fields directly. contextProvider feeds both the base context and the
 * fragment's context field. The LoadingDialog provider serves the base class, while the
 * ClearCacheDialog provider fills the fragment's dialog field. The static inject methods each set
 * one fragment field from a provider.
 */
package com.zalmelio.connotations.android.found.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;
import com.zalmelio.connotations.android.found.presenter.FollowTopicFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FollowTopicFragment_MembersInjector implements MembersInjector<FollowTopicFragment> {
  /**
   * Used twice in injectMembers: once for BaseFragment's context and once for this fragment's own
   * context field.
   */
  private final Provider<Context> contextProvider;
  /**
   * Supplies the base class's LoadingDialog and is separate from clearCacheDialogProvider.
   */
  private final Provider<LoadingDialog> dialogProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FollowTopicFragmentPresenter> presenterProvider;
  private final Provider<FollowTopicAdapter> followAdapterProvider;
  /**
   * followTypeProvider and queryUserIdProvider are both Provider<String> and are told apart only
   * by their position. Passing them in swapped order compiles and silently swaps followType and
   * queryUserId.
   */
  private final Provider<String> followTypeProvider;
  private final Provider<String> queryUserIdProvider;
  private final Provider<ClearCacheDialog> clearCacheDialogProvider;

  public FollowTopicFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowTopicFragmentPresenter> presenterProvider,
      Provider<FollowTopicAdapter> followAdapterProvider,
      Provider<String> followTypeProvider,
      Provider<String> queryUserIdProvider,
      Provider<ClearCacheDialog> clearCacheDialogProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.followAdapterProvider = followAdapterProvider;
    this.followTypeProvider = followTypeProvider;
    this.queryUserIdProvider = queryUserIdProvider;
    this.clearCacheDialogProvider = clearCacheDialogProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<FollowTopicFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowTopicFragmentPresenter> presenterProvider,
      Provider<FollowTopicAdapter> followAdapterProvider,
      Provider<String> followTypeProvider,
      Provider<String> queryUserIdProvider,
      Provider<ClearCacheDialog> clearCacheDialogProvider) {
    return new FollowTopicFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        followAdapterProvider,
        followTypeProvider,
        queryUserIdProvider,
        clearCacheDialogProvider);
  }

  @Override
  public void injectMembers(FollowTopicFragment instance) {
    // Rejects null up front with an explicit message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the fields declared by FollowTopicFragment.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Each get() runs once per injectMembers call; whether it returns a shared or a fresh object
    // depends on the binding behind the provider.
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
    instance.followAdapter = followAdapterProvider.get();
    // followType and queryUserId come from their providers here, not from reading the fragment's
    // arguments Bundle.
    instance.followType = followTypeProvider.get();
    instance.queryUserId = queryUserIdProvider.get();
    instance.dialog = clearCacheDialogProvider.get();
  }

  public static void injectPresenter(
      FollowTopicFragment instance, Provider<FollowTopicFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(FollowTopicFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectFollowAdapter(
      FollowTopicFragment instance, Provider<FollowTopicAdapter> followAdapterProvider) {
    instance.followAdapter = followAdapterProvider.get();
  }

  public static void injectFollowType(
      FollowTopicFragment instance, Provider<String> followTypeProvider) {
    instance.followType = followTypeProvider.get();
  }

  public static void injectQueryUserId(
      FollowTopicFragment instance, Provider<String> queryUserIdProvider) {
    instance.queryUserId = queryUserIdProvider.get();
  }

  /**
   * Despite the parameter name, this takes the ClearCacheDialog provider and sets
   * FollowTopicFragment's own dialog field. It does not touch the LoadingDialog set by
   * BaseFragment_MembersInjector.injectDialog.
   */
  public static void injectDialog(
      FollowTopicFragment instance, Provider<ClearCacheDialog> dialogProvider) {
    instance.dialog = dialogProvider.get();
  }
}

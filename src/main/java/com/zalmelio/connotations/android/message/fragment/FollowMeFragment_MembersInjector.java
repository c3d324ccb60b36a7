/*
 * Dagger members injector that fills the @Inject fields of FollowMeFragment from the providers it
 * holds. injectMembers first sets the four base-class members through
 * BaseFragment_MembersInjector, then the fragment's presenter, context, adapter, follow type,
 * query user id and confirm dialog. Two different dialogs are involved: dialogProvider supplies
 * the base-class LoadingDialog, while clearCacheDialogProvider fills the fragment's own field
 * named dialog. The two String fields come from separate providers, so their order in the
 * constructor and create decides which value lands in which field. The static inject methods each
 * set one field from a provider.
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FollowMeAdapter;
import com.zalmelio.connotations.android.message.presenter.FollowMePresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public final class FollowMeFragment_MembersInjector implements MembersInjector<FollowMeFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FollowMePresenter> presenterProvider;

  private final Provider<FollowMeAdapter> adapterProvider;

  /**
   * Both String providers share the same raw type, so swapping them in a call would put the user
   * id into followType without any compile error.
   */
  private final Provider<String> followTypeProvider;

  private final Provider<String> queryUserIdProvider;

  /**
   * Supplies the confirm dialog the fragment shows before a follow request.
   */
  private final Provider<ClearCacheDialog> clearCacheDialogProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public FollowMeFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowMePresenter> presenterProvider,
      Provider<FollowMeAdapter> adapterProvider,
      Provider<String> followTypeProvider,
      Provider<String> queryUserIdProvider,
      Provider<ClearCacheDialog> clearCacheDialogProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.followTypeProvider = followTypeProvider;
    this.queryUserIdProvider = queryUserIdProvider;
    this.clearCacheDialogProvider = clearCacheDialogProvider;
  }

  public static MembersInjector<FollowMeFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowMePresenter> presenterProvider,
      Provider<FollowMeAdapter> adapterProvider,
      Provider<String> followTypeProvider,
      Provider<String> queryUserIdProvider,
      Provider<ClearCacheDialog> clearCacheDialogProvider) {
    // Arguments keep the constructor's order: follow type before query user id.
    return new FollowMeFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        adapterProvider,
        followTypeProvider,
        queryUserIdProvider,
        clearCacheDialogProvider);
  }

  @Override
  public void injectMembers(FollowMeFragment instance) {
    if (instance == null) {
      // A null fragment fails at once with NullPointerException, before any provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, in the order context, loading dialog, child fragment
    // injector, event bus.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // A second get() on contextProvider, so whether this is the base-class context object depends
    // on how the provider is bound.
    instance.context = contextProvider.get();
    instance.adapter = adapterProvider.get();
    instance.followType = followTypeProvider.get();
    instance.queryUserId = queryUserIdProvider.get();
    // The fragment's own dialog field gets the ClearCacheDialog; the LoadingDialog from
    // dialogProvider went to the base class above.
    instance.dialog = clearCacheDialogProvider.get();
  }

  public static void injectPresenter(
      FollowMeFragment instance, Provider<FollowMePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(
      FollowMeFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectAdapter(
      FollowMeFragment instance, Provider<FollowMeAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFollowType(
      FollowMeFragment instance, Provider<String> followTypeProvider) {
    instance.followType = followTypeProvider.get();
  }

  public static void injectQueryUserId(
      FollowMeFragment instance, Provider<String> queryUserIdProvider) {
    instance.queryUserId = queryUserIdProvider.get();
  }

  /**
   * Despite the shared name with the base-class method, this sets the ClearCacheDialog field, not
   * the LoadingDialog.
   */
  public static void injectDialog(
      FollowMeFragment instance, Provider<ClearCacheDialog> clearCacheDialogProvider) {
    instance.dialog = clearCacheDialogProvider.get();
  }
}

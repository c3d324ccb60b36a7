/*
 * Fills the injectable fields of a FollowFragment from six providers. injectMembers rejects a null
 * target first. It then passes the context, loading dialog, child fragment injector and event bus
 * providers to BaseFragment_MembersInjector, and assigns the presenter, context and fragment
 * adapter directly. The constructor and create just keep the providers, so nothing is read from
 * them before injection. The static inject methods each fill one field on their own.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.presenter.FollowFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FollowFragment_MembersInjector
    implements MembersInjector<FollowFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FollowFragmentPresenter> presenterProvider;

  private final Provider<FragmentAdapter> fragmentAdapterProvider;

  public FollowFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowFragmentPresenter> presenterProvider,
      Provider<FragmentAdapter> fragmentAdapterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Equivalent to the constructor; it hands back the object typed as a MembersInjector.
   */
  public static MembersInjector<FollowFragment> create(Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FollowFragmentPresenter> presenterProvider,
      Provider<FragmentAdapter> fragmentAdapterProvider) {
    return new FollowFragment_MembersInjector(contextProvider, dialogProvider,
        childFragmentInjectorProvider, eventBusProvider, presenterProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(FollowFragment instance) {
    // Checked before any provider is read, so a null target leaves the providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before this class's own, so for any field written by both
    // steps the later assignment below is the one that stays.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // contextProvider is asked again here. Unless its binding is scoped, Provider.get may return a
    // different object than the one handed to the base injector.
    instance.context = contextProvider.get();
    instance.fragmentAdapter = fragmentAdapterProvider.get();
  }

  /**
   * Each static setter calls get exactly once and writes one field; a null instance fails at the
   * assignment with a NullPointerException.
   */
  public static void injectPresenter(FollowFragment instance,
      Provider<FollowFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(FollowFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectFragmentAdapter(FollowFragment instance,
      Provider<FragmentAdapter> fragmentAdapterProvider) {
    instance.fragmentAdapter = fragmentAdapterProvider.get();
  }
}

/*
 * Fills a MainFragment's injectable fields from six providers under Dagger's MembersInjector
 * contract. The base-class fields are set first through BaseFragment_MembersInjector. Then
 * presenter, context and rotateAnimation are each assigned from one get() call. The static helpers
 * set those three fields one at a time.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;

import com.zalmelio.connotations.android.main.presenter.MainFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MainFragmentPresenter> presenterProvider;

  private final Provider<Animation> rotateAnimationProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public MainFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MainFragmentPresenter> presenterProvider,
      Provider<Animation> rotateAnimationProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.rotateAnimationProvider = rotateAnimationProvider;
  }

  /**
   * Forwards the six providers to the constructor unchanged and in the same order.
   */
  public static MembersInjector<MainFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MainFragmentPresenter> presenterProvider,
      Provider<Animation> rotateAnimationProvider) {
    return new MainFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        rotateAnimationProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // A null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // contextProvider is used twice per injection, here for the base class and again below for
    // MainFragment's own context field, with a separate get() call each time.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // The presenter assigned here is the object that MainFragment.createPresenter returns.
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
    // rotateAnimation has to be set before onCreateView runs, because initListener attaches a
    // listener to it straight away.
    instance.rotateAnimation = rotateAnimationProvider.get();
  }

  /**
   * Each static helper sets one field from one get() call and does no null check, so a null
   * instance throws NullPointerException at the assignment.
   */
  public static void injectPresenter(MainFragment instance,
      Provider<MainFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(MainFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectRotateAnimation(MainFragment instance,
      Provider<Animation> rotateAnimationProvider) {
    instance.rotateAnimation = rotateAnimationProvider.get();
  }
}

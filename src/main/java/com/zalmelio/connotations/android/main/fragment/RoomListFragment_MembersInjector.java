/*
 * Fills a RoomListFragment's injected fields from six providers. The constructor or create stores
 * the providers without calling them. injectMembers then rejects a null target and lets
 * BaseFragment_MembersInjector set the inherited context, dialog, child fragment injector and
 * event bus. Finally it sets the presenter, context and adapter declared by RoomListFragment, and
 * the static inject methods can set each of those three on its own.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.RoomListAdapter;
import com.zalmelio.connotations.android.main.presenter.RoomListFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RoomListFragment_MembersInjector implements MembersInjector<RoomListFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RoomListFragmentPresenter> presenterProvider;

  private final Provider<RoomListAdapter> roomListAdapterProvider;

  /**
   * Arguments are positional and must follow the same order that create uses.
   */
  public RoomListFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RoomListFragmentPresenter> presenterProvider,
      Provider<RoomListAdapter> roomListAdapterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.roomListAdapterProvider = roomListAdapterProvider;
  }

  public static MembersInjector<RoomListFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RoomListFragmentPresenter> presenterProvider,
      Provider<RoomListAdapter> roomListAdapterProvider) {
    return new RoomListFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        roomListAdapterProvider);
  }

  @Override
  public void injectMembers(RoomListFragment instance) {
    // Checked before any provider is read, so a null target creates no dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the subclass's own fields.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    // The context provider is read again here for RoomListFragment's own context field. The two
    // values are the same object only if the provider always returns the same instance.
    instance.context = contextProvider.get();
    instance.roomListAdapter = roomListAdapterProvider.get();
  }

  /**
   * Each static setter calls get() once and overwrites just its own field.
   */
  public static void injectPresenter(
      RoomListFragment instance, Provider<RoomListFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(RoomListFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectRoomListAdapter(RoomListFragment instance,
      Provider<RoomListAdapter> roomListAdapterProvider) {
    instance.roomListAdapter = roomListAdapterProvider.get();
  }
}

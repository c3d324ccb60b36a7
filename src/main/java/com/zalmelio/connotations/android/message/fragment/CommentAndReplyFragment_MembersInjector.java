/*
 * Dagger members injector that fills the @Inject fields of CommentAndReplyFragment from the
 * providers it holds. injectMembers first sets the four base-class members (context, loading
 * dialog, child fragment injector, event bus) through BaseFragment_MembersInjector, then the
 * fragment's own presenter, context, adapter and message type. contextProvider feeds both the
 * base-class context and the fragment's own context field, each through a separate get() call. The
 * static inject methods each set one field from a provider for callers that inject fields one at a
 * time.
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.message.adapter.NoReadMessageAdapter;
import com.zalmelio.connotations.android.message.presenter.CommentAndReplyPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public final class CommentAndReplyFragment_MembersInjector implements MembersInjector<CommentAndReplyFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommentAndReplyPresenter> presenterProvider;

  private final Provider<NoReadMessageAdapter> noReadMessageAdapterProvider;

  private final Provider<String> messageTypeProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public CommentAndReplyFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CommentAndReplyPresenter> presenterProvider,
      Provider<NoReadMessageAdapter> noReadMessageAdapterProvider,
      Provider<String> messageTypeProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.noReadMessageAdapterProvider = noReadMessageAdapterProvider;
    this.messageTypeProvider = messageTypeProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<CommentAndReplyFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CommentAndReplyPresenter> presenterProvider,
      Provider<NoReadMessageAdapter> noReadMessageAdapterProvider,
      Provider<String> messageTypeProvider) {
    return new CommentAndReplyFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        noReadMessageAdapterProvider,
        messageTypeProvider);
  }

  @Override
  public void injectMembers(CommentAndReplyFragment instance) {
    // A null fragment fails at once with NullPointerException, before any provider is called.
    if (instance == null) {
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
    // A second get() on the same provider, so whether this is the same object as the base-class
    // context depends on how the provider is bound.
    instance.context = contextProvider.get();
    instance.noReadMessageAdapter = noReadMessageAdapterProvider.get();
    // messageType comes from a String provider, not from the arguments bundle that getInstance
    // writes.
    instance.messageType = messageTypeProvider.get();
  }

  /**
   * Sets only the presenter, from a fresh get() call, and checks nothing about instance.
   */
  public static void injectPresenter(
      CommentAndReplyFragment instance, Provider<CommentAndReplyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(
      CommentAndReplyFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectNoReadMessageAdapter(
      CommentAndReplyFragment instance,
      Provider<NoReadMessageAdapter> noReadMessageAdapterProvider) {
    instance.noReadMessageAdapter = noReadMessageAdapterProvider.get();
  }

  public static void injectMessageType(
      CommentAndReplyFragment instance, Provider<String> messageTypeProvider) {
    instance.messageType = messageTypeProvider.get();
  }
}

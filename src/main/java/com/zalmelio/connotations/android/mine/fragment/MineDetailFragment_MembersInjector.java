/*
 * Fills the injectable fields of a MineDetailFragment from ten Providers that are held from
 * construction onward. injectMembers first passes the base-class fields (context, dialog, child
 * fragment injector and event bus) to BaseFragment_MembersInjector. It then assigns the seven
 * fields declared on the fragment itself, each with its own get() call. The static inject methods
 * each set a single fragment field from a provider the caller passes in, so they can be used one
 * at a time. The context provider serves both the base and the subclass steps, so its get() runs
 * twice per injection.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.presenter.MineDetailFragmentPresenter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MineDetailFragment_MembersInjector implements MembersInjector<MineDetailFragment> {
  /**
   * Read twice by injectMembers: once through the base injector for the base-class context, and
   * once for the fragment's own context field.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MineDetailFragmentPresenter> presenterProvider;

  private final Provider<FragmentAdapter> fragmentAdapterProvider;

  /**
   * The two Boolean providers and the String provider are told apart only by their position in the
   * constructor and in create, so swapping those arguments silently swaps the values the fragment
   * receives.
   */
  private final Provider<Boolean> isCurrentUserProvider;

  private final Provider<Boolean> isClickCommentProvider;

  private final Provider<String> queryUserIdProvider;

  private final Provider<ThreadPoolExecutor> executorProvider;

  public MineDetailFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MineDetailFragmentPresenter> presenterProvider,
      Provider<FragmentAdapter> fragmentAdapterProvider,
      Provider<Boolean> isCurrentUserProvider,
      Provider<Boolean> isClickCommentProvider,
      Provider<String> queryUserIdProvider,
      Provider<ThreadPoolExecutor> executorProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.isCurrentUserProvider = isCurrentUserProvider;
    this.isClickCommentProvider = isClickCommentProvider;
    this.queryUserIdProvider = queryUserIdProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Static factory with the same positional parameter order as the constructor; it adds no checks
   * of its own.
   */
  public static MembersInjector<MineDetailFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MineDetailFragmentPresenter> presenterProvider,
      Provider<FragmentAdapter> fragmentAdapterProvider,
      Provider<Boolean> isCurrentUserProvider,
      Provider<Boolean> isClickCommentProvider,
      Provider<String> queryUserIdProvider,
      Provider<ThreadPoolExecutor> executorProvider) {
    return new MineDetailFragment_MembersInjector(contextProvider, dialogProvider, childFragmentInjectorProvider, eventBusProvider, presenterProvider, fragmentAdapterProvider, isCurrentUserProvider, isClickCommentProvider, queryUserIdProvider, executorProvider);
  }

  @Override
  public void injectMembers(MineDetailFragment instance) {
    // A null instance is rejected before any provider is read, so no get() call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the subclass fields, and each provider is queried in
    // the order listed here.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // The injector keeps no values of its own, so calling injectMembers again queries every
    // provider again.
    instance.presenter = presenterProvider.get();
    // Fetches the context again for the fragment's own field, apart from the base-class assignment
    // above.
    instance.context = contextProvider.get();
    instance.fragmentAdapter = fragmentAdapterProvider.get();
    instance.isCurrentUser = isCurrentUserProvider.get();
    instance.isClickComment = isClickCommentProvider.get();
    instance.queryUserId = queryUserIdProvider.get();
    instance.executor = executorProvider.get();
  }

  /**
   * None of the static setters checks for null, so a null instance fails with a
   * NullPointerException on the assignment instead of the message used in injectMembers.
   */
  public static void injectPresenter(MineDetailFragment instance,
      Provider<MineDetailFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(MineDetailFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectFragmentAdapter(MineDetailFragment instance,
      Provider<FragmentAdapter> fragmentAdapterProvider) {
    instance.fragmentAdapter = fragmentAdapterProvider.get();
  }

  public static void injectIsCurrentUser(MineDetailFragment instance,
      Provider<Boolean> isCurrentUserProvider) {
    instance.isCurrentUser = isCurrentUserProvider.get();
  }

  public static void injectIsClickComment(MineDetailFragment instance,
      Provider<Boolean> isClickCommentProvider) {
    instance.isClickComment = isClickCommentProvider.get();
  }

  public static void injectQueryUserId(MineDetailFragment instance,
      Provider<String> queryUserIdProvider) {
    instance.queryUserId = queryUserIdProvider.get();
  }

  public static void injectExecutor(MineDetailFragment instance,
      Provider<ThreadPoolExecutor> executorProvider) {
    instance.executor = executorProvider.get();
  }
}

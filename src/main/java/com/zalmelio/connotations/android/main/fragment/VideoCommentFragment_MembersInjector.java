/*
 * Injects a VideoCommentFragment's dependencies from seventeen javax.inject providers as a Dagger
 * MembersInjector. Four providers go through BaseFragment_MembersInjector. The rest fill the
 * fragment's own fields, among them its presenter, comment adapter, view attributes, an int array,
 * three beans, four Boolean flags, an Integer position and a publish dialog. The constructor or
 * create captures every provider once, and each injectMembers call asks them again in a fixed
 * order. Fourteen static helpers each set a single own field, for callers that need only one.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.presenter.ImageCommentFragmentPresenter;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.dialog.PublishDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps only the providers, and no value is cached between injections.
 */
public final class VideoCommentFragment_MembersInjector
    implements MembersInjector<VideoCommentFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The presenter type here is ImageCommentFragmentPresenter, so the fragment's presenter field
   * must accept that type.
   */
  private final Provider<ImageCommentFragmentPresenter> presenterProvider;

  private final Provider<CommentAdapter> mAdapterProvider;

  private final Provider<ViewAttr> mAttrProvider;

  /**
   * Whether each get() returns a new array or one shared with other holders depends on the
   * binding's scope. If it is shared, writes into the fragment's location array are visible
   * wherever else that array is held.
   */
  private final Provider<int[]> locationProvider;

  private final Provider<NewsItemBean> newsItemBeanProvider;

  private final Provider<CommentItemBean> commentItemBeanProvider;

  private final Provider<CollectBean> collectBeanProvider;

  /**
   * The flag and position providers yield boxed values. If the matching fragment fields are
   * primitive, a null from get() throws NullPointerException on unboxing during injection.
   */
  private final Provider<Boolean> isCommentProvider;

  private final Provider<Boolean> isNeedLoadProvider;

  private final Provider<Boolean> isFavoriteProvider;

  private final Provider<Boolean> isOriginalProvider;

  private final Provider<Integer> fragmentPositionProvider;

  private final Provider<PublishDialog> publishDialogProvider;

  public VideoCommentFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ImageCommentFragmentPresenter> presenterProvider,
      Provider<CommentAdapter> mAdapterProvider,
      Provider<ViewAttr> mAttrProvider,
      Provider<int[]> locationProvider,
      Provider<NewsItemBean> newsItemBeanProvider,
      Provider<CommentItemBean> commentItemBeanProvider,
      Provider<CollectBean> collectBeanProvider,
      Provider<Boolean> isCommentProvider,
      Provider<Boolean> isNeedLoadProvider,
      Provider<Boolean> isFavoriteProvider,
      Provider<Boolean> isOriginalProvider,
      Provider<Integer> fragmentPositionProvider,
      Provider<PublishDialog> publishDialogProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterProvider = presenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mAttrProvider = mAttrProvider;
    this.locationProvider = locationProvider;
    this.newsItemBeanProvider = newsItemBeanProvider;
    this.commentItemBeanProvider = commentItemBeanProvider;
    this.collectBeanProvider = collectBeanProvider;
    this.isCommentProvider = isCommentProvider;
    this.isNeedLoadProvider = isNeedLoadProvider;
    this.isFavoriteProvider = isFavoriteProvider;
    this.isOriginalProvider = isOriginalProvider;
    this.fragmentPositionProvider = fragmentPositionProvider;
    this.publishDialogProvider = publishDialogProvider;
  }

  /**
   * Equivalent to the constructor with the same arguments. The parameters are positional and the
   * four Provider<Boolean> ones share a type, so swapping two of them still compiles but injects
   * the wrong flags.
   */
  public static MembersInjector<VideoCommentFragment> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ImageCommentFragmentPresenter> presenterProvider,
      Provider<CommentAdapter> mAdapterProvider,
      Provider<ViewAttr> mAttrProvider,
      Provider<int[]> locationProvider,
      Provider<NewsItemBean> newsItemBeanProvider,
      Provider<CommentItemBean> commentItemBeanProvider,
      Provider<CollectBean> collectBeanProvider,
      Provider<Boolean> isCommentProvider,
      Provider<Boolean> isNeedLoadProvider,
      Provider<Boolean> isFavoriteProvider,
      Provider<Boolean> isOriginalProvider,
      Provider<Integer> fragmentPositionProvider,
      Provider<PublishDialog> publishDialogProvider) {
    return new VideoCommentFragment_MembersInjector(
        contextProvider,
        dialogProvider,
        childFragmentInjectorProvider,
        eventBusProvider,
        presenterProvider,
        mAdapterProvider,
        mAttrProvider,
        locationProvider,
        newsItemBeanProvider,
        commentItemBeanProvider,
        collectBeanProvider,
        isCommentProvider,
        isNeedLoadProvider,
        isFavoriteProvider,
        isOriginalProvider,
        fragmentPositionProvider,
        publishDialogProvider);
  }

  @Override
  public void injectMembers(VideoCommentFragment instance) {
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers run before the fragment's own fields are assigned.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // contextProvider is read again here for the fragment's own context field, separately from the
    // base helper call above.
    instance.context = contextProvider.get();
    instance.presenter = presenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mAttr = mAttrProvider.get();
    // The array is stored as returned, with no copy made here.
    instance.location = locationProvider.get();
    instance.newsItemBean = newsItemBeanProvider.get();
    instance.commentItemBean = commentItemBeanProvider.get();
    instance.collectBean = collectBeanProvider.get();
    // Each flag comes from its own provider, so only the constructor's argument order ties a
    // provider to its field.
    instance.isComment = isCommentProvider.get();
    instance.isNeedLoad = isNeedLoadProvider.get();
    instance.isFavorite = isFavoriteProvider.get();
    instance.isOriginal = isOriginalProvider.get();
    instance.fragmentPosition = fragmentPositionProvider.get();
    instance.publishDialog = publishDialogProvider.get();
  }

  /**
   * These helpers mirror the assignments in injectMembers one field at a time. They do no null
   * check and make no call into the base injector, so base-class fields are left as they were.
   */
  public static void injectContext(
      VideoCommentFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectPresenter(
      VideoCommentFragment instance, Provider<ImageCommentFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMAdapter(
      VideoCommentFragment instance, Provider<CommentAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMAttr(VideoCommentFragment instance, Provider<ViewAttr> mAttrProvider) {
    instance.mAttr = mAttrProvider.get();
  }

  /**
   * Stores whatever array the provider returns, without copying it.
   */
  public static void injectLocation(
      VideoCommentFragment instance, Provider<int[]> locationProvider) {
    instance.location = locationProvider.get();
  }

  public static void injectNewsItemBean(
      VideoCommentFragment instance, Provider<NewsItemBean> newsItemBeanProvider) {
    instance.newsItemBean = newsItemBeanProvider.get();
  }

  public static void injectCommentItemBean(
      VideoCommentFragment instance, Provider<CommentItemBean> commentItemBeanProvider) {
    instance.commentItemBean = commentItemBeanProvider.get();
  }

  public static void injectCollectBean(
      VideoCommentFragment instance, Provider<CollectBean> collectBeanProvider) {
    instance.collectBean = collectBeanProvider.get();
  }

  /**
   * The Boolean from get() is assigned as is. Unboxing, and so a failure on null, happens only if
   * the field is a primitive boolean.
   */
  public static void injectIsComment(
      VideoCommentFragment instance, Provider<Boolean> isCommentProvider) {
    instance.isComment = isCommentProvider.get();
  }

  public static void injectIsNeedLoad(
      VideoCommentFragment instance, Provider<Boolean> isNeedLoadProvider) {
    instance.isNeedLoad = isNeedLoadProvider.get();
  }

  public static void injectIsFavorite(
      VideoCommentFragment instance, Provider<Boolean> isFavoriteProvider) {
    instance.isFavorite = isFavoriteProvider.get();
  }

  public static void injectIsOriginal(
      VideoCommentFragment instance, Provider<Boolean> isOriginalProvider) {
    instance.isOriginal = isOriginalProvider.get();
  }

  /**
   * The Integer from get() is assigned as is. A primitive int field would unbox it and fail on
   * null.
   */
  public static void injectFragmentPosition(
      VideoCommentFragment instance, Provider<Integer> fragmentPositionProvider) {
    instance.fragmentPosition = fragmentPositionProvider.get();
  }

  /**
   * Like the other helpers, this touches only the one field and reads the provider once per call.
   */
  public static void injectPublishDialog(
      VideoCommentFragment instance, Provider<PublishDialog> publishDialogProvider) {
    instance.publishDialog = publishDialogProvider.get();
  }
}

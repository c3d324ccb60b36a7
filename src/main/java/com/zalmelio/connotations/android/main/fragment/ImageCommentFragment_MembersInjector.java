/*
 * Fills the injectable fields of an ImageCommentFragment from sixteen javax.inject providers,
 * following Dagger's MembersInjector contract. The constructor, or the equivalent static create
 * factory, only stores one provider per dependency. injectMembers later calls get() on each
 * provider and writes the result straight into the fragment's fields. Base-class members (context,
 * loading dialog, child fragment injector and event bus) are handed to
 * BaseFragment_MembersInjector before this fragment's own fields are set. Each static inject
 * helper sets a single field, so other code can reuse them one at a time.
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

public final class ImageCommentFragment_MembersInjector implements MembersInjector<ImageCommentFragment> {
  /**
   * This provider is consulted twice per injection: once through the base-class helper and once
   * for this fragment's own context field, with a separate get() call each time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImageCommentFragmentPresenter> presenterProvider;

  private final Provider<CommentAdapter> mAdapterProvider;

  private final Provider<ViewAttr> mAttrProvider;

  /**
   * Supplies an int array that is assigned as-is to the location field; its length and contents
   * come entirely from the binding that provides it.
   */
  private final Provider<int[]> locationProvider;

  private final Provider<NewsItemBean> newsItemBeanProvider;

  private final Provider<CommentItemBean> commentItemBeanProvider;

  private final Provider<CollectBean> collectBeanProvider;

  /**
   * The four Boolean providers feed flag fields directly, so the flag values come only from their
   * bindings and are not computed here.
   */
  private final Provider<Boolean> isCommentProvider;

  private final Provider<Boolean> isNeedLoadDataProvider;

  private final Provider<Boolean> isFavoriteProvider;

  private final Provider<Boolean> isOriginalProvider;

  private final Provider<PublishDialog> publishDialogProvider;

  /**
   * Only stores the providers, and no get() runs until injectMembers, so building this injector
   * creates none of the dependencies.
   */
  public ImageCommentFragment_MembersInjector(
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
      Provider<Boolean> isNeedLoadDataProvider,
      Provider<Boolean> isFavoriteProvider,
      Provider<Boolean> isOriginalProvider,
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
    this.isNeedLoadDataProvider = isNeedLoadDataProvider;
    this.isFavoriteProvider = isFavoriteProvider;
    this.isOriginalProvider = isOriginalProvider;
    this.publishDialogProvider = publishDialogProvider;
  }

  /**
   * Passes every provider to the constructor in the same order. Order matters because several
   * parameters share a type, such as the four Provider<Boolean> flags, and swapping two of them
   * would compile but set the wrong field.
   */
  public static MembersInjector<ImageCommentFragment> create(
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
      Provider<Boolean> isNeedLoadDataProvider,
      Provider<Boolean> isFavoriteProvider,
      Provider<Boolean> isOriginalProvider,
      Provider<PublishDialog> publishDialogProvider) {
    return new ImageCommentFragment_MembersInjector(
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
        isNeedLoadDataProvider,
        isFavoriteProvider,
        isOriginalProvider,
        publishDialogProvider);
  }

  @Override
  public void injectMembers(ImageCommentFragment instance) {
    // A null target is rejected before any provider is called, so a failed call creates no
    // dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, so the inherited context, dialog, child injector and event bus
    // are already in place when this fragment's own fields are written.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // This is a fresh get() call, separate from the one inside injectContext above; whether both
    // calls yield the same Context depends on how the provider is bound.
    instance.context = contextProvider.get();
    instance.presenter = presenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mAttr = mAttrProvider.get();
    instance.location = locationProvider.get();
    instance.newsItemBean = newsItemBeanProvider.get();
    instance.commentItemBean = commentItemBeanProvider.get();
    instance.collectBean = collectBeanProvider.get();
    instance.isComment = isCommentProvider.get();
    instance.isNeedLoadData = isNeedLoadDataProvider.get();
    instance.isFavorite = isFavoriteProvider.get();
    instance.isOriginal = isOriginalProvider.get();
    // No field is read back after it is assigned, so the order of these assignments only decides
    // the order in which providers are asked for values.
    instance.publishDialog = publishDialogProvider.get();
  }

  /**
   * Each static helper below sets exactly one field from one get() call and does no null check, so
   * a null instance throws NullPointerException at the field write.
   */
  public static void injectContext(ImageCommentFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectPresenter(ImageCommentFragment instance,
      Provider<ImageCommentFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMAdapter(ImageCommentFragment instance,
      Provider<CommentAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMAttr(ImageCommentFragment instance,
      Provider<ViewAttr> mAttrProvider) {
    instance.mAttr = mAttrProvider.get();
  }

  public static void injectLocation(ImageCommentFragment instance,
      Provider<int[]> locationProvider) {
    instance.location = locationProvider.get();
  }

  public static void injectNewsItemBean(ImageCommentFragment instance,
      Provider<NewsItemBean> newsItemBeanProvider) {
    instance.newsItemBean = newsItemBeanProvider.get();
  }

  public static void injectCommentItemBean(ImageCommentFragment instance,
      Provider<CommentItemBean> commentItemBeanProvider) {
    instance.commentItemBean = commentItemBeanProvider.get();
  }

  public static void injectCollectBean(ImageCommentFragment instance,
      Provider<CollectBean> collectBeanProvider) {
    instance.collectBean = collectBeanProvider.get();
  }

  /**
   * There is one helper per flag, so injectIsComment, injectIsNeedLoadData, injectIsFavorite and
   * injectIsOriginal are not interchangeable even though they have the same parameter shape.
   */
  public static void injectIsComment(ImageCommentFragment instance,
      Provider<Boolean> isCommentProvider) {
    instance.isComment = isCommentProvider.get();
  }

  public static void injectIsNeedLoadData(ImageCommentFragment instance,
      Provider<Boolean> isNeedLoadDataProvider) {
    instance.isNeedLoadData = isNeedLoadDataProvider.get();
  }

  public static void injectIsFavorite(ImageCommentFragment instance,
      Provider<Boolean> isFavoriteProvider) {
    instance.isFavorite = isFavoriteProvider.get();
  }

  public static void injectIsOriginal(ImageCommentFragment instance,
      Provider<Boolean> isOriginalProvider) {
    instance.isOriginal = isOriginalProvider.get();
  }

  public static void injectPublishDialog(ImageCommentFragment instance,
      Provider<PublishDialog> publishDialogProvider) {
    instance.publishDialog = publishDialogProvider.get();
  }
}

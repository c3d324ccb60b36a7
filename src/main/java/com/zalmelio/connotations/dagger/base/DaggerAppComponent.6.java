package com.zalmelio.connotations.dagger.base;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.SearchFragment;
import com.zalmelio.connotations.android.main.fragment.SearchFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;
import com.zalmelio.connotations.android.main.fragment.TextFragment;
import com.zalmelio.connotations.android.main.fragment.TextFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment_MembersInjector;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetCollectFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetCommentAdapterFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetCommentItemFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetLocationFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetNewsItemFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetViewAttrFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_IsCommentFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_IsFavoriteFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_IsNeedLoadDataFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_IsOriginalFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_PublishDialogFactory;
import com.zalmelio.connotations.android.main.module.SearchFragmentModule;
import com.zalmelio.connotations.android.main.module.SearchFragmentModule_ClearCacheDialogFactory;
import com.zalmelio.connotations.android.main.module.SearchFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule;
import com.zalmelio.connotations.android.main.module.TextFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_FragmentPositionFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetCollectFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetCommentAdapterFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetCommentItemBeanFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetLocationFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetVideoListBeanFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetViewAttrFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_IsCommentFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_IsFavoriteFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_IsNeedLoadDataFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_IsOriginalFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_PublishDialogFactory;
import com.zalmelio.connotations.android.main.presenter.ImageCommentFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.ImageCommentFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.ImageCommentFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.main.presenter.SearchFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.SearchFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.SearchFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.main.presenter.TextFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.TextFragmentPresenter_Factory;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.base.LoadingDialog_Factory;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.dialog.PublishDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Root component for the app. Each fragment type gets its own inner subcomponent and builder; the
 * inner classes are non-static so they can read the shared providers declared here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These four providers are read by every subcomponent's initialize. They must already be
   * assigned before any fragment subcomponent is built, or that subcomponent captures a null
   * provider.
   */
  private Provider<MyApplication> provideContextProvider;

  private Provider<EventBus> getEventBusProvider;

  private Provider<DBHelper> getDBHelperProvider;

  /**
   * Every fragment injector receives this same provider, so nested fragment injection goes through
   * one shared dispatching injector.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider6;

  /**
   * Collects the fragment and an optional module, then validates them in build. One builder
   * produces one subcomponent bound to one fragment instance.
   */
  private final class SearchFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Builder {
    private SearchFragment seedInstance;

    private SearchFragmentModule searchFragmentModule;

    /**
     * The module falls back to a no-argument instance when none was supplied. The fragment has no
     * fallback, so build fails without it.
     */
    @Override
    public AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent build() {
      if (searchFragmentModule == null) {
        this.searchFragmentModule = new SearchFragmentModule();
      }
      // The message carries the fragment's canonical class name, so the failure shows which
      // fragment type was never seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment is rejected here by checkNotNull, before build. The check in build only
     * catches seedInstance never being called.
     */
    @Override
    public void seedInstance(SearchFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the providers for one SearchFragment. Nothing is wrapped in a caching provider, so every
   * get() goes back to its factory.
   */
  private final class SearchFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent {
    private Provider<SearchFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<SearchFragmentPresenter> searchFragmentPresenterMembersInjector;

    private Provider<SearchFragmentPresenter> searchFragmentPresenterProvider;

    private Provider<ClearCacheDialog> clearCacheDialogProvider;

    private MembersInjector<SearchFragment> searchFragmentMembersInjector;

    private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Order matters: each field is passed to later factories as soon as it is assigned. Moving a
     * line below one of its consumers hands that consumer a null provider.
     */
    private void initialize(final SearchFragmentSubcomponentBuilder builder) {
      // Wraps the seeded fragment. Every provider built on seedInstanceProvider derives its value
      // from this one instance.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          SearchFragmentModule_ProvideContextFactory.create(
              builder.searchFragmentModule, seedInstanceProvider);
      // The no-op members injector means LoadingDialog gets no field injection; it only receives
      // the context through its factory.
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The search presenter needs the context and the root DBHelper provider injected into its
      // fields after construction.
      this.searchFragmentPresenterMembersInjector =
          SearchFragmentPresenter_MembersInjector.create(
              provideContextProvider, getDBHelperProvider);
      this.searchFragmentPresenterProvider =
          SearchFragmentPresenter_Factory.create(searchFragmentPresenterMembersInjector);
      this.clearCacheDialogProvider =
          SearchFragmentModule_ClearCacheDialogFactory.create(
              builder.searchFragmentModule, provideContextProvider);
      // Arguments are positional and must match the parameter order of
      // SearchFragment_MembersInjector.create.
      this.searchFragmentMembersInjector =
          SearchFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              searchFragmentPresenterProvider,
              clearCacheDialogProvider,
              getDBHelperProvider);
    }

    /**
     * Fills the fields of the fragment passed in. The values still come from providers tied to the
     * seeded fragment.
     */
    @Override
    public void inject(SearchFragment fragment) {
      searchFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Same contract as the search builder: the module is defaulted, and a missing fragment throws
   * IllegalStateException.
   */
  private final class SearchResultFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent.Builder {
    private SearchResultFragment seedInstance;

    private SearchResultFragmentModule searchResultFragmentModule;

    @Override
    public AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent build() {
      if (searchResultFragmentModule == null) {
        this.searchResultFragmentModule = new SearchResultFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchResultFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchResultFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchResultFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same contract as the other builders: the module is defaulted, and a missing fragment throws
   * IllegalStateException.
   */
  private final class VideoCommentFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent.Builder {
    private VideoCommentFragment seedInstance;

    private VideoCommentFragmentModule videoCommentFragmentModule;

    @Override
    public AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent build() {
      if (videoCommentFragmentModule == null) {
        this.videoCommentFragmentModule = new VideoCommentFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VideoCommentFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoCommentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoCommentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the providers for one VideoCommentFragment. Most values are read from the fragment
   * through VideoCommentFragmentModule.
   */
  private final class VideoCommentFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent {
    private Provider<VideoCommentFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<ImageCommentFragmentPresenter>
        imageCommentFragmentPresenterMembersInjector;

    private Provider<ImageCommentFragmentPresenter> imageCommentFragmentPresenterProvider;

    private Provider<CommentAdapter> getCommentAdapterProvider;

    private Provider<ViewAttr> getViewAttrProvider;

    private Provider<int[]> getLocationProvider;

    private Provider<NewsItemBean> getVideoListBeanProvider;

    private Provider<CommentItemBean> getCommentItemBeanProvider;

    private Provider<CollectBean> getCollectProvider;

    private Provider<Boolean> isCommentProvider;

    private Provider<Boolean> isNeedLoadDataProvider;

    private Provider<Boolean> isFavoriteProvider;

    private Provider<Boolean> isOriginalProvider;

    private Provider<Integer> fragmentPositionProvider;

    private Provider<PublishDialog> publishDialogProvider;

    private MembersInjector<VideoCommentFragment> videoCommentFragmentMembersInjector;

    private VideoCommentFragmentSubcomponentImpl(VideoCommentFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * As in the search subcomponent, each provider must be assigned before the factories that take
     * it.
     */
    private void initialize(final VideoCommentFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          VideoCommentFragmentModule_ProvideContextFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // This subcomponent uses ImageCommentFragmentPresenter. A change to that presenter's
      // injected members affects both the video and the image subcomponents.
      this.imageCommentFragmentPresenterMembersInjector =
          ImageCommentFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.imageCommentFragmentPresenterProvider =
          ImageCommentFragmentPresenter_Factory.create(
              imageCommentFragmentPresenterMembersInjector);
      this.getCommentAdapterProvider =
          VideoCommentFragmentModule_GetCommentAdapterFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.getViewAttrProvider =
          VideoCommentFragmentModule_GetViewAttrFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      // Location is the only module value here that takes no fragment argument, so it cannot
      // depend on the seeded fragment.
      this.getLocationProvider =
          VideoCommentFragmentModule_GetLocationFactory.create(builder.videoCommentFragmentModule);
      this.getVideoListBeanProvider =
          VideoCommentFragmentModule_GetVideoListBeanFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.getCommentItemBeanProvider =
          VideoCommentFragmentModule_GetCommentItemBeanFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.getCollectProvider =
          VideoCommentFragmentModule_GetCollectFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      // The four Boolean providers share one type. Swapping any two in the injector call below
      // still compiles but assigns the flags to the wrong fields.
      this.isCommentProvider =
          VideoCommentFragmentModule_IsCommentFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.isNeedLoadDataProvider =
          VideoCommentFragmentModule_IsNeedLoadDataFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.isFavoriteProvider =
          VideoCommentFragmentModule_IsFavoriteFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.isOriginalProvider =
          VideoCommentFragmentModule_IsOriginalFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      // Only the video subcomponent supplies a fragment position; the image injector takes no
      // Integer.
      this.fragmentPositionProvider =
          VideoCommentFragmentModule_FragmentPositionFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      // The publish dialog is built from the derived context, not from the fragment directly.
      this.publishDialogProvider =
          VideoCommentFragmentModule_PublishDialogFactory.create(
              builder.videoCommentFragmentModule, provideContextProvider);
      // This is a 17-argument positional list that must follow
      // VideoCommentFragment_MembersInjector.create exactly. Same-typed neighbours such as
      // getViewAttrProvider and getLocationProvider are less at risk, but the Boolean run is not.
      this.videoCommentFragmentMembersInjector =
          VideoCommentFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              imageCommentFragmentPresenterProvider,
              getCommentAdapterProvider,
              getViewAttrProvider,
              getLocationProvider,
              getVideoListBeanProvider,
              getCommentItemBeanProvider,
              getCollectProvider,
              isCommentProvider,
              isNeedLoadDataProvider,
              isFavoriteProvider,
              isOriginalProvider,
              fragmentPositionProvider,
              publishDialogProvider);
    }

    /**
     * Writes every field listed above into the given fragment in one call.
     */
    @Override
    public void inject(VideoCommentFragment fragment) {
      videoCommentFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Same contract as the other builders: the module is defaulted, and a missing fragment throws
   * IllegalStateException.
   */
  private final class ImageCommentFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent.Builder {
    private ImageCommentFragment seedInstance;

    private ImageCommentFragmentModule imageCommentFragmentModule;

    @Override
    public AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent build() {
      if (imageCommentFragmentModule == null) {
        this.imageCommentFragmentModule = new ImageCommentFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ImageCommentFragment.class.getCanonicalName() + " must be set");
      }
      return new ImageCommentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageCommentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Mirrors the video subcomponent, except there is no fragment position and the news item is
   * obtained through getNewsItem.
   */
  private final class ImageCommentFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent {
    private Provider<ImageCommentFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<ImageCommentFragmentPresenter>
        imageCommentFragmentPresenterMembersInjector;

    private Provider<ImageCommentFragmentPresenter> imageCommentFragmentPresenterProvider;

    private Provider<CommentAdapter> getCommentAdapterProvider;

    private Provider<ViewAttr> getViewAttrProvider;

    private Provider<int[]> getLocationProvider;

    private Provider<NewsItemBean> getNewsItemProvider;

    private Provider<CommentItemBean> getCommentItemProvider;

    private Provider<CollectBean> getCollectProvider;

    private Provider<Boolean> isCommentProvider;

    private Provider<Boolean> isNeedLoadDataProvider;

    private Provider<Boolean> isFavoriteProvider;

    private Provider<Boolean> isOriginalProvider;

    private Provider<PublishDialog> publishDialogProvider;

    private MembersInjector<ImageCommentFragment> imageCommentFragmentMembersInjector;

    private ImageCommentFragmentSubcomponentImpl(ImageCommentFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each provider must be assigned before the factories that consume it. Only the context-based
     * providers depend on something other than the seed.
     */
    private void initialize(final ImageCommentFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          ImageCommentFragmentModule_ProvideContextFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.imageCommentFragmentPresenterMembersInjector =
          ImageCommentFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.imageCommentFragmentPresenterProvider =
          ImageCommentFragmentPresenter_Factory.create(
              imageCommentFragmentPresenterMembersInjector);
      this.getCommentAdapterProvider =
          ImageCommentFragmentModule_GetCommentAdapterFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.getViewAttrProvider =
          ImageCommentFragmentModule_GetViewAttrFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      // Location again takes only the module, without the seeded fragment.
      this.getLocationProvider =
          ImageCommentFragmentModule_GetLocationFactory.create(
              builder.imageCommentFragmentModule);
      this.getNewsItemProvider =
          ImageCommentFragmentModule_GetNewsItemFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.getCommentItemProvider =
          ImageCommentFragmentModule_GetCommentItemFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.getCollectProvider =
          ImageCommentFragmentModule_GetCollectFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.isCommentProvider =
          ImageCommentFragmentModule_IsCommentFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.isNeedLoadDataProvider =
          ImageCommentFragmentModule_IsNeedLoadDataFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.isFavoriteProvider =
          ImageCommentFragmentModule_IsFavoriteFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.isOriginalProvider =
          ImageCommentFragmentModule_IsOriginalFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      // The publish dialog depends on provideContextProvider, so it must stay below that
      // assignment.
      this.publishDialogProvider =
          ImageCommentFragmentModule_PublishDialogFactory.create(
              builder.imageCommentFragmentModule, provideContextProvider);
      // There are 16 positional arguments, matching ImageCommentFragment_MembersInjector.create.
      // The four Boolean providers must stay in this order.
      this.imageCommentFragmentMembersInjector =
          ImageCommentFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              imageCommentFragmentPresenterProvider,
              getCommentAdapterProvider,
              getViewAttrProvider,
              getLocationProvider,
              getNewsItemProvider,
              getCommentItemProvider,
              getCollectProvider,
              isCommentProvider,
              isNeedLoadDataProvider,
              isFavoriteProvider,
              isOriginalProvider,
              publishDialogProvider);
    }

    @Override
    public void inject(ImageCommentFragment fragment) {
      imageCommentFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The smallest subcomponent: the context, a loading dialog, the shared root providers and a
   * presenter.
   */
  private final class TextFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent {
    private Provider<TextFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<TextFragmentPresenter> textFragmentPresenterProvider;

    private MembersInjector<TextFragment> textFragmentMembersInjector;

    private TextFragmentSubcomponentImpl(TextFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Context comes from the seeded fragment through TextFragmentModule, as in the other
     * subcomponents.
     */
    private void initialize(final TextFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          TextFragmentModule_ProvideContextFactory.create(
              builder.textFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The presenter gets a no-op members injector, so nothing is injected into its fields. This
      // differs from the search presenter, which receives the context and DBHelper.
      this.textFragmentPresenterProvider =
          TextFragmentPresenter_Factory.create(MembersInjectors.<TextFragmentPresenter>noOp());
      // These arguments are positional and must match TextFragment_MembersInjector.create.
      this.textFragmentMembersInjector =
          TextFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              textFragmentPresenterProvider);
    }

    @Override
    public void inject(TextFragment fragment) {
      textFragmentMembersInjector.injectMembers(fragment);
    }
  }
}

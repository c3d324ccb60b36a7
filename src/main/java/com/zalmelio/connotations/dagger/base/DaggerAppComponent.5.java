package com.zalmelio.connotations.dagger.base;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.FoundFragment_MembersInjector;
import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment_MembersInjector;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment_MembersInjector;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule_DialogFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule_FollowTypeFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule_GetAdapterFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule_UserIdFactory;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule_FollowTopicFragmentFactory;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule_GetFragmentAdapterFactory;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule_TopicFragmentFactory;
import com.zalmelio.connotations.android.found.module.TopicFragmentModule;
import com.zalmelio.connotations.android.found.module.TopicFragmentModule_GetTopicAdapterFactory;
import com.zalmelio.connotations.android.found.module.TopicFragmentModule_IsFromPublishAddFactory;
import com.zalmelio.connotations.android.found.module.TopicFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.found.presenter.FollowTopicFragmentPresenter;
import com.zalmelio.connotations.android.found.presenter.FollowTopicFragmentPresenter_Factory;
import com.zalmelio.connotations.android.found.presenter.FollowTopicFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.found.presenter.FoundFragmentPresenter;
import com.zalmelio.connotations.android.found.presenter.FoundFragmentPresenter_Factory;
import com.zalmelio.connotations.android.found.presenter.TopicFragmentPresenter;
import com.zalmelio.connotations.android.found.presenter.TopicFragmentPresenter_Factory;
import com.zalmelio.connotations.android.found.presenter.TopicFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.main.adapter.FollowUserAdapter;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment_MembersInjector;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule_GetNewsAdapterFactory;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule_GetSearchKeyFactory;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule_GetTopicAdapterFactory;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule_GetUserAdapterFactory;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.presenter.SearchResultFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.SearchResultFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.SearchResultFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;
import com.zalmelio.connotations.android.mine.fragment.MineFragment;
import com.zalmelio.connotations.android.mine.fragment.MineFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule;
import com.zalmelio.connotations.android.mine.module.MineFragmentModule;
import com.zalmelio.connotations.android.mine.module.MineFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.presenter.MineFragmentPresenter;
import com.zalmelio.connotations.android.mine.presenter.MineFragmentPresenter_Factory;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.base.LoadingDialog_Factory;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Root component. The providers declared below are shared by every fragment subcomponent nested in
 * it. A subcomponent reads them while it is being built, so they must be assigned before any
 * fragment subcomponent is created.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> provideContextProvider;

  private Provider<ThreadPoolExecutor> getExecutorServiceProvider;

  private Provider<DBHelper> getDBHelperProvider;

  private Provider<EventBus> getEventBusProvider;

  /**
   * Every fragment injector below receives this same provider instance.
   */
  private Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider6;

  
  private final class MineDetailFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent {
    private MembersInjector<MineDetailFragment> mineDetailFragmentMembersInjector;

    private MineDetailFragmentSubcomponentImpl(MineDetailFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MineDetailFragment fragment) {
      mineDetailFragmentMembersInjector.injectMembers(fragment);
    }

  }
  /**
   * Builder for the MineDetailFragment subcomponent. The module is optional and falls back to a
   * default instance. The fragment is mandatory.
   */
  private final class MineDetailFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent.Builder {
    private MineDetailFragmentModule mineDetailFragmentModule;

    private MineDetailFragment seedInstance;

    /**
     * A null fragment fails here with a NullPointerException. So build() sees null only when
     * seedInstance was never called.
     */
    @Override
    public void seedInstance(MineDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent
        build() {
      // A module the caller did not supply is replaced by a fresh default instance, so build()
      // never passes on a null module.
      if (mineDetailFragmentModule == null) {
        this.mineDetailFragmentModule = new MineDetailFragmentModule();
      }
      // Fails with IllegalStateException, naming the fragment class, when no fragment was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MineDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new MineDetailFragmentSubcomponentImpl(this);
    }
  }
  private final class MineFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent {
    private Provider<MineFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<MineFragmentPresenter> mineFragmentPresenterProvider;

    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    /**
     * All wiring happens once, at construction. Later inject calls reuse these providers.
     */
    private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineFragmentSubcomponentBuilder builder) {
      // Wraps the fragment checked by the builder. This provider returns that same fragment on
      // every get(). The context and everything built from it below therefore belong to the
      // fragment being injected.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The context comes from the module applied to the fragment, not from the application. The
      // loading dialog is built from it.
      this.provideContextProvider =
          MineFragmentModule_ProvideContextFactory.create(
              builder.mineFragmentModule, seedInstanceProvider);
      // Order matters. Each create call receives the provider reference as it stands at that
      // moment. A provider must therefore be assigned before any line that passes it; moving this
      // above provideContextProvider would hand the factory null.
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // noOp means the presenter gets no field injection after construction. By contrast, the
      // Topic, FollowTopic and SearchResult presenters receive the context through their own
      // members injectors.
      this.mineFragmentPresenterProvider =
          MineFragmentPresenter_Factory.create(
              MembersInjectors.<MineFragmentPresenter>noOp());
      // Arguments are positional and must follow the parameter order of create. The outer event
      // bus, executor and injector providers are read now, so they must already be set on the
      // enclosing component.
      this.mineFragmentMembersInjector =
          MineFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              mineFragmentPresenterProvider,
              getExecutorServiceProvider);
    }

    /**
     * Each call fills the given fragment's fields from the providers fixed at construction. That
     * instance need not be the seeded one.
     */
    @Override
    public void inject(MineFragment fragment) {
      mineFragmentMembersInjector.injectMembers(fragment);
    }

  }
  private final class MineFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder {
    private MineFragmentModule mineFragmentModule;

    private MineFragment seedInstance;

    @Override
    public void seedInstance(MineFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent build() {
      if (mineFragmentModule == null) {
        this.mineFragmentModule = new MineFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentSubcomponentImpl(this);
    }
  }
  private final class TopicFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent {
    private Provider<TopicFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<TopicFragmentPresenter> topicFragmentPresenterMembersInjector;

    private Provider<TopicFragmentPresenter> topicFragmentPresenterProvider;

    private Provider<TopicAdapter> getTopicAdapterProvider;

    private Provider<Boolean> isFromPublishAddProvider;

    private MembersInjector<TopicFragment> topicFragmentMembersInjector;

    private TopicFragmentSubcomponentImpl(TopicFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TopicFragmentSubcomponentBuilder builder) {
      // The same seeded fragment feeds both the context and the publish flag below.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          TopicFragmentModule_ProvideContextFactory.create(
              builder.topicFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // This injector supplies the presenter's fields with the fragment-derived context. It must
      // exist before the presenter factory below, which receives it.
      this.topicFragmentPresenterMembersInjector =
          TopicFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.topicFragmentPresenterProvider =
          TopicFragmentPresenter_Factory.create(topicFragmentPresenterMembersInjector);
      this.getTopicAdapterProvider =
          TopicFragmentModule_GetTopicAdapterFactory.create(
              builder.topicFragmentModule, provideContextProvider);
      // The flag is derived from the seeded fragment, not from the context.
      this.isFromPublishAddProvider =
          TopicFragmentModule_IsFromPublishAddFactory.create(
              builder.topicFragmentModule, seedInstanceProvider);
      // The presenter, adapter and flag providers are passed in create's parameter order after the
      // shared ones.
      this.topicFragmentMembersInjector =
          TopicFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              topicFragmentPresenterProvider,
              getTopicAdapterProvider,
              isFromPublishAddProvider);
    }

    @Override
    public void inject(TopicFragment fragment) {
      topicFragmentMembersInjector.injectMembers(fragment);
    }

  }
  private final class TopicFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent.Builder {
    private TopicFragmentModule topicFragmentModule;

    private TopicFragment seedInstance;

    @Override
    public void seedInstance(TopicFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent build() {
      if (topicFragmentModule == null) {
        this.topicFragmentModule = new TopicFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(TopicFragment.class.getCanonicalName() + " must be set");
      }
      return new TopicFragmentSubcomponentImpl(this);
    }
  }
  private final class FollowTopicFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent {
    private Provider<FollowTopicFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<FollowTopicFragmentPresenter> followTopicFragmentPresenterMembersInjector;

    private Provider<FollowTopicFragmentPresenter> followTopicFragmentPresenterProvider;

    private Provider<FollowTopicAdapter> getAdapterProvider;

    private Provider<String> followTypeProvider;

    private Provider<String> userIdProvider;

    private Provider<ClearCacheDialog> dialogProvider;

    private MembersInjector<FollowTopicFragment> followTopicFragmentMembersInjector;

    private FollowTopicFragmentSubcomponentImpl(FollowTopicFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FollowTopicFragmentSubcomponentBuilder builder) {
      // Context, follow type and user id all derive from this seeded fragment.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          FollowTopicFragmentModule_ProvideContextFactory.create(
              builder.followTopicFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // This must be assigned before the presenter factory on the next statement, which receives
      // it.
      this.followTopicFragmentPresenterMembersInjector =
          FollowTopicFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.followTopicFragmentPresenterProvider =
          FollowTopicFragmentPresenter_Factory.create(followTopicFragmentPresenterMembersInjector);
      this.getAdapterProvider =
          FollowTopicFragmentModule_GetAdapterFactory.create(
              builder.followTopicFragmentModule, provideContextProvider);
      // followType and userId are both Provider<String>. Swapping them in the create call below
      // still compiles but gives each field the other's value.
      this.followTypeProvider =
          FollowTopicFragmentModule_FollowTypeFactory.create(
              builder.followTopicFragmentModule, seedInstanceProvider);
      this.userIdProvider =
          FollowTopicFragmentModule_UserIdFactory.create(
              builder.followTopicFragmentModule, seedInstanceProvider);
      // The dialog is built from the fragment-derived context, like the adapter above.
      this.dialogProvider =
          FollowTopicFragmentModule_DialogFactory.create(
              builder.followTopicFragmentModule, provideContextProvider);
      // Nine positional arguments. The two String providers sit next to each other, so keep their
      // order matched to create.
      this.followTopicFragmentMembersInjector =
          FollowTopicFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              followTopicFragmentPresenterProvider,
              getAdapterProvider,
              followTypeProvider,
              userIdProvider,
              dialogProvider);
    }

    @Override
    public void inject(FollowTopicFragment fragment) {
      followTopicFragmentMembersInjector.injectMembers(fragment);
    }

  }
  private final class FollowTopicFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent.Builder {
    private FollowTopicFragmentModule followTopicFragmentModule;

    private FollowTopicFragment seedInstance;

    @Override
    public void seedInstance(FollowTopicFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent build() {
      if (followTopicFragmentModule == null) {
        this.followTopicFragmentModule = new FollowTopicFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            FollowTopicFragment.class.getCanonicalName() + " must be set");
      }
      return new FollowTopicFragmentSubcomponentImpl(this);
    }
  }
  private final class FoundFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent {
    private Provider<FoundFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<FoundFragmentPresenter> foundFragmentPresenterProvider;

    private Provider<FollowTopicFragment> followTopicFragmentProvider;

    private Provider<TopicFragment> topicFragmentProvider;

    private Provider<FragmentAdapter> getFragmentAdapterProvider;

    private MembersInjector<FoundFragment> foundFragmentMembersInjector;

    private FoundFragmentSubcomponentImpl(FoundFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FoundFragmentSubcomponentBuilder builder) {
      // Seeded fragment used for the context and as the adapter's owner.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          FoundFragmentModule_ProvideContextFactory.create(
              builder.foundFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // No field injection is applied to this presenter after construction.
      this.foundFragmentPresenterProvider =
          FoundFragmentPresenter_Factory.create(
              MembersInjectors.<FoundFragmentPresenter>noOp());
      // No caching wrapper is applied to these two providers. Each one is passed to both the
      // adapter factory and the fragment injector. Whether the adapter and the fragment's fields
      // end up with one shared child instance therefore depends on what the module methods return.
      this.followTopicFragmentProvider =
          FoundFragmentModule_FollowTopicFragmentFactory.create(builder.foundFragmentModule);
      this.topicFragmentProvider =
          FoundFragmentModule_TopicFragmentFactory.create(builder.foundFragmentModule);
      // The adapter receives the fragment itself plus the two child-fragment providers. Those
      // providers must be assigned above this line.
      this.getFragmentAdapterProvider =
          FoundFragmentModule_GetFragmentAdapterFactory.create(
              builder.foundFragmentModule,
              seedInstanceProvider,
              followTopicFragmentProvider,
              topicFragmentProvider);
      // The child-fragment providers are injected into the fragment directly as well as through
      // the adapter.
      this.foundFragmentMembersInjector =
          FoundFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              foundFragmentPresenterProvider,
              getFragmentAdapterProvider,
              followTopicFragmentProvider,
              topicFragmentProvider);
    }

    @Override
    public void inject(FoundFragment fragment) {
      foundFragmentMembersInjector.injectMembers(fragment);
    }

  }
  private final class FoundFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent.Builder {
    private FoundFragmentModule foundFragmentModule;

    private FoundFragment seedInstance;

    @Override
    public void seedInstance(FoundFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent build() {
      if (foundFragmentModule == null) {
        this.foundFragmentModule = new FoundFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FoundFragment.class.getCanonicalName() + " must be set");
      }
      return new FoundFragmentSubcomponentImpl(this);
    }
  }
  private final class SearchResultFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent {
    private Provider<SearchResultFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<SearchResultFragmentPresenter> searchResultFragmentPresenterMembersInjector;

    private Provider<SearchResultFragmentPresenter> searchResultFragmentPresenterProvider;

    private Provider<NewsAdapter> getNewsAdapterProvider;

    private Provider<FollowUserAdapter> getUserAdapterProvider;

    private Provider<TopicAdapter> getTopicAdapterProvider;

    private Provider<String> getSearchKeyProvider;

    private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

    private SearchResultFragmentSubcomponentImpl(
        SearchResultFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchResultFragmentSubcomponentBuilder builder) {
      // The search key and the context both derive from this seeded fragment.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          SearchResultFragmentModule_ProvideContextFactory.create(
              builder.searchResultFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // Must be assigned before the presenter factory below, which receives it.
      this.searchResultFragmentPresenterMembersInjector =
          SearchResultFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.searchResultFragmentPresenterProvider =
          SearchResultFragmentPresenter_Factory.create(
              searchResultFragmentPresenterMembersInjector);
      // Three adapters, each built from the same fragment-derived context.
      this.getNewsAdapterProvider =
          SearchResultFragmentModule_GetNewsAdapterFactory.create(
              builder.searchResultFragmentModule, provideContextProvider);
      this.getUserAdapterProvider =
          SearchResultFragmentModule_GetUserAdapterFactory.create(
              builder.searchResultFragmentModule, provideContextProvider);
      this.getTopicAdapterProvider =
          SearchResultFragmentModule_GetTopicAdapterFactory.create(
              builder.searchResultFragmentModule, provideContextProvider);
      // The search key is read from the seeded fragment through the module.
      this.getSearchKeyProvider =
          SearchResultFragmentModule_GetSearchKeyFactory.create(
              builder.searchResultFragmentModule, seedInstanceProvider);
      // This is the only fragment injector here that receives the database helper from the root
      // component. That provider must be set on the enclosing component before this subcomponent
      // is built.
      this.searchResultFragmentMembersInjector =
          SearchResultFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              searchResultFragmentPresenterProvider,
              getDBHelperProvider,
              getNewsAdapterProvider,
              getUserAdapterProvider,
              getTopicAdapterProvider,
              getSearchKeyProvider);
    }

    @Override
    public void inject(SearchResultFragment fragment) {
      searchResultFragmentMembersInjector.injectMembers(fragment);
    }

  }
  /**
   * Same rules as the other builders: a missing module gets a default instance, and a missing
   * fragment makes build() throw IllegalStateException.
   */
  private final class SearchResultFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent.Builder {
    private SearchResultFragmentModule searchResultFragmentModule;

    private SearchResultFragment seedInstance;

    @Override
    public void seedInstance(SearchResultFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent
        build() {
      if (searchResultFragmentModule == null) {
        this.searchResultFragmentModule = new SearchResultFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchResultFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchResultFragmentSubcomponentImpl(this);
    }
  }
}

package com.zalmelio.connotations.dagger.base;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;
import com.zalmelio.connotations.MyApplication_MembersInjector;
import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.fragment.MainFragment;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.main.fragment.PictureFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment;
import com.zalmelio.connotations.android.main.fragment.SearchFragment;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;
import com.zalmelio.connotations.android.main.fragment.TextFragment;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment2;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;
import com.zalmelio.connotations.android.mine.fragment.MineFragment;
import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;
import com.zalmelio.connotations.android.mine.fragment.SettingFragment;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Component that wires the application's injection graph. It holds one builder provider per
 * activity and support fragment, maps those builders by class, and feeds the maps into
 * DispatchingAndroidInjector providers. The application's members injector is given six
 * dispatchers, one per component type. The AppModule values are held as single shared instances.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Dispatcher numbering by element type is: 1 activities, 2 broadcast receivers, 3 framework
     * fragments, 4 services, 5 content providers, 6 support fragments. Only 1 and 6 have entries.
     */
    private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> dispatchingAndroidInjectorProvider3;
    /**
     * This Fragment is android.support.v4.app.Fragment, as imported.
     * dispatchingAndroidInjectorProvider3 above is the framework android.app.Fragment.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider6;

    /**
     * Providers 1 to 10 are the activity factories, in the same order as the activity map.
     * Providers 11 to 33 are the support-fragment factories, in fragment-map order. Each is the
     * builder provider of the same entry, retyped.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider3;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider4;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider5;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider6;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider7;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider8;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider9;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider10;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider11;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider12;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider13;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider14;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider15;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider16;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider17;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider18;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider19;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider20;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider21;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider22;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider23;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider24;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider25;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider26;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider27;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider28;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider29;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider30;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider31;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider32;
    private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider33;

    /**
     * This holds the same object that bindAndroidInjectorFactoryProvider9 holds, typed as the
     * concrete builder. It is the EditUserInfoActivity entry.
     */
    private Provider<AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent.Builder> editUserInfoActivitySubcomponentBuilderProvider;

    /**
     * This holds the same object that bindAndroidInjectorFactoryProvider28 holds, typed as the
     * concrete builder. It is the CommentAndReplyFragment entry.
     */
    private Provider<AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent.Builder> commentAndReplyFragmentSubcomponentBuilderProvider;

    /**
     * These three dispatchers, like the framework-fragment one, are built over empty maps and hold
     * no bindings.
     */
    private Provider<DispatchingAndroidInjector<BroadcastReceiver>> dispatchingAndroidInjectorProvider2;
    private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorProvider4;
    private Provider<DispatchingAndroidInjector<ContentProvider>> dispatchingAndroidInjectorProvider5;

    /**
     * Wrapped in DoubleCheck in initialize, so every get() returns the one EventBus of this
     * component.
     */
    private Provider<EventBus> getEventBusProvider;


    /**
     * Order matters throughout this method. put() and create() receive the current value of each
     * field, not the field itself. Each builder provider must be assigned before its alias, every
     * alias before the map that lists it, and each map before the dispatcher built from it. Moving
     * a map above any of its entries would store null for that entry.
     */
    private void initialize(final Builder builder) {
        // Each get() returns a new WelcomeActivity builder, with no caching. Every activity
        // instance that is injected gets its own builder, so an instance seeded into one builder
        // is never carried into the next injection. The same holds for every builder provider in
        // this method.
        this.welcomeActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.Builder get() {
                        return new WelcomeActivitySubcomponentBuilder();
                    }
                };
        // The double cast through raw Provider is needed because Java generics are invariant. A
        // Provider of the WelcomeActivity builder type is not a Provider<AndroidInjector.Factory<?
        // extends Activity>>, even though the builder is used as such a factory. The cast is
        // unchecked, so nothing is verified here. If the object returned by get() did not
        // implement AndroidInjector.Factory, the failure would only appear as a ClassCastException
        // when the dispatcher uses it. Every bindAndroidInjectorFactoryProviderN below is this
        // same kind of retyped alias of the builder provider assigned just above it.
        this.bindAndroidInjectorFactoryProvider = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) welcomeActivitySubcomponentBuilderProvider;
        this.mainActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder get() {
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider2 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) mainActivitySubcomponentBuilderProvider;
        this.shareCardActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent.Builder get() {
                        return new ShareCardActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider3 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) shareCardActivitySubcomponentBuilderProvider;
        this.selectPicActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent.Builder get() {
                        return new SelectPicActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider4 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) selectPicActivitySubcomponentBuilderProvider;
        this.showBigImageActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeShowBigImageActivityInjector.ShowBigImageActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeShowBigImageActivityInjector.ShowBigImageActivitySubcomponent.Builder get() {
                        return new ShowBigImageActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider5 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) showBigImageActivitySubcomponentBuilderProvider;
        this.selectVideoActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeSelectVideoActivityInjector.SelectVideoActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeSelectVideoActivityInjector.SelectVideoActivitySubcomponent.Builder get() {
                        return new SelectVideoActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider6 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) selectVideoActivitySubcomponentBuilderProvider;
        this.takeVideoActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeTakeVideoActivityInjector.TakeVideoActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeTakeVideoActivityInjector.TakeVideoActivitySubcomponent.Builder get() {
                        return new TakeVideoActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider7 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) takeVideoActivitySubcomponentBuilderProvider;
        this.loginActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder get() {
                        return new LoginActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider8 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) loginActivitySubcomponentBuilderProvider;
        this.editUserInfoActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent.Builder get() {
                        return new EditUserInfoActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider9 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) editUserInfoActivitySubcomponentBuilderProvider;
        this.publishEditActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent.Builder get() {
                        return new PublishEditActivitySubcomponentBuilder();
                    }
                };
        // The last activity entry. The activity map that follows lists providers 1 to 10, and
        // nothing after this point is added to it.
        this.bindAndroidInjectorFactoryProvider10 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) publishEditActivitySubcomponentBuilderProvider;
        // The 10 passed to builder() is the expected entry count, and it matches the ten put()
        // calls below. Keep the two in step when adding or removing an activity. Keys are the
        // exact Activity classes that DispatchingAndroidInjector looks up by the instance's
        // runtime class. A subclass of a listed activity therefore gets no entry from this map,
        // and injecting an activity with no entry fails.
        this.mapOfClassOfAndProviderOfFactoryOfProvider =
                MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(10).put
                        (WelcomeActivity.class, bindAndroidInjectorFactoryProvider)
                        .put(MainActivity.class, bindAndroidInjectorFactoryProvider2)
                        .put(ShareCardActivity.class, bindAndroidInjectorFactoryProvider3)
                        .put(SelectPicActivity.class, bindAndroidInjectorFactoryProvider4)
                        .put(ShowBigImageActivity.class, bindAndroidInjectorFactoryProvider5)
                        .put(SelectVideoActivity.class, bindAndroidInjectorFactoryProvider6)
                        .put(TakeVideoActivity.class, bindAndroidInjectorFactoryProvider7)
                        .put(LoginActivity.class, bindAndroidInjectorFactoryProvider8)
                        .put(EditUserInfoActivity.class, bindAndroidInjectorFactoryProvider9)
                        .put(PublishEditActivity.class, bindAndroidInjectorFactoryProvider10).build();
        // The activity dispatcher is built from the ten-entry activity map. It is not wrapped in
        // DoubleCheck, so this component does not memoize it.
        this.dispatchingAndroidInjectorProvider =
                DispatchingAndroidInjector_Factory.create
                        (mapOfClassOfAndProviderOfFactoryOfProvider);
        // The broadcast receiver, framework fragment, service and content provider dispatchers are
        // built over empty maps. The application's members injector still takes a dispatcher for
        // each of these types, so they must exist. Because no class is bound in them, injecting
        // any receiver, service, content provider or android.app.Fragment through these
        // dispatchers finds no factory.
        this.dispatchingAndroidInjectorProvider2 =
                DispatchingAndroidInjector_Factory.create
                        (MapProviderFactory.<Class<? extends BroadcastReceiver>, AndroidInjector.Factory<? extends BroadcastReceiver>>
                                empty());
        // This dispatcher is for android.app.Fragment, the framework type, and its map is empty.
        // The fragments listed further down are android.support.v4.app.Fragment and go to
        // dispatchingAndroidInjectorProvider6 instead.
        this.dispatchingAndroidInjectorProvider3 =
                DispatchingAndroidInjector_Factory.create
                        (MapProviderFactory.<Class<? extends android.app.Fragment>, AndroidInjector.Factory<? extends android.app.Fragment>>
                                empty());
        this.dispatchingAndroidInjectorProvider4 =
                DispatchingAndroidInjector_Factory.create
                        (MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>
                                empty());
        this.dispatchingAndroidInjectorProvider5 =
                DispatchingAndroidInjector_Factory.create
                        (MapProviderFactory.<Class<? extends ContentProvider>, AndroidInjector.Factory<? extends ContentProvider>>
                                empty());
        // From here on, the entries are support-library fragments, numbered 11 to 33 so they
        // continue after the ten activity entries. Each step again assigns the builder provider
        // first and then its retyped alias.
        this.mainFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Builder get() {
                        return new MainFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider11 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mainFragmentSubcomponentBuilderProvider;
        this.recommendFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent.Builder get() {
                        return new RecommendFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider12 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) recommendFragmentSubcomponentBuilderProvider;
        this.pictureFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent.Builder get() {
                        return new PictureFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider13 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) pictureFragmentSubcomponentBuilderProvider;
        this.textFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent.Builder get() {
                        return new TextFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider14 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) textFragmentSubcomponentBuilderProvider;
        this.imageCommentFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent.Builder get() {
                        return new ImageCommentFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider15 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) imageCommentFragmentSubcomponentBuilderProvider;
        this.videoCommentFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent.Builder get() {
                        return new VideoCommentFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider16 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) videoCommentFragmentSubcomponentBuilderProvider;
        this.searchFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Builder get() {
                        return new SearchFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider17 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) searchFragmentSubcomponentBuilderProvider;
        this.searchResultFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent.Builder get() {
                        return new SearchResultFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider18 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) searchResultFragmentSubcomponentBuilderProvider;
        this.foundFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent.Builder get() {
                        return new FoundFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider19 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) foundFragmentSubcomponentBuilderProvider;
        this.followTopicFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent.Builder get() {
                        return new FollowTopicFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider20 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) followTopicFragmentSubcomponentBuilderProvider;
        this.topicFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent.Builder get() {
                        return new TopicFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider21 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) topicFragmentSubcomponentBuilderProvider;
        this.mineFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder get() {
                        return new MineFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider22 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mineFragmentSubcomponentBuilderProvider;
        this.mineDetailFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent.Builder get() {
                        return new MineDetailFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider23 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mineDetailFragmentSubcomponentBuilderProvider;
        this.settingFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent.Builder get() {
                        return new SettingFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider24 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) settingFragmentSubcomponentBuilderProvider;
        this.followFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent.Builder get() {
                        return new FollowFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider25 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) followFragmentSubcomponentBuilderProvider;
        this.messageFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent.Builder get() {
                        return new MessageFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider26 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) messageFragmentSubcomponentBuilderProvider;
        this.goodListFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeGoodFragmentInjector.GoodListFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeGoodFragmentInjector.GoodListFragmentSubcomponent.Builder get() {
                        return new GoodListFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider27 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) goodListFragmentSubcomponentBuilderProvider;
        this.commentAndReplyFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent.Builder get() {
                        return new CommentAndReplyFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider28 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) commentAndReplyFragmentSubcomponentBuilderProvider;
        this.registerFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Builder get() {
                        return new RegisterFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider29 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) registerFragmentSubcomponentBuilderProvider;
        this.favoriteFragment2SubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragment2Subcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragment2Subcomponent.Builder get() {
                        return new FavoriteFragment2SubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider30 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) favoriteFragment2SubcomponentBuilderProvider;
        this.myNewsCommentFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeMyNewsCommentFragmentInjector.MyNewsCommentFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeMyNewsCommentFragmentInjector.MyNewsCommentFragmentSubcomponent.Builder get() {
                        return new MyNewsCommentFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider31 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) myNewsCommentFragmentSubcomponentBuilderProvider;
        this.followMeFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent.Builder get() {
                        return new FollowMeFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider32 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) followMeFragmentSubcomponentBuilderProvider;
        this.roomListFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent.Builder get() {
                        return new RoomListFragmentSubcomponentBuilder();
                    }
                };
        // The last support-fragment entry. The fragment map that follows lists providers 11 to 33.
        this.bindAndroidInjectorFactoryProvider33 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) roomListFragmentSubcomponentBuilderProvider;
        // The 23 passed to builder() matches the 23 put() calls, which are
        // bindAndroidInjectorFactoryProvider11 through 33. Keep the count and the entries in step.
        // The map key decides which fragment a builder serves, not the module name.
        // FollowTopicFragment is served by the builder from ContributeLikeFragmentInjector,
        // SettingFragment by ContributeHistoryFragmentInjector, ImageCommentFragment by
        // ContributeCommentFragmentInjector, GoodListFragment by ContributeGoodFragmentInjector,
        // and FavoriteFragment2 by ContributeFavoriteFragmentInjector.
        this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
                MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(23).put
                        (MainFragment.class, bindAndroidInjectorFactoryProvider11)
                        .put(RecommendFragment.class, bindAndroidInjectorFactoryProvider12)
                        .put(PictureFragment.class, bindAndroidInjectorFactoryProvider13)
                        .put(TextFragment.class, bindAndroidInjectorFactoryProvider14)
                        .put(ImageCommentFragment.class, bindAndroidInjectorFactoryProvider15)
                        .put(VideoCommentFragment.class, bindAndroidInjectorFactoryProvider16)
                        .put(SearchFragment.class, bindAndroidInjectorFactoryProvider17)
                        .put(SearchResultFragment.class, bindAndroidInjectorFactoryProvider18)
                        .put(FoundFragment.class, bindAndroidInjectorFactoryProvider19)
                        .put(FollowTopicFragment.class, bindAndroidInjectorFactoryProvider20)
                        .put(TopicFragment.class, bindAndroidInjectorFactoryProvider21)
                        .put(MineFragment.class, bindAndroidInjectorFactoryProvider22)
                        .put(MineDetailFragment.class, bindAndroidInjectorFactoryProvider23)
                        .put(SettingFragment.class, bindAndroidInjectorFactoryProvider24)
                        .put(FollowFragment.class, bindAndroidInjectorFactoryProvider25)
                        .put(MessageFragment.class, bindAndroidInjectorFactoryProvider26)
                        .put(GoodListFragment.class, bindAndroidInjectorFactoryProvider27)
                        .put(CommentAndReplyFragment.class, bindAndroidInjectorFactoryProvider28)
                        .put(RegisterFragment.class, bindAndroidInjectorFactoryProvider29)
                        .put(FavoriteFragment2.class, bindAndroidInjectorFactoryProvider30)
                        .put(MyNewsCommentFragment.class, bindAndroidInjectorFactoryProvider31)
                        .put(FollowMeFragment.class, bindAndroidInjectorFactoryProvider32)
                        .put(RoomListFragment.class, bindAndroidInjectorFactoryProvider33).build();

        // The support-fragment dispatcher must be created after
        // mapOfClassOfAndProviderOfFactoryOfProvider2 is assigned. Otherwise it would receive null
        // in place of the fragment map.
        this.dispatchingAndroidInjectorProvider6 =
                DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider2);

        // The six dispatchers are passed by position, in the order activity, broadcast receiver,
        // framework fragment, service, content provider, support fragment. That is, providers 1 to
        // 6 as declared in the fields. Each must go to the parameter of its own element type. The
        // framework-fragment dispatcher (3) and the support-fragment dispatcher (6) are easy to
        // swap by eye, because both are called "Fragment" in their imports.
        this.myApplicationMembersInjector =
                MyApplication_MembersInjector.create(dispatchingAndroidInjectorProvider,
                        dispatchingAndroidInjectorProvider2, dispatchingAndroidInjectorProvider3,
                        dispatchingAndroidInjectorProvider4, dispatchingAndroidInjectorProvider5,
                        dispatchingAndroidInjectorProvider6);

        // DoubleCheck.provider memoizes the wrapped factory. The first get() computes the value
        // under a lock, and every later get() on this component returns that same object. So there
        // is one Context, ActivityManager, EventBus, ExecutorService and DB helper per component.
        // The wrapped factory is only asked for a value on the first get(), not while initialize
        // runs.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        this.getActivityManagerProvider = DoubleCheck.provider(AppModule_GetActivityManagerFactory.create(builder.appModule));
        // There is one EventBus per component, because of DoubleCheck. Subscribers and posters
        // that get the bus through this component all share the same instance.
        this.getEventBusProvider = DoubleCheck.provider(AppModule_GetEventBusFactory.create(builder.appModule));
        // There is one ExecutorService per component. Work submitted through any get() of this
        // provider shares the same executor.
        this.getExecutorServiceProvider = DoubleCheck.provider(AppModule_GetExecutorServiceFactory.create(builder.appModule));
        // There is one DB helper per component, created at most once, on first use.
        this.getDBHelperProvider = DoubleCheck.provider(AppModule_GetDBHelperFactory.create(builder.appModule));
    }
}

package com.zalmelio.connotations.dagger.base;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.db.DBHelper;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger component for the whole application. The only way to get an instance is through
 * builder(). Every field is a Provider or injector that the constructor wires once, so fields may
 * be null only while initialize is still running.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> provideContextProvider;

  private Provider<DBHelper> getDBHelperProvider;

  private Provider<EventBus> getEventBusProvider;

  private Provider<ThreadPoolExecutor> getExecutorServiceProvider;

  private Provider<ActivityManager> getActivityManagerProvider;

  /**
   * MyApplication is created by Android, not by Dagger. Its fields are therefore filled into the
   * existing instance through this members injector rather than by constructor injection.
   */
  private MembersInjector<MyApplication> myApplicationMembersInjector;

  /**
   * Ten activity factories feed the map below, one per activity class. DispatchingAndroidInjector
   * looks a factory up by the exact runtime class of the activity and throws if none is bound. A
   * new activity needs its own factory entry here and in the map.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider2;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider3;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider4;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider5;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider6;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider7;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider8;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider9;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider10;

  /**
   * This map is keyed by activity class. Two bindings for the same class key would clash, so each
   * activity may appear only once.
   */
  private Provider<Map<Class<? extends Activity>,
      Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      dispatchingAndroidInjectorProvider2;

  /**
   * Fragment here is the support-library class from the import. Factories 11 to 33 serve only
   * support fragments.
   */
  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider11;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider12;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider13;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider14;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider15;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider16;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider17;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider18;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider19;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider20;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider21;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider22;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider23;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider24;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider25;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider26;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider27;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider28;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider29;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider30;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider31;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider32;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider33;

  /**
   * This map is keyed by support fragment class, with one entry per fragment. It is separate from
   * the activity map because the key types differ.
   */
  private Provider<Map<Class<? extends Fragment>,
      Provider<AndroidInjector.Factory<? extends Fragment>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider2;

  /**
   * This injector takes android.app.Fragment, the platform class. It is a different type from the
   * support Fragment used by the map above, so neither injector can stand in for the other.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>>
      dispatchingAndroidInjectorProvider3;

  private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorProvider4;

  private Provider<DispatchingAndroidInjector<ContentProvider>>
      dispatchingAndroidInjectorProvider5;

  /**
   * This is the injector for support fragments, the ones the fragment factories above are built
   * for.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider6;

  /**
   * There is one subcomponent builder per contributed screen. Each factory entry in the maps is
   * backed by one of these builders.
   */
  private Provider<AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.Builder>
      welcomeActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent.Builder>
      recommendFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent.Builder>
      topicFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeGoodFragmentInjector.GoodListFragmentSubcomponent.Builder>
      goodListFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Builder>
      searchFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent.Builder>
      foundFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent.Builder>
      messageFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Builder>
      mainFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent.Builder>
      searchResultFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent.Builder>
      textFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent.Builder>
      pictureFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent.Builder>
      roomListFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent.Builder>
      videoCommentFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMyNewsCommentFragmentInjector.MyNewsCommentFragmentSubcomponent.Builder>
      myNewsCommentFragmentSubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent.Builder>
      publishEditActivitySubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent.Builder>
      followMeFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent.Builder>
      followFragmentSubcomponentBuilderProvider;

  /**
   * The contributing method is named after LikeFragment while the subcomponent is
   * FollowTopicFragment. A rename has to follow both names.
   */
  private Provider<AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent.Builder>
      followTopicFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Builder>
      registerFragmentSubcomponentBuilderProvider;

  /**
   * The contributing method is named CommentFragment while the subcomponent is
   * ImageCommentFragment.
   */
  private Provider<AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent.Builder>
      imageCommentFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent.Builder>
      mineDetailFragmentSubcomponentBuilderProvider;

  /**
   * The contributing method is named HistoryFragment while the subcomponent is SettingFragment.
   */
  private Provider<AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent.Builder>
      settingFragmentSubcomponentBuilderProvider;

  /**
   * FavoriteFragment2 is the subcomponent name as declared. No FavoriteFragment subcomponent
   * appears among these fields.
   */
  private Provider<AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragment2Subcomponent.Builder>
      favoriteFragment2SubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent.Builder>
      editUserInfoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent.Builder>
      selectPicActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeTakeVideoActivityInjector.TakeVideoActivitySubcomponent.Builder>
      takeVideoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeSelectVideoActivityInjector.SelectVideoActivitySubcomponent.Builder>
      selectVideoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeShowBigImageActivityInjector.ShowBigImageActivitySubcomponent.Builder>
      showBigImageActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent.Builder>
      shareCardActivitySubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent.Builder>
      commentAndReplyFragmentSubcomponentBuilderProvider;

  /**
   * The constructor is private, so construction goes only through Builder. All wiring happens in
   * initialize before the constructor returns.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * This returns the AppComponent.Builder interface type, so callers never depend on this concrete
   * class.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }
}

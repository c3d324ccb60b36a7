/*
 * Registers one dagger-android injector per fragment, one abstract method per fragment, in the
 * same manner AllActivityModule does for activities. Each method yields a subcomponent whose
 * listed module supplies that fragment's dependencies, and the subcomponent builder is stored in a
 * map keyed by the fragment class. When a fragment asks to be injected, the dispatching injector
 * looks up its exact runtime class in that map. The map key comes from the return type, so method
 * names play no part in lookup and entries may be reordered freely.
 */
package com.zalmelio.connotations.dagger.base;

import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule;
import com.zalmelio.connotations.android.found.module.TopicFragmentModule;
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
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule;
import com.zalmelio.connotations.android.main.module.MainFragmentModule;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule;
import com.zalmelio.connotations.android.main.module.PictureFragmentModule;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule;
import com.zalmelio.connotations.android.main.module.RoomListFragmentModule;
import com.zalmelio.connotations.android.main.module.SearchFragmentModule;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule;
import com.zalmelio.connotations.android.main.module.TextFragmentModule;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule;
import com.zalmelio.connotations.android.message.module.GoodFragmentModule;
import com.zalmelio.connotations.android.message.module.MessageFragmentModule;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;
import com.zalmelio.connotations.android.mine.fragment.MineFragment;
import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;
import com.zalmelio.connotations.android.mine.fragment.SettingFragment;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule;
import com.zalmelio.connotations.android.mine.module.MineFragmentModule;
import com.zalmelio.connotations.android.mine.module.RegisterFragmentModule;
import com.zalmelio.connotations.android.mine.module.SettingFragmentModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * BaseFragmentComponent becomes a child of the component that installs this module; the only other
 * contents are the fragment injector contributions below.
 */
@Module(subcomponents = BaseFragmentComponent.class)
public abstract class AllFragmentModule {

    /**
     * RecommendFragmentModule is installed only in RecommendFragment's subcomponent, so its
     * bindings are visible to that fragment and not to the others listed here, though all of them
     * can still reach bindings of the parent component.
     */
    @ContributesAndroidInjector(modules = RecommendFragmentModule.class)
    abstract RecommendFragment contributeRecommendFragmentInjector();

    @ContributesAndroidInjector(modules = MineFragmentModule.class)
    abstract MineFragment contributeMineFragmentInjector();


    @ContributesAndroidInjector(modules = FoundFragmentModule.class)
    abstract FoundFragment contributeFoundFragmentInjector();

    @ContributesAndroidInjector(modules = MainFragmentModule.class)
    abstract MainFragment contributeMainFragmentInjector();

    @ContributesAndroidInjector(modules = SearchResultFragmentModule.class)
    abstract SearchResultFragment contributeSearchResultFragmentInjector();

    @ContributesAndroidInjector(modules = SearchFragmentModule.class)
    abstract SearchFragment contributeSearchFragmentInjector();

    @ContributesAndroidInjector(modules = PictureFragmentModule.class)
    abstract PictureFragment contributePictureFragmentInjector();

    @ContributesAndroidInjector(modules = TopicFragmentModule.class)
    abstract TopicFragment contributeTopicFragmentInjector();

    /**
     * Registered under FollowTopicFragment.class, the return type; the word Like in the method
     * name has no effect on which fragment this injector serves.
     */
    @ContributesAndroidInjector(modules = FollowTopicFragmentModule.class)
    abstract FollowTopicFragment contributeLikeFragmentInjector();

    /**
     * This entry serves ImageCommentFragment only; VideoCommentFragment has its own entry below
     * with a separate module, so the two fragments never share a subcomponent.
     */
    @ContributesAndroidInjector(modules = ImageCommentFragmentModule.class)
    abstract ImageCommentFragment contributeCommentFragmentInjector();


    @ContributesAndroidInjector(modules = MessageFragmentModule.class)
    abstract MessageFragment contributeMessageFragmentInjector();


    /**
     * The fragment instance is seeded into its subcomponent before the build, so
     * RegisterFragmentModule can take RegisterFragment as a parameter of its provider methods.
     */
    @ContributesAndroidInjector(modules = RegisterFragmentModule.class)
    abstract RegisterFragment contributeRegisterFragmentInjector();

    @ContributesAndroidInjector(modules = MineDetailFragmentModule.class)
    abstract MineDetailFragment contributeMineDetailFragmentInjector();


    @ContributesAndroidInjector(modules = TextFragmentModule.class)
    abstract TextFragment contributeTextFragmentInjector();

    @ContributesAndroidInjector(modules = VideoCommentFragmentModule.class)
    abstract VideoCommentFragment contributeVideoCommentFragmentInjector();

    /**
     * The key is FavoriteFragment exactly, and FavoriteFragmentModule serves only that class.
     */
    @ContributesAndroidInjector(modules = FavoriteFragmentModule.class)
    abstract FavoriteFragment contributeFavoriteFragmentInjector();

    @ContributesAndroidInjector(modules = RoomListFragmentModule.class)
    abstract RoomListFragment contributeRoomListFragmentInjector();

    @ContributesAndroidInjector(modules = FollowFragmentModule.class)
    abstract FollowFragment contributeFollowFragmentInjector();

    @ContributesAndroidInjector(modules = FollowMeFragmentModule.class)
    abstract FollowMeFragment contributeFollowMeFragmentInjector();

    /**
     * Keyed by SettingFragment.class; the method name is not read, and the fragment gets
     * SettingFragmentModule's bindings.
     */
    @ContributesAndroidInjector(modules = SettingFragmentModule.class)
    abstract SettingFragment contributeHistoryFragmentInjector();

    /**
     * A fragment class with no entry here, or a subclass of one that has an entry, finds no
     * factory in the map and fails with an exception at injection time.
     */
    @ContributesAndroidInjector(modules = MyNewsCommentModule.class)
    abstract MyNewsCommentFragment contributeMyNewsCommentFragmentInjector();


    /**
     * GoodListFragment is paired with GoodFragmentModule; the module name need not match the
     * fragment, and only the module listed here is installed for it.
     */
    @ContributesAndroidInjector(modules = GoodFragmentModule.class)
    abstract GoodListFragment contributeGoodFragmentInjector();

    /**
     * Adding a fragment means adding one method here with a concrete fragment return type and its
     * module; two methods with the same return type would put a duplicate key in the map and stop
     * the Dagger build.
     */
    @ContributesAndroidInjector(modules = CommentAndReplyModule.class)
    abstract CommentAndReplyFragment contributeCommentAndReplyInjector();
}

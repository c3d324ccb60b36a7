/*
 * Registers one dagger-android injector per activity. Each abstract method asks Dagger for a
 * subcomponent that builds that activity's dependencies from the listed module. The subcomponent
 * builders go into a map keyed by activity class, and the dispatching injector reads that map when
 * an activity asks to be injected. Only the return type and the module matter; the method bodies
 * never run.
 */
package com.zalmelio.connotations.dagger.base;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;
import com.zalmelio.connotations.android.launch.module.MainModule;
import com.zalmelio.connotations.android.launch.module.ShareCardModule;
import com.zalmelio.connotations.android.launch.module.WelcomeModule;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.module.EditUserInfoModule;
import com.zalmelio.connotations.android.mine.module.LoginModule;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import com.zalmelio.connotations.android.publish.module.PublishEditModule;
import com.zalmelio.connotations.android.publish.module.SelectPicModule;
import com.zalmelio.connotations.android.publish.module.SelectVideoModule;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule;
import com.zalmelio.connotations.android.publish.module.TakeVideoModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * BaseActivityComponent becomes a child of whichever component installs this module, alongside the
 * per-activity subcomponents.
 */
@Module(subcomponents = BaseActivityComponent.class)
public abstract class AllActivityModule {

    /**
     * The key is the exact runtime class, so a subclass of WelcomeActivity would need its own
     * method here.
     */
    @ContributesAndroidInjector(modules = WelcomeModule.class)
    abstract WelcomeActivity contributeWelcomeActivityInjector();


    @ContributesAndroidInjector(modules = MainModule.class)
    abstract MainActivity contributeMainActivityInjector();


    @ContributesAndroidInjector(modules = PublishEditModule.class)
    abstract PublishEditActivity contributePublishEditActivityInjector();


    @ContributesAndroidInjector(modules = SelectPicModule.class)
    abstract SelectPicActivity contributeSelectPicActivityInjector();


    @ContributesAndroidInjector(modules = SelectVideoModule.class)
    abstract SelectVideoActivity contributeSelectVideoActivityInjector();


    @ContributesAndroidInjector(modules = EditUserInfoModule.class)
    abstract EditUserInfoActivity contributeEditUserInfoActivityInjector();

    /**
     * An activity with no method here finds no factory in the map, and injecting it throws.
     */
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract LoginActivity contributeLoginActivityInjector();

    @ContributesAndroidInjector(modules = ShowBigImageModule.class)
    abstract ShowBigImageActivity contributeShowBigImageActivityInjector();

    @ContributesAndroidInjector(modules = TakeVideoModule.class)
    abstract TakeVideoActivity contributeTakeVideoActivityInjector();

    /**
     * Each activity class may appear only once; a repeated return type, or the same key bound by
     * another installed module, fails the Dagger build with a duplicate map key.
     */
    @ContributesAndroidInjector(modules = ShareCardModule.class)
    abstract ShareCardActivity contributeShareCardActivityInjector();
}

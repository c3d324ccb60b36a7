/*
 * Dagger module supplying the main activity's bottom-tab resources, plus the FragmentManager and
 * Context taken from that activity. The three arrays are parallel: index i in each describes the
 * same tab, so all of them must keep four entries in the same order.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.dagger.scope.Type;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    /**
     * Tab icons for the selected state; the qualifier keeps this array apart from the normal-state
     * array of the same type.
     */
    @Provides
    @Type("selectDrawable")
    public int[] provideSelectDrawable() {
        return new int[]{
                R.mipmap.ic_tab_home_selected,
                R.mipmap.ic_tab_discovery_selected,
                R.mipmap.ic_tab_message_selected,
                R.mipmap.ic_tab_me_selected,
        };
    }

    @Provides
    @Type("normalDrawable")
    public int[] provideNormalDrawable() {
        return new int[]{
                R.mipmap.ic_tab_home_normal,
                R.mipmap.ic_tab_discovery_normal,
                R.mipmap.ic_tab_message_normal,
                R.mipmap.ic_tab_me_normal,
        };
    }

    @Provides
    public String[] provideString() {
        return new String[]{
                "首页",
                "动态",
                "消息",
                "我的"
        };
    }

    @Provides
    public FragmentManager provideFM(MainActivity activity) {
        return activity.getSupportFragmentManager();
    }

    /**
     * The activity itself serves as the Context.
     */
    @Provides
    public Context provideContext(MainActivity activity) {
        return activity;
    }

}

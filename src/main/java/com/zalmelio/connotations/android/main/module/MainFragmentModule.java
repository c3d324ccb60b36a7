/*
 * Dagger module for the main fragment: provideContext hands out the fragment's host activity as
 * its Context and keeps the fragment in a field, and getRotateAnim turns that Context into the
 * rotate_360_anim animation. getFragmentAdapter is a plain method, not a provider, that reads the
 * system configuration and builds matching lists of tab titles and tab fragments for a
 * FragmentAdapter.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.android.main.fragment.MainFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class MainFragmentModule {


   private MainFragment mainFragment;
    @Provides
    public  Context provideContext(MainFragment fragment){
        // Every call overwrites the stored fragment, so it holds the one passed most recently.
        mainFragment=fragment;
        return fragment.getActivity();
    }


    /**
     * 获取标签页Adapter
     */
    public FragmentAdapter getFragmentAdapter(Fragment fragment){
        Context context = fragment.getContext();
        SysConfigBean config = AppConfiguration.getSysConfig();

        // With no configuration, enablekk is false and enab is true, so the kk tab is hidden while
        // the recommend and video tabs are shown.
        boolean enablekk = config != null && config.isEnablekk();
        boolean enab= config == null || !config.isHideVideoModule();

        List<String> tabTitles = new ArrayList<>();
        if (enablekk) {
            tabTitles.add(context.getResources().getString(R.string.text_tab_kklive));
        }
        if (enab) {
            tabTitles.add(context.getResources().getString(R.string.text_tab_recommend));
            tabTitles.add(context.getResources().getString(R.string.text_tab_video));
        }
        tabTitles.add(context.getResources().getString(R.string.text_tab_picture));
        tabTitles.add(context.getResources().getString(R.string.text_tab_text));

        List<Fragment> list = new ArrayList<>();
        if (enablekk) {
            list.add(RoomListFragment.getInstance());
            if (enab) {
                list.add(RecommendFragment.getInstance(""));
                list.add(RecommendFragment.getInstance("video"));
            }
        } else {
            if (enab) {
                // Without the kk tab the recommend page comes first and gets the three-argument
                // form, just as the image page does when it is first.
                list.add(RecommendFragment.getInstance("",false,true));
                list.add(RecommendFragment.getInstance("video"));
            }
        }

        // 图片页为第一个标签时使用另一种构造参数
        if (enablekk || enab) {
            list.add(RecommendFragment.getInstance("image"));
        } else {
            list.add(RecommendFragment.getInstance("image",false,true));
        }

        list.add(RecommendFragment.getInstance("text"));
        // Titles and fragments are paired by position: both flags true gives five of each (kklive,
        // recommend, video, picture, text) and both false gives two (picture, text), so a new tab
        // must go into both lists at the same place under the same condition.
        return new FragmentAdapter(fragment.getChildFragmentManager(), tabTitles, list);
    }

    /*******************************************************************************
     * 旋转动画                                                                       *
     -******************************************************************************/
    @Provides
    public Animation getRotateAnim(Context context){
        // AnimationUtils builds a fresh Animation on each call.
        return AnimationUtils.loadAnimation(context, R.anim.rotate_360_anim);
    }



}

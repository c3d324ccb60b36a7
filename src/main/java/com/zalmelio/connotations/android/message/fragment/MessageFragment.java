/*
 * Hosts a ViewPager filled by the injected FragmentAdapter under a TabLayout whose tabs follow the
 * pager. Dagger supplies the presenter, adapter and context, and onCreateView loads the layout
 * before wiring the pager and tabs.
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.message.presenter.MessageFragmentPresenter;
import com.zalmelio.connotations.android.message.view.MessageFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentMessageBinding;

import javax.inject.Inject;

public class MessageFragment extends BaseFragment<FragmentMessageBinding,MessageFragmentView,MessageFragmentPresenter>
                implements MessageFragmentView {
    @Inject
    MessageFragmentPresenter presenter;
    @Inject
    FragmentAdapter fragmentAdapter;
    @Inject
    Context context;

    /**
     * 构建一个用以绑定当前fragment的presenter,此处由Dagger2完成注入
     */
    @Override
    public MessageFragmentPresenter createPresenter() {
        return presenter;
    }

    /**
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return view
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab setup runs after loadView because it works through fragmentBlinding.
        View view=loadView(R.layout.fragment_message,container,context);
        initTabLayout();
        return view;
    }

    @Override
    protected void onStatusClick(int status) {

    }

    /**
     * The pager gets its adapter before the tabs are bound to it, so the tabs can be built from
     * that adapter's pages.
     */
    private void initTabLayout() {
        fragmentBlinding.vpPager.setAdapter(fragmentAdapter);
        fragmentBlinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to two pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild them.
        fragmentBlinding.vpPager.setOffscreenPageLimit(2);
        // Raises the tab bar by 10 pixels so it casts a shadow over the pages.
        ViewCompat.setElevation(fragmentBlinding.tabLayout, 10);
        //绑定ViewPage
        fragmentBlinding.tabLayout.setupWithViewPager(fragmentBlinding.vpPager);
    }
}

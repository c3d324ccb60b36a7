/*
 * Shows a screen with a back button and a tab strip bound to a ViewPager whose pages come from an
 * injected FragmentAdapter. getInstance builds the fragment with a user id in its arguments.
 * onCreateView inflates the layout through loadView, then wires the tabs, pager and back button.
 * The presenter, context and adapter are field-injected, and createPresenter hands the injected
 * presenter back.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.presenter.FollowFragmentPresenter;
import com.zalmelio.connotations.android.mine.view.FollowFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentFollowBinding;

import javax.inject.Inject;

public class FollowFragment extends BaseFragment<FragmentFollowBinding,FollowFragmentView,FollowFragmentPresenter> implements FollowFragmentView {

    @Inject
    FollowFragmentPresenter presenter;
    @Inject
    Context context;
    @Inject
    FragmentAdapter fragmentAdapter;

    /**
     * Stores userId in the arguments bundle under the key "userId", which the framework keeps when
     * it re-creates the fragment.
     */
    public static FollowFragment getInstance(String userId){
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        FollowFragment followFragment = new FollowFragment();
        followFragment.setArguments(bundle);
        return followFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = loadView(R.layout.fragment_follow,container,context);
        // Runs after loadView because it reaches every view through fragmentBlinding.
        initTabLayout();
        return view;
    }

    private void initTabLayout() {
        fragmentBlinding.vpPager.setAdapter(fragmentAdapter);
        // fixed tab mode
        fragmentBlinding.tabLayout.setTabMode(1);
        // ViewCompat.setElevation takes pixels, so the shadow is 10 px whatever the screen
        // density.
        ViewCompat.setElevation(fragmentBlinding.tabLayout,10);
        // Called after the pager has its adapter, so the tabs are built from that adapter's pages.
        fragmentBlinding.tabLayout.setupWithViewPager(fragmentBlinding.vpPager);
        fragmentBlinding.back.setOnClickListener(view -> getActivity().finish());
    }

    @Override
    @NonNull
    public FollowFragmentPresenter createPresenter() {
        // Returns the injected field instead of building a presenter, so the result is null if
        // this runs before injection.
        return presenter;
    }

    @Override
    protected void onStatusClick(int status) {
    }
}

/*
 * Screen that only inflates fragment_picture with the injected context and gives the base class
 * its injected presenter. It loads no data, does nothing on a status tap and does not use the
 * event bus.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.presenter.PictureFragmentPresenter;
import com.zalmelio.connotations.android.main.view.PictureFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentPictureBinding;

import javax.inject.Inject;

public class PictureFragment extends BaseFragment<FragmentPictureBinding, PictureFragmentView, PictureFragmentPresenter>
        implements PictureFragmentView {

    @Inject
    Context context;

    @Inject
    PictureFragmentPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return loadView(R.layout.fragment_picture, container, context);
    }

    @NonNull
    @Override
    public PictureFragmentPresenter createPresenter() {
        return presenter;
    }

    /**
     * Nothing is requested here, so a status tap has nothing to retry.
     */
    @Override
    protected void onStatusClick(int statusCode) {

    }

    @Override
    public boolean isUseEvent() {
        // False keeps the base class from using the event bus for this fragment.
        return false;
    }

}

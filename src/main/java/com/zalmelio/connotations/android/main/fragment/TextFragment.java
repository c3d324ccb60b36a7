/*
 * Shows a fragment built from the fragment_text layout, with an injected presenter and context.
 * Status clicks are ignored and event use is reported as off.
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
import com.zalmelio.connotations.android.main.presenter.TextFragmentPresenter;
import com.zalmelio.connotations.android.main.view.TextFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentTextBinding;

import javax.inject.Inject;

public class TextFragment extends BaseFragment<FragmentTextBinding, TextFragmentView, TextFragmentPresenter>
		implements TextFragmentView {

	@Inject
	TextFragmentPresenter presenter;

	@Inject
	Context context;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Depends on the injected context field having been set by TextFragment_MembersInjector
		// before the view is created.
		return loadView(R.layout.fragment_text, container, context);
	}

	@Override
	protected void onStatusClick(int status) {

	}

	@Override
	public TextFragmentPresenter createPresenter() {
		// Returns the injected field, so it yields null if called before injection.
		return presenter;
	}

	@Override
	public boolean isUseEvent() {
		return false;
	}
}

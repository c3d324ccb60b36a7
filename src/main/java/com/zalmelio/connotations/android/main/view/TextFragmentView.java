package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.base.BaseView;

/**
 * Marker view for the text fragment; adds nothing to BaseView.
 */
public interface TextFragmentView extends BaseView {
}

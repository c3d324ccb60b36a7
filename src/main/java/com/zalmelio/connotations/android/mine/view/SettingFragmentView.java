/*
 * Marker interface that declares nothing beyond BaseView.
 */
package com.zalmelio.connotations.android.mine.view;

import com.zalmelio.connotations.base.BaseView;

public interface SettingFragmentView extends BaseView {
}

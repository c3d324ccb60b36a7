/*
 * Empty view contract for the main fragment that adds nothing to BaseView.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.base.BaseView;

public interface MainFragmentView extends BaseView {
}

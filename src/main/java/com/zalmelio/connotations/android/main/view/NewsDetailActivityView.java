/*
 * Empty view contract for the news detail activity that adds nothing to BaseView.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.base.BaseView;

public interface NewsDetailActivityView extends BaseView {
}

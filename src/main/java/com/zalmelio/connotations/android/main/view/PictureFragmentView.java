/*
 * Empty view contract for the picture fragment that adds nothing to BaseView.
 */
package com.zalmelio.connotations.android.main.view;

import com.zalmelio.connotations.base.BaseView;

public interface PictureFragmentView extends BaseView {
}

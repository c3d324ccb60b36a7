/*
 * Screen contract for the share card that declares nothing beyond BaseView.
 */
package com.zalmelio.connotations.android.launch.interfaces;

import com.zalmelio.connotations.base.BaseView;

public interface ShareCardView extends BaseView {
}

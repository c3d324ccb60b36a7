/*
 * Marker view that adds no methods of its own to BaseView.
 */
package com.zalmelio.connotations.android.publish.interfaces;

import com.zalmelio.connotations.base.BaseView;

public interface ShowBigImageView extends BaseView {
}

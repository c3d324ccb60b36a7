/*
 * Marker view interface that adds nothing to BaseView.
 */
package com.zalmelio.connotations.android.message.view;

import com.zalmelio.connotations.base.BaseView;

public interface MessageFragmentView extends BaseView{
}

/*
 * Declares nothing beyond BaseView; it only gives this view its own distinct type.
 */
package com.zalmelio.connotations.android.found.view;

import com.zalmelio.connotations.base.BaseView;

public interface FoundFragmentView extends BaseView{
}

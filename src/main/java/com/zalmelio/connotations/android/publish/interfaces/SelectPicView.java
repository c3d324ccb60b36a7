/*
 * View callback handed the list of SingleImageModel pictures once a picture request succeeds.
 */
package com.zalmelio.connotations.android.publish.interfaces;

import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.base.BaseView;

import java.util.List;

public interface SelectPicView extends BaseView {

    void requestPicSuccess(List<SingleImageModel> picList);
}

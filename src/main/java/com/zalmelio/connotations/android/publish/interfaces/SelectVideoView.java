/*
 * View callback handed the list of VideoFileInfo entries once a video request succeeds.
 */
package com.zalmelio.connotations.android.publish.interfaces;

import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.base.BaseView;

import java.util.List;

public interface SelectVideoView extends BaseView {

    void requestVideoSuccess(List<VideoFileInfo> videoFileInfos);
}

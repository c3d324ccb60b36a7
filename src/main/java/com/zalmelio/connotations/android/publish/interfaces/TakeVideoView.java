/*
 * View callback receiving a video path together with its thumbnail's path.
 */
package com.zalmelio.connotations.android.publish.interfaces;

import com.zalmelio.connotations.base.BaseView;

public interface TakeVideoView extends BaseView {

    void getVideoThumbnail(String videoPath, String thumbnailPath);
}

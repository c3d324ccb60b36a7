package com.zalmelio.adlibrary.bean;

/**
 * A video row of the old video library; an ad can stand in a video list.
 */
public class VideoDataListBean extends ADBean {
}

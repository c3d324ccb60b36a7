package com.zalmelio.adlibrary.bean;

/**
 * A download of the old video library; an ad can stand in a downloads list.
 */
public class DownloadInfo extends ADBean {
}

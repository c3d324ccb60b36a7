/*
 * Shared constants: local file URI prefixes, a referer string, base addresses for video search,
 * detail, play and clip requests, fixed query values, and cache directory paths under external
 * storage.
 */
package com.zalmelio.adlibrary.utils;

import android.os.Environment;

public interface IData {
  /**
   * Both prefixes hold the same value, so local image and media paths become URIs in the same way.
   */
  public static final String FIX_IMG_FILE="file://";
  public static final String FIX_IMG_MEDIA="file://";
  public static final String REFERER="http://imgcache.qq.com/tencentvideo_v1/player/TencentPlayer.swf?max_age=86400&v=20140917";
  /**
   * 搜索地址
   */
  public static final String URL_QQSEARCH="http://s.video.qq.com/srh_portal?";
  /**
   * 视频真实地址
   */
  @Deprecated
  public static final String URL_QQVIDEO_CACHE="http://cache.tv.qq.com/qqplayerout.swf?";
  /**
   * 视频下载地址 公式 url+vid
   */
  @Deprecated
  public static final String URL_QQVIDEO_DOWNLOAD="http://vv.video.qq.com/geturl?";
  /**
   * 视频详情页面介绍地址 后面加cid
   */
  public static final String URL_QQVIDEO_THML="http://v.qq.com/cover/";
  /**
   * 视频播放地址
   */
  public static final String URL_QQVIDEO_PLAY="http://video.dispatch.tc.qq.com/";
  /**
   * 视频播放地址 系统播放器
   */
  public static final String URL_QQVIDEO_PLAY_ADDR="http://video.dispatch.tc.qq.com/";
  
  /**
   * Like the search address, this ends in '?', so parameters can follow it directly.
   */
  public static final String URL_QQVIDEO_VKEY="http://vv.video.qq.com/getclip?";
  
  /**
   * These values are kept as strings rather than numbers.
   */
  public static final String image_state="1";
  
  /**
   * pagesize and page_size are separate constants with different values, 18 and 100, so they
   * cannot be swapped.
   */
  public static final String pagesize="18";
  public static final String version="20500";
  public static final String guid="YOUR_GUID";
  public static final String page_size="100";
  public static final String otype="json";
  public static final String title="";
  public static final String sort="2";
  public static final String auth="YOUR_AUTH_TOKEN";
  public static final String selfguid="YOUR_SELF_GUID";
  public static final String appkey="YOUR_APP_KEY";
  
  /**
   * SDCARD 地址
   */
  public static final String SDCARD= Environment.getExternalStorageDirectory().getAbsolutePath();
  /**
   * 默认文件缓存地址
   */
  public static final String DEFAULT_DISK_CACHE=SDCARD+"/tv2/player/cache/";
  /**
   * Each path is built once, when the interface is initialized, from the external storage root
   * read at that moment. Each path ends with a slash, so a file name can be appended directly.
   */
  public static final String DEFAULT_FILES_CACHE=SDCARD+"/tv2/player/files/";
  /**
   * The image cache sits under a different top folder from the other caches.
   */
  public static final String DEFAULT_IMAGE_CACHE=SDCARD+"/duanzi/image/";
  public static final String DEFAULT_APK_CACHE=SDCARD+"/tv2/player/apk/";
  public static final String DEFAULT_GZH_CACHE=SDCARD+"/tv2/player/gzh/";
  
}

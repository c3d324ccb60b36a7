/*
 * Plain public-field holder for a video entry; it has no behaviour.
 */
package com.zalmelio.adlibrary.bean;

public class VideoBean {
   public  String name;
   public  String imgUrl;
   public  String platform;
   public  String playonbroswer;
   public  String noadVideowebBaseUrl;
}

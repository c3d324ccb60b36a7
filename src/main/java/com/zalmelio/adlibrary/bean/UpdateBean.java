package com.zalmelio.adlibrary.bean;

public class UpdateBean {
  public String msg;//提示信息
  public String url;//下载地址
  public String packageName;//包名
  /**
   * Nothing has a default, so unset fields are null or 0.
   */
  public int versioncode;  //版本信息
}

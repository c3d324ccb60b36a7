/*
 * Holds the paging values and the device and app metadata that each request body carries. A
 * subclass calls addCommonParams to fill the private fields, and Gson still writes them into the
 * JSON body because it reads superclass fields.
 */
package com.zalmelio.connotations.net.requestBody;

import android.os.Build;

import com.zalmelio.adlibrary.config.AppConfig;
import com.zalmelio.connotations.utils.PublicUtil;

import java.io.Serializable;

public class BaseBody implements Serializable {
    public int page = 1;
    public int size = 10;
    private String devicename;
    private String devicechannel;
    private String deviceplatformno;
    private String apppackage;
    private String appname;
    private String appversioncode;
    private String appversionname;
    private String appmarket;

    void addCommonParams() {
        // Joins the model, SDK level and release with commas, for example "X1,30,11".
        devicename = Build.MODEL + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE;//设备名称
        devicechannel = PublicUtil.metadata("UMENG_CHANNEL");//渠道
        deviceplatformno = "2000";//设备平台号
        apppackage = PublicUtil.getAppPackage();//包名
        appname = PublicUtil.getAppName();//app名称
        // getAppInfo is checked for null before each read, so both version fields become an empty
        // string instead of failing.
        appversioncode = PublicUtil.getAppInfo() == null ? "" : PublicUtil.getAppInfo().versionCode + "";//版本号
        appversionname = PublicUtil.getAppInfo() == null ? "" : PublicUtil.getAppInfo().versionName;//版本名
        appmarket = AppConfig.APPKEY;//渠道
    }
}

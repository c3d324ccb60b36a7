package com.zalmelio.adlibrary.bean;

/**
 * Description :公共配置数据
 */
public class PublicConfigBean {
    /**
     * Every field starts as an empty string, so unset values read as empty rather than null.
     */
    public String videosourceVersion="";//视频源的版本信息
    public String selfadVersion="";//各种自定义广告
    public String wxgzhversion="";//微信公众号记录
    public String goodPinglunVersion="";//好评版本信息

    public String onlineVideoParseVersion="";//在线解析文件的版本信息

    public String baiduCpuId="";

    public String qqKey="";//qq群的key
    public String Information="";//广告信息
    public String fenxiangInfo="";//分享文案信息

    public String TVVersion="";//直播源的文件版本
    public String TVUrl="";
}

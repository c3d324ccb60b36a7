package com.zalmelio.adlibrary.bean;

/**
 * Tells a load whether to refresh content or fetch another page.
 */
public enum LoadType {
    REFRESH,//普通刷新
    LOAD //加载新的页面
}

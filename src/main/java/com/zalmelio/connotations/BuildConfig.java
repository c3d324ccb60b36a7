package com.zalmelio.connotations;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaldaza.duansiduansipin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jaldaza_taobao";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "10";
}

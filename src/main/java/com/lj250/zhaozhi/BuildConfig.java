package com.lj250.zhaozhi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalmero.youxin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yxxb";
  public static final int VERSION_CODE = 64;
  public static final String VERSION_NAME = "1.4.3-fix";
  public static final boolean ENABLE_DEFAULT = true;
  public static final boolean ENABLE_OPTIONAL = false;
  public static final String FLAVOR_ENV = "prod";
  public static final String FLAVOR_BUILD = "yxxbProd";
}

package com.dalvovex.kuku;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xyqk.ayl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaoyaoqiankun_bd04";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "2.2.1";
}

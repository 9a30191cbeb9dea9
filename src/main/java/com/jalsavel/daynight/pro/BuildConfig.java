package com.jalsavel.daynight.pro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jalsavel.daynight.pro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "daydream_on";
  public static final int VERSION_CODE = 240911;
  public static final String VERSION_NAME = "1.4.00";
}

package com.zendatia.hxsdlibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zendatia.hxsdlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: release
  public static final boolean LOG_FLAG = false;
  public static final boolean PAY_TEST_FLAG = false;
  public static final int DOMAIN_TEST_FLAG = 3;
  public static final boolean DATA_FALSE = false;
  public static final boolean RESOURCE_FLAG = false;
  public static final boolean NET_DATA_LOG = false;
}

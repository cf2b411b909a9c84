package com.selmeno.endlessfrontier.global;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selmeno.endlessfrontier.global";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4001000;
  public static final String VERSION_NAME = "4.1.0";
}

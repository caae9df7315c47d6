package com.smart.dntz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 58;
  public static final String VERSION_NAME = "4.1.8";
  public static final String CHANNEL = "DJDG";
  public static final boolean ENABLE_DEBUG_TOOLS = false;
}

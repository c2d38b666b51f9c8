package com.syletia.laquesis.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.syletia.laquesis.data";

  public static final String DEV_BASE_URL = "https://cdn.example/";
  public static final String PROD_BASE_URL = "https://cdn.example/";
  public static final String STAGING_BASE_URL = "https://staging.example/";
  public static final String TEST_BASE_URL = "http://10.0.2.2:8089";
  public static final Integer TEST_PORT = 8089;

  public static final String VERSION_NAME = "1.9.0";
}

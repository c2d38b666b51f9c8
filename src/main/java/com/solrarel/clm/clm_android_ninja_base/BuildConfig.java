package com.solrarel.clm.clm_android_ninja_base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String CONFIG_HOST = "https://config.cdn.example/config-verticals-android.json";
  public static final String HYDRA_LOCAL_URL = "http://10.0.2.2:8089/h/v2/";
  public static final String HYDRA_DEV_URL = "https://tracking.analytics.example/h/v2/";
  public static final String HYDRA_LIVE_URL = "https://tracking.analytics.example/h/v2/";
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.solrarel.clm.clm_android_ninja_base";
  public static final String FLAVOR = "verticals";
  public static final String VERSION_NAME = "2.9.4";
}

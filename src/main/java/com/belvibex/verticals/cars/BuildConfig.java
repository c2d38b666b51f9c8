package com.belvibex.verticals.cars;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.autoportal";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "autoportal";
  public static final int VERSION_CODE = 646;
  public static final String VERSION_NAME = "3.180.0";
  public static final String DOMAIN_URL = "https://www.autoportal.example/";
  public static final boolean FORCE_STAGING = false;
}

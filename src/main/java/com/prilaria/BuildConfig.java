package com.prilaria;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prilaria";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 764222192;
  public static final String VERSION_NAME = "3.98.0";
  public static final boolean IS_LIVE = true;
  public static final boolean skipCaptchaOnLogin = false;
  public static final String CONTENT_PROVIDER_AUTHORITY = "com.prilaria.stickercontentprovider";
}

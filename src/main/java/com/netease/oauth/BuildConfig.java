package com.netease.oauth;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String APPLICATION_ID = "com.netease.oauth";
    public static final String LIBRARY_PACKAGE_NAME = "com.netease.oauth";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 20022701;
    public static final String VERSION_NAME = "2.4.7.1";
    public static final int REQUIRED_MIN_URS_SDK_VERSION_CODE = 18031601;
    public static final String REQUIRED_MIN_URS_SDK = "2.1.7";
}

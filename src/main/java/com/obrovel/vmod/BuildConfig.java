package com.obrovel.vmod;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.obrovel.vmod";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 284;
    public static final String VERSION_NAME = "3.5.3.6";
}

/*
 * Fixed build settings for the ID module: debugging off, release build type, empty suffix, version
 * code 1 and name 1.0.
 */
package app.openid;

/**
 * Build configuration for ID SDK module.
 */
public final class SdkConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String SDK_PACKAGE_NAME = "com.alibaba.openid";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_SUFFIX = "";
    public static final int SDK_VERSION_CODE = 1;
    public static final String SDK_VERSION_NAME = "1.0";
}

package app.openid.compat;

import android.content.Context;
import app.openid.util.OpenIdUtils;

/**
 * OpenId helpers, including deprecated entry points.
 */
public class LegacyOpenIdHelper {

    /**
     * Always returns an empty string.
     * @deprecated
     */
    @Deprecated
    public static String getIdLegacy(String s1, String s2, Context context) {
        // Returns an empty string, never null, whatever the arguments.
        return "";
    }

    /**
     * Does nothing.
     * @deprecated
     */
    @Deprecated  
    public static void reportLegacy(String appId, String appSecret, Context context, ReportInfo info) {
    }

    /**
     * Delegates to {@link OpenIdUtils#getFallbackId(Context)}.
     * @deprecated
     */
    @Deprecated
    public static String getFallbackId(Context context) {
        // Kept as a forwarder; all behaviour comes from OpenIdUtils, and this adds no checks of
        // its own.
        return OpenIdUtils.getFallbackId(context);
    }

    /**
     * Main method for getting OpenID
     */
    public static String getOpenId(Context context) {
        return OpenIdUtils.getOpenId(context);
    }
}

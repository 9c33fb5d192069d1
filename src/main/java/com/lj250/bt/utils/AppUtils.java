package com.lj250.bt.utils;

import android.content.pm.PackageManager;

import com.lj250.zhaozhi.RootApplication;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Request signing (headers t and s) and app facts.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** A new id for each request, sent as header t. */
    public static String generateRequestId() {
        return System.currentTimeMillis() + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }

    /** The signature of a request id, sent as header s: its MD5 in hex. */
    public static String sign(String requestId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(requestId.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        RootApplication app = RootApplication.getRootInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}

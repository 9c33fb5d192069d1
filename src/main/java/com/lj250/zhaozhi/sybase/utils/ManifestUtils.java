/*
 * Reads application-level meta-data from the app's manifest through the package manager, using the
 * context from RootApplication.getRootInstance(). Both getters fetch the ApplicationInfo with
 * GET_META_DATA. They return null when the bundle is absent or the package lookup fails, and
 * otherwise read the key from the bundle.
 */
package com.lj250.zhaozhi.sybase.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.lj250.zhaozhi.RootApplication;

public class ManifestUtils {

    private static final String logTag = "AndroidManifestUtils";

    public static Integer getMetaDataInt(String key){
        Context context = RootApplication.getRootInstance();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
               // Bundle.getInt gives 0, not null, for a missing key or a non-integer value, so a
               // caller cannot tell a stored 0 from an absent entry.
               return metaData.getInt(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, "无法找到包名: " + e.getMessage());
        }
        return null;
    }

    public static String getMetaDataString(String key){
        Context context = RootApplication.getRootInstance();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                // getString returns null for a missing key or a value of another type.
                return metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, "无法找到包名: " + e.getMessage());
        }
        return null;
    }
}

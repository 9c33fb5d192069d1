/*
 * Static shortcuts to Glide's entry points: global setup and teardown, cache directory lookup, and
 * request managers for different lifecycle owners. The with... methods cast Glide's RequestManager
 * to AppRequestManager, so they only succeed when Glide hands out AppRequestManager instances.
 * Methods marked @VisibleForTesting change the process-wide Glide singleton that every other call
 * shares.
 */
package com.lj250.bt.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtil {
    private GlideUtil() {
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // Returns the process-wide singleton and builds it on first use.
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Null when no cache directory is available on the device.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDirByName(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Builds the singleton from builder; this has to happen before the first getGlide or
        // with... call for the builder to take effect.
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlideFromInstance(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void isInitialized() {
        Glide.isInitialized();
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Clears the singleton, so the next getGlide builds a new one.
        Glide.tearDown();
    }

    @Deprecated
    @NonNull
    public static AppRequestManager withActivity(@NonNull Activity activity) {
        return (AppRequestManager)Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static AppRequestManager withFragment(@NonNull Fragment fragment) {
        return (AppRequestManager)Glide.with(fragment);
    }

    @NonNull
    public static AppRequestManager withContext(@NonNull Context context) {
        // With an activity context, requests follow that activity's lifecycle; with any other
        // context they live as long as the application.
        return (AppRequestManager)Glide.with(context);
    }

    @NonNull
    public static AppRequestManager withView(@NonNull View view) {
        // Requests follow the lifecycle of the fragment or activity that contains the view.
        return (AppRequestManager)Glide.with(view);
    }

    @NonNull
    public static AppRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (AppRequestManager)Glide.with(fragment);
    }

    @NonNull
    public static AppRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
        return (AppRequestManager)Glide.with(activity);
    }
}

/*
 * Glide RequestOptions subclass with two kinds of members. The static of... factories each start
 * from a fresh options object and apply one setting. The overrides re-declare inherited builder
 * methods to return GlideRequestOptions, so chained calls keep this type. Each override calls the
 * RequestOptions version and casts the result, which Glide returns as this instance or a copy of
 * it. The six argument-free factories instead share one cached instance each; it is built on first
 * call and marked with autoClone, so modifying it yields a copy and leaves the shared one as it
 * was.
 */
package com.lj250.bt.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Lazy caches for ofFitCenter, ofCenterInside, ofCenterCrop, ofCircleCrop, ofDontTransform and
     * ofDontAnimate; each holds one shared auto-cloning instance once its factory has run.
     */
    private static GlideRequestOptions fitCenterOptions;
    private static GlideRequestOptions centerInsideOptions;
    private static GlideRequestOptions centerCropOptions;
    private static GlideRequestOptions circleCropOptions;
    private static GlideRequestOptions dontTransformOptions;
    private static GlideRequestOptions dontAnimateOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofSize(int size) {
        // override(size) uses size for both width and height, so ofSize(200) asks for a 200x200
        // result.
        return (new GlideRequestOptions()).override(size);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofSize(int width, int height) {
        // Width and height in pixels; Target.SIZE_ORIGINAL for either keeps the source's own size
        // in that direction.
        return (new GlideRequestOptions()).override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofPlaceholderRes(@DrawableRes int resourceId) {
        // The drawable resource is shown while the request is loading.
        return (new GlideRequestOptions()).placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofPlaceholder(@Nullable Drawable drawable) {
        return (new GlideRequestOptions()).placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofPriority(@NonNull Priority priority) {
        return (new GlideRequestOptions()).priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofSignature(@NonNull Key key) {
        // The key becomes part of Glide's cache key, so a new key loads a fresh copy instead of
        // reusing one cached under the old key.
        return (new GlideRequestOptions()).signature(key);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofSizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // Scales the target size, e.g. 0.5 on a 200x200 view loads at 100x100.
        return (new GlideRequestOptions()).sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofSkipMemoryCache(boolean skipMemoryCache) {
        // true bypasses the memory cache for this request; the disk cache is still governed by the
        // disk cache strategy.
        return (new GlideRequestOptions()).skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofError(@Nullable Drawable drawable) {
        // Shown when the load fails; ofErrorRes does the same from a resource id.
        return (new GlideRequestOptions()).error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofTimeout(@IntRange(from = 0L) int value) {
        // Timeout in milliseconds for Glide's HTTP fetches.
        return (new GlideRequestOptions()).timeout(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofTransform(@NonNull Transformation<Bitmap> transformation) {
        // Applies the bitmap transformation as required: loading a resource type it cannot
        // transform fails, unlike optionalTransform.
        return (new GlideRequestOptions()).transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofErrorRes(@DrawableRes int resourceId) {
        return (new GlideRequestOptions()).error(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofCenterCrop() {
        // The first call builds and stores the instance; later calls return that same object.
        // Because of autoClone, a builder call on it returns a modified copy, so callers can chain
        // on it freely.
        if (centerCropOptions == null) {
            centerCropOptions = (new GlideRequestOptions()).centerCrop().autoClone();
        }

        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofFitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = (new GlideRequestOptions()).fitCenter().autoClone();
        }

        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofCenterInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = (new GlideRequestOptions()).centerInside().autoClone();
        }

        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofCircleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = (new GlideRequestOptions()).circleCrop().autoClone();
        }

        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofFormat(@NonNull DecodeFormat format) {
        return (new GlideRequestOptions()).format(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofDecode(@NonNull Class<?> resourceClass) {
        // Restricts the load to decode into resourceClass, e.g. Bitmap.class.
        return (new GlideRequestOptions()).decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofFrame(@IntRange(from = 0L) long frameTimeMicros) {
        // Frame time in microseconds for decoding a still from a video, e.g. 1000000 for the frame
        // at one second.
        return (new GlideRequestOptions()).frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofDontTransform() {
        if (dontTransformOptions == null) {
            // Cached like ofCenterCrop; dontTransform clears any transformation, including the one
            // set by default for the ImageView's scale type.
            dontTransformOptions = (new GlideRequestOptions()).dontTransform().autoClone();
        }

        return dontTransformOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (new GlideRequestOptions()).diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofDownsample(@NonNull DownsampleStrategy strategy) {
        return (new GlideRequestOptions()).downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofDontAnimate() {
        if (dontAnimateOptions == null) {
            // Cached like ofCenterCrop; dontAnimate turns off the transition when the image is
            // shown.
            dontAnimateOptions = (new GlideRequestOptions()).dontAnimate().autoClone();
        }

        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions ofOption(@NonNull Option<T> option, @NonNull T value) {
        // Sets one typed option; setting the same Option again replaces the earlier value.
        return (new GlideRequestOptions()).set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofEncodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        // Format Glide uses when writing transformed bitmaps to its disk cache.
        return (new GlideRequestOptions()).encodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions ofEncodeQuality(@IntRange(from = 0L, to = 100L)  int quality) {
        // Compression quality from 0 to 100 for those cached bitmaps.
        return (new GlideRequestOptions()).encodeQuality(quality);
    }

    /**
     * Merges the values that o has set explicitly into this options object; settings o never
     * touched keep their current values here.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> o) {
        return (GlideRequestOptions)super.apply(o);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@Nullable Drawable drawable) {
        return (GlideRequestOptions)super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions)super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int size) {
        return (GlideRequestOptions)super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions)super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions)super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions)super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions)super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions signature(@NonNull Key key) {
        return (GlideRequestOptions)super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions)super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions)super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions)super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions timeout(@IntRange(from = 0L) int value) {
        return (GlideRequestOptions)super.timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions)super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @SafeVarargs
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions)super.transform(transformations);
    }

    @Override
    @Deprecated
    @CheckResult
    @SafeVarargs
    @NonNull
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated alias of the varargs transform.
        return (GlideRequestOptions)super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestOptions)super.useAnimationPool(useAnimationPool);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequestOptions)super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions)super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@Nullable Drawable drawable) {
        // Shown when the model being loaded is null; the placeholder is used if no fallback is
        // set.
        return (GlideRequestOptions)super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@DrawableRes int resourceId) {
        return (GlideRequestOptions)super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions)super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions)super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions format(@NonNull DecodeFormat format) {
        return (GlideRequestOptions)super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (GlideRequestOptions)super.frame(frameTimeMicros);
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions)super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions)super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions disallowHardwareConfig() {
        // Keeps Glide from decoding into hardware bitmaps, whose pixels cannot be read or drawn on
        // a software canvas.
        return (GlideRequestOptions)super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    public GlideRequestOptions lock() {
        return (GlideRequestOptions)super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Picks what goes to the disk cache, e.g. DiskCacheStrategy.NONE stores nothing and
        // DiskCacheStrategy.ALL stores source and transformed data.
        return (GlideRequestOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions)super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions)super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCircleCrop() {
        // The optional... variants skip resource types the transformation cannot handle instead of
        // failing the load.
        return (GlideRequestOptions)super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions)super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions)super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions)super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        // true makes the load fail unless the resource is already in the memory or disk cache.
        return (GlideRequestOptions)super.onlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions)super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions)super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L)
     int quality) {
        return (GlideRequestOptions)super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions)super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions)super.optionalFitCenter();
    }
}

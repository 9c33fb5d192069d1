/*
 * Narrows Glide's request builder so that each chained option, load and clone call returns this
 * subclass, and app code keeps the app's builder type across a whole chain. Every override calls
 * the same parent method and casts the result. The one exception is the download-only builder,
 * which is built through the copying constructor. AppRequestManager creates builders through the
 * four-argument constructor.
 */
package com.lj250.bt.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Every cast below relies on the parent returning either this builder or a copy made by clone(),
 * whose runtime class stays AppRequestBuilder; a parent method that returned a new plain
 * RequestBuilder would make the cast throw ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copying constructor: it takes over what the other builder has set but gives the new builder
     * a different result class. getDownloadOnlyRequest uses it to turn this builder into one that
     * yields File results.
     */
    AppRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by AppRequestManager.as, which passes itself as the owning manager. The result class
     * fixes what the request transcodes to, e.g. Bitmap.class for asBitmap.
     */
    AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Appends to any listeners already set, whereas listener below replaces them.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * The drawable is shown while the load runs; the resource-id overload at the end of the class
     * fills the same role from a drawable resource.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Stores a typed value under the option's key. Y ties the value's type to the Option's type,
     * so a mismatch fails to compile.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, y);
    }

    /**
     * The key becomes part of the cache key, so a changed key makes earlier cached results miss.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        return (AppRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * Scales the target size by v, which the annotation limits to 0 through 1; e.g. 0.5 on a
     * 200x100 target loads about 100x50.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float v) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(v);
    }

    /**
     * true bypasses the memory cache for this load only; disk caching is controlled separately
     * through diskCacheStrategy.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean b) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(b);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (AppRequestBuilder<TranscodeType>) super.theme(theme);
    }

    /**
     * Loads the same model at fraction v of the size as a preview. Deprecated in the parent, but
     * still narrowed so chains keep the subclass type.
     */
    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> thumbnail(float v) {
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(v);
    }

    /**
     * The given builder runs as a preview alongside this one; a null value is accepted, as the
     * annotation allows.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(requestBuilder);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> list) {
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(list);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final AppRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requestBuilders) {
        return (AppRequestBuilder<TranscodeType>) super.thumbnail(requestBuilders);
    }

    /**
     * The annotation requires i to be zero or more.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> timeout(@IntRange(from = 0) int i) {
        return (AppRequestBuilder<TranscodeType>) super.timeout(i);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestBuilder<TranscodeType> transform(@NonNull Class<Y> aClass, @NonNull Transformation<Y> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(aClass, transformation);
    }

    /**
     * Several transformations are applied one after another in the order given.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    /**
     * The wildcard ? super TranscodeType lets transition options written for a supertype of the
     * result type be reused here.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (AppRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean b) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(b);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean b) {
        return (AppRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(b);
    }

    /**
     * Merges the given options into this builder's own; a value that requestOptions sets takes the
     * place of the one already here.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Drawable bitmap) {
        return (AppRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (AppRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (AppRequestBuilder<TranscodeType>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (AppRequestBuilder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }


    /**
     * Object.clone keeps the runtime class, so this cast holds. The copy lets one configured
     * builder serve as the base for several requests.
     */
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Catch-all model overload. Java picks the typed overloads when the static type matches, e.g.
     * a String variable goes to load(String) and an Object variable holding a String comes here.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> aClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(aClass);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (AppRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Decides which of the original and transformed data are written to the disk cache for this
     * request.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable byte[] bytes) {
        return (AppRequestBuilder<TranscodeType>) super.load(bytes);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> dontAnimate() {
        return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * Deprecated in the parent; narrowed like the rest so existing chains still compile.
     */
    @Deprecated
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (AppRequestBuilder<TranscodeType>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> dontTransform() {
        return (AppRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean b) {
        return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(b);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (AppRequestBuilder<TranscodeType>) super.encodeFormat(compressFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * The annotation limits i to 0 through 100, the compression quality used when results are
     * encoded for caching.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int i) {
        return (AppRequestBuilder<TranscodeType>) super.encodeQuality(i);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * The drawable resource is shown when the load fails; fallback below covers a null model
     * instead.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> error(@DrawableRes int i) {
        return (AppRequestBuilder<TranscodeType>) super.error(i);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer integer) {
        return (AppRequestBuilder<TranscodeType>) super.load(integer);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.error(drawable);
    }

    /**
     * Width comes first, then height, both in pixels; this target size takes the place of the
     * view's measured size.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> override(int i, int i1) {
        return (AppRequestBuilder<TranscodeType>) super.override(i, i1);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (AppRequestBuilder<TranscodeType>) super.error(requestBuilder);
    }

    /**
     * Glide's download-only paths come through here. The override builds a File-result copy of
     * this builder through the copying constructor, so downloads started from an app builder stay
     * AppRequestBuilder. Because apply is the override above, the result is already typed and
     * needs no cast.
     */
    @NonNull
    @CheckResult
    @Override
    protected AppRequestBuilder<File> getDownloadOnlyRequest() {
        return new AppRequestBuilder<File>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Sets what to load when this request fails, taking a model rather than a ready-made builder.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> error(Object o) {
        return (AppRequestBuilder<TranscodeType>) super.error(o);
    }

    /**
     * Shown when the model is null, unlike error, which covers loads that fail.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> fallback(@DrawableRes int i) {
        return (AppRequestBuilder<TranscodeType>) super.fallback(i);
    }

    /**
     * The optional forms apply the transformation only to resource types that support it and leave
     * the others untouched, while fitCenter and the similar forms require it.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> aClass, @NonNull Transformation<Y> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.optionalTransform(aClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> format(@NonNull DecodeFormat decodeFormat) {
        return (AppRequestBuilder<TranscodeType>) super.format(decodeFormat);
    }

    /**
     * Uses i for both sides, e.g. override(100) behaves as override(100, 100).
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> override(int i) {
        return (AppRequestBuilder<TranscodeType>) super.override(i);
    }

    /**
     * Time, in microseconds, of the video frame to decode; the annotation forbids negative values.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> frame(@IntRange(from = 0L) long l) {
        return (AppRequestBuilder<TranscodeType>) super.frame(l);
    }

    /**
     * The same role as the Drawable overload, taken from a drawable resource id.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int i) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(i);
    }

}

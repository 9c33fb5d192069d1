/*
 * Static helpers that start Glide image loads into ImageViews or into a bitmap callback. Each one
 * first checks that an Activity context is not destroyed or finishing. Requests go through
 * GlideUtil.withContext. String paths become full addresses either through
 * ResourceHelperKt.resolveImageUrl or by prefixing AppConf.getFileHost(). Each method picks its
 * own options, such as placeholders, blur, center crop or rounded corners. The class holds no
 * state, so calls may come in any order.
 */
package com.lj250.zhaozhi.glideutils;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ResourceHelperKt;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lj250.bt.glide.GlideUtil;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.utils.AppConf;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.Unit;

public class GlideUtils {
    /**
     * Returns true only for an Activity that is destroyed or finishing. Null and non-Activity
     * contexts, such as an application context, count as alive, so loads for them go ahead.
     */
    private static boolean isActivityGone(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return ((Activity) context).isDestroyed() || ((Activity) context).isFinishing();
        }
        return false;
    }

    /**
     * obj is cast to String, so it must be a String or null; null makes loadImage return without
     * loading. When z10 is true, tapping the image finishes the activity.
     */
    public static void loadImageClosable(Activity activity, Object obj, ImageView imageView, boolean z10) {
        if (isActivityGone(activity))
            return;
        loadImage(activity, (String) obj, imageView);
        if (z10) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    public static void loadImage(Context context, String url, ImageView view) {
        if (isActivityGone(context))
            return;
        if (url == null || view == null) {
            return;
        }
        // The url is resolved once and captured by the listener, so the failure log shows the
        // address that was actually requested.
        String resolvedUrl = ResourceHelperKt.resolveImageUrl(url);
        // 正常通过 Glide 加载远程图片
        GlideUtil.withContext(context).load(resolvedUrl).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // 加载失败时打印详细日志
                try {
                    Log.d("GLIDE","加载图片失败:\n" + resolvedUrl + "\n" + e.getMessage());
                    // Returning false lets Glide carry on with its usual failure handling on the
                    // target instead of treating the failure as consumed.
                    return false;
                } catch (Exception x) {
                    throw new RuntimeException(x);
                }
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide set the drawable on the view as usual.
                return false;
            }
        }).into(view);
    }

    public static void loadImageWithPlaceholder(Context context, String path, ImageView view, int placeHolder) {
        if (isActivityGone(context))
            return;
        // Any path not starting with "http" is treated as relative, e.g. "/a.png" becomes
        // AppConf.getFileHost() + "/a.png". path must be non-null.
        if (!path.startsWith("http")) {
            path = AppConf.getFileHost() + path;
        }
        // -1 means no placeholder. Any other value is a resource id, shown both while loading and
        // on error.
        if (placeHolder == -1) {
            GlideUtil.withContext(context).load(path).into(view);
        } else {
            RequestOptions options = new RequestOptions().placeholder(placeHolder).error(placeHolder);
            GlideUtil.withContext(context).load(path).apply(options).into(view);
        }
    }

    public static void loadCenterCropImage(Context context, Object url, ImageView view) {
        if (isActivityGone(context))
            return;
        // Besides the center crop, every image here is blurred by BlurTransformation with radius
        // 23 and sampling 3, and animation is disabled.
        GlideUtil.withContext(context).load(url).centerCrop().dontAnimate().apply(RequestOptions.bitmapTransform(new BlurTransformation(23, 3))).into(view);
    }

    public static void loadBitmap(Context context, String url, Function1<Bitmap, Unit> callback) {
        if (isActivityGone(context))
            return;
        // Unlike loadImage, the url is always prefixed with the file host. The launcher icon is
        // the error image, and onLoadFailed hands it to the callback as a bitmap, so a failed load
        // still yields a bitmap.
        GlideUtil.withContext(context).asBitmap().load(AppConf.getFileHost() + url).fallback(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.invoke(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When Glide clears the target the callback receives null, so callers must accept
                // a null bitmap.
                callback.invoke(null);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.invoke(ResourceHelperKt.drawableToBitmap(errorDrawable));
            }
        });
    }

    public static void loadRoundedImage(Context context, Object url, ImageView imageView, int round, boolean isCrossFade) {
        if (isActivityGone(context))
            return;
        RequestOptions options;
        // isCrossFade only decides whether CenterCrop runs before RoundedCorners; no transition is
        // set. round is the corner radius in pixels.
        if (isCrossFade) {
            options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round));
        } else {
            options = new RequestOptions().transforms(new RoundedCorners(round));
        }
        GlideUtil.withContext(context).load(url).apply(options).into(imageView);
    }

    /**
     * Builds exactly the same request as loadRoundedImage.
     */
    public static void loadRoundedImageCentered(Context context, Object url, ImageView imageView, int round, boolean isCrossFade) {
        if (isActivityGone(context))
            return;
        RequestOptions options;
        if (isCrossFade) {
            options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(round));
        } else {
            options = new RequestOptions().transforms(new RoundedCorners(round));
        }
        GlideUtil.withContext(context).load(url).apply(options).into(imageView);
    }
}

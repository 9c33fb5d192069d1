/*
 * Image engine for an image browser that loads a URL as a single static bitmap, fit-centered at
 * its source size, into the given ImageView. A listener hides the loading view when the load ends,
 * whether it succeeds or fails. view_bg is not touched.
 */
package com.lj250.bt.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

public class GlideImageLoader implements ImageEngine {

    @Override
    public void loadImage(final Context context, String url, ImageView imageView, final View view, final View view_bg) {
        Glide.with(context)
                .asBitmap()//强制加载静态图片
                .load(url)
                .apply(new RequestOptions().fitCenter().override(Target.SIZE_ORIGINAL))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        view.setVisibility(View.GONE);//加载失败，隐藏加载动画
                        // Returning false lets Glide go on with its normal failure handling, such
                        // as showing an error drawable if one is set.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        //加载成功，隐藏加载动画
                        view.setVisibility(View.GONE);
                        // Returning false lets Glide deliver the bitmap to the ImageView as usual.
                        return false;
                    }
                })
                .into(imageView);

    }
}

/*
 * Starts a uCrop session for a PictureSelector crop request. The crop is fixed to a single square
 * aspect ratio, and the result goes back to the calling fragment under the given request code.
 * Images that the crop screen loads from a URL string are loaded with GlideUtils.
 */
package com.lj250.zhaozhi.sybase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lj250.zhaozhi.glideutils.GlideUtils;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;

/**
 * 裁剪
 */
public class PictureCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = new UCrop.Options();

        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                GlideUtils.loadImage(context, url, imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {

            }
        });

        // 剪裁框比例设置
        ArrayList<AspectRatio> ratioList = new ArrayList<>();
        // A single 1:1 entry, so the crop frame is always square.
        ratioList.add(new AspectRatio("头像", 1f, 1f));
        int checkedIndex = 0;
        // checkedIndex 0 selects the list's only entry; an index past the end would make get throw
        // IndexOutOfBoundsException.
        options.setAspectRatioOptions(checkedIndex, ratioList.get(checkedIndex));
        uCrop.withOptions(options);
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}

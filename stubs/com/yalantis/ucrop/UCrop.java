// Stand-in for uCrop (com.yalantis.ucrop, PictureSelector's fork), not served by the registry. The library opens
// its crop screen; with no screen to drag here, start() crops at once: the source image, centred, to the
// chosen aspect ratio, written as JPEG to the destination, and the result (OutputUri and size) goes to the
// fragment's onActivityResult as the crop screen's would, or RESULT_CANCELED with the error when it fails.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    /** Images are read straight from their Uri here, so no engine is needed to load them. */
    public void setImageEngine(UCropImageEngine engine) {
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int resultCode;
        try {
            Bitmap cropped = crop(context);
            try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            result.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth());
            result.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight());
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = Activity.RESULT_CANCELED;
        }
        fragment.onActivityResult(requestCode, resultCode, result);
    }

    private Bitmap crop(Context context) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        AspectRatio ratio = options.aspectRatio;
        if (ratio == null || ratio.getAspectRatioX() <= 0 || ratio.getAspectRatioY() <= 0) {
            return bitmap;
        }
        float wanted = ratio.getAspectRatioX() / ratio.getAspectRatioY();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > height * wanted) {
            width = Math.round(height * wanted);
        } else {
            height = Math.round(width / wanted);
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    public static class Options {
        AspectRatio aspectRatio;

        /** The ratios offered, and which one is chosen. */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatio) {
            if (selectedByDefault >= 0 && selectedByDefault < aspectRatio.length) {
                this.aspectRatio = aspectRatio[selectedByDefault];
            }
        }
    }
}

/*
 * Encodes, resizes, crops and saves bitmaps: compressBitmap shrinks a bitmap and lowers JPEG
 * quality until the bytes fit a limit, startCropImage launches a crop activity, and saveBitmap
 * writes a PNG into a temp folder, releasing its stream through closeQuietly.
 */
package com.lj250.bt.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 支持bitmap的相关操作的工具
 */
public class BitmapUtils {

    /**
     * Null streams are skipped and an IOException is printed instead of thrown, so callers can use
     * it inside a finally block without another try.
     */
    public static void closeQuietly(InputStream inputStream, OutputStream output) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (output != null) {
                output.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩bitmap
     *
     * @param source 源bitmap
     * @param compressSize 转换成的最大宽或高
     * @param fileLimit 质量压缩方法 最大大小，单位B 比如 1.5M(1024 * 1024 * 1.5f)
     * @return 二进制数组
     */
    public static byte[] compressBitmap(Bitmap source, int compressSize, int fileLimit){
        int width = source.getWidth();
        int height = source.getHeight();
        // The scale maps the longer side onto compressSize: a 2000x1000 source with compressSize
        // 500 gives 0.25, so the resized bitmap is 500x250; a smaller source is enlarged.
        float scale = width > height ? compressSize / (float) width : compressSize / (float) height;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizeBitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, false);
        //压缩到100%质量
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This full-quality PNG of the unscaled source only serves as the first size check; if it
        // already fits fileLimit the loop never runs and these bytes are returned.
        source.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int length = baos.size();
        int quality = 40;
        // Quality starts at 40 and drops by 10 per pass, so at most four JPEG passes run (40, 30,
        // 20, 10) and the last result is returned even if still above fileLimit.
        while (quality != 0 && length > fileLimit) {
            //循环判断压缩后图片是否大于fileLimit,大于继续压缩
            if (quality < 0) {
                quality = 0;
            }
            baos.reset();
            //这里按quality%压缩，把压缩后的数据存放到baos中
            resizeBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            length = baos.size();
            final int scaleValue = 10;
            quality = quality - scaleValue;
        }
        return baos.toByteArray();
    }

    /**
     * 裁剪图片
     */
    public static void startCropImage( Activity activity, Intent data){
        if (data == null) {
            return;
        }
        // Requests a square 180x180 JPEG crop of the picked image, with return-data asking for it
        // in the result; the caller must handle request code 2.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data.getData(), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 将bitmap保存到本地
     *
     * @param path     要保存的地址，如Environment.getExternalStorageDirectory
     * @param bitmap   bitmap
     * @param pictName 名称
     * @return 保存的File对象，失败时为null <p>
     * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"/>
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static File saveBitmap( String path, Bitmap bitmap, String pictName) {
        Environment.getExternalStorageState();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();//二进制数组
        File dir = new File(path + "/temp");
        // An existing temp directory is deleted and recreated; File.delete only removes an empty
        // directory, so the folder stays when files remain.
        if (dir.exists() && dir.isDirectory()) {
            dir.delete();
        }
        dir.mkdir();
        File file = new File(path + "/temp", pictName);
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            output.write(bytes);
            output.flush();
            // The file is returned only if it exists and is non-empty; an exception or empty file
            // yields null.
            if (file.exists() && file.length() > 0) {
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(null, output);
        }
        return null;
    }
}

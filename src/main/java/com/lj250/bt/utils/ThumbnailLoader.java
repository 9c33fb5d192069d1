/*
 * Produces small thumbnails of video files and shows them in ImageViews, caching the results by
 * file path in a process-wide in-memory LRU cache. displayThumbnail serves a cached bitmap at
 * once. Otherwise it tags the view with the path and starts an AsyncTask that builds the thumbnail
 * in the background and caches it. The task sets the image only if the view's tag still matches,
 * so a reused view does not receive an older request's image.
 */
package com.lj250.bt.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.collection.LruCache;

public class ThumbnailLoader {
    static volatile ThumbnailLoader instance;
    private LruCache<String, Bitmap> memoryCache;
    private String url;
    private ImageView imageView;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (imageView.getTag().equals(url)) {
                Bitmap bitmap = (Bitmap) msg.obj;
                imageView.setImageBitmap(bitmap);
            }

        }
    };

    private ThumbnailLoader() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // The cache budget is one eighth of the maximum heap in bytes; for example, a 256 MB heap
        // gives 32 MB. sizeOf reports each bitmap's byte count, so eviction is driven by memory
        // used, not by the number of entries.
        int cacheSize = maxMemory / 8;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * Double-checked locking: the volatile field makes the fully built object visible to other
     * threads once published, and the lock ensures only one instance is constructed.
     */
    public static ThumbnailLoader getInstance() {
        if (instance == null) {
            synchronized (ThumbnailLoader.class) {
                if (instance == null) {
                    instance = new ThumbnailLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the first bitmap stored for a path; later bitmaps for the same path, and null bitmaps,
     * are not stored.
     */
    private void cacheBitmap(String url, Bitmap bitmap) {
        if (getCachedBitmap(url) == null && bitmap != null) {
            memoryCache.put(url, bitmap);
        }
    }

    private static Bitmap createThumbnail(String filePath, int width, int height, int kind) {
        Bitmap bitmap = null;
        // Builds a thumbnail from a video frame, then scales and centre-crops it to width by
        // height. OPTIONS_RECYCLE_INPUT frees the intermediate bitmap.
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    private Bitmap getCachedBitmap(String url) {
        return memoryCache.get(url);
    }

    private void loadThumbnailAsync(ImageView imageView, String url, int width, int height) {
        this.imageView = imageView;
        this.url = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = createThumbnail(url, width, height, MediaStore.Images.Thumbnails.MICRO_KIND);
                Message message = new Message();
                message.obj = bitmap;
                message.what = 1001;
                handler.sendMessage(message);
            }
        }).start();
    }

    public void displayThumbnail(String url, ImageView imageView, int width, int height) {
        if (getCachedBitmap(url) == null) {
            // The tag is set before the task starts so onPostExecute can tell whether this view
            // still wants this path.
            imageView.setTag(url);
            new ThumbnailTask(imageView, url, width, height).execute(url);
        } else {
            imageView.setTag(url);
            imageView.setImageBitmap(getCachedBitmap(url));
        }
    }

    class ThumbnailTask extends AsyncTask<String, Void, Bitmap> {
        private ImageView imageView;
        private String url;
        private int width;
        private int height;

        public ThumbnailTask(ImageView imageView, String url, int width, int height) {
            this.imageView = imageView;
            this.url = url;
            this.width = width;
            this.height = height;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            Bitmap bitmap;
            bitmap = createThumbnail(strings[0], width, height, MediaStore.Images.Thumbnails.MICRO_KIND);
            if (getCachedBitmap(strings[0]) == null && bitmap != null) {
                cacheBitmap(url, bitmap);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (imageView.getTag() != null && imageView.getTag().equals(url)) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}

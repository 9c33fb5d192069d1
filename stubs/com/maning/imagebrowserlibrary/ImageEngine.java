// Stand-in for MNImageBrowser's ImageEngine (com.maning.imagebrowserlibrary), not served by the registry: how the
// browser loads one image into its view (progressView is the loading indicator to hide when done).
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView);
}

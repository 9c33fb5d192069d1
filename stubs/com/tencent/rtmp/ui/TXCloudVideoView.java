// Stand-in for the Tencent LiteAV SDK (LiteAVSDK_Professional) TXCloudVideoView: the view a stream renders into.
// Nothing is rendered here, so it is a plain, empty FrameLayout.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private TextureView videoView;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The surface the stream is drawn on (added on first use; nothing is drawn here). */
    public TextureView getVideoView() {
        if (videoView == null) {
            videoView = new TextureView(getContext());
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return videoView;
    }

    /** The surface the video would be drawn on: kept as the view's only child. */
    public void addVideoView(TextureView view) {
        removeAllViews();
        videoView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

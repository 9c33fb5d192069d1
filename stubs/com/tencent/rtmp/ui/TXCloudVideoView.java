// Stand-in for the Tencent LiteAV SDK (LiteAVSDK_Professional) TXCloudVideoView: the view a stream renders into.
// Nothing is rendered here, so it is a plain, empty FrameLayout.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

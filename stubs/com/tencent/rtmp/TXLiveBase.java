// Stand-in for the Tencent LiteAV SDK (LiteAVSDK_Professional) TXLiveBase: the licence setting. There is no licence
// server here, so no licence is ever loaded: getLicenceInfo stays empty, whatever key was set.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
    }

    public String getLicenceInfo(Context context) {
        return "";
    }
}

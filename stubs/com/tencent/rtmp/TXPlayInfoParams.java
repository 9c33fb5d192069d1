// Stand-in for the Tencent LiteAV SDK (LiteAVSDK_Player/Professional) TXPlayInfoParams: a VOD file by app id,
// file id and play signature.
package com.tencent.rtmp;

public class TXPlayInfoParams {
    final int appId;
    final String fileId;
    final String pSign;

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
    }
}

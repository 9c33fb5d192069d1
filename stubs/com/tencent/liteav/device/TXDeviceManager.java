// Stand-in for the Tencent LiteAV SDK (LiteAVSDK_Professional) TXDeviceManager: audio route and volume type.
package com.tencent.liteav.device;

public interface TXDeviceManager {
    enum TXAudioRoute { TXAudioRouteSpeakerphone, TXAudioRouteEarpiece }

    enum TXSystemVolumeType { TXSystemVolumeTypeAuto, TXSystemVolumeTypeMedia, TXSystemVolumeTypeVOIP }

    int setAudioRoute(TXAudioRoute route);

    int setSystemVolumeType(TXSystemVolumeType type);
}

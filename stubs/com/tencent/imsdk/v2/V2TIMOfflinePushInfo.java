// Stand-in for the Tencent IM SDK (imsdk-plus) V2TIMOfflinePushInfo: no offline push here, so it carries nothing.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}

// Stand-in for the Tencent IM SDK (imsdk-plus) V2TIMCompleteCallback: the result of modifyMessage.
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}

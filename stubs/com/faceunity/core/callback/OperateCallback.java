// Stand-in for the FaceUnity core SDK (com.faceunity:core) OperateCallback: the result of setup.
package com.faceunity.core.callback;

public interface OperateCallback {
    void onSuccess(int code, String msg);

    void onFail(int errCode, String errMsg);
}

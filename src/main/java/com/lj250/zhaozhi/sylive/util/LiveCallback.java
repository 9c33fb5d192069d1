package com.lj250.zhaozhi.sylive.util;

import e9.l_2;

/**
 * Reports the result of a live operation through onError, with a code and message, or through
 * onComplete.
 */
public interface LiveCallback {
    void onError(int errorCode, @l_2 String errorMsg);

    void onComplete();
}

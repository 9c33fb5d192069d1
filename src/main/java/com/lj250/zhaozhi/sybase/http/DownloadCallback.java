package com.lj250.zhaozhi.sybase.http;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * A file download's progress and outcome (FileCacheUtil). A failure is reported through onFail,
 * which passes on to onFailure and then onError, so a listener overrides the name it likes.
 */
public interface DownloadCallback {
    default void onStart() {
    }

    default void progress(int progress) {
    }

    void onSuccess(@NonNull File file);

    default void onFail() {
        onFailure();
    }

    default void onFailure() {
        onError();
    }

    default void onError() {
    }

    default void onCancel() {
    }

    default void onFinish() {
    }
}

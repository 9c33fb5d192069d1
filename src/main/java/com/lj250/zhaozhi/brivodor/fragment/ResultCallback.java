package com.lj250.zhaozhi.brivodor.fragment;

import e9.NotNull;

/**
 * onResult carries a token annotated non-null; cancellation reports through onCancel instead.
 */
public interface ResultCallback {
    void onCancel();

    void onResult(@NotNull String token);
}

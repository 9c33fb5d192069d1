package com.lj250.zhaozhi.brivodor.fragment;

import org.jetbrains.annotations.NotNull;

/**
 * 文本输入回调
 */
public interface TextInputCallback {

    //点击确定
    void onConfirm(@NotNull String text);

    //点击取消
    void onCancel();
}

package com.lj250.zhaozhi.syhome.fragment;

/**
 * The two buttons of TeenModeDialog: "知道了" (onConfirm) and "开启青少年模式" (onOpenTeenMode).
 */
public interface TeenModeDialogListener {

    void onConfirm();

    void onOpenTeenMode();

}

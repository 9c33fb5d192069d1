/*
 * Shows an input popup for an optional takedown reason and passes the trimmed text to onConfirm
 * when the user confirms.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import android.content.Context

import com.lxj.xpopup.XPopup

/**
 * 下架原因输入弹框。
 *
 * onConfirm 在确认后回调，原因 trim 后传入。
 */
fun showTakedownReasonDialog(context: Context?, onConfirm: (String) -> Unit) {
    // With a null context nothing is shown and onConfirm is never called.
    if (context == null) return
    XPopup.Builder(context)
        .asInputConfirm(
            "下架原因",
            "",
            "",
            "请输入下架原因（选填）",
        ) { text -> onConfirm(text.trim().toString()) }
        .show()
}

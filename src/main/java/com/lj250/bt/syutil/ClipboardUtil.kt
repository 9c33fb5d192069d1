/*
 * Wraps the system ClipboardManager to copy and read plain text and Uris and to clear the clip.
 * Every function looks up the clipboard service from the given Context. If that service is not a
 * ClipboardManager, the function does nothing or returns null. The read functions look only at the
 * first item of the primary clip.
 */
package com.lj250.bt.syutil

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri

/** 剪贴板操作封装 */
object ClipboardUtil {

    /** 复制文本到剪贴板 */
    @JvmStatic
    fun copyText(context: Context, text: CharSequence, label: String? = "text") {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // Replaces any existing primary clip, and the label is kept in the clip's description.
        cm.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /** 获取剪贴板文本 */
    @JvmStatic
    fun getClipboardText(context: Context): CharSequence? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        if (!cm.hasPrimaryClip()) return null
        val clip = cm.primaryClip ?: return null
        // Only the first item is read, and its text is null when the item holds only a Uri or an
        // Intent.
        if (clip.itemCount > 0) return clip.getItemAt(0).text
        return null
    }

    /** 复制 Uri 到剪贴板 */
    @JvmStatic
    fun copyUri(context: Context, uri: Uri, label: String? = "uri") {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // newUri uses the content resolver to look up the Uri's MIME type for the clip
        // description.
        cm.setPrimaryClip(ClipData.newUri(context.contentResolver, label, uri))
    }

    /** 获取剪贴板 Uri */
    @JvmStatic
    fun getClipboardUri(context: Context): Uri? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        if (!cm.hasPrimaryClip()) return null
        val clip = cm.primaryClip ?: return null
        if (clip.itemCount > 0) {
            val item = clip.getItemAt(0)
            // A Uri is returned only when the item holds a Uri, so text that
            // merely looks like a Uri gives null.
            if (item.uri != null || clip.description.hasMimeType(ClipDescription.MIMETYPE_TEXT_URILIST)) {
                return item.uri
            }
        }
        return null
    }

    /** 清空剪贴板 */
    @JvmStatic
    fun clearClipboard(context: Context) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("", ""))
    }
}

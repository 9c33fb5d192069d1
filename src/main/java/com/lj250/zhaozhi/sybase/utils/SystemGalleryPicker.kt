/*
 * Opens the system gallery through PictureSelector for one image, several images or one video, and
 * hands back local file paths. Each public pick goes through doPick and openGalleryChecked, which
 * on Android 9 and below may first request write-storage permission and then reopen the gallery
 * via LegacyWriteRetryCallback. openGallery sets single or multiple selection, optional crop,
 * Luban compression and a sandbox copy engine. GalleryResultCallback turns a cancel into null, and
 * the deliver functions map LocalMedia to paths with resolvePath. The object keeps no selection
 * state between calls; each call builds its own selector and callbacks.
 */
package com.lj250.zhaozhi.sybase.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lj250.bt.base.BTBaseFragmentActivity
import com.lj250.bt.utils.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import permission.PermissionListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * 系统相册图片/视频选择封装。底层使用 PictureSelector 系统相册，结果回调为文件路径 String。
 */
object SystemGalleryPicker {
    /**
     * Adapts Luban's listener to PictureSelector's key-value callback, keyed by the source: an
     * error maps the source to null, a success maps it to the compressed file's absolute path, and
     * onStart does nothing.
     */
    private class CompressCallback(
        private val listener: OnKeyValueResultCallbackListener?
    ) : OnNewCompressListener {
        override fun onStart() {}
        override fun onError(source: String?, e: Throwable?) {
            listener?.onCallback(source, null)
        }

        override fun onSuccess(source: String?, compressFile: File?) {
            listener?.onCallback(source, compressFile?.absolutePath)
        }
    }

    /** CompressFileEngine：调用 Luban 压缩所选图片。 */
    private val compressFileEngine =
        CompressFileEngine { context, source, call -> compressImages(context, source, call) }

    /** UriToFileTransformEngine：将所选文件拷贝进应用沙盒。 */
    private val sandboxFileEngine =
        UriToFileTransformEngine { context, sourcePath, mimeType, call -> copyToSandbox(context, sourcePath, mimeType, call) }

    /**
     * 选择单张图片。
     * @param activity 调用方 AppCompatActivity
     * @param onResult 路径回调：单选 → 文件路径；取消 → null
     */
    fun pickImage(
        activity: AppCompatActivity,
        onResult: (String?) -> Unit
    ) {
        // maxCount 1 gives SINGLE mode; only the first item is used, and the callback gets null on
        // cancel, on an empty result or when the path cannot be resolved.
        doPick(activity, SelectMimeType.ofImage(), maxCount = 1, needCrop = false,
            needCompress = true) { list -> deliverSingleResult(onResult, activity, list) }
    }

    /**
     * 选择多张图片。
     * @param maxCount 最多可选张数；<= 0 时不打开相册
     * @param needCrop 是否裁剪
     * @param onResult 所选图片的文件路径列表；取消/空集 → 不回调
     */
    fun pickImages(
        activity: AppCompatActivity,
        maxCount: Int,
        needCrop: Boolean,
        onResult: (List<String>) -> Unit
    ) {
        // A count of 0 or below opens nothing and never calls onResult.
        if (maxCount <= 0) return
        // For example, maxCount 3 opens MULTIPLE mode, while maxCount 1 opens SINGLE mode but
        // still delivers a one-element list.
        doPick(activity, SelectMimeType.ofImage(), maxCount, needCrop, true) { list ->
            deliverMultiResult(activity, maxCount, onResult, list)
        }
    }

    /**
     * 选择单个视频（不裁剪、不压缩）。
     * @param onResult 视频文件路径；取消 → null
     */
    fun pickVideo(
        activity: AppCompatActivity,
        onResult: (String?) -> Unit
    ) {
        // No compress engine is set for video, but openGallery still adds the sandbox engine.
        doPick(activity, SelectMimeType.ofVideo(), maxCount = 1, needCrop = false,
            needCompress = false) { list -> deliverVideoResult(onResult, activity, list) }
    }

    /**
     * 统一开系统相册的入口（供图片/视频挑选复用）。maxCount>1 → 多选。
     * @param mimeType SelectMimeType.ofImage() / ofVideo()
     * @param needCompress 是否接压缩引擎
     */
    private fun doPick(
        activity: AppCompatActivity,
        mimeType: Int,
        maxCount: Int,
        needCrop: Boolean,
        needCompress: Boolean,
        onResult: (ArrayList<LocalMedia>?) -> Unit
    ) {
        // Every pick passes through here, so the legacy permission check covers images and video
        // alike.
        openGalleryChecked(activity, mimeType, maxCount, needCrop, needCompress, onResult)
    }

    /** 拦截 PictureSelector 的权限检查与申请：一律视为已授权。 */
    private val permissionsInterceptListener = object : OnPermissionsInterceptListener {
        override fun hasPermissions(fragment: Fragment, permissions: Array<String>): Boolean = true

        override fun requestPermission(
            fragment: Fragment,
            permissions: Array<String>,
            call: OnRequestPermissionListener
        ) {
            // Reports success without prompting, so the only runtime prompt on this path is the
            // write request in openGalleryChecked.
            call.onCall(permissions, true)
        }
    }

    /** Luban 压缩（小于 100KB 的不压缩），结果经 OnKeyValueResultCallbackListener 回传。 */
    private fun compressImages(context: Context, source: ArrayList<*>, call: OnKeyValueResultCallbackListener) {
        // Luban calls CompressCallback once per source, so each selected file gets its own
        // key-value result.
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .setCompressListener(CompressCallback(call))
            .launch()
    }

    private fun copyToSandbox(context: Context, sourcePath: String, mimeType: String, call: OnKeyValueResultCallbackListener?) {
        // Maps the source path to its sandbox copy; a null copy result is passed on unchanged.
        call?.onCallback(sourcePath, SandboxTransformUtils.copyPathToSandbox(context, sourcePath, mimeType))
    }

    private fun deliverSingleResult(onResult: (String?) -> Unit, activity: AppCompatActivity, list: ArrayList<LocalMedia>?) {
        // Items after the first are ignored.
        onResult(list?.firstOrNull()?.let { resolvePath(activity, it) })
    }

    private fun deliverMultiResult(activity: AppCompatActivity, maxCount: Int, onResult: (List<String>) -> Unit, list: ArrayList<LocalMedia>?) {
        // A cancel arrives as null and ends here with no callback, unlike the single pickers,
        // which report null.
        val list = list ?: return
        val paths = collectPaths(activity, list, maxCount)
        // If no path resolves, for example when every item has neither availablePath nor path,
        // onResult is not called.
        if (paths.isNotEmpty()) onResult(paths)
    }

    private fun deliverVideoResult(onResult: (String?) -> Unit, activity: AppCompatActivity, list: ArrayList<LocalMedia>?) {
        onResult(list?.firstOrNull()?.let { resolvePath(activity, it) })
    }

    /**
     * 超出 maxCount 时提示，取前 maxCount 个并解析为本地路径（解析失败的跳过）。
     */
    private fun collectPaths(activity: AppCompatActivity, list: List<LocalMedia>, maxCount: Int): List<String> {
        if (list.size > maxCount) {
            // Example: 5 results with maxCount 3 show this toast and keep the first 3.
            ToastUtils.showShortMessage(activity, "最多还能选 $maxCount 张")
        }
        // mapNotNull drops entries that resolve to null, so the list can be shorter than the
        // number picked.
        return list.take(maxCount).mapNotNull { resolvePath(activity, it) }
    }

    /** 优先 availablePath，其次 path；content:// 路径拷贝进沙盒，失败时退回 realPath。 */
    private fun resolvePath(activity: AppCompatActivity, local: LocalMedia?): String? {
        local ?: return null
        val available = local.availablePath ?: local.path ?: return null
        // Plain file paths are returned as they are, without checking that the file exists.
        if (!available.startsWith("content://")) return available
        return SandboxTransformUtils
            .copyPathToSandbox(activity, available, local.mimeType ?: "")
            ?: local.realPath
    }

    /**
     * 入口预检写存储权限：仅 Android 9 及以下且缺 WRITE 时走 BT 运行时权限，已授予、Android 10+
     * 或非 BTBaseFragmentActivity 时直接回调。
     */
    private fun ensureLegacyWritePermission(activity: AppCompatActivity, onGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onGranted(); return
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED) {
            onGranted(); return
        }
        val base = activity as? BTBaseFragmentActivity<*> ?: run { onGranted(); return }
        base.requestRuntimePermission(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "存储权限", "用于读取与压缩您选择的图片/视频，仅作用于所选内容",
            LegacyWritePermissionCallback(onGranted, activity)
        )
    }

    /** 打开系统相册：按 maxCount 单选/多选，可选裁剪与压缩，文件经沙盒引擎处理后回调。 */
    private fun openGallery(activity: AppCompatActivity, mimeType: Int, maxCount: Int, needCrop: Boolean, needCompress: Boolean,
        onResult: (ArrayList<LocalMedia>?) -> Unit) {
        // model is a var because the crop and compress engines are added only when requested.
        var model = PictureSelector.create(activity)
            .openSystemGallery(mimeType)
            .setSelectionMode(if (maxCount > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
            .setPermissionsInterceptListener(permissionsInterceptListener)
        if (needCrop) model = model.setCropEngine(PictureCropEngine())
        if (needCompress) model = model.setCompressEngine(compressFileEngine)
        // The sandbox engine is set for every pick; results and cancels both arrive through
        // GalleryResultCallback.
        model.setSandboxFileEngine(sandboxFileEngine)
            .forSystemResult(GalleryResultCallback(onResult))
    }

    /**
     * Collapses the two listener methods into one function so the deliver functions can treat null
     * as a cancel.
     */
    private class GalleryResultCallback(
        private val callback: (ArrayList<LocalMedia>?) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onCancel() {
            callback(null)
        }

        override fun onResult(result: ArrayList<LocalMedia>) {
            callback(result)
        }
    }

    private class LegacyWritePermissionCallback(
        private val onGrantedAction: () -> Unit,
        private val activity: AppCompatActivity
    ) : PermissionListener {
        override fun onGranted() {
            onGrantedAction()
        }

        override fun onDenied(denied: List<String>?) {
            ToastUtils.showShortMessage(activity, "未授予存储权限，无法选择图片/视频")
        }
    }

    /**
     * Carries every pick argument so that a grant reopens the gallery with the same settings; a
     * denial shows a toast and onResult is never called.
     */
    private class LegacyWriteRetryCallback(
        private val activity: AppCompatActivity,
        private val mimeType: Int,
        private val maxCount: Int,
        private val needCrop: Boolean,
        private val needCompress: Boolean,
        private val onResult: (ArrayList<LocalMedia>?) -> Unit
    ) : PermissionListener {
        override fun onGranted() {
            openGallery(activity, mimeType, maxCount, needCrop, needCompress, onResult)
        }

        override fun onDenied(denied: List<String>?) {
            ToastUtils.showShortMessage(activity, "未授予存储权限，无法选择图片/视频")
        }
    }

    private fun openGalleryChecked(activity: AppCompatActivity, mimeType: Int, maxCount: Int, needCrop: Boolean,
        needCompress: Boolean, onResult: (ArrayList<LocalMedia>?) -> Unit) {
        // Android 9 及以下缺少写存储权限时先申请，授权后再打开相册。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED) {
            // An activity that is not a BTBaseFragmentActivity cannot make the request, so it
            // falls through and opens the gallery anyway.
            val base = activity as? BTBaseFragmentActivity<*>
            if (base != null) {
                base.requestRuntimePermission(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    "存储权限", "用于读取与压缩您选择的图片/视频，仅作用于所选内容",
                    LegacyWriteRetryCallback(activity, mimeType, maxCount, needCrop, needCompress, onResult)
                )
                // Returning here keeps the gallery from opening before the user answers; the retry
                // callback opens it after a grant.
                return
            }
        }
        // Reached on Android 10 and above, when write permission is already held, or when the
        // activity cannot request it.
        openGallery(activity, mimeType, maxCount, needCrop, needCompress, onResult)
    }

}

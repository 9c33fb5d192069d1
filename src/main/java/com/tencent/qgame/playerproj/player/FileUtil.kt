/*
 * Gathers app log folders under the external "log" directory, zips a chosen folder into the cache
 * directory and offers the zip through a share intent. It also clears those logs at most once a
 * day, using the last deletion time kept in SpManager. compress does its file work in an IO
 * coroutine and calls back on the main thread, which sendLog relies on to start the share
 * activity. Other helpers copy content URIs or assets into local files and compute a lowercase hex
 * MD5 of a file through bufferToHex and appendHexPair.
 */
package com.tencent.qgame.playerproj.player

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.lj250.zhaozhi.sybase.utils.AppConf
import prefs.SpManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.path.createTempFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//tencent 播放器log 日志目录

object FileUtil {
    //log日志文件
    @JvmStatic
    val logPath by lazy { AppConf.rootApp.getExternalFilesDir("log") }
    //tencent平台日志文件夹
    @JvmStatic
    val liveLog by lazy { File("${logPath?.absolutePath}/liteav") }
    //im_sdk日志文件
    @JvmStatic
    val imLog by lazy { File("${logPath?.absolutePath}/tencent/imsdk") }
    //日志目录
    val playerLog by lazy { File("$liveLog/player") }
    //userLog
    @JvmStatic
    val userLog by lazy { File("${logPath?.absolutePath}/userLog") }
    //上一次删除时间
    private val lastDeleteTime : Long
        get() = SpManager.getLong("lastDeleteLogsAt", -1L)

    /**
     * Index i gives the lowercase hex character for the 4-bit value i.
     */
    private val hexDigits: CharArray = charArrayOf(
        '0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f'
    )

    private fun bufferToHex(bytes: ByteArray): String {
        return bufferToHex(bytes, 0, bytes.size)
    }

    /**
     * Encodes n bytes starting at index m, and each byte adds two characters, so the buffer is
     * sized 2 * n up front.
     */
    private fun bufferToHex(bytes: ByteArray, m: Int, n: Int): String {
        val stringBuffer = StringBuffer(2 * n)
        val k = m + n
        for (l in m..<k) {
            appendHexPair(bytes[l], stringBuffer)
        }
        return stringBuffer.toString()
    }

    private fun appendHexPair(bt: Byte, stringBuffer: StringBuffer) {
        // Masking after toInt drops the sign extension: byte -85 becomes 0xFFFFFFAB, is masked to
        // 0xA0 and is shifted to 10, giving 'a'.
        val c0: Char =
            hexDigits[(bt.toInt() and 0xf0) ushr 4] // 取字节中高 4 位的数字转换, >>> 为逻辑右移，将符号位一起右移
        // For the same byte, 0xAB and 0xf is 11, giving 'b', so the pair is "ab".
        val c1: Char = hexDigits[bt.toInt() and 0xf] // 取字节中低 4 位的数字转换
        stringBuffer.append(c0)
        stringBuffer.append(c1)
    }

    //递归压缩
    private fun zipFile(out: ZipOutputStream, file: File, base: String) {
        // Entry names keep the root folder, so zipping folder "log" that holds "a.txt" yields the
        // entry "log/a.txt".
        val name = base + file.name
        if (file.isDirectory) {
            // Empty folders add no entry, and a folder whose listing returns null is skipped.
            file.listFiles()?.forEach { zipFile(out, it, "$name/") }
        } else {
            FileInputStream(file).use { input ->
                val entry = ZipEntry(name)
                out.putNextEntry(entry)
                input.copyTo(out)
                out.closeEntry()
            }
        }
    }

    @JvmStatic
    fun compress(dir: File, onComplete: (File) -> Unit) {
        // The scope is not kept, so callers cannot cancel the job once it starts.
        CoroutineScope(Dispatchers.IO).launch {
            // in the cache dir, which the FileProvider shares
            val zipFile = createTempFile(AppConf.rootApp.cacheDir.toPath(), "compress_", ".zip").toFile()
            // Closing the stream writes the zip's central directory before the file is handed on.
            ZipOutputStream(zipFile.outputStream()).use { out ->
                zipFile(out, dir, "")
            }
            //回调在主线程中执行
            withContext(Dispatchers.Main) {
                // Runs on the main thread, and if zipping throws, this line is never reached and
                // onComplete is not called.
                onComplete(zipFile)
                //删除日志文件,临时文件
                logPath?.deleteOnExit()
                // Removal is only scheduled for VM exit, so the zip stays readable by whoever
                // receives it now.
                zipFile.deleteOnExit()
            }
        }
    }

    //每天最多清理一次日志目录
    @JvmStatic
    fun deletePlayerLogs() {
        try {
            // lastDeleteTime defaults to -1, so the first call always proceeds. After that, a call
            // within 86,400,000 ms (one day) of the stored time returns without deleting.
            if (System.currentTimeMillis() - lastDeleteTime < (24 * 60 * 60 * 1000)) return
            // Removes the whole log root, including the liteav, imsdk and userLog folders below
            // it.
            logPath?.deleteRecursively()
            // The time is stored only if deletion did not throw; any Throwable is swallowed, so
            // the next call tries again.
            SpManager.putLong("lastDeleteLogsAt", System.currentTimeMillis())
        } catch (e: Throwable) {
            //清理失败时忽略
        }
    }

    @JvmStatic
    fun sendLog(context: Context, dir: File) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        compress(dir) { zipFile ->
            val uri = FileProvider.getUriForFile(
                context, "${context.packageName}.fileprovider", zipFile
            )

            // Runs after the zip exists. The authority must match a FileProvider registered as
            // "<package>.fileprovider" that covers the cache directory, or getUriForFile throws.
            shareIntent.setType("application/zip")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(shareIntent)
        }
    }

    @JvmStatic
    fun uriToFile(context: Context, uri: Uri): File? {
        val contentResolver = context.contentResolver

        // File(it).name keeps only the last path segment of the display name. Without a name the
        // copy is called "temp_file", and an earlier copy with the same name is overwritten.
        val fileName = queryName(contentResolver, uri)?.let { File(it).name } ?: "temp_file"
        // 可改为 app 私有目录保存
        val fileSaveDir = File(context.cacheDir, fileName)

        try {
            val inputStream = contentResolver.openInputStream(uri) ?: return null
            inputStream.use {
                FileOutputStream(fileSaveDir).use { outputStream ->
                    inputStream.copyTo(outputStream)
                    outputStream.flush()
                }
            }
            return fileSaveDir
        } catch (e: Exception) {
            // Any failure is printed and falls through to the null return, and a partly written
            // file stays in the cache.
            e.printStackTrace()
        }
        return null
    }


    /**
     * fileInfo.first is the asset path and fileInfo.second the destination path. loadSuccess runs
     * on the executor thread, not the main thread.
     */
    fun copyAssetsToStorage(context: Context, fileInfo: Pair<String,String>, loadSuccess: () -> Unit) {
        AppConf.executor.execute {
            val buf = ByteArray(4096)
            try {
                val file = File(fileInfo.second)
                // An existing file counts as done, with no check of its content or size.
                if (file.exists()) {
                    loadSuccess.invoke()
                    return@execute
                }
                context.assets.open(fileInfo.first).use { inputStream ->
                    File(fileInfo.second).parentFile.let {
                        if (!it.exists()) {
                            it.mkdirs()
                        }
                    }
                    FileOutputStream(fileInfo.second).use { out ->
                        var len = inputStream.read(buf)
                        while (len > 0) {
                            out.write(buf, 0, len) // 写出
                            len = inputStream.read(buf)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // A failed copy removes the partial file so a later call does not treat it as
                // complete, and loadSuccess is not called.
                File(fileInfo.second).delete()
                return@execute
            }
            loadSuccess.invoke()
        }
    }

    fun getFileMD5(file: File): String? {
        // Missing paths, directories and zero-length files give null instead of a digest.
        if (!file.exists() || !file.isFile || file.length() <= 0) {
            return null
        }
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { stream ->
                val buffer = ByteArray(4096)
                var len: Int
                while (stream.read(buffer).also { len = it } != -1) {
                    digest.update(buffer, 0, len)
                }
            }
            // An MD5 digest is 16 bytes, so the result is 32 lowercase hex characters.
            bufferToHex(digest.digest())
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

    }

    /**
     * Returns DISPLAY_NAME from the first row. It returns null when the query gives no cursor, the
     * column is absent or there are no rows, and the early return still closes the cursor.
     */
    fun queryName(resolver: ContentResolver, uri: Uri): String? {
        val cursor = resolver.query(uri, null, null, null, null) ?: return null
        return cursor.use {
            val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex < 0 || !it.moveToFirst()) return null
            return it.getString(columnIndex)
        }
    }
}

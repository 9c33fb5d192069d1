package com.lj250.zhaozhi.sylive.util

import android.text.TextUtils
import android.util.Log
import com.lj250.bt.utils.DateUtils
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.tencent.qgame.playerproj.player.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime

object LogUtil {
    @JvmStatic
    fun decodeUnicode(unicodeStr: String): String {
        return Regex("\\\\u([0-9a-fA-F]{4})").replace(unicodeStr) { matchResult ->
            String(Character.toChars(matchResult.groupValues[1].toInt(16)))
        }
    }

    @JvmStatic
    fun appendToFile(file: File?, data: String?) {
        if (file == null) return
        if (data == null || TextUtils.isEmpty(data)) return
        try {
            FileWriter(file, true).use { writer ->
                writer.write(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logDebug(tag: String?, log: String?) {
        val logHeader =
            DateUtils.formatDateTime(System.currentTimeMillis())+" "+decodeUnicode(log?:"")
        Log.d(tag, logHeader)
        writeFile(tag, "${logHeader}\n")
    }

    // Any failure while writing the log file is swallowed so logging never breaks the caller
    private fun writeFile(tag: String?, content: String?) {
        runCatching {
            val time = DateTime.now()
            // Logging under tag T at 15:xx on 5 March goes to
            // userLog/3/5/15/T_name_userCode_uid.log, so each hour gets a new file per tag and
            // user. A missing current user puts the text null in both user fields.
            val fileName =
                "${tag}_${AppConf.currentUser?.name}_${AppConf.currentUser?.userCode}_${AppConf.uid}.log"
            val file =
                File(FileUtil.userLog.absolutePath + "/" + time.monthOfYear().get() + "/" + time.dayOfMonth().get() + "/" + time.hourOfDay().get() + "/" + fileName)
            if (!file.exists()) {
                // A failure here is ignored, but if the folder is still missing, createNewFile
                // throws and the outer runCatching drops the message.
                runCatching {
                    Files.createDirectories(Paths.get(file.parent))
                }
                file.createNewFile()
            }
            // The append runs on the IO dispatcher in a new scope, so logDebug returns before the
            // bytes reach disk.
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    FileOutputStream(file, true).use { fos ->
                        fos.write(content?.toByteArray())
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun addDirToZip(dirPath: String, zipOut: ZipOutputStream, baseFolder: String) {
        val directory = File(dirPath)
        val files = directory.listFiles()
        if (files != null) {
            for (file in files) {
                // Entry names are relative to the zipped root, so x.log inside subfolder 5 becomes
                // 5/x.log. Empty folders add no entry.
                val fullPath = baseFolder + file.getName()
                if (file.isDirectory) {
                    addDirToZip(file.absolutePath, zipOut, "$fullPath/")
                } else {
                    val zipEntry = ZipEntry(fullPath)
                    zipOut.putNextEntry(zipEntry)
                    FileInputStream(file).use { input ->
                        input.copyTo(zipOut)
                    }
                    zipOut.closeEntry()
                }
            }
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun zipDirectory(sourceDir : String, zipFile : String) {
        val zipOut = ZipOutputStream(FileOutputStream(zipFile))
        try {
            addDirToZip(sourceDir, zipOut, "")
        } finally {
            zipOut.close()
        }
    }
}

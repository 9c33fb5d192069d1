package com.lj250.zhaozhi.sybase.http

import java.io.File

/** A file download's progress and outcome (FileCacheUtil). */
interface DownloadCallback {
    fun onStart()

    /** Percent done, 0 to 100. */
    fun progress(progress: Int)

    fun onSuccess(file: File)

    fun onFailure()
}

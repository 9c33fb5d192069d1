package com.lj250.zhaozhi.sybase.fragment

/** An update download's progress in percent (DownloadProgressDialog); 100 means done. */
class ProgressEvent(val progressValue: Int) {
    val isComplete: Boolean
        get() = progressValue >= 100
}

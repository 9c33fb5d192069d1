/*
 * Listens for download broadcasts and reacts only to the one matching its downloadId, showing a
 * toast and posting a DownloadEvent to the default EventBus.
 */
package com.lj250.zhaozhi.sybase.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.lj250.zhaozhi.sybase.fragment.DownloadEvent
import org.greenrobot.eventbus.EventBus

class DownloadReceiver(private val downloadId: Long): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra falls back to 0, which matches only when downloadId is itself 0.
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
        if (id == downloadId) {
            Toast.makeText(context, "下载完成!", Toast.LENGTH_SHORT).show()
            EventBus.getDefault().post(DownloadEvent(100, true))
        }
    }
}

package com.lj250.zhaozhi.sybase.http;

import com.liulishuo.okdownload.core.connection.DownloadUrlConnection;

/**
 * The connections OkDownload opens for the app's downloads (gift animations, the update APK):
 * plain URL connections.
 */
public class DownloadHttpProvider extends DownloadUrlConnection.Factory {
}

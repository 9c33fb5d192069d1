/*
 * Writes each JavaScript console message from the page to Logcat under the tag webConsole and
 * ignores load progress.
 */
package com.lj250.zhaozhi.sywallet.fragment

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebConsoleChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // Logged as level name, a space, then the text; a null message gives "null null".
        Log.d("webConsole", consoleMessage?.messageLevel()?.name + ' ' + consoleMessage?.message())
        return super.onConsoleMessage(consoleMessage)
    }
}

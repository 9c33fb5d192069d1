package com.lj250.zhaozhi

import android.app.Activity
import android.view.View
import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app: the backend stand-in, then the manifest's launcher Activity under Robolectric.
 * Each screen shown (Activity or dialog) goes to target/screens/NN-Name.png, and its visible text to the console.
 * On the policy dialog it taps "agree" (-Dapp.agree=false taps "disagree"), then starts the app a second time.
 * Run: tools/build.sh -Prun test
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    private var n = 1

    private fun show(name: String, root: View) {
        val file = AppRun.capture(root, String.format("%02d-%s", n++, name))
        println("app: $name -> $file\n  " + AppRun.texts(root).joinToString(" | "))
    }

    private fun showAll(activity: Activity) {
        show(activity.javaClass.simpleName, activity.window.decorView)
        AppRun.dialogs(activity).forEach { show(it.javaClass.simpleName, AppRun.dialogRoot(it.dialog!!)) }
    }

    /** From the launcher to the screen it settles on. */
    private fun start(): Activity {
        var screen = AppRun.launch()
        AppRun.idle()
        showAll(screen)
        val policy = AppRun.dialogs(screen).firstOrNull()
        if (policy != null) {
            val button = if (System.getProperty("app.agree", "true") == "true") R.id.btn_confirm else R.id.btn_cancel
            policy.dialog!!.findViewById<View>(button)!!.performClick()
            println("app: tapped " + screen.resources.getResourceEntryName(button))
        }
        AppRun.idle(2000)
        AppRun.next(screen)?.let { screen = it; AppRun.idle(1000); showAll(it) }
        return screen
    }

    @Test
    fun run() {
        BackendServer.start()
        try {
            println("app: first start")
            start()
            println("app: second start")
            start()
        } finally {
            BackendServer.stop()
        }
    }
}

package com.lj250.zhaozhi

import android.app.Activity
import app.manager.MMKVManager
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Runs the app as a user does: its launcher, the Activities it starts, its dialogs; the main looper runs in between. */
object AppRun {
    /** The manifest's launcher Activity, created, started and resumed. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(intent)
    }

    fun open(intent: Intent): Activity {
        installProviders()
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    private var providersOf: android.app.Application? = null

    /** A new install's process start: empty storage, and the manifest's content providers created as the system does (Robolectric leaves them out). */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        if (providersOf === app) return
        providersOf = app
        // a new install: the app's statics outlive a Robolectric test, its stored settings and user must not
        MMKVManager.mmkv.clearAll()
        com.lj250.zhaozhi.sybase.utils.AppConf.clearUser()
        // nor the IM state: no one logged in, and the app's IM listeners not made yet
        val im = com.tencent.imsdk.v2.V2TIMManager.getInstance()
        while (im.loginUser != null) im.logout(null)
        listOf(im to "sdkListeners", im to "simpleListeners", com.tencent.imsdk.v2.V2TIMManager.getMessageManager() to "listeners",
            com.tencent.imsdk.v2.V2TIMManager.getConversationManager() to "listeners").forEach { (owner, field) ->
            (owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(owner) as MutableList<*>).clear()
        }
        com.lj250.zhaozhi.sylive.util.ImUtil.imLoggedIn = false
        setStatic(com.lj250.zhaozhi.sylive.util.ImUtil::class.java, "advancedMsgListener", null)
        setStatic(com.lj250.zhaozhi.sylive.util.ImUtil::class.java, "conversationListener", null)
        setStatic(com.lj250.zhaozhi.sylive.util.LiveImHelper::class.java, "client", null)
        // nor its event bus, which would still hold the screens of earlier tests, nor the screens it keeps track of
        setStatic(org.greenrobot.eventbus.EventBus::class.java, "defaultInstance", null)
        setStatic(SyMainActivity::class.java, "instance", null)
        com.lj250.zhaozhi.sylive.activity.LiveContainerActivity.setActivityResumed(false)
        com.lj250.zhaozhi.sylive.activity.LiveContainerActivity.isBackToRoom = false
        setStatic(com.lj250.zhaozhi.sylive.activity.LiveContainerActivity::class.java, "living", false)
        // no tap is recent (the app's throttle outlives a Robolectric test, its clock does not), nor is a request
        listOf(com.lj250.zhaozhi.sybase.utils.ClickThrottle::class.java, com.lj250.zhaozhi.sybase.utils.ThrottleUtils::class.java).forEach {
            (it.getDeclaredField("lastClickTimes").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
        // nor has the VIP policy been read to its end
        com.lj250.zhaozhi.sywallet.fragment.PolicyDialogFragment.agreed = false
        com.lj250.zhaozhi.syshortvideo.unread.InteractionUnreadManager::class.java.getDeclaredField("lastRequestAt")
            .apply { isAccessible = true }.setLong(com.lj250.zhaozhi.syshortvideo.unread.InteractionUnreadManager, 0L)
        // nor the short-video drama caches (collections, episodes, prices, unlocks, load marks), kept per process
        listOf(com.lj250.zhaozhi.syshortvideo.drama.DramaStore::class.java, com.lj250.zhaozhi.syshortvideo.viewmodel.DramaEpisodeLoader::class.java).forEach { c ->
            c.declaredFields.filter { java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEach { f ->
                when (val v = f.apply { isAccessible = true }.get(null)) { is MutableMap<*, *> -> v.clear(); is MutableCollection<*> -> v.clear() }
            }
        }
        // nor Compose's main dispatcher, which waits on a dispatch that Robolectric dropped with the last test's looper queue
        val ui = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            ui.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(ui, false)
        }
        // every device has an id; Robolectric's settings leave it unset
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java)).create(it) }
    }

    private fun setStatic(owner: Class<*>, field: String, value: Any?) =
        owner.getDeclaredField(field).apply { isAccessible = true }.set(null, value)

    /** Lets the main looper run [ms] of app time, and real time for the replies of the backend stand-in. */
    fun idle(ms: Long = 0) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)
        repeat(5) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    /** Runs the main looper until [done] holds (replies come back on the main thread). */
    fun await(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        var ok = done()
        while (!ok && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            ok = done()
        }
        assertTrue(what, ok)
    }

    /** A new install started and the policy agreed: the main screen on its HOME tab. */
    fun mainScreen(): SyMainActivity {
        val splash = launch()
        idle()
        dialogs(splash).single().dialog!!.findViewById<View>(R.id.btn_confirm)!!.performClick()
        idle(2000)
        return (next(splash) as SyMainActivity).also { idle(1000) }
    }

    /**
     * Logs [phone] in on the login screen the app opens (RouteUtils.openLogin): send the code, wait for the
     * auto-fill link, fill the code, accept the policy, log in. Returns the screen the login went on to.
     */
    fun logIn(from: Activity, phone: String): Activity {
        com.lj250.zhaozhi.sybase.utils.RouteUtils.openLogin(from)
        val login = next(from) as com.lj250.zhaozhi.sylogin.activities.SyLoginHomeActivity
        login.requireViewById<TextView>(R.id.phone_tv).text = phone
        login.requireViewById<View>(R.id.captcha_btn_tv).performClick()
        val fetch = login.requireViewById<View>(R.id.fetchSmsCodeTv)
        await("the code can be fetched") { idle(1000); fetch.visibility == View.VISIBLE }
        fetch.performClick()
        val code = login.requireViewById<TextView>(R.id.captcha_tv)
        await("the code is filled in") { code.text.isNotEmpty() }
        login.requireViewById<android.widget.CheckBox>(R.id.privacy_check).isChecked = true
        login.requireViewById<View>(R.id.login_btn).performClick()
        var after: Activity? = null
        await("logged in") { after = next(login); after != null }
        return after!!
    }

    /** The Activity that [from] started last, opened; null if it started none. */
    fun next(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.takeIf { it.component != null }?.let { open(it) }

    /** The dialogs the Activity's fragments show. */
    fun dialogs(activity: Activity): List<DialogFragment> =
        (activity as? FragmentActivity)?.supportFragmentManager?.let { all(it) }.orEmpty()
            .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    private fun all(fm: FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The text of every TextView shown in [root]. */
    fun texts(root: View): List<String> {
        if (root.visibility != View.VISIBLE) return emptyList()
        val own = (root as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + children
    }

    /** Draws [root] into target/screens/[name].png. */
    fun capture(root: View, name: String): File {
        ShadowLooper.idleMainLooper()
        val w = 1080
        val h = 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens", "$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    fun dialogRoot(dialog: Dialog): View = dialog.window!!.decorView
}

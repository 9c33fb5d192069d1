package com.lj250.zhaozhi.syhome

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.SyMainActivity

/**
 * A new install: the policy agreed, [phone] logged in by SMS code ([meanwhile] runs then, with the new user),
 * then the app opened again, as after the login screens.
 */
fun loggedInMain(phone: String, meanwhile: (Device) -> Unit = {}): SyMainActivity {
    resumed.clear()
    org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(Tracker())
    val first = AppRun.mainScreen()
    AppRun.logIn(first, phone)
    meanwhile(Device.me())
    val splash = AppRun.launch()
    AppRun.idle(2000)
    return (AppRun.next(splash) as SyMainActivity).also { AppRun.idle(1000) }
}

/** The first shown view under [root] that [match] accepts. */
fun find(root: View, match: (View) -> Boolean): View? {
    if (root.visibility != View.VISIBLE) return null
    if (match(root)) return root
    val g = root as? ViewGroup ?: return null
    return (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) }
}

/** The shown view whose text is [text], in the Activity's window or one of its dialogs. */
fun shown(activity: Activity, text: String): View? =
    (listOf(activity.window.decorView) + AppRun.dialogs(activity).mapNotNull { it.dialog?.window?.decorView })
        .firstNotNullOfOrNull { root -> find(root) { (it as? TextView)?.text?.toString() == text } }

/** Taps the shown view whose text is [text]. */
fun tap(activity: Activity, text: String) {
    AppRun.await("'$text' is shown") { shown(activity, text) != null }
    shown(activity, text)!!.performClick()
    AppRun.idle()
}

/** The list row (a child of [list]) that shows [text]. */
fun row(list: ViewGroup, text: String): View? =
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppRun.texts(it) }

/** The messages tab, on its page [page] (0 messages, 1 friends). */
fun msgTab(main: SyMainActivity, page: Int): androidx.fragment.app.Fragment {
    main.mVpContent.currentItem = 2
    AppRun.idle()
    val tab = main.supportFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.syhome.activitys.MessageFriendTabFragment>().single()
    tab.requireView().requireViewById<androidx.viewpager.widget.ViewPager>(com.lj250.zhaozhi.R.id.vp_content).currentItem = page
    AppRun.idle(500)
    return tab.childFragmentManager.fragments.single { it.isResumed }
}

/** The app's Activities now resumed: Robolectric leaves an Activity resumed when another one opens over it. */
private val resumed = mutableListOf<Activity>()

private class Tracker : android.app.Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) { resumed += activity }
    override fun onActivityPaused(activity: Activity) { resumed -= activity }
    override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** The user leaves the app (to tap a link elsewhere): every screen of it is paused and stopped, as the system does. */
fun leaveApp() {
    val i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
    resumed.toList().forEach { i.callActivityOnPause(it); i.callActivityOnStop(it) }
}

/** The live room the app opened last (its Activity as started; the room screen itself belongs to the live area). */
fun openedRoom(): android.content.Intent? =
    org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        ?.takeIf { it.component?.className == com.lj250.zhaozhi.sylive.activity.LiveContainerActivity::class.java.name }

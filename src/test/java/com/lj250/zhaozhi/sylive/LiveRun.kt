package com.lj250.zhaozhi.sylive

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.syhome.activitys.SquareFragment
import com.lj250.zhaozhi.sylive.activity.LiveContainerActivity
import com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment

/** Into a room from the app's start, as a viewer does. */
internal object LiveRun {
    /** [anchor]'s room, opened by a logged-in viewer from the first live list of the home tab. */
    fun enter(anchor: Device, viewerPhone: String, coins: Long = 0): Pair<LiveContainerActivity, LiveRoomFragment> {
        val main = AppRun.mainScreen()
        AppRun.logIn(main, viewerPhone)
        if (coins > 0) BackendServer.credit(AppConf.uid, coins)
        // what the home lists do with the room tapped (the home tab's live list can't be switched to yet)
        com.lj250.zhaozhi.sylive.presenter.LiveRoomEnterPresenter(main).watchLive(anchor.uid, false)
        var room: LiveContainerActivity? = null
        AppRun.await("the room opens") { room = AppRun.next(main) as? LiveContainerActivity; room != null }
        val page = room!!.supportFragmentManager.fragments.filterIsInstance<LiveRoomFragment>().first()
        AppRun.await("the room is entered") { page.liveState.roomUid() == anchor.uid }
        return room!! to page
    }

    /** A dialog's content: its fragment view, or the window the dialog set its own view in. */
    fun view(f: androidx.fragment.app.DialogFragment): View = f.view ?: f.dialog!!.window!!.decorView

    fun <V : View> layout(v: V): V = v.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    fun chats(page: LiveRoomFragment): List<String> = AppRun.texts(layout(page.binding.chatView))


    /** The preview the main screen's centre button opens, for a logged-in user who allowed camera and microphone. */
    fun preview(phone: String): com.lj250.zhaozhi.sylive.activity.LivePreviewActivity {
        val main = AppRun.mainScreen()
        AppRun.logIn(main, phone)
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        main.requireViewById<android.view.ViewGroup>(R.id.bottom_bar).getChildAt(2).performClick()
        val preview = AppRun.next(main) as com.lj250.zhaozhi.sylive.activity.LivePreviewActivity
        AppRun.await("the room types are loaded") { preview.binding.liveTypeList.childCount > 0 }
        return preview
    }

    /** The anchor's room page, created from the preview by a user whose real name is approved; [kind] 1 is a multi-seat room. */
    fun goLive(phone: String, kind: Int = 0): Pair<LiveContainerActivity, LiveRoomFragment> {
        val preview = preview(phone)
        BackendServer.approveRealName(AppConf.uid)
        if (kind > 0) {
            preview.binding.liveTypeList.getChildAt(kind).performClick()
            AppRun.idle()
            layout(preview.binding.liveTypeSubList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            AppRun.idle()
        }
        preview.binding.createRoomBtn.performClick()
        var room: LiveContainerActivity? = null
        AppRun.await("the room opens") { room = AppRun.next(preview) as? LiveContainerActivity; room != null }
        val page = room!!.supportFragmentManager.fragments.filterIsInstance<LiveRoomFragment>().single()
        AppRun.await("the room is entered") { page.liveState.roomUid() == AppConf.uid }
        return room!! to page
    }

    /** The dialog of type [T] that [page] shows, once it shows. */
    inline fun <reified T : androidx.fragment.app.DialogFragment> dialog(page: androidx.fragment.app.Fragment): T {
        var d: T? = null
        AppRun.await("${T::class.simpleName} opens") { d = page.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull(); d != null }
        AppRun.idle()
        return d!!
    }

    /** The row of a laid-out list that shows [text]. */
    fun row(list: RecyclerView, text: String): View? = (0 until (list.adapter?.itemCount ?: 0))
        .mapNotNull { layout(list).findViewHolderForAdapterPosition(it)?.itemView }.firstOrNull { AppRun.texts(it).any { t -> t.contains(text) } }

    /** Opens the room's function panel (the bottom bar's more button) and taps the item named [name]. */
    fun function(page: LiveRoomFragment, name: Int, longPress: Boolean = false) = function(page, page.getString(name), longPress)

    /** The same, for the item showing [name], tapped or held. */
    fun function(page: LiveRoomFragment, name: String, longPress: Boolean = false) {
        page.binding.bottom.moreFuncBtn.performClick()
        AppRun.idle(500)
        val panel = page.childFragmentManager.fragments.filterIsInstance<com.lj250.zhaozhi.sylive.fragment.LiveFunctionDialogFragmentV2>().last()
        val grid = layout(view(panel).requireViewById<RecyclerView>(R.id.recyclerView))
        AppRun.await("the panel lists its items") { (grid.adapter?.itemCount ?: 0) > 0 }
        val items = (0 until grid.adapter!!.itemCount).map { layout(grid).findViewHolderForAdapterPosition(it)!!.itemView }
        items.first { AppRun.texts(it).contains(name) }.let { if (longPress) it.performLongClick() else it.performClick() }
        AppRun.idle(500)
    }
}

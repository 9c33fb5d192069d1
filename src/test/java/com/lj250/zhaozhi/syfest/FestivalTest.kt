package com.lj250.zhaozhi.syfest

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syfest.fragment.FestQixiDialog
import com.lj250.zhaozhi.sylive.activity.LiveContainerActivity
import com.lj250.zhaozhi.sylive.fragment.LiveRoomFragment
import com.lj250.zhaozhi.sylive.presenter.LiveRoomEnterPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** The Qixi festival, opened from a live room's Qixi button (the room's enter reply carries the festival's flag). */
@RunWith(RobolectricTestRunner::class)
class FestivalTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun theRoomsQixiButtonRanksTheCouplesByTheGiftsSent() {
        BackendServer.startQixi()
        // another phone goes live
        post("login/sendSmsCode", "", "mobile" to "13900000171")
        val code = post("login/getSmsCode", "", "mobile" to "13900000171")["code"].asString
        val anchor = post("login/verifyCodeLogin", "", "mobile" to "13900000171", "code" to code)
        val anchorUid = anchor["uid"].asString
        post("login/setRecommendCode", anchor["token"].asString, "recommendCode" to "")
        BackendServer.approveRealName(anchorUid)
        post("live/createRoom", anchor["token"].asString, "roomTypeId" to "11", "title" to "七夕直播")

        val main = AppRun.mainScreen()
        AppRun.logIn(main, "13800000171")
        BackendServer.credit(AppConf.uid, 1000)
        // as the home lists do with a room tapped
        LiveRoomEnterPresenter(main).watchLive(anchorUid, false)
        var room: LiveContainerActivity? = null
        AppRun.await("the room opens") { room = AppRun.next(main) as? LiveContainerActivity; room != null }
        val page = room!!.supportFragmentManager.fragments.filterIsInstance<LiveRoomFragment>().single()
        AppRun.await("the room is entered") { page.liveState.roomUid() == anchorUid }
        assertEquals(View.VISIBLE, page.binding.qixiBtn.visibility)
        // the viewer gives the anchor five hearts (52 coins each)
        post("live/sendGift", AppConf.currentUser!!.token!!, "giftId" to "3", "num" to 5, "liveUid" to anchorUid)

        page.binding.qixiBtn.performClick()
        AppRun.idle()
        val fest = page.childFragmentManager.findFragmentByTag("qixi") as FestQixiDialog
        // the user scrolls down from the festival's banner to its rank
        AppRun.await("the festival's list scrolls") { scrollable(fest) != null }
        scrollable(fest)!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
        AppRun.await("the couple's rank shows the hearts' worth and the pool's share") {
            texts(fest).containsAll(listOf("金币:260", "奖:26"))
        }
        assertEquals("the reward pool", "26", texts(fest)[texts(fest).indexOf("奖池总金额") + 1])
    }

    /** The semantics nodes of the festival's Compose content. */
    private fun nodes(dialog: FestQixiDialog): List<SemanticsNode> {
        AppRun.idle(100)
        val compose = dialog.binding.root as ComposeView
        val root = (compose.getChildAt(0) as? ViewRootForTest ?: return emptyList()).semanticsOwner.unmergedRootSemanticsNode
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        return walk(root)
    }

    private fun texts(dialog: FestQixiDialog): List<String> =
        nodes(dialog).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun scrollable(dialog: FestQixiDialog): SemanticsNode? =
        nodes(dialog).firstOrNull { SemanticsActions.ScrollBy in it.config }

    private fun post(path: String, token: String, vararg body: Pair<String, Any>): JsonObject {
        val c = URL(BackendServer.HOST + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("AuthToken", token)
        c.outputStream.use { it.write(Gson().toJson(body.toMap()).toByteArray()) }
        val reply = Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
        assertTrue("$path: $reply", reply["code"].asInt in listOf(200, 305)) // 305: a new user is asked for an invite code
        return reply["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }
}

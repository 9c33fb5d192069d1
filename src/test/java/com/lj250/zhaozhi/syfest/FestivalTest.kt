/*
 * Checks the Qixi festival dialog opened from a live room. The festival is started on
 * BackendServer, an anchor goes live, a viewer enters with coins, and the viewer's gift must then
 * show up in the festival's couple ranking. The dialog's content is Compose, so it is read through
 * semantics nodes: nodes collects them after a short idle, texts flattens their Text values, and
 * scrollable finds the node that offers ScrollBy.
 */
package com.lj250.zhaozhi.syfest

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.nodes
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.sylive.LiveRun
import com.lj250.zhaozhi.syfest.fragment.FestQixiDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Qixi festival, opened from a live room's Qixi button (the room's enter reply carries the festival's flag). */
@RunWith(RobolectricTestRunner::class)
class FestivalTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun theRoomsQixiButtonRanksTheCouplesByTheGiftsSent() {
        // The festival starts before the room is entered, so the enter reply can carry its flag
        // and the Qixi button is visible.
        BackendServer.startQixi()
        val anchor = Device.phone("13900000171").apply { goLive("七夕直播") }
        val (_, page) = LiveRun.enter(anchor, "13800000171", coins = 1000)
        assertEquals(View.VISIBLE, page.binding.qixiBtn.visibility)
        // the viewer gives the anchor five hearts (52 coins each)
        Device.me().post("live/sendGift", "giftId" to "3", "num" to 5, "liveUid" to anchor.uid)

        page.binding.qixiBtn.performClick()
        AppRun.idle()
        // The dialog is found by its "qixi" tag in the live page's child fragment manager.
        val fest = page.childFragmentManager.findFragmentByTag("qixi") as FestQixiDialog
        // the user scrolls down from the festival's banner to its rank
        AppRun.await("the festival's list scrolls") { scrollable(fest) != null }
        // Scrolls by 2000 px through the node's ScrollBy action, standing in for the user's drag
        // down to the rank.
        scrollable(fest)!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
        // Five hearts at 52 coins each come to 260, and the pool share shown is 26, a tenth of
        // that.
        AppRun.await("the couple's rank shows the hearts' worth and the pool's share") {
            texts(fest).containsAll(listOf("金币:260", "奖:26"))
        }
        // The pool amount is the text that comes right after its label in node order.
        assertEquals("the reward pool", "26", texts(fest)[texts(fest).indexOf("奖池总金额") + 1])
    }

    /** The semantics nodes of the festival's Compose content. */
    private fun nodes(dialog: FestQixiDialog): List<SemanticsNode> {
        // Idles 100 ms first so the composition settles, then calls the imported nodes on the
        // dialog's root view.
        AppRun.idle(100)
        return nodes(dialog.binding.root)
    }

    private fun texts(dialog: FestQixiDialog): List<String> =
        nodes(dialog).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun scrollable(dialog: FestQixiDialog): SemanticsNode? =
        nodes(dialog).firstOrNull { SemanticsActions.ScrollBy in it.config }
}

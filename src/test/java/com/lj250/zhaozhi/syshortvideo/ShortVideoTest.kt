package com.lj250.zhaozhi.syshortvideo

import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.syhome.activitys.HomeTabFragment
import com.lj250.zhaozhi.syshortvideo.fragment.ShortVideoFeedFragment
import com.lj250.zhaozhi.syshortvideo.viewmodel.CommentState
import com.lj250.zhaozhi.syshortvideo.viewmodel.FeedState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Short video from the main screen: the HOME tab's video page, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoTest {
    @Before
    fun start() {
        BackendServer.start()
        BackendServer.reset()
    }

    @After
    fun stop() = BackendServer.stop()

    /** Another user's request to the backend, as their own app would send it. */
    private fun post(path: String, body: Map<String, Any?>, token: String? = null): JsonObject {
        val c = URL(BackendServer.HOST + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("AuthToken", it) }
        c.outputStream.use { it.write(com.google.gson.Gson().toJson(body).toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Logs [phone] in by SMS code on another device; returns its token. */
    private fun otherUser(phone: String): String {
        post("login/sendSmsCode", mapOf("mobile" to phone))
        val code = post("login/getSmsCode", mapOf("mobile" to phone))["data"].asJsonObject["code"].asString
        return post("login/verifyCodeLogin", mapOf("mobile" to phone, "code" to code))["data"].asJsonObject["token"].asString
    }

    private fun publish(token: String, title: String): Long =
        post("shortVideo/publish", mapOf("videoUrl" to "${BackendServer.HOST}file/v.mp4", "videoTime" to 10, "title" to title), token)
            .let { it["data"].asJsonObject["id"].asLong }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.member(name: String): T {
        val f = javaClass.getDeclaredField(name).apply { isAccessible = true }
        val v = f.get(this)
        return (if (v is Lazy<*>) v.value else v) as T
    }

    /** The HOME tab's video page, logged in as [phone]. */
    private fun feed(phone: String): Pair<SyMainActivity, ShortVideoFeedFragment> {
        val main = AppRun.mainScreen()
        AppRun.logIn(main, phone)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        assertEquals(0, home.viewPager.currentItem)
        val feed = home.childFragmentManager.fragments.filterIsInstance<ShortVideoFeedFragment>().single()
        return main to feed
    }

    @Test
    fun feedPlaysLikesCommentsAndShares() {
        val author = otherUser("13800000101")
        val first = publish(author, "第一条")
        publish(author, "第二条")
        val (_, feed) = feed("13800000102")
        val state = feed.member<FeedState>("feedState\$delegate")
        state.refresh()
        AppRun.await("the feed lists both videos") { state.items.size == 2 }
        val item = state.items.single { it.bizId == first }

        state.toggleLike(item)
        AppRun.await("liked") { state.items.single { it.bizId == first }.isLiked }
        state.toggleShare(state.items.single { it.bizId == first })
        AppRun.await("shared") { state.items.single { it.bizId == first }.shareCount == 1L }

        val comments = feed.member<CommentState>("commentState\$delegate")
        comments.switchVideo(first, 0)
        comments.publish("好看")
        AppRun.await("the comment is listed") { comments.comments.any { it.content == "好看" } }
        comments.delete(comments.comments.single())
        AppRun.await("the comment is gone") { comments.comments.isEmpty() }

        state.refresh()
        AppRun.await("the backend kept the like and share") {
            state.items.single { it.bizId == first }.let { it.likeCount == 1L && it.shareCount == 1L && it.commentCount == 0L }
        }
    }
}

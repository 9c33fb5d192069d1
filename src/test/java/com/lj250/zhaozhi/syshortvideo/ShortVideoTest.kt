/*
 * Runs the short-video features through SyMainActivity's HOME video page under Robolectric. Before
 * each test, BackendServer is started and reset, and media-read permissions are granted. Tests mix
 * real input (touch events and Compose clicks by label) with direct calls into the screens' state
 * objects. member() reaches those objects: it reads a private field up the class chain and unwraps
 * Lazy delegates. call() invokes a private method and then idles 500 ms. Other users act through
 * Device.post and Device.list. Assertions read the backend's records back through video(),
 * comments() and dramas(). suspended() runs suspend calls on the main dispatcher and waits for
 * their result.
 */
package com.lj250.zhaozhi.syshortvideo

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.google.gson.JsonObject
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.Device
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.composeClick
import com.lj250.zhaozhi.composeType
import com.lj250.zhaozhi.nodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syhome.activitys.HomeTabFragment
import com.lj250.zhaozhi.syshortvideo.fragment.PublishFragment
import com.lj250.zhaozhi.syshortvideo.fragment.ShortVideoFeedFragment
import com.lj250.zhaozhi.syshortvideo.fragment.ShortVideoPlayFragment
import com.lj250.zhaozhi.syshortvideo.fragment.WorksManagerFragment
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.model.MineKind
import com.lj250.zhaozhi.syshortvideo.model.VisibilityOption
import com.lj250.zhaozhi.syshortvideo.viewmodel.CommentState
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaCollectionsState
import com.lj250.zhaozhi.syshortvideo.viewmodel.MineState
import kotlinx.coroutines.launch
import com.lj250.zhaozhi.syshortvideo.player.PlayerPool
import com.lj250.zhaozhi.syshortvideo.viewmodel.FeedState
import com.lj250.zhaozhi.syshortvideo.viewmodel.UploadState
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lj250.zhaozhi.syhome.openedRoom
import com.lj250.zhaozhi.syhome.msgTab
import com.lj250.zhaozhi.syhome.row
import com.lj250.zhaozhi.syshortvideo.player.ShortVideoPlayerHandle
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaUnlock
import com.lj250.zhaozhi.syshortvideo.viewmodel.PurchaseResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** Short video from the main screen (the HOME tab's video page, its upload screen and works manager), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoTest {
    @Before
    fun start() {
        BackendServer.start()
        // Reset after start, so each test begins with no users, videos or dramas from earlier
        // tests.
        BackendServer.reset()
        val app = RuntimeEnvironment.getApplication()
        // Both the newer media permissions and the older storage permission are granted, covering
        // the gallery picks in the upload test.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun stop() = BackendServer.stop()

    // ---------------------------------------------------------------- the jobs

    @Test
    fun aTapPausesTheFeedsVideoAndAnotherResumesIt() {
        // The video is published before the viewer logs in, so the feed refresh in feed() lists
        // it.
        publish(Device.phone("13800000101"), "第一条")
        val (_, feed) = feed("13800000102")
        // Robolectric adds windows not app-visible, so nothing is drawn; Compose measures content that came after the
        // view's first layout (the pager, once the list is in) on the next draw. A layout of its root stands in for that frame.
        com.lj250.zhaozhi.syhome.find(feed.requireView()) { it is androidx.compose.ui.platform.ViewRootForTest }!!.requestLayout()
        // Evaluated again on each poll. It reads the feed's lazily created PlayerPool, then the
        // one active handle. While none or more than one handle is active, the result is null and
        // the wait goes on.
        val player = { feed.member<PlayerPool>("player\$delegate").member<Set<ShortVideoPlayerHandle>>("activeHandles").singleOrNull()?.player }
        AppRun.await("the first video plays") { player()?.isPlaying == true }
        // The tap lands at a quarter of the width, away from the right-hand zones.
        tap(feed.requireView())
        AppRun.await("a tap pauses it") { player()?.isPlaying == false }
        tap(feed.requireView())
        AppRun.await("another tap resumes it") { player()?.isPlaying == true }
    }

    @Test
    fun likeShareAndCommentsReachTheBackend() {
        val author = Device.phone("13800000111")
        val id = publish(author, "第一条")
        publish(author, "第二条")
        val (_, feed) = feed("13800000112")
        val state = feed.member<FeedState>("feedState\$delegate")
        AppRun.await("the feed lists both videos") { state.items.size == 2 }
        state.toggleLike(state.items.single { it.bizId == id })
        // Waiting for pendingMutations to empty as well keeps the share below from starting while
        // the like is still in flight.
        AppRun.await("liked") { video(author, id)["likeCount"].asLong == 1L && state.pendingMutations.value.isEmpty() }
        state.toggleShare(state.items.single { it.bizId == id }) // what the share dialog reports once shared
        AppRun.await("the share is counted") { video(author, id)["shareCount"].asLong == 1L }

        val comments = feed.member<CommentState>("commentState\$delegate")
        // Points the comment state at this video before publishing. publish and delete then act on
        // that video's list.
        comments.switchVideo(id, 0)
        comments.publish("好看")
        AppRun.await("the comment is stored and listed") { comments(author, id) == listOf("好看") && comments.comments.size == 1 }
        // The only comment listed is the viewer's own, which may be deleted.
        comments.delete(comments.comments.single())
        AppRun.await("the own comment is deleted") { comments(author, id).isEmpty() && comments.comments.isEmpty() }
        // The local like count is unchanged by the share and comment calls.
        assertEquals(1L, state.items.single { it.bizId == id }.likeCount)
    }

    @Test
    fun uploadRefusesATooLongVideoThenPublishesWithAPickedCover() {
        val (main, feed) = feed("13800000141")
        call(feed, "openPublish") // the feed's "上传" button
        val publish = fragments(main).filterIsInstance<PublishFragment>().single()
        val upload = publish.member<UploadState>("uploadState\$delegate")
        // The 300-second limit comes from the backend. The pick checks are meaningless until it is
        // loaded.
        AppRun.await("the time limit is loaded") { upload.maxDurationSec.value == 300L }
        // 4,096 bytes, repeating 0 to 255 because toByte wraps. The same size is checked later on
        // the served file.
        val video = File(main.filesDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }

        call(publish, "pickVideo")
        // 301,000 ms is 301 s, over the 300 s limit, so the path stays null. The 12,000 ms pick
        // below is accepted.
        pick(video, 301_000)
        assertNull("a video over the limit is refused", upload.path.value)
        call(publish, "pickVideo")
        pick(video, 12_000)
        assertEquals(video.path, upload.path.value)

        // A 30 × 40 PNG is written as the cover file.
        val cover = File(main.filesDir, "cover.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        call(publish, "pickCoverImage")
        pick(cover, 0)
        AppRun.await("the cover is set") { upload.coverBitmap.value != null }
        upload.title.value = "我的第一条"
        // An empty callback is passed. The result is checked on the backend instead.
        upload.startPublish {}
        val me = Device.me()
        AppRun.await("the video is published") { me.list("shortVideo/myList").size() == 1 }
        val stored = me.list("shortVideo/myList").single().asJsonObject
        assertEquals("我的第一条", stored["title"].asString)
        // 12, the seconds of the 12,000 ms duration passed to pick.
        assertEquals(12L, stored["videoTime"].asLong)
        // the upload stand-in handed both files to the server, which serves them
        assertEquals(4096, URL(stored["videoUrl"].asString).readBytes().size)
        assertTrue(URL(stored["cover"].asString).readBytes().isNotEmpty())
    }

    @Test
    fun theWorksManagerMakesAVideoPrivateAndDeletesIt() {
        val (_, feed) = feed("13800000151")
        val me = Device.me()
        val id = publish(me, "我的作品")
        worksManager(feed)
        val works = MineState(MineKind.VIDEOS) // the works tab's list
        works.refresh()
        AppRun.await("my work is listed") { works.items.size == 1 }
        // The option's code is sent, and the backend then reports the video as "private".
        works.setVisibility(works.items.single(), VisibilityOption.PRIVATE.code)
        AppRun.await("it is private") { video(me, id)["visible"].asString == "private" }
        works.delete(works.items.single())
        // Deleting removes the video both from the backend and from the local list.
        AppRun.await("it is deleted") { me.list("shortVideo/myList").size() == 0 && works.items.isEmpty() }
    }

    @Test
    fun aDramaCollectionIsCreatedEditedAndItsEpisodeMadePaidThenDeleted() {
        val (_, feed) = feed("13800000161")
        val me = Device.me()
        worksManager(feed)
        val dramas = DramaCollectionsState() // the collections tab
        // create reports success as a result whose error is null. The other drama calls below
        // return null on success.
        assertEquals(null, suspended { dramas.create("我的短剧", "一个故事", "") }.error)
        assertEquals(listOf("我的短剧"), dramas(me).map { it["title"].asString })
        dramas.refresh()
        AppRun.await("the collection is listed") { dramas.getCollections().size == 1 }
        val collection = dramas.getCollections().single()
        assertNull(suspended { dramas.update(collection, "改名短剧", "一个故事", "") })
        assertEquals(listOf("改名短剧"), dramas(me).map { it["title"].asString })

        // The episode is published straight to the backend. Its dramaId ties it to the collection,
        // which holds the id as an Int.
        val episode = me.post("shortVideo/publish", "videoUrl" to "${BackendServer.HOST}file/e.mp4", "videoTime" to 10,
            "title" to "第一集", "dramaId" to collection.collectionId.toLong())["id"].asLong
        // fetchEpisodes fills DramaStore, where the episode is read from next.
        assertTrue(suspended { dramas.fetchEpisodes(collection.collectionId) })
        val first = DramaStore.getEpisodes(collection.collectionId).single()
        // After the call with false, the backend stores chargeType 1 for the episode and a
        // totalPrice of 10 for the collection.
        assertNull(suspended { dramas.setEpisodeChargeType(first, false) })
        assertEquals(1, video(me, episode)["chargeType"].asInt)
        assertEquals(10L, dramas(me).single()["totalPrice"].asLong)
        assertNull(suspended { dramas.deleteEpisode(first) })
        // The collection survives the episode's deletion with no episodes left, and is deleted
        // after that.
        assertEquals(0, dramas(me).single()["episodeCount"].asInt)
        assertNull(suspended { dramas.delete(dramas.getCollections().single()) })
        assertTrue(dramas(me).isEmpty())
    }

    @Test
    fun likesAndCommentsRaiseTheMessageBadgeUntilRead() {
        val main = AppRun.mainScreen()
        AppRun.logIn(main, "13800000181")
        val me = Device.me()
        val id = publish(me, "被赞")
        val fan = Device.phone("13800000182")
        // A like and a comment from another user are two unread interactions on this user's video.
        fan.post("shortVideo/like", "id" to id, "liked" to 1)
        fan.post("shortVideo/comment", "id" to id, "comment" to "赞")
        // Leaving HOME first makes the return to tab 0 a real switch.
        main.mVpContent.currentItem = 3
        AppRun.idle(100)
        main.mVpContent.currentItem = 0 // back on HOME: the main screen asks for the unread interactions
        // The badge's texts are read from the tab_im view. "2" counts the like and the comment.
        val badge = { AppRun.texts(main.requireViewById(R.id.tab_im)) }
        AppRun.await("the badge counts the like and the comment") { "2" in badge() }

        // the messages tab: its list's interaction entry opens the interactions, read all at once
        val list = msgTab(main, 0).requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // The row may not be bound yet, so the wait is for the entry to appear.
        AppRun.await("the entry is listed") { row(list, "互动消息") != null }
        row(list, "互动消息")!!.performClick()
        AppRun.idle()
        val page = AppRun.dialogs(main).filterIsInstance<com.lj250.zhaozhi.syhome.fragment.SyFullDialog>().single()
        val root = page.dialog!!.window!!.decorView
        // Collects the Text semantics of every Compose node under the dialog's window.
        val texts = { nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        AppRun.await("the like and the comment are listed") {
            // The fan's name appears once for the like and once for the comment, hence a count of
            // 2.
            com.lj250.zhaozhi.syhome.find(root) { it is androidx.compose.ui.platform.ViewRootForTest }?.requestLayout()
            texts().count { it == fan.name } == 2 && "赞" in texts()
        }
        composeClick(root, "一键已读")
        // Marking all as read must drop the "2" from the badge.
        AppRun.await("read marks clear the badge") { "2" !in badge() }
    }

    @Test
    fun aSharedLinkOpensTheVideoOnTheMainScreen() {
        val author = Device.phone("13800000191")
        val id = publish(author, "分享链接")
        val main = AppRun.mainScreen()
        AppRun.logIn(main, "13800000192")
        // resolveActivity finds the activity that declares this link; the !! fails if none does.
        // setClassName then makes the intent explicit before it is opened.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("youxin://video?videoId=$id")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = main.packageManager.resolveActivity(link, 0)!!.activityInfo
        AppRun.open(link.setClassName(target.packageName, target.name))
        AppRun.await("the player opens on the shared video") {
            // The player fragment receives the videos as JSON in its arguments. The shared title
            // found there identifies the video.
            fragments(main).filterIsInstance<ShortVideoPlayFragment>().any { "分享链接" in it.requireArguments().getString("items_json").orEmpty() }
        }
    }

    @Test
    fun theWorksManagerPlaysTheVideoTapped() {
        val (main, feed) = feed("13800000201")
        val me = Device.me()
        publish(me, "第一条")
        val second = publish(me, "第二条")
        val manager = worksManager(feed)
        val works = MineState(MineKind.VIDEOS) // the works tab's list
        works.refresh()
        AppRun.await("my works are listed") { works.items.size == 2 }
        call(manager, "showPlayer", listOf(works.items.single { it.bizId == second }), 0, { _: Any -> }) // its card tapped
        // The player's fileId must equal the backend's videoId for the tapped video, not the first
        // one.
        AppRun.await("the player page plays the tapped video") { playing(main) == video(me, second)["videoId"].asString }
    }

    @Test
    fun aPaidEpisodeInTheFeedStaysLockedUntilBoughtWithCoins() {
        val author = Device.phone("13800000211")
        // The author creates a drama and a paid episode, chargeType 1, before the viewer opens the
        // feed.
        val drama = author.post("shortVideo/createdDrama", "title" to "付费短剧")["id"].asLong
        val episode = author.post("shortVideo/publish", "videoUrl" to "${BackendServer.HOST}file/e.mp4", "videoTime" to 10,
            "title" to "第一集", "dramaId" to drama, "chargeType" to 1)["id"].asLong
        val (_, feed) = feed("13800000212")
        val me = Device.me()
        val item = { feed.member<FeedState>("feedState\$delegate").items.single { it.bizId == episode } }
        // A locked item comes with an empty videoUrl, so there is nothing to play.
        assertTrue("the paid episode is locked", DramaStore.isItemLocked(item()))
        assertEquals("", item().videoUrl)

        // the overlay's pay button
        assertEquals(PurchaseResult.Failure("金币不足，请先充值"), suspended { DramaUnlock.purchase(drama, episode) })
        assertTrue("too few coins: still locked", DramaStore.isItemLocked(item()))
        assertEquals(0, video(me, episode)["canWatch"].asInt)

        // 25 coins are credited. After the purchase 15 are left, so the episode cost 10.
        BackendServer.credit(me.uid, 25)
        assertEquals(PurchaseResult.Idle, suspended { DramaUnlock.purchase(drama, episode) })
        assertTrue("bought: unlocked", !DramaStore.isItemLocked(item()))
        assertEquals(15L, me.coins())
        assertEquals(1, video(me, episode)["canWatch"].asInt)
    }

    @Test
    fun aFavouriteShowsInTheWorksManagersFavouritesTab() {
        val author = Device.phone("13800000221")
        val id = publish(author, "收藏我")
        val (_, feed) = feed("13800000222")
        val state = feed.member<FeedState>("feedState\$delegate")
        state.toggleFavorite(state.items.single { it.bizId == id }) // the sidebar's star
        AppRun.await("the favourite is stored") { video(author, id)["collectionCount"].asLong == 1L }
        worksManager(feed)
        val favourites = MineState(MineKind.FAVORITES) // the favourites tab's list
        favourites.refresh()
        // Exactly this one video is expected in the favourites list, marked as favourited.
        AppRun.await("the favourites tab lists it") { favourites.items.map { it.bizId } == listOf(id) }
        assertTrue(favourites.items.single().isFavorited)
    }

    @Test
    fun theAuthorOpensOnTheirHomePageThenInTheirLiveRoom() {
        val author = Device.phone("13800000241")
        publish(author, "作者")
        val (main, feed) = feed("13800000242")
        val state = feed.member<FeedState>("feedState\$delegate")
        // The visit is checked on the backend: its videoEvent list, filtered with type 4, must
        // hold the viewer's uid.
        call(feed, "openAuthorPage", state.items.single()) // the author's avatar
        AppRun.await("their home page is visited") {
            author.list("shortVideo/videoEvent", "type" to 4).any { it.asJsonObject["uid"].asString == Device.me().uid }
        }
        // The home-page dialog is closed first, so the second tap on the author opens the room
        // instead.
        AppRun.dialogs(main).single { it.tag == "user-home" }.dismiss()
        author.goLive()
        state.refresh()
        // After the author goes live and the feed refreshes, the item carries the author's
        // liveUid, and tapping the author opens the room.
        AppRun.await("the feed shows the author live") { state.items.single().liveUid == author.uid }
        call(feed, "openAuthorPage", state.items.single())
        AppRun.await("their room opens") { openedRoom() != null }
        // The viewer who just entered makes the room's online count "1".
        assertEquals("1", author.post("live/checkLive", "liveUid" to author.uid)["onlineNum"].asString)
    }

    @Test
    fun theMoreMenuReportsTheVideoToTheOperator() {
        val author = Device.phone("13800000251")
        val id = publish(author, "举报我")
        val (main, feed) = feed("13800000252")
        // Forces a layout so that Compose content added after the first layout is measured before
        // the clicks.
        com.lj250.zhaozhi.syhome.find(feed.requireView()) { it is androidx.compose.ui.platform.ViewRootForTest }!!.requestLayout()
        composeClick(feed.requireView(), "更多") // the sidebar's
        composeClick(feed.requireView(), "举报") // what shortVideo/getMore offers one not the author
        val report = AppRun.dialogs(main).filterIsInstance<com.lj250.zhaozhi.syhome.fragment.SyFullDialog>().single()
        val root = report.dialog!!.window!!.decorView
        composeClick(root, "侵权")
        composeType(root, "盗用了我的视频")
        composeClick(root, "提交")
        AppRun.await("the operator has it") { BackendServer.feedbacks().isNotEmpty() }
        val sent = BackendServer.feedbacks().single()
        // typeId "5" is what the picked reason sends. id is the reported video's id, sent as a
        // string.
        assertEquals(listOf(Device.me().uid, "5", "盗用了我的视频", id.toString()), listOf(sent["from"], sent["typeId"], sent["content"], sent["id"]))
        // The report dialog is gone once its dialog field is null.
        AppRun.await("the report page closes") { report.dialog == null }
    }

    @Test
    fun anAdminTakesAVideoDownFromTheMoreMenu() {
        val author = Device.phone("13800000261")
        val id = publish(author, "违规")
        val (main, feed) = feed("13800000262")
        com.lj250.zhaozhi.syhome.find(feed.requireView()) { it is androidx.compose.ui.platform.ViewRootForTest }!!.requestLayout()
        val labels = { nodes(feed.requireView()).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        composeClick(feed.requireView(), "更多")
        AppRun.await("the actions are in") { "举报" in labels() }
        // A plain user's menu offers reporting but not taking down. It is cancelled before the
        // user becomes admin.
        assertTrue("a user can't take it down", "下架" !in labels())
        composeClick(feed.requireView(), "取消")
        BackendServer.appointAdmin(Device.me().uid)
        composeClick(feed.requireView(), "更多")
        composeClick(feed.requireView(), "下架") // offered to an admin
        // The reason prompt is an XPopup input popup added straight to the activity's decor view.
        // single() requires exactly one.
        val reason = (main.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
            .filterIsInstance<com.lxj.xpopup.impl.InputConfirmPopupView>().single()
        reason.editText.setText("违规内容")
        reason.tv_confirm.performClick()
        // Taking the video down removes it from the author's list on the backend and then from the
        // viewer's feed.
        AppRun.await("the video is down") { author.list("shortVideo/myList").size() == 0 }
        AppRun.await("and gone from the feed") { feed.member<FeedState>("feedState\$delegate").items.none { it.bizId == id } }
    }

    @Test
    fun theEpisodeSheetJumpsToThePickedEpisodeALockedOneAsksToUnlock() {
        val author = Device.phone("13800000271")
        val drama = author.post("shortVideo/createdDrama", "title" to "选集短剧")["id"].asLong
        // the paid 2nd episode first, so that the newest-first feed opens on the free 1st one
        author.post("shortVideo/publish", "videoUrl" to "${BackendServer.HOST}file/e.mp4", "videoTime" to 10,
            "title" to "第二集", "dramaId" to drama, "episodeNo" to 2, "chargeType" to 1)
        author.post("shortVideo/publish", "videoUrl" to "${BackendServer.HOST}file/e.mp4", "videoTime" to 10,
            "title" to "第一集", "dramaId" to drama, "episodeNo" to 1)
        val (_, feed) = feed("13800000272")
        val root = feed.requireView()
        val texts = {
            com.lj250.zhaozhi.syhome.find(root) { it is androidx.compose.ui.platform.ViewRootForTest }!!.requestLayout()
            nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        }
        // The first call forces a layout, so the sheet button exists before it is clicked.
        texts()
        composeClick(root, "选集")
        // The sheet shows the episode total and a label "2" for the second episode. Clicking "2"
        // picks it.
        AppRun.await("the sheet lists both episodes") { "共 2 集" in texts() && "2" in texts() }
        composeClick(root, "2")
        AppRun.await("the locked 2nd episode asks to unlock") { "本集需解锁" in texts() }
    }

    // ---------------------------------------------------------------- how a user gets there

    /** The HOME tab's video page, logged in as [phone], with its feed loaded. */
    private fun feed(phone: String): Pair<SyMainActivity, ShortVideoFeedFragment> {
        val main = AppRun.mainScreen()
        AppRun.logIn(main, phone)
        // There must be exactly one HomeTabFragment, and its pager must be on the video page, page
        // 0.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        assertEquals(0, home.viewPager.currentItem)
        val feed = home.childFragmentManager.fragments.filterIsInstance<ShortVideoFeedFragment>().single()
        val state = feed.member<FeedState>("feedState\$delegate")
        state.refresh() // pull to refresh, now that the user is logged in
        // The feed counts as loaded once refreshing goes false. The extra 500 ms idle lets the UI
        // catch up.
        AppRun.await("the feed is loaded") { !state.refreshing.value }
        AppRun.idle(500)
        return main to feed
    }

    /** The upload screen's "my works" entry, from the HOME tab's video page. */
    private fun worksManager(feed: ShortVideoFeedFragment): WorksManagerFragment {
        call(feed, "openPublish")
        // fragments() searches nested fragment managers, since the publish and works-manager pages
        // are not direct children of the activity.
        val publish = fragments(feed.requireActivity()).filterIsInstance<PublishFragment>().single()
        call(publish, "showWorksManager", MineKind.VIDEOS, false)
        return fragments(feed.requireActivity()).filterIsInstance<WorksManagerFragment>().single()
    }

    /** Answers the gallery PictureSelector opened with [file]. */
    private fun pick(file: File, durationMs: Long) {
        AppRun.idle(100)
        // The MIME type is chosen by extension: .mp4 is a video, anything else a PNG image.
        val media = LocalMedia.generateLocalMedia(file.path, if (file.name.endsWith(".mp4")) "video/mp4" else "image/png")
        media.duration = durationMs
        // The result goes through the listener that the picker's config holds. pickVideo or
        // pickCoverImage must run first, so that the listener belongs to the right pick.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        AppRun.idle(500)
    }

    /** The video (its VOD file id) the player page for a list is playing, if any. */
    private fun playing(main: SyMainActivity): String? =
        fragments(main).filterIsInstance<ShortVideoPlayFragment>().singleOrNull()?.member<PlayerPool?>("player")
            ?.member<Set<ShortVideoPlayerHandle>>("activeHandles")?.singleOrNull()?.takeIf { it.player.isPlaying }?.member<String?>("fileId")


    /** A finger's tap on [view], left of the middle (the right half holds the 2x long-press zone and the sidebar). */
    private fun tap(view: View) {
        val t = android.os.SystemClock.uptimeMillis()
        // x is a quarter of the width and y half the height. ACTION_UP follows ACTION_DOWN 50 ms
        // later at the same point.
        val (x, y) = view.width / 4f to view.height / 2f
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        AppRun.idle(500) // a single tap counts once no second one follows
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Runs [block] on the main thread as the screens do, and waits for it. */
    private fun <T> suspended(block: suspend () -> T): T {
        // Holds either the value or the exception, so a failure inside block is thrown again on
        // the test's thread by getOrThrow.
        var result: Result<T>? = null
        kotlinx.coroutines.MainScope().launch { result = runCatching { block() } }
        AppRun.await("the call returns") { result != null }
        return result!!.getOrThrow()
    }

    private fun fragments(activity: android.app.Activity): List<androidx.fragment.app.Fragment> {
        // Walks each manager depth-first, listing a fragment before its own children.
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
    }

    // ---------------------------------------------------------------- other users' devices, and what the backend keeps

    private fun publish(user: Device, title: String): Long =
        user.post("shortVideo/publish", "videoUrl" to "${BackendServer.HOST}file/v.mp4", "videoTime" to 10, "title" to title)["id"].asLong

    /**
     * Reads the video through the given user's session, so fields such as canWatch are as that
     * user sees them.
     */
    private fun video(user: Device, id: Long): JsonObject = user.post("shortVideo/video", "id" to id)

    private fun comments(user: Device, id: Long): List<String> =
        user.list("shortVideo/getComments", "id" to id).map { it.asJsonObject["comment"].asString }

    private fun dramas(user: Device): List<JsonObject> = user.list("shortVideo/getMyDrama").map { it.asJsonObject }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.member(name: String): T {
        var c: Class<*>? = javaClass
        while (c != null) {
            val f = c.declaredFields.firstOrNull { it.name == name }
            if (f != null) {
                val v = f.apply { isAccessible = true }.get(this)
                // Fields named like "feedState$delegate" hold a Lazy. Reading value returns the
                // object, creating it if it was not yet created.
                return (if (v is Lazy<*>) v.value else v) as T
            }
            c = c.superclass
        }
        error("no $name in $javaClass")
    }

    private fun call(target: Any, name: String, vararg args: Any) {
        // single() throws unless exactly one declared method has the name. The arguments must
        // match its parameters in order. The 500 ms idle lets the screen react.
        target.javaClass.declaredMethods.single { it.name == name }.apply { isAccessible = true }.invoke(target, *args)
        AppRun.idle(500)
    }
}

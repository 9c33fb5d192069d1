package com.lj250.zhaozhi.sylive.util

import com.tencent.imsdk.v2.ImHub
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The IM stand-in, driven as the app's IM code drives it (ImUtil, IMBizUtil): a live-room custom message
 * from one user reaches another member's listener, and a C2C text lands in the receiver's conversation list.
 */
@RunWith(RobolectricTestRunner::class)
class ImMessagingTest {
    private val im = V2TIMManager.getInstance()
    private val errors = mutableListOf<String>()
    private val cb = object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String) { errors += "$code $desc" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun login(uid: String) {
        im.login(uid, "sig-$uid", cb)
        idle()
    }

    @Test
    fun groupCustomMessageReachesTheOtherMember() {
        im.initSDK(RuntimeEnvironment.getApplication(), 0, V2TIMSDKConfig())
        val heardByAnchor = mutableListOf<String>()
        login("anchor1")
        im.joinGroup("room1", "hello", cb)
        // IMBizUtil listens the same way, while its user is logged in
        im.addSimpleMsgListener(object : V2TIMSimpleMsgListener() {
            override fun onRecvGroupCustomMessage(msgID: String, groupID: String, sender: V2TIMGroupMemberInfo?, customData: ByteArray?) {
                heardByAnchor += "$groupID ${sender?.userID} ${String(customData!!)}"
            }
        })
        login("viewer1")
        im.joinGroup("room1", "hello", cb)
        val sent = mutableListOf<V2TIMMessage>()
        im.sendGroupCustomMessage("""{"method":"sendMsg","info":{"content":"hi"}}""".toByteArray(), "room1", 1,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(t: V2TIMMessage) { sent += t }
                override fun onError(code: Int, desc: String) { errors += "$code $desc" }
                override fun onProgress(progress: Int) {}
            })
        idle()
        // the server posts into the room too (a gift), in the viewer's name
        ImHub.sendGroupCustom("viewer1", "room1", """{"method":"sendGift"}""".toByteArray())
        idle()

        assertEquals(emptyList<String>(), errors)
        assertEquals(listOf(true), sent.map { it.isSelf })
        assertEquals(listOf(
            """room1 viewer1 {"method":"sendMsg","info":{"content":"hi"}}""",
            """room1 viewer1 {"method":"sendGift"}"""), heardByAnchor)
    }

    @Test
    fun c2cTextLandsInTheReceiversConversationList() {
        im.initSDK(RuntimeEnvironment.getApplication(), 0, V2TIMSDKConfig())
        login("alice2")
        login("bob2")
        im.sendC2CTextMessage("hello alice", "alice2", null)
        im.sendC2CTextMessage("are you there?", "alice2", null)
        idle()
        login("alice2")
        var result: V2TIMConversationResult? = null
        // as ImUtil.loadConversations asks for it
        V2TIMManager.getConversationManager().getConversationList(0, Int.MAX_VALUE, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) { result = t }
            override fun onError(code: Int, desc: String) { errors += "$code $desc" }
        })
        idle()

        assertEquals(emptyList<String>(), errors)
        val conv = result!!.conversationList.single()
        assertEquals("bob2", conv.userID)
        assertEquals(2, conv.unreadCount)
        assertEquals("are you there?", conv.lastMessage.textElem.text)
        assertEquals(false, conv.lastMessage.isSelf)
    }
}

package conversation

import com.lj250.zhaozhi.sybase.model.SyUserBean

/**
 * One IM conversation as the conversation list shows it (ImUtil.loadConversations fills it from the IM SDK).
 */
class ConversationItem {
    var conversationId: String? = null
    var userId: String? = null
    var groupId: String? = null
    var isGroup = false
    var unreadCount = 0
    var faceUrl: String? = null
    var showName: String? = null
    var lastMsgId: String? = null
    var lastMessageSummary: String? = null
    var lastMessageTime = 0L
    var lastMessageTimeText: String? = null

    val avatar: String?
        get() = faceUrl

    /** The peer's name, or its id when the IM SDK has no name for it. */
    val title: String?
        get() = if (showName.isNullOrEmpty()) userId else showName

    val content: String?
        get() = lastMessageSummary

    val date: String?
        get() = lastMessageTimeText

    /** The peer of a C2C conversation, as far as the conversation knows it. */
    val user: SyUserBean
        get() = SyUserBean().also {
            it.uid = userId
            it.name = showName
            it.avatarUrl = faceUrl
        }
}

package event

/** The unread count over all IM conversations, for the Messages tab's badge. */
class ImUnreadCountEvent(val unreadCount: Long)

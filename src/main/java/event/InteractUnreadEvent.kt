package event

/** The unread count of short-video interactions, added to the Messages tab's badge. */
class InteractUnreadEvent(val unreadCount: Long)

package prize

/** A prize page to show over the screen in front (SyBaseActivity.onPrizeMsgEvent). */
class PrizeMsgEvent(val prize: String?, val url: String?)

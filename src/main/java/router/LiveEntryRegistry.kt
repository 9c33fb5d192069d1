package router

/** The live entry a host may register; without one the main screen opens the live preview. */
object LiveEntryRegistry {
    @JvmStatic
    var liveEntry: LiveEntry? = null
}

package i6

/** Asks the home tab (HomeTabFragment) to reload its strip of followed anchors who are live. */
class RefreshFollowListEvent

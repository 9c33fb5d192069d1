package event

/** Posted when a page of the home square feed (SquareFragment) has finished loading, whatever its outcome. */
class LoadFinishedEvent

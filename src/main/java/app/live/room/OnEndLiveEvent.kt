package app.live.room

import com.lj250.zhaozhi.sylive.model.EndLiveModel

/**
 * The payload may be null.
 */
internal data class OnEndLiveEvent(
  internal val data: EndLiveModel?,
)

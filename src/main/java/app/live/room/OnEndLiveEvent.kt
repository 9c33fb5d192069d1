/*
 * Wraps a nullable EndLiveModel as a single event payload.
 */
package app.live.room

import com.lj250.zhaozhi.sylive.model.EndLiveModel

data class OnEndLiveEvent(
  val data: EndLiveModel?,
)

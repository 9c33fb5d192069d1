/*
 * Event carrying a single flag telling whether a face is present.
 */
package com.lj250.zhaozhi.sylive.eventbus

import java.io.Serializable

data class OnLiveFaceChangedEvent(val hasFace: Boolean) : Serializable

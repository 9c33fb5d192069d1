/*
 * Adds a song id to inherited live fields; data-class equality compares only id.
 */
package com.lj250.zhaozhi.sylive.model

data class ReOptSong(val id: String?) : ReOperateLive()

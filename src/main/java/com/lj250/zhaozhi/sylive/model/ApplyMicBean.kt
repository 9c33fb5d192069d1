/*
 * Extends ReOperateLive with one integer invite value, which is 0 when not given.
 */
package com.lj250.zhaozhi.sylive.model

class ApplyMicBean(val invite: Int = 0) : ReOperateLive() {
}

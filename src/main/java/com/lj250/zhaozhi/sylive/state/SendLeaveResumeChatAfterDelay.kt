/*
 * Suspends for 200 ms, then calls imBizUtil.sendResumeChat with content, left and null; when
 * imBizUtil is null, nothing happens after the wait.
 */
package com.lj250.zhaozhi.sylive.state

import com.lj250.zhaozhi.sylive.util.IMBizUtil
import kotlinx.coroutines.delay

suspend fun sendLeaveResumeChatAfterDelay(
    imBizUtil: IMBizUtil?,
    content: String?,
    left: Boolean
){
    delay(200)
    imBizUtil?.sendResumeChat(content, left, null)
}

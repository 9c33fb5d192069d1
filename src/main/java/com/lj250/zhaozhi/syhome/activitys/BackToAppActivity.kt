/*
 * Opens the app from a view link and sends the user on to a video or a live room. onCreate keeps
 * the link and hands it to UriHandler.openUri. Each onResume calls UriHandler.resumeApp and then
 * reads the link. A positive numeric videoId wins over uid. If the user is not logged in, login
 * opens first, and the next resume either goes on or closes the page. Once logged in, the page
 * finishes and a sticky EventBus event carries the id to whichever subscriber handles it.
 */
package com.lj250.zhaozhi.syhome.activitys

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.lj250.bt.syutil.UriHandler
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.sybase.utils.RouteUtils
import com.lj250.zhaozhi.sylive.activity.LiveContainerActivity
import org.greenrobot.eventbus.EventBus

class BackToAppActivity : SyBaseActivity() {

    companion object {
        private const val TAG = "ShareVideoLink"
    }

    private var uri:Uri?=null
    /**
     * Set once login has been opened. If the user comes back still logged out, the page closes
     * instead of opening login again.
     */
    private var loginOpened = false
    /**
     * The page stays open while login shows, so the onResume after login runs this again with the
     * same uid.
     */
    private fun postEnterLiveByUid(uid:String){
        if (!UserManager.isLoggedIn()) {
            if (loginOpened) {
                closeSelf()
                return
            }
            loginOpened = true
            RouteUtils.openLogin(this)
            return
        }
        closeSelf()
        // The event is posted sticky, so a subscriber that registers after this page finishes
        // still receives it.
        EventBus.getDefault().postSticky(OnEnterLiveByUrlEvent(uid))
    }

    private fun postEnterLiveByBizId(bizId:Long){
        if (!UserManager.isLoggedIn()) {
            if (loginOpened) {
                closeSelf()
                return
            }
            loginOpened = true
            RouteUtils.openLogin(this)
            return
        }
        closeSelf()
        Log.d(TAG, "postSticky bizId = $bizId")
        EventBus.getDefault().postSticky(OnEnterVideoByUrlEvent(bizId))
    }

    private fun closeSelf() {
        finish()
    }

    private fun handleViewIntent() {
        if (Intent.ACTION_VIEW != intent.action) {
            return
        }
        val uri = uri
        if (null == uri) {
            return
        }
        val videoId = uri.getQueryParameter("videoId")
        val userCode = uri.getQueryParameter("userCode")
        Log.d(TAG, "videoId = $videoId, userCode = $userCode")
        val bizId = videoId?.toLongOrNull()
        // For example, videoId "42" goes to the video path. "0", "abc" or a missing videoId fall
        // through to the uid check.
        if (bizId != null && bizId > 0) {
            postEnterLiveByBizId(bizId)
            return
        }
        // A missing uid and an empty uid are treated the same, and both close the page.
        val uid = uri.getQueryParameter("uid") ?: ""
        if (uid.isEmpty()) {
            closeSelf()
            return
        }
        postEnterLiveByUid(uid)
    }

    override fun followLive(aliaLiveId: String?) {
        // The base behaviour runs only when LiveContainerActivity is not in the resumed state.
        if (!LiveContainerActivity.isActivityResumed()) {
            super.followLive(aliaLiveId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView.setBackgroundColor(getColor(R.color.transparent))
        if (Intent.ACTION_VIEW == this.intent.action) {
            val uri = this.intent.data
            this.uri = uri
            if (null != uri) {
                Log.d(TAG, "raw uri = $uri")
                UriHandler.openUri(this, uri)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs before handleViewIntent on every resume, including the first resume after onCreate.
        UriHandler.resumeApp(this)
        handleViewIntent()
    }
}

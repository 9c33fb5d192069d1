package com.lj250.zhaozhi.sylive.presenter

import android.content.Context

/**
 * Opens a live room from outside the room (home lists, banners, short video, a user's page, the
 * main screen's "back to your live"), each call a way into LiveRoomEnterPresenter.enterRoom.
 */
class LiveConnectPresenter(context: Context) {
    private val enterPresenter = LiveRoomEnterPresenter(context)

    fun enterLive(liveUid: String?, isWatch: Boolean) = enterPresenter.watchLive(liveUid, isWatch)

    fun enter(liveUid: String?, isWatch: Boolean) = enterPresenter.watchLive(liveUid, isWatch)

    fun follow(liveUid: String?) = enterPresenter.watchLive(liveUid, false)

    /** The current user's own room, still live, entered again. */
    fun backToLive(liveUid: String?, isBack: Boolean) = enterPresenter.enterRoom(liveUid, !isBack)

    fun enterLiveRoom(liveUid: String?, isWatch: Boolean, password: String?, showLeaveDialog: Boolean, pushType: Int) =
        enterPresenter.enterRoom(liveUid, isWatch, password, showLeaveDialog, pushType)

    /** Enters the room, then runs onEntered. */
    fun connect(liveUid: String?, onEntered: () -> Unit) = enterPresenter.enterRoomWithDialog(liveUid, onEntered)
}

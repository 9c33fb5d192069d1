package com.lj250.zhaozhi.syhome.activitys

/**
 * Posted sticky by BackToAppActivity with the link's non-empty "uid" query value.
 */
data class OnEnterLiveByUrlEvent(val uid:String?)

/*
 * Event payload carrying one LiveBannerBean; equality follows that bean.
 */
package com.lj250.zhaozhi.sylive.presenter

data class OnLiveBannerEvent(val bean: LiveBannerBean)

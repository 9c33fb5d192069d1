/*
 * Serializable mic state: free-mic flag, user id and mic list.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

class UpMicInfoBean : Serializable {
    var freeMic: String? = null
    var uid: String? = null
    var micList: List<MicStatusBean> = emptyList()
}

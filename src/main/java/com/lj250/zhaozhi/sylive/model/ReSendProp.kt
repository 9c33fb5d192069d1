/*
 * Request payload for re-sending a prop, filling inherited live and recipient fields from another
 * operation.
 */
package com.lj250.zhaozhi.sylive.model

data class ReSendProp(
    val propId: String?, val type: String, val num: Int = 1
): ReOperateLive() {

    constructor(optLive: ReOperateLive, toUids: List<String>, propId: String?, type: String, num: Int) :
            this(propId, type, num) {
        liveUid = optLive.liveUid
        // Recipients become one comma-separated string, so ["1","2"] gives "1,2".
        toUid = toUids.joinToString(",")
    }
}

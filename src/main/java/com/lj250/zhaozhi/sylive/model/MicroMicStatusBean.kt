/*
 * A connect-list seat whose equals compares uid, status, coin, camera, voice and the PK fields, so
 * a change to any of them counts as different. hashCode uses only uid, which stays consistent with
 * equals.
 */
package com.lj250.zhaozhi.sylive.model

class MicroMicStatusBean : MicStatusBean() {
    /**
     * A status of 0 means audio is on.
     */
    val hasAudio: Boolean
        get() = status == 0

    override fun equals(other: Any?): Boolean {
        if (other !is MicroMicStatusBean)
            return super.equals(other)
        return uid == other.uid && status == other.status
                && coin == other.coin &&
                cameraStatus == other.cameraStatus &&
                musicPkCoin == other.musicPkCoin && musicPkStatus == other.musicPkStatus && voice == other.voice
                && teamPkCoin == other.teamPkCoin
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }
}

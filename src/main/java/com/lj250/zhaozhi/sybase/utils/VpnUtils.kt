package com.lj250.zhaozhi.sybase.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device's traffic currently goes through a VPN; the payment screens warn about it.
 */
object VpnUtils {

    /** True when the active network runs over a VPN transport. */
    @JvmStatic
    fun isVpnActive(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}

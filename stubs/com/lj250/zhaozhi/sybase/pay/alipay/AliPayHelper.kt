// Stand-in for the Alipay SDK helper (com.alipay.sdk PayTask behind the app's AliPayHelper): paying needs the Alipay
// app or its H5 cashier, which are not here, so every payment answers unpaid (onFailure, on the main thread).
package com.lj250.zhaozhi.sybase.pay.alipay

import android.content.Context
import android.os.Handler
import android.os.Looper
import payment.PayCallback

class AliPayHelper(private val context: Context) {
    private var callback: PayCallback? = null

    fun setCallback(callback: PayCallback?): AliPayHelper {
        this.callback = callback
        return this
    }

    fun pay(orderInfo: String?) {
        val cb = callback ?: return
        Handler(Looper.getMainLooper()).post { cb.onFailure() }
    }
}

// Stand-in for the Fuiou cashier launcher (com.talvatia.pay): opens the cashier for the backend's order with the
// chosen pay type. No payment can be made here (FUPaySDK answers unpaid), so the order stays unpaid and the coins
// and VIP change only when the backend says so.
package payment

import android.content.Context
import com.talvatia.pay.sdk.FUPayParamModel
import com.talvatia.pay.sdk.FUPaySDK

class FuPayLauncher(private val context: Context, private val payType: String?) {

    companion object {
        /** The backend's and_fuyou_pay_type codes: 1 Alipay, 2 WeChat. */
        @JvmField
        val payTypes: Map<Int?, String> = mapOf(1 to FUPaySDK.PAY_TYPE_ALIPAY, 2 to FUPaySDK.PAY_TYPE_WECHAT)
    }

    /** True when the order was paid. */
    fun pay(model: FUPayParamModel?): Boolean {
        if (payType == null || model == null) return false
        return FUPaySDK.pay(payType, model)
    }
}

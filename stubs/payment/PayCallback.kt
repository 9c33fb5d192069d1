// Stand-in for the payment SDKs' result callback (Fuiou cashier, Alipay): paid with the result fields, or not.
package payment

interface PayCallback {
    fun onSuccess(map: Map<String, String>)

    fun onFailure()
}

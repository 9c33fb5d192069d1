// Stand-in for the Fuiou payment SDK (com.talvatia.pay) FUPaySDK: its cashier pays through the vendor's servers and
// the Alipay or WeChat app, none of which is here. It keeps the WeChat app id it is given; every payment answers
// unpaid.
package com.talvatia.pay.sdk;

public class FUPaySDK {
    public static final String PAY_TYPE_ALIPAY = "ALIPAY";
    public static final String PAY_TYPE_WECHAT = "WECHAT";

    private static String wxAppId;

    public static void initWXApi(String appId) {
        wxAppId = appId;
    }

    /** Opens the cashier for the order: no payment can be made here, so the order stays unpaid (false). */
    public static boolean pay(String payType, FUPayParamModel order) {
        return false;
    }
}

// Stand-in for the Fuiou payment SDK (com.talvatia.pay) FUPayParamModel: the order the cashier is opened with, as the
// backend sends it.
package com.talvatia.pay.sdk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FUPayParamModel implements Serializable {
    @SerializedName("mchntCd") public String mchntCd;
    @SerializedName("orderId") public String orderId;
    @SerializedName("orderAmt") public int orderAmt;
    @SerializedName("orderDate") public String orderDate;
    @SerializedName("goodsName") public String goodsName;
    @SerializedName("order_token") public String orderToken;
    @SerializedName("backNotifyUrl") public String backNotifyUrl;
    @SerializedName("pageNotifyUrl") public String pageNotifyUrl;
    @SerializedName("appScheme") public String appScheme;
}

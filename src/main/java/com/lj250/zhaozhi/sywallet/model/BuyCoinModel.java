/*
 * Mutable bean of six string fields and one untyped object, each null until its setter runs.
 * Getters return fields unchanged. isNeedBrowser turns the text flag needBrowser into a boolean.
 */
package com.lj250.zhaozhi.sywallet.model;

import com.lj250.bt.base.BTBaseModel;

public class BuyCoinModel extends BTBaseModel {

    private String appId;
    private String needBrowser;
    private String path;
    /**
     * Untyped payload, so callers must cast it to whatever type they expect.
     */
    private Object payObj;
    private String payStr;
    private String tradeNo;
    private String type;

    public String getAppId() {
        return appId;
    }

    public String getNeedBrowser() {
        return needBrowser;
    }

    public String getPath() {
        return path;
    }

    public Object getPayObj() {
        return payObj;
    }

    public String getPayStr() {
        return payStr;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getType() {
        return type;
    }

    /**
     * True only for exactly "1"; null, "0", "true" or " 1" all give false. Calling equals on the
     * literal avoids a NullPointerException when the field is null.
     */
    public boolean isNeedBrowser() {
        return "1".equals(needBrowser);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNeedBrowser(String needBrowser) {
        this.needBrowser = needBrowser;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPayObj(Object payObj) {
        this.payObj = payObj;
    }

    public void setPayStr(String payStr) {
        this.payStr = payStr;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Serializable set of list query parameters: paging, ordering, display placement, audit status and
 * an external id. The Integer fields stay null until set. The source field is stored by setSource,
 * but getSource never reads it and returns the device name from Build.DEVICE instead, so any
 * serializer that goes through getters will report the device.
 */
package com.lj250.bt.base;

import android.os.Build;

import java.io.Serializable;

public class ReBaseModel implements Serializable {

    private String auditStatus;
    private String extId;
    private Integer limit;
    private Integer offset;
    private String orderByTimer;
    private Integer page;
    private Integer pageSize;
    private String showLocation;
    private String showType;
    private String source;

    /**
     * Returns Build.DEVICE on every call, whatever setSource stored.
     */
    public String getSource() {
        return Build.DEVICE;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getExtId() {
        return extId;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public String getOrderByTimer() {
        return orderByTimer;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public String getShowType() {
        return showType;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setOrderByTimer(String orderByTimer) {
        this.orderByTimer = orderByTimer;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}

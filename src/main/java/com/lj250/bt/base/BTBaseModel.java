/*
 * Serializable base for list items, holding a cell type, audit status and creation time as both a
 * string and a long; dataList code casts every item to this type.
 */
package com.lj250.bt.base;

import java.io.Serializable;

public class BTBaseModel implements Serializable {


    private final static long serialVersionUID = 4359709221352400087L;

    /**
     * Plain int with no range check, read through getCellType.
     */
    public int cellType;

    private String createTime;

    /**
     * Kept apart from createTime; neither setter updates the other.
     */
    public long createTimeLong;

    public String auditStatus;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getCellType() {
        return cellType;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreateTimeLong() {
        return createTimeLong;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeLong(long createTimeLong) {
        this.createTimeLong = createTimeLong;
    }

}

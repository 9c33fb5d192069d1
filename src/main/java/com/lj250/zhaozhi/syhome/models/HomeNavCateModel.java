/*
 * Mutable data holder of two string identifiers and a name, exposed only through plain getters and
 * setters that do no validation.
 */
package com.lj250.zhaozhi.syhome.models;

import com.lj250.bt.base.BTBaseModel;

public class HomeNavCateModel extends BTBaseModel {

    /**
     * All three fields start null until set, so callers reading them must handle null.
     */
    private String extId;
    private String homeCateId;
    private String name;

    public String getExtId() {
        return extId;
    }

    public String getHomeCateId() {
        return homeCateId;
    }

    public String getName() {
        return name;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setHomeCateId(String homeCateId) {
        this.homeCateId = homeCateId;
    }

    public void setName(String name) {
        this.name = name;
    }
}

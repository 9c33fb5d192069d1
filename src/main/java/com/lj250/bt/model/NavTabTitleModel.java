/*
 * Pairs a display name with an id for one navigation tab title; both are plain strings and stay
 * null until set.
 */
package com.lj250.bt.model;

import com.lj250.bt.base.BTBaseModel;

public class NavTabTitleModel extends BTBaseModel {
    private String name;
    private String navTabTitleId;

    public String getName() {
        return name;
    }

    public String getNavTabTitleId() {
        return navTabTitleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavTabTitleId(String navTabTitleId) {
        this.navTabTitleId = navTabTitleId;
    }
}

/*
 * Mutable model that adds a category type and two level identifiers to its base, all strings, with
 * plain getters and setters and no checks.
 */
package com.lj250.zhaozhi.syhome.models;

import com.lj250.bt.base.ReBaseModel;

public class ReHomeModel extends ReBaseModel {
    /**
     * The three fields start null, and the setters store any value unchanged, including null or
     * empty strings.
     */
    private String homeCateType;
    private String levelOneId;
    private String levelTwoId;

    public String getHomeCateType() {
        return homeCateType;
    }

    public String getLevelOneId() {
        return levelOneId;
    }

    public String getLevelTwoId() {
        return levelTwoId;
    }

    public void setHomeCateType(String homeCateType) {
        this.homeCateType = homeCateType;
    }

    public void setLevelOneId(String levelOneId) {
        this.levelOneId = levelOneId;
    }

    public void setLevelTwoId(String levelTwoId) {
        this.levelTwoId = levelTwoId;
    }
}

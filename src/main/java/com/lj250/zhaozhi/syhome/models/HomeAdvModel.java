/*
 * Mutable data holder with two string fields and an integer type, each read and written through a
 * plain getter and setter, adding no logic to its base model.
 */
package com.lj250.zhaozhi.syhome.models;

import com.lj250.bt.base.BTBaseModel;

public class HomeAdvModel extends BTBaseModel {
    private String advUrl;
    private String imageUrl;
    /**
     * Defaults to 0 until set, and the setter stores any value unchecked.
     */
    private int type;

    // Getters
    public String getAdvUrl() { return advUrl; }
    public String getImageUrl() { return imageUrl; }
    public int getType() { return type; }

    // Setters
    public void setAdvUrl(String advUrl) { this.advUrl = advUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setType(int type) { this.type = type; }
}

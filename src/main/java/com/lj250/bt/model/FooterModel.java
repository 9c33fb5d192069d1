/*
 * Carries one loading flag, read and set through its accessors, on top of the base model.
 */
package com.lj250.bt.model;

import com.lj250.bt.base.BTBaseModel;

public class FooterModel extends BTBaseModel {
    private boolean isLoading;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}

/*
 * Final request model that adds one integer category to its base, starting at 1.
 */
package com.lj250.zhaozhi.syhome.models.request;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel;

@StabilityInferred(parameters = 0)
public final class ReLiveHomeIndex extends SyReBaseModel {

    /**
     * Starts at 1 rather than 0, so a request built without calling the setter still carries
     * category 1.
     */
    private int category=1;

    public final int getCategory() {
        return category;
    }

    public final void setCategory( int category) {
        this.category = category;
    }

}

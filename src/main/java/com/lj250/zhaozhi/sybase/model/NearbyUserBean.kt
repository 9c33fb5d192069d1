/*
 * SyUserBean subclass adding a distance string read from key distance, empty by default.
 */
package com.lj250.zhaozhi.sybase.model

import com.google.gson.annotations.SerializedName

class NearbyUserBean : SyUserBean() {
    @SerializedName("distance")
    var distance: String = ""
}

/*
 * A plain holder for one personal-data row: a label and two values.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.BTBaseModel

class LivePersonalDataBean : BTBaseModel() {
    var itemName: String = ""

    var itemValue1: String = ""

    var itemValue2: String = ""
}

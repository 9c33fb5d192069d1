/*
 * A VIP privilege entry with an id, a name and an icon.
 */
package com.lj250.zhaozhi.sybase.model

import com.lj250.bt.base.BTBaseModel

class VipRightModel: BTBaseModel() {
    var id: String = ""
    var name: String = ""

    var icon: String = ""
}

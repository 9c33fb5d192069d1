/*
 * Adds one uid string, empty by default, to BTBaseModel's fields.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.BTBaseModel

class CheckOwnStatusModel : BTBaseModel() {
    var uid = ""
}

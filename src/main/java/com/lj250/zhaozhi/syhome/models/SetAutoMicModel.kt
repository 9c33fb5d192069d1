/*
 * Carries an auto mic status string, empty until set.
 */
package com.lj250.zhaozhi.syhome.models

import com.lj250.bt.base.BTBaseModel

class SetAutoMicModel: BTBaseModel() {

    var autoMicStatus = ""

}

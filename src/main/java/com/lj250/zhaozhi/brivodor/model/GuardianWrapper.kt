/*
 * Pairs a rule link string with a mutable list of GuardianModel entries.
 */
package com.lj250.zhaozhi.brivodor.model

import com.lj250.bt.base.BTBaseModel

class GuardianWrapper : BTBaseModel() {
    var ruleUrl: String = ""
    var guardUser: ArrayList<GuardianModel> = arrayListOf()
}

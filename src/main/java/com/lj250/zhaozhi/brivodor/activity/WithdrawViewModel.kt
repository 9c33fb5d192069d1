/*
 * Holds withdraw screen state: the available withdraw methods, a selected type that defaults to
 * "1", and observable user data that starts as null.
 */
package com.lj250.zhaozhi.brivodor.activity

import androidx.lifecycle.MutableLiveData
import com.lj250.zhaozhi.sybase.activity.SessionViewModel
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel

class WithdrawViewModel : SessionViewModel() {

    val withdrawMethods = ArrayList<SyWithdrawMethodModel>()

    var selectedType = "1"

    var userLiveData = MutableLiveData<SyUserBean>(null)

}

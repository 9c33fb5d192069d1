/*
 * Holds the edit-profile screen's state on top of SessionViewModel: the user bean, a bindable
 * nickname and an optional InfoConfigModel.
 */
package com.lj250.zhaozhi.brivodor.activity

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.lj250.zhaozhi.sybase.activity.SessionViewModel
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.brivodor.model.InfoConfigModel

class EditProfileViewModel : SessionViewModel() {

    /**
     * Starts out holding an empty SyUserBean rather than null.
     */
    val userInfo: MutableLiveData<SyUserBean> = MutableLiveData<SyUserBean>().apply { value = SyUserBean() } // live data for user profile
    val nickName: ObservableField<String> = ObservableField("")
    
    var configModel: InfoConfigModel? = null
}

/*
 * Holds a Compose-observed list of toggles, each read from and saved to an AppConf key. reload
 * rebuilds the list for the display mode and owner flag, and updateSwitch flips one key, posts an
 * event and swaps the matching entry.
 */
package com.lj250.zhaozhi.sylive.fragment

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.sybase.activity.SessionViewModel
import com.lj250.zhaozhi.sybase.utils.AppConf
import org.greenrobot.eventbus.EventBus

class SwitchState:SessionViewModel() {
    val switchStates: SnapshotStateList<SwitchBean> = mutableStateListOf<SwitchBean>()

    /**
     * The owner-only key is added only when isOwner is true, so null counts as not owner. For
     * example, isCarousel false with isOwner null yields just enterAnimeSwitch and luckyAnim.
     */
    fun buildSwitches(isCarousel:Boolean,isOwner: Boolean?):List<SwitchBean>{
        val data = arrayListOf<SwitchBean>()
        if (isCarousel){
            if (isOwner == true){
                data.add(SwitchBean("animeSound", R.string.switch_gift_sound_off, AppConf.getSwitchByKey("animeSound")))
            }
            data.add(SwitchBean("enterRoomSound", R.string.switch_enter_sound_off, AppConf.getSwitchByKey("enterRoomSound")))
            data.add(SwitchBean("luckySound", R.string.switch_lucky_sound_off, AppConf.getSwitchByKey("luckySound")))
        }else {
            if (isOwner == true){
                data.add(SwitchBean("animeSwitch", R.string.switch_gift_anim_off, AppConf.getSwitchByKey("animeSwitch")))
            }
            data.add(SwitchBean("enterAnimeSwitch", R.string.switch_enter_anim_off, AppConf.getSwitchByKey("enterAnimeSwitch")))
            data.add(SwitchBean("luckyAnim", R.string.switch_lucky_anim_off, AppConf.getSwitchByKey("luckyAnim")))
        }
        return data
    }

    fun updateSwitch(id:String,value:Boolean){
        // value is the current state, so the saved value is its inverse: passing true stores
        // false.
        val newValue = !value
        AppConf.setSwitchByKey(id,newValue)
        EventBus.getDefault().post(ComposeStableHolder())
        switchStates.forEachIndexed { i, b ->
            if (id == b.id){
                // Assigning by index replaces the element, and the snapshot list reports that as a
                // change. copy keeps the other fields.
                switchStates[i] = b.copy(enabled = newValue)
            }
        }
    }

    fun reload(isCarouselDisplay:Boolean,isOwner: Boolean?){
        switchStates.clear()
        switchStates.addAll(buildSwitches(isCarouselDisplay,isOwner))
    }
}

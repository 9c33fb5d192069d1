package com.lj250.zhaozhi.sylive.fragment

import android.os.Bundle
import com.lj250.zhaozhi.sylive.model.LivePageItemModel
import com.lj250.zhaozhi.sylive.model.LivePageItemRichModel

/**
 * A page of the room pager (LivePagerAdapter): the room of a uid, or of a room already entered.
 */
class LiveContainerFrg : LiveRoomFragment() {

    companion object {
        @JvmStatic
        fun newInstance(model: LivePageItemModel, position: Int, autoPlay: Boolean) = LiveContainerFrg().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_PAGE, model)
                putInt(KEY_POSITION, position)
            }
        }

        @JvmStatic
        fun newRichInstance(model: LivePageItemRichModel, position: Int, autoPlay: Boolean) =
            newInstance(model, position, autoPlay)
    }
}

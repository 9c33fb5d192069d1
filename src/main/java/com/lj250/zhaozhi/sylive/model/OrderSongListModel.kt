/*
 * Response model holding two song-order lists, both empty rather than null by default.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.BTBaseModel

class OrderSongListModel : BTBaseModel() {
    var song: ArrayList<OrderSongItemBean> = arrayListOf()

    var list: ArrayList<OrderSongItemBean> = arrayListOf()
}

/*
 * Binds one home square list item, showing a live room's cover, anchor avatar, room-type icon,
 * room name, anchor name, age text and up to three room-user avatars. Views are looked up once in
 * init and kept in fields. Each bindData call then refills them for whichever item the recycled
 * holder now shows.
 */
package com.lj250.zhaozhi.syhome.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.platform.ComposeView
import com.lj250.bt.base.ClickableViewHolder
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.glideutils.GlideUtils
import com.lj250.zhaozhi.sybase.utils.OptionalUtils
import com.lj250.zhaozhi.syhome.models.HomeSquareItemModel
import com.orhanobut.logger.Logger

class HomeSquareViewHolder(itemView: View) :
    ClickableViewHolder<HomeSquareItemModel>(itemView) {
    private val liveCoverView: ImageView?
    private val avatarView: ImageView?
    private val anchorNameView: TextView
    private val liveNameView: TextView
    private val ageView: TextView
    private val liveTypeView: ImageView?
    private var subtitleView: TextView? = null
    private var coverPlaceholderView: ImageView? = null
    private val avatarListView: ComposeView?

    init {
        // bindData passes this context to every GlideUtils.loadImage call.
        this.context = itemView.context
        liveCoverView = itemView.findViewById(R.id.live_cover_iv)
        avatarView = itemView.findViewById(R.id.avatar_iv)
        // The three text views are asserted non-null, so a layout lacking any of them throws when
        // the holder is built; the image and Compose views stay nullable.
        anchorNameView = itemView.findViewById<TextView>(R.id.anchor_name_tv)!!
        liveNameView = itemView.findViewById<TextView>(R.id.live_name_tv)!!
        ageView = itemView.findViewById<TextView>(R.id.age_tv)!!
        liveTypeView = itemView.findViewById(R.id.liveTypeIv)
        avatarListView = itemView.findViewById(R.id.avatarList)
    }

    override fun bindData(data: HomeSquareItemModel?) {
        // A null item leaves the views showing whatever this holder bound last.
        if (null == data) {
            return
        }
        try {
            // With no title the room is named after the anchor, so name abc gives abc的直播间.
            if (OptionalUtils.isEmpty(data.title)) {
                liveNameView.text = data.name + "的直播间"
            } else {
                liveNameView.text = data.title
            }
            val roomUser = data.roomUser
            // Only the first three room users are drawn, aligned to the end of the row.
            if (roomUser.isNotEmpty()) {
                avatarListView?.setContent{
                    AvatarList(data.title, data.roomUser
                        .take(3),
                        horizontalArrangement = Arrangement.End)
                }
            } else {
                // Setting empty content clears avatars left from a previous item when this holder
                // is reused.
                avatarListView?.setContent {  }
            }

            ageView.text = data.joinToAge()
            GlideUtils.loadImage(context, data.liveCover, liveCoverView)
            GlideUtils.loadImage(
                context, data.avatarUrl, avatarView
            )
            anchorNameView.text = data.displayName()
            GlideUtils.loadImage(
                context, data.roomTypeUrl, liveTypeView
            )
        } catch (e: Exception) {
            // A failure is only logged, so every step after the failing one keeps the values from
            // the previous bind.
            Logger.d(e)
        }
    }

}

/*
 * Shows an avatar image and an optional garland image, both loaded through GlideUtils into views
 * of the inflated binding. setData loads the avatar from a new URL and reloads the garland from
 * whatever imageUrl already holds. setUrls replaces both URLs and hides any view whose URL is null
 * or blank. setRes sets the avatar from a drawable resource and leaves avatarUrl unchanged. Each
 * load is wrapped in runCatching, so an exception from one load is discarded and does not stop the
 * other.
 */
package com.lj250.bt.syview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.lj250.zhaozhi.databinding.AvatarViewBinding
import com.lj250.zhaozhi.glideutils.GlideUtils

open class AvatarView (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    open val binding :AvatarViewBinding = AvatarViewBinding.inflate(LayoutInflater.from(context),this,true)

    var avatarUrl: String? = null
    var imageUrl: String? = null

    fun setData(avatarUrl: String?) {
        this.avatarUrl = avatarUrl
        runCatching {
            GlideUtils.loadImage(
                context,
                this.avatarUrl,
                binding.avatar
            )
        }
        runCatching {
            GlideUtils.loadImage(
                context,
                this.imageUrl,
                binding.imageGarland
            )
        }
    }

    fun setRes(@DrawableRes res: Int){
        runCatching {
            this.binding.avatar.setImageResource(res)
        }
    }

    fun setUrls(avatarUrl: String?, imageUrl: String?){
        this.avatarUrl = avatarUrl
        this.imageUrl = imageUrl

        runCatching {
            if (!this.avatarUrl.isNullOrBlank()) {
                binding.avatar.visibility = View.VISIBLE
                GlideUtils.loadImage(
                    context,
                    this.avatarUrl,
                    binding.avatar
                )
            } else {
                // INVISIBLE keeps the avatar's space in the layout, while the garland below uses
                // GONE and gives its space up.
                binding.avatar.visibility = View.INVISIBLE
            }
        }
        runCatching {
            if (!this.imageUrl.isNullOrBlank()) {
                binding.imageGarland.visibility = View.VISIBLE
                GlideUtils.loadImage(
                    context,
                    this.imageUrl,
                    binding.imageGarland
                )
            } else {
                binding.imageGarland.visibility = View.GONE
            }
        }
    }

}

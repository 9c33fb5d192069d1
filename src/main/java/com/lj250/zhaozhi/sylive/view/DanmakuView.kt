/*
 * Floats chat messages across the view as bullet comments. Each showDanmaku call builds a
 * TextView, places it at a random height just past the right edge and slides it left off the
 * screen over 10 to 18 seconds. RemoveViewOnEndListener takes the text view out of the layout when
 * its slide ends, so finished messages don't pile up. Exceptions raised while building or placing
 * a message are caught and printed inside the call.
 */
package com.lj250.zhaozhi.sylive.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.DanmakuViewBinding
import com.lj250.zhaozhi.sylive.model.DanmakuRichInfo
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class DanmakuView constructor(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    val binding: DanmakuViewBinding = DanmakuViewBinding.inflate(LayoutInflater.from(context), this, true)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun showDanmaku(chat: DanmakuRichInfo) {
        try {
            // Blank or null parts are dropped. A title "Tom" with content "hi" gives "Tom:hi",
            // while content alone gives just "hi".
            val messageRaw = listOf(chat.title, chat.content).filter { it.isNullOrBlank().not() }
                .joinToString(":")
            val message = runCatching {
                val spannableString = SpannableStringBuilder(messageRaw)
                val colorSpan =
                    ForegroundColorSpan(runCatching { Color.parseColor(chat.titleColor) }.getOrDefault(Color.WHITE))
                // Colors the title up to the first colon. With no colon, indexOf gives -1, setSpan
                // throws and runCatching yields null, so the plain text is shown instead. A
                // titleColor that fails to parse falls back to white.
                spannableString.setSpan(colorSpan, 0, messageRaw.indexOf(":"), 0)
                spannableString
            }.getOrNull()
            val padding16 = DisplayUtils.dipToPx(12)
            val padding8 = DisplayUtils.dipToPx(6)
            val messageTv = TextView(context).apply {
                text = message ?: messageRaw
                setTextColor(context.getColor(R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding16, padding8, padding16, padding8)
            }
            binding.root.addView(messageTv)
            val paddingEnd = DisplayUtils.dipToPx(16f.roundToInt())
            // Picks a vertical spot that keeps paddingEnd clear at top and bottom. If the view is
            // shorter than twice paddingEnd, the range is empty, random() throws, and the catch
            // below prints the error.
            val randomY = (paddingEnd..(height - paddingEnd)).random().toFloat()
            messageTv.y = randomY - DisplayUtils.dipToPx(20)
            // Starts just beyond the right edge of this view.
            messageTv.x = width.toFloat()
            // Posted so the text view has been laid out and its width is known. Sliding by the
            // root view's width plus its own width carries it fully past the left edge.
            messageTv.post {
                messageTv.animate().translationX(-(rootView.width + messageTv.width).toFloat())
                    .setDuration((10..18).random() * 1000L)
                    .setListener(RemoveViewOnEndListener(this, messageTv)).start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the danmaku view and one text view, so the end callback removes exactly that message.
     */
    class RemoveViewOnEndListener(private val danmakuView: DanmakuView, private val textView: TextView) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            danmakuView.binding.root.removeView(textView)
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }
}

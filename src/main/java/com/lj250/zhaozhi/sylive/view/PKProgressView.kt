/*
 * A PK battle bar that splits its width between a red side and a blue side by the two scores, and
 * runs a titled countdown. setScores sets both weights and labels. startCountdown builds one
 * CountDownTimer that writes the remaining time on each tick and reports whole seconds to onPreEnd
 * near the end. When the timer finishes it calls onEnd and then end. end shows the finished title,
 * drops the timer and clears both callbacks so new ones can be set. Detaching cancels the timer
 * but leaves the callbacks in place.
 */
package com.lj250.zhaozhi.sylive.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lj250.bt.utils.DateUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.PkProgressBinding
import com.lj250.zhaozhi.sylive.fragment.PkEntryDialog

class PKProgressView(context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    val binding = PkProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A non-null value means a countdown exists; isTimerRunning reads only this.
     */
    private var timer: CountDownTimer? = null
    private var rightValue: Float = 0f
    private var leftValue: Float = 0f
    private var title = ""

    /**
     * Only the first non-null value is kept. A later non-null assignment is ignored until null is assigned.
     */
    var onPreEnd: ((secondL: Int) -> Unit)? = null
        set(value) {
            // To replace a callback, assign null first; end() does this.
            if (field != null && value != null) return
            field = value
        }
    var onEnd: (() -> Unit)? = null
        set(value) {
            if (field != null && value != null) return
            field = value
        }

    init {
        setScores(0, 0)
    }

    /**
     * Rewrites both labels from the stored scores wrapped in parentheses. For example, a left
     * score of 5 is passed as "(5)". Because setScores floors the stored values, a score of 0
     * shows as "(1)".
     */
    fun setWinSide(integer: Int? = 0) {
        when (integer) {
            1 -> {
                binding.leftValue.text = context.getString(R.string.left_pk_value, "(${leftValue.toInt()})")
                binding.rightValue.text = context.getString(R.string.right_pk_value, "(${rightValue.toInt()})")
            }

            2 -> {
                binding.leftValue.text = context.getString(R.string.left_pk_value, "(${leftValue.toInt()})")
                binding.rightValue.text = context.getString(R.string.right_pk_value, "(${rightValue.toInt()})")
            }

            else -> {
                binding.leftValue.text = context.getString(R.string.left_pk_value, "(${leftValue.toInt()})")
                binding.rightValue.text = context.getString(R.string.right_pk_value, "(${rightValue.toInt()})")
            }
        }
    }

    val isTimerRunning get() = timer != null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }

    fun setScores(leftValue: Int, rightValue: Int) {
        // Scores below 1 become 1, so total is never zero and a 0–0 score splits the bar evenly.
        this.leftValue = leftValue.coerceAtLeast(1).toFloat()
        this.rightValue = rightValue.coerceAtLeast(1).toFloat()

        val total = this.rightValue + this.leftValue
        // Example: 1 vs 9 gives 0.1 and 0.9, which clamp to 0.2 and 0.8, so the trailing side
        // keeps at least a fifth of the bar.
        val leftPercent = (this.leftValue / total).coerceAtLeast(0.2f).coerceAtMost(0.8f)
        val rightPercent = (this.rightValue / total).coerceAtLeast(0.2f).coerceAtMost(0.8f)

        val leftLayoutParam = LayoutParams(0, LayoutParams.MATCH_PARENT, leftPercent)
        val rightLayoutParam = LayoutParams(0, LayoutParams.MATCH_PARENT, rightPercent)
        binding.redProgress.layoutParams = leftLayoutParam
        binding.blueProgress.layoutParams = rightLayoutParam

        // The labels use the raw arguments, so a score of 0 shows 0 even though its weight was
        // computed from 1.
        binding.leftValue.text = context.getString(R.string.left_pk_value, "$leftValue")
        binding.rightValue.text = context.getString(R.string.right_pk_value, "$rightValue")
    }

    fun startCountdown(type: String?, secondsTotal: Int) {
        // An unknown or null type falls back to "PK". The title is updated even when a timer
        // already exists.
        title = PkEntryDialog.pkTypeNameMap[type] ?: "PK"
        // Only the first call creates a timer. Later calls call start() on the same timer, which
        // restarts it at its original duration and ignores the new secondsTotal.
        if (timer == null) {
            timer = object : CountDownTimer(secondsTotal * 1000L, 1000) {
                override fun onFinish() {
                    timer?.cancel()
                    // onEnd runs before end() clears it.
                    onEnd?.invoke()
                    this@PKProgressView.end()
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    binding.tipsText.text = "$title ${DateUtils.formatMinuteSecond(millisUntilFinished)}"
                    // The check is at or under 11000 ms. Integer division truncates, so for
                    // example 10500 ms reports 10.
                    if (millisUntilFinished <= 11 * 1000) {
                        onPreEnd?.invoke((millisUntilFinished / 1000).toInt())
                    }
                }
            }
        }

        timer?.start()
    }

    fun end() {
        binding.tipsText.text = "$title 结束"
        timer?.cancel()
        timer = null
        // Clearing both callbacks lets the next round set new ones past the setter guards.
        this.onEnd = null
        this.onPreEnd = null
    }
}

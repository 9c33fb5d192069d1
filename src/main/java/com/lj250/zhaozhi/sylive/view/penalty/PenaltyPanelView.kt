package com.lj250.zhaozhi.sylive.view.penalty

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.lj250.zhaozhi.sylive.model.SinglePenaltyItem

/**
 * The single room's penalty panel: its title and one line per item ("gift: penalty"). A tap on it
 * asks the anchor (the homeowner) to edit it.
 */
class PenaltyPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface OnPanelListener {
        fun onEditRequested()
    }

    private val titleView = TextView(context)
    private var homeowner = false
    private var listener: OnPanelListener? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        setOnClickListener { if (homeowner) listener?.onEditRequested() }
    }

    fun setHomeowner(isHomeowner: Boolean) {
        homeowner = isHomeowner
    }

    fun setOnPanelListener(panelListener: OnPanelListener?) {
        listener = panelListener
    }

    fun setData(items: List<SinglePenaltyItem>, title: String) {
        titleView.text = title
        removeViews(1, childCount - 1)
        items.forEach { item ->
            addView(TextView(context).apply { text = "${item.giftName.orEmpty()}: ${item.penaltyContent.orEmpty()}" })
        }
    }
}

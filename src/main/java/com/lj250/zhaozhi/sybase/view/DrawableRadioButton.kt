package com.lj250.zhaozhi.sybase.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** A radio button of the red-pack send sheet; it checks and unchecks like any RadioButton. */
class DrawableRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRadioButton(context, attrs)

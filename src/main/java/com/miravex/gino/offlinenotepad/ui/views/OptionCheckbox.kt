package com.miravex.gino.offlinenotepad.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box that utilities/ViewHelper.kt sizes by the preferred text size.
 */
class OptionCheckbox(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs)

package com.miravex.gino.offlinenotepad.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A radio button that utilities/ViewHelper.kt sizes by the preferred text size.
 */
class OptionRadioButton(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs)

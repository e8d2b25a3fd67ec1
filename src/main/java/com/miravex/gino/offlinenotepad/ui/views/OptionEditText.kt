package com.miravex.gino.offlinenotepad.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that utilities/ViewHelper.kt sizes by the preferred text size.
 */
class OptionEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)

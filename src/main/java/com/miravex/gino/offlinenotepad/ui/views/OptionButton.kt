package com.miravex.gino.offlinenotepad.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that utilities/ViewHelper.kt sizes by the preferred text size.
 */
class OptionButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)

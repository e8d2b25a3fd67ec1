package com.miravex.gino.offlinenotepad.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that utilities/ViewHelper.kt sizes by the preferred text size.
 */
class ListItemTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

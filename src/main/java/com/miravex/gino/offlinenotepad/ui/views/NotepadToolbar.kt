package com.miravex.gino.offlinenotepad.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar whose title utilities/ViewHelper.kt sizes by the preferred text size.
 */
class NotepadToolbar(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs)

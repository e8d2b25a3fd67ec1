package com.miravex.gino.offlinenotepad.ui.note

import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One-shot layout listener that sizes the note body of the history dialog once its other elements have been laid out.
 */
class NoteHistoryLayoutListener(
        private val baseLL: LinearLayout,
        private val activity: NoteActivity,
        private val noteBodySV: ScrollView,
        private val titleCS: ConstraintLayout,
        private val noteTimeLL: LinearLayout,
        private val controlsLL: LinearLayout
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Remove the listener first so the resize, which triggers another layout pass, runs only
        // once.
        baseLL.viewTreeObserver.removeOnGlobalLayoutListener(this)

        /* The note body takes the screen height minus the other elements and a margin of 20% of the screen height */
        val displayMetrics = DisplayMetrics()
        // Without a window manager, heightPixels stays 0.
        activity.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels

        val layoutParams = noteBodySV.layoutParams
        // For example, with a 2000 px screen and 300 px of other elements, the body gets 2000 -
        // (300 + 400) = 1300 px.
        layoutParams.height = screenHeight - (titleCS.height + noteTimeLL.height + controlsLL.height + (screenHeight * 0.20).toInt())
        noteBodySV.layoutParams = layoutParams
    }
}

package com.miravex.gino.offlinenotepad.ui.note

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class NoteLongClickListener(
    private val activity: NoteActivity,
    private val list: List<*>,
    private val ref: Ref.IntRef,
    private val dialog: AlertDialog,
    private val anchorView: View
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Returns the activity's result; for a long-click listener, true means the click is
        // consumed.
        return activity.handleLongClick(list, ref, dialog, anchorView, view)
    }
}

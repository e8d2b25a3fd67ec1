/*
 * Forwards a long click on a view to NoteActivity.handleLongClick, along with the revision list,
 * index holder, dialog and inflated view it was built with.
 */
package com.miravex.gino.offlinenotepad.ui.note

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import kotlin.jvm.internal.Ref

class NoteLongClickListener(
    private val activity: NoteActivity,
    private val revisions: MutableList<HistoricalNote>,
    private val currentNoteIndex: Ref.IntRef,
    private val dialog: AlertDialog,
    private val inflatedView: View
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // The boolean tells Android whether the long click was consumed.
        return activity.handleLongClick(revisions, currentNoteIndex, dialog, inflatedView, view)
    }
}

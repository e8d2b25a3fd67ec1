/*
 * Runs on the main thread after a revision is removed. It shows a toast, then either closes the
 * history dialog or redraws it at a valid index.
 */
package com.miravex.gino.offlinenotepad.ui.note

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import kotlin.jvm.internal.Ref

/**
 * Refresh the widgets for navigating through this note's history after deleting a revision.
 */
internal fun NoteActivity.refreshNoteHistoryAfterDelete(
        revisions: MutableList<HistoricalNote>,
        dialog: AlertDialog,
        currentNoteIndex: Ref.IntRef,
        inflatedView: View
) {
    Toast.makeText(this, getString(R.string.revision_deleted), Toast.LENGTH_LONG).show()
    // With no revisions left there is nothing to show.
    if (revisions.size == 0)
        dialog.dismiss()
    else if (revisions.size > 0) {
        // Deleting the last entry leaves the index past the end. Example: 3 revisions left and
        // index 3 becomes 2.
        if (currentNoteIndex.element >= revisions.size)
            currentNoteIndex.element = revisions.size - 1
        updateNoteHistoryWidgets(
                inflatedView,
                revisions,
                currentNoteIndex.element,
                revisions.size
        )
    }
}

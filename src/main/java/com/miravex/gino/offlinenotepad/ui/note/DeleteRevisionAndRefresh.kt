/*
 * Removes the revision at the current index from the database and from the in-memory list, then
 * refreshes the history dialog on the main thread.
 */
package com.miravex.gino.offlinenotepad.ui.note

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delete a note's non-current revision.
 */
internal suspend fun NoteActivity.deleteRevisionAndRefresh(
        revisions: MutableList<HistoricalNote>,
        dialog: AlertDialog,
        currentNoteIndex: Ref.IntRef,
        inflatedView: View
) {
    viewModel.deleteItemRevision(revisions[currentNoteIndex.element].id)
    // The id is read from this index before removal, so the database call must come first.
    revisions.removeAt(currentNoteIndex.element)
    withContext(Dispatchers.Main) {
        refreshNoteHistoryAfterDelete(revisions,dialog,currentNoteIndex,inflatedView)
    }
}

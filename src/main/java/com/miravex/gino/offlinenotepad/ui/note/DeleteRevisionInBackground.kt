package com.miravex.gino.offlinenotepad.ui.note

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asynchronously delete a note's non-current revision from the database and refresh the widgets for navigating through this note's history.
 */
internal suspend fun NoteActivity.deleteRevisionInBackground(
        revisions: MutableList<HistoricalNote>,
        dialog: AlertDialog,
        currentNoteIndex: Ref.IntRef,
        inflatedView: View
) {
 // The database delete runs on the IO dispatcher, and deleteRevisionAndRefresh switches back to
 // Main itself for the widget refresh.
 withContext(Dispatchers.IO) {
     deleteRevisionAndRefresh(revisions,dialog,currentNoteIndex,inflatedView)
 }
}

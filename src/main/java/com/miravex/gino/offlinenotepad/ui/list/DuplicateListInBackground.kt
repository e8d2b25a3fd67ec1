package com.miravex.gino.offlinenotepad.ui.list

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the copy on the IO dispatcher so the caller's thread is not blocked, and the dialog stays
 * open until it finishes.
 */
suspend fun duplicateListInBackground(activity: ListActivity, title: String, includeRevisions: Boolean, dialog: AlertDialog) {
    withContext(Dispatchers.IO) {
        activity.viewModel.duplicateList(title, includeRevisions)
        // Back on the main thread once the copy has been made
        withContext(Dispatchers.Main) {
            activity.duplicateListCreatedAction(dialog)
        }
    }
}

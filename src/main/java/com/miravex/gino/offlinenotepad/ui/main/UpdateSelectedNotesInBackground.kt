/*
 * Saves the selected notes on the IO dispatcher, then runs PopupMenuReloader on the main thread.
 */
package com.miravex.gino.offlinenotepad.ui.main

import com.miravex.gino.offlinenotepad.data.model.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DashboardActivity.updateSelectedNotesInBackground(selectedItems: List<Note>) {
    withContext(Dispatchers.IO) {
        viewModel.updateItems(selectedItems)
        withContext(Dispatchers.Main) {
            PopupMenuReloader(this@updateSelectedNotesInBackground).run()
        }
    }
}

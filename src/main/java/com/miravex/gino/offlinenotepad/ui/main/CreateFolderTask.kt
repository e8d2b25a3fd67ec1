package com.miravex.gino.offlinenotepad.ui.main

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardActivity.createFolderTask(folderTitle: String, linkedID: Long?, dialog: AlertDialog){
    // Move all the other notes down...
    viewModel.incrementItemPositions()
    // Save a new folder
    viewModel.createFolder(folderTitle, linkedID)
    // Dismissal and the list refresh touch views, so they run on the main thread.
    withContext(Dispatchers.Main) {
        dismissCreateFolderDialog(dialog)
    }
}

package com.miravex.gino.offlinenotepad.ui.main

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates the folder on the IO thread
 */
suspend fun DashboardActivity.createFolder(
    folderTitle: String,
    linkedID: Long?,
    dialog: AlertDialog
) = withContext(Dispatchers.IO) { createFolderTask(folderTitle, linkedID, dialog) }

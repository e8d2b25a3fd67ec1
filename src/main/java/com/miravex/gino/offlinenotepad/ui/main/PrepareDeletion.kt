package com.miravex.gino.offlinenotepad.ui.main

import com.miravex.gino.offlinenotepad.data.model.ItemDeletionList
import com.miravex.gino.offlinenotepad.data.model.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles deletion process for selected items
 */
suspend fun DashboardActivity.prepareDeletion(
    selectedItems: List<Note>
) {
    // Find all children of the given Folders
    val toDelete = viewModel.locateAllFolderDescendants(selectedItems, ItemDeletionList())

    // Update ViewModel
    viewModel.markedForDeletionItems = toDelete

    // Switch back to UI thread for dialog
    withContext(Dispatchers.Main) {
        // Show confirmation dialog
        showDeletionConfirmation(selectedItems)
    }
}

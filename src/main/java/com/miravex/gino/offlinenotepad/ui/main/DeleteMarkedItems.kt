package com.miravex.gino.offlinenotepad.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the selected items for deletion and refreshes the screen
 */
suspend fun DashboardActivity.deleteMarkedItems() {
    // Mark all selected items for deletion
    viewModel.markItemsForDeletion()

    // Return to UI thread to update UI
    withContext(Dispatchers.Main) {
        // Refresh the screen
        refreshAfterDeletion()
    }
}

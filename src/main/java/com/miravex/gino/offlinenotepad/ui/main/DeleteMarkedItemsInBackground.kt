package com.miravex.gino.offlinenotepad.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Performs deletion in background thread
 */
suspend fun DashboardActivity.deleteMarkedItemsInBackground() {
    // Switch to IO thread
    withContext(Dispatchers.IO) {
        // Marking runs on IO; deleteMarkedItems switches back to Main for the refresh.
        deleteMarkedItems()
    }
}

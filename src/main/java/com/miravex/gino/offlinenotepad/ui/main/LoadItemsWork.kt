/*
 * Fetches matching items and the current directory path from the view model, then switches to the
 * main thread to display them.
 */
package com.miravex.gino.offlinenotepad.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardActivity.loadItemsWork(searchCriteria: String?){
    val list = viewModel.loadItems(searchCriteria)
    val currentDirectoryStructure = viewModel.getCurrentDirectoryStructure()
    withContext(Dispatchers.Main) {
        applyLoadedItems(list, searchCriteria, currentDirectoryStructure)
    }
}

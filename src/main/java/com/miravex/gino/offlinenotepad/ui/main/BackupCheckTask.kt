package com.miravex.gino.offlinenotepad.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardActivity.backupCheckTask(){
    // Only prompt for a backup when the user has notes
    if (viewModel.userHasNotes()) {
        // The dialog must be shown on the main thread.
        withContext(Dispatchers.Main) {
            backupPromptOnMain()
        }
    }
}

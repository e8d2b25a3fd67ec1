package com.miravex.gino.offlinenotepad.ui.main

import androidx.appcompat.app.AlertDialog

/**
 * Dismisses move dialog and refreshes UI
 */
fun DashboardActivity.dismissMoveDialogAndRefresh(dialog: AlertDialog) {
    // Dismiss dialog
    dialog.dismiss()

    // Reset Search
    clearSearch(false)

    // Refresh screen
    loadItems()

    // Turn off Edit Mode
    adapter?.toggleEditMode(false)
}

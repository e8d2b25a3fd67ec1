/*
 * Closes the create-folder dialog, then reloads the dashboard so the new folder appears.
 */
package com.miravex.gino.offlinenotepad.ui.main

import android.view.WindowManager
import androidx.appcompat.app.AlertDialog

internal fun DashboardActivity.dismissCreateFolderDialog(dialog: AlertDialog){
    // Hides the keyboard before dismissal.
    dialog.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    )
    dialog.dismiss()
    loadItems() // Refresh dashboard
}

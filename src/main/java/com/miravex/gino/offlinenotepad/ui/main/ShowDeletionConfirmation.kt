package com.miravex.gino.offlinenotepad.ui.main

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.utilities.getDeletionDialogMessage
import com.miravex.gino.offlinenotepad.utilities.getDeletionDialogTitle
import kotlinx.coroutines.launch

/**
 * Shows confirmation dialog before deleting selected items
 */
fun DashboardActivity.showDeletionConfirmation(selectedItems: List<Note>) {
    // Create dialog builder
    val builder = AlertDialog.Builder(this)

    // Fetch auto deletion preference
    val autoDeleteTimerSetting = viewModel.getAutoDeleteTimerSetting()

    // markedForDeletionItems must already hold the selection plus all folder descendants;
    // prepareDeletion sets it before calling here.
    builder.setTitle(
        getDeletionDialogTitle(
            baseContext,
            autoDeleteTimerSetting,
            viewModel.markedForDeletionItems
        )
    )
    // The message also gets the directly selected items, separate from the expanded marked list.
    builder.setMessage(
        getDeletionDialogMessage(
            baseContext,
            autoDeleteTimerSetting,
            viewModel.markedForDeletionItems,
            selectedItems
        )
    )

    val dialogDelete = getString(R.string.delete_caps)
    val dialogCancel = getString(R.string.cancel_caps)

    // Set "Delete" action on "Delete" button pressed
    builder.setPositiveButton(dialogDelete) { _, _ ->
        // Run the deletion in the background
        lifecycleScope.launch {
            // lifecycleScope cancels this deletion if the activity is destroyed first.
            deleteMarkedItemsInBackground()
        }
    }
    // Set "Cancel" action on "Cancel" button pressed
    builder.setNegativeButton(dialogCancel) { dialog, _ ->
        // Dismiss dialog
        dialog.dismiss()
    }

    // Create and show the dialog
    val dialog = builder.create()
    // Back or outside taps dismiss without deleting.
    dialog.setCancelable(true)
    dialog.show()

    // getButton returns null until the dialog is shown, so coloring must follow show().
    val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)

    // Color the "Delete" button
    positiveButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.darkThemeError))
    negativeButton.setTextColor(
        ContextCompat.getColor(
            applicationContext,
            R.color.darkThemeBackgroundPrimary
        )
    )
}

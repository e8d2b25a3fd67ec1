package com.miravex.gino.offlinenotepad.ui.main

import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Click listener for the move dialog
 * Handles movement of selected items to new location
 */
class MoveSelectedClickListener(
    val canMoveToRoot: Boolean,
    val items: List<Note>,
    val dialog: AlertDialog,
    val checkBox: CheckBox,
    val folderRef: Ref.ObjectRef<Note?>,
    val activity: DashboardActivity,
    val acceptableFolders: List<Note>
) : View.OnClickListener {
    /**
     * Passes the click on to the move handler
     */
    override fun onClick(v: View) = handleMoveSelectedClick(
        canMoveToRoot,
        items,
        dialog,
        checkBox,
        folderRef,
        activity,
        acceptableFolders,
        v
    )
}

/**
 * Confirm in the move dialog: with no target at all (canMoveToRoot false: root not allowed, and
 * acceptableFolders empty) it only closes the dialog; with a folder picked or root checked the items are moved
 * in the background; otherwise it asks for a folder.
 */
internal fun handleMoveSelectedClick(
    canMoveToRoot: Boolean,
    items: List<Note>,
    dialog: AlertDialog,
    checkBox: CheckBox,
    folderRef: Ref.ObjectRef<Note?>,
    activity: DashboardActivity,
    acceptableFolders: List<Note>,
    v: View
) {
    if (!canMoveToRoot && acceptableFolders.isEmpty()) {
        dialog.dismiss()
    } else if (folderRef.element != null || checkBox.isChecked) {
        val moveToRoot = checkBox.isChecked
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                activity.viewModel.handleMove(folderRef.element, items, moveToRoot)
                withContext(Dispatchers.Main) {
                    activity.dismissMoveDialogAndRefresh(dialog)
                }
            }
        }
    } else {
        Toast.makeText(activity, activity.getString(R.string.please_select_a_folder), Toast.LENGTH_LONG).show()
    }
}

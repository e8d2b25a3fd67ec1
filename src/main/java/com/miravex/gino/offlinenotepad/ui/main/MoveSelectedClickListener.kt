package com.miravex.gino.offlinenotepad.ui.main

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.miravex.gino.offlinenotepad.data.model.Note
import kotlin.jvm.internal.Ref

/**
 * Click listener for the move dialog
 * Handles movement of selected items to new location
 */
class MoveSelectedClickListener(
    val flag: Boolean,
    val items: List<Note>,
    val dialog: AlertDialog,
    val checkBox: CheckBox,
    val folderRef: Ref.ObjectRef<Note?>,
    val activity: DashboardActivity,
    val candidates: List<Note>
) : View.OnClickListener {
    /**
     * Passes the click on to the move handler
     */
    override fun onClick(v: View) = handleMoveSelectedClick(
        flag,
        items,
        dialog,
        checkBox,
        folderRef,
        activity,
        candidates,
        v
    )
}

/*
 * Hides the keyboard, dismisses the given dialog, then shows a long toast confirming that the list
 * copy was created.
 */
package com.miravex.gino.offlinenotepad.ui.list

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard

fun ListActivity.duplicateListCreatedAction(dialog: AlertDialog) {
    hideKeyboard(this)
    dialog.dismiss()
    Toast.makeText(this, getString(R.string.list_copy_created), Toast.LENGTH_LONG).show()
}

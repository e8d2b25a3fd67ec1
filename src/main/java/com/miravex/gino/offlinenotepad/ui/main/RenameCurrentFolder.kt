/*
 * Shows a rename dialog for the folder the dashboard is currently in, or does nothing when the
 * view model reports no current folder. It builds the dialog on the main thread and prefills the
 * folder's title. The Done key and the update button share one handler. That handler rejects a
 * blank name, then on the IO dispatcher writes the new title into the folder object and saves it
 * through the view model. Back on the main thread it dismisses the dialog, reloads the items and
 * confirms with a toast.
 */
package com.miravex.gino.offlinenotepad.ui.main

import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun DashboardActivity.renameCurrentFolder() {
    // A null current folder skips the whole dialog silently.
    viewModel.getCurrentDirectoryFolder()?.let { currentDirectoryFolder ->
        withContext(Dispatchers.Main) {
            val preferenceSettings = viewModel.getGeneralSettings()
            val alertDialogBuilder = AlertDialog.Builder(this@renameCurrentFolder)
            val dialogLayout: View = layoutInflater.inflate(R.layout.create_folder_dialog_layout, null)
            alertDialogBuilder.setView(dialogLayout)
            val alertDialog = alertDialogBuilder.create()

            //interface objects
            val dialogRootLayout: LinearLayout = dialogLayout.findViewById(R.id.rootLL)
            val folderCancelTV: TextView = dialogLayout.findViewById(R.id.cancelTV)
            val folderTitleTV: TextView = dialogLayout.findViewById(R.id.titleTV)
            val currentFolderTV: TextView = dialogLayout.findViewById(R.id.currentFolderName)
            val createFolderTV: TextView = dialogLayout.findViewById(R.id.createFolderTV)
            val folderTitleET: EditText = dialogLayout.findViewById(R.id.folderTitleET)

            //set text size preference for current dialog elements
            findChildViews(applicationContext, dialogRootLayout, preferenceSettings.textSizePreference)

            // The folder-creation layout is reused, so its heading and button labels are replaced
            // with rename wording.
            folderTitleTV.text = getString(R.string.rename_folder)
            createFolderTV.text = getString(R.string.update_caps)
            currentFolderTV.text = getString(R.string.currently_in_folder_change_name_to, currentDirectoryFolder.titleText)
            // The existing title is prefilled so the user edits it rather than retyping it.
            folderTitleET.setText(currentDirectoryFolder.titleText)
            //rename folder on keyboard done key pressed
            folderTitleET.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Done is routed through the update button, so the empty-name check also
                        // applies to it.
                        createFolderTV.performClick()
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default Done
                // handling still runs.
                false
            }
            //close dialog
            folderCancelTV.setOnClickListener {
                // The keyboard is hidden before dismissing so it does not linger over the
                // activity.
                alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                alertDialog.dismiss()
            }
            //update pressed
            createFolderTV.setOnClickListener {
                // Trimming makes a whitespace-only entry such as "   " count as empty.
                val folderTitle = folderTitleET.text.toString().trim()
                when {
                    folderTitle.isEmpty() -> {
                        // The dialog stays open so the user can correct the name.
                        Toast.makeText(applicationContext, getString(R.string.your_folder_name_cant_be_empty), Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        // lifecycleScope cancels this work if the activity is destroyed.
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {
                                //store the new folder name
                                currentDirectoryFolder.titleText = folderTitleET.text.toString().trim()
                                viewModel.updateItem(currentDirectoryFolder)
                                withContext(Dispatchers.Main) {
                                    alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                                    alertDialog.dismiss()
                                    // This runs only after updateItem has returned, so the reload
                                    // sees the saved title.
                                    loadItems()
                                    Toast.makeText(applicationContext, getString(R.string.folder_name_updated), Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                }
            }
            alertDialog.show()
            // The keyboard is forced visible once the dialog is showing, together with focus on
            // the title field.
            alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            folderTitleET.requestFocus()
        }
    }
}

/*
 * Builds and shows the dialog that moves the selected notes into a folder or to the root. load
 * computes the candidate folders and the root flag, then inflates and wires the dialog on the main
 * thread. The listeners share the chosen folder and the checkbox state. Confirming runs handleMove
 * on the IO dispatcher, then the activity dismisses the dialog and refreshes on the main thread.
 */
package com.miravex.gino.offlinenotepad.ui.main

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.ui.adapters.MoveItemsAdapter
import com.miravex.gino.offlinenotepad.ui.adapters.MoveItemsInterface
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.findMoveText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoveSelectedDialogLoader(private val activity: DashboardActivity, private val selectedItems: List<Note>) {

    suspend fun load() {
        // These two queries run before the switch to Dispatchers.Main, so they execute on
        // whichever dispatcher called load.
        val acceptableFolders = activity.viewModel.findAcceptableFolders(selectedItems)
        val canMoveToRoot = activity.viewModel.canMoveToRoot(selectedItems)

        withContext(Dispatchers.Main) {
            val settings = activity.viewModel.getGeneralSettings()
            // Written by the adapter callback and read by the checkbox and confirm listeners; it
            // stays null until a row is clicked.
            var selectedFolder: Note? = null

            val dialogBuilder = AlertDialog.Builder(activity)
            val dialogView = activity.layoutInflater.inflate(R.layout.move_items_dialog_layout, null)
            dialogBuilder.setView(dialogView)
            val dialog = dialogBuilder.create()

            val rootLL = dialogView.findViewById<LinearLayout>(R.id.rootLL)
            val moveToRootFolderCB = dialogView.findViewById<CheckBox>(R.id.moveToRootFolderCB)
            val aboutToMoveToTV = dialogView.findViewById<TextView>(R.id.aboutToMoveToTV)
            val confirmTV = dialogView.findViewById<TextView>(R.id.confirmTV)
            val closeIV = dialogView.findViewById<ImageView>(R.id.closeIV)
            val moveItemsRV = dialogView.findViewById<RecyclerView>(R.id.moveItemsRV)

            findChildViews(activity.applicationContext, rootLL, settings.textSizePreference)
            val adapter = MoveItemsAdapter(activity, acceptableFolders, object : MoveItemsInterface {
                override fun onItemClicked(clickedItem: Note?) {
                    selectedFolder = clickedItem
                    aboutToMoveToTV.text = findMoveText(activity.applicationContext, clickedItem)
                }
            }, settings)

            moveToRootFolderCB.visibility = if (canMoveToRoot) View.VISIBLE else View.GONE

            moveToRootFolderCB.setOnClickListener {
                // INVISIBLE keeps the list's space in the layout. selectedFolder is not cleared,
                // so unticking the box restores the earlier choice in the text.
                moveItemsRV.visibility = if (moveToRootFolderCB.isChecked) View.INVISIBLE else View.VISIBLE
                aboutToMoveToTV.text = findMoveText(activity.applicationContext, moveToRootFolderCB.isChecked, selectedFolder)
            }

            confirmTV.setOnClickListener {
                // This is the same test as the block below that relabels this button, so in that
                // case confirming only closes the dialog.
                if (!canMoveToRoot && acceptableFolders.isEmpty()) {
                    dialog.dismiss()
                } else if (selectedFolder != null || moveToRootFolderCB.isChecked) {
                    // The checkbox state is read on the main thread before the launch, so the IO
                    // work uses the state at the moment of the click.
                    val moveToRoot = moveToRootFolderCB.isChecked
                    activity.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            // When the root box is ticked, selectedFolder may still hold an
                            // earlier click or be null; both values are passed as they stand.
                            activity.viewModel.handleMove(selectedFolder, selectedItems, moveToRoot)
                            withContext(Dispatchers.Main) {
                                activity.dismissMoveDialogAndRefresh(dialog)
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.please_select_a_folder), Toast.LENGTH_LONG).show()
                }
            }

            // If the notes cannot go to root and there are no acceptable folders, the message says
            // so and confirm shows the dismiss text.
            if (!canMoveToRoot && acceptableFolders.isEmpty()) {
                aboutToMoveToTV.text = activity.getString(R.string.there_are_no_folders_you_can_move_items_into)
                confirmTV.text = activity.getString(R.string.dismiss_caps)
            }

            moveItemsRV.layoutManager = LinearLayoutManager(activity)
            moveItemsRV.adapter = adapter
            closeIV.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

}

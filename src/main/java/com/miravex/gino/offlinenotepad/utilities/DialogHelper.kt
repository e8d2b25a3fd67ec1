/*
 * Builds the app's modal dialogs: single-choice pickers for return-key behaviour,
 * double-tap-to-edit and list-item visibility, a form for duplicating a list, a browser for
 * stepping through a list's saved revisions, and a plain-text share chooser. None of the builders
 * return anything; choices go back to the caller through lambdas, so saving settings or changing
 * data stays with the caller. The revision browser keeps a mutable index that its click listeners
 * share. After every index change it calls updateListHistoryWidgets and then onReplaceAdapterData,
 * so the counter, arrows, timestamp and shown items stay in step.
 */
package com.miravex.gino.offlinenotepad.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.GeneralSettings
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.DateFormatPreference
import com.miravex.gino.offlinenotepad.enums.ListVisibility
import com.miravex.gino.offlinenotepad.ui.adapters.ListHistoryAdapter

/**
 * Offers two choices and preselects row 0 when isAddNewListItem is true, otherwise row 1. The
 * result is reported only when OK is pressed, and Cancel reports nothing.
 */
fun showReturnKeyOptionDialog(
    activity: Activity,
    isAddNewListItem: Boolean,
    onOptionPicked: (isAddNewListItem: Boolean) -> Unit
) {

    val items = arrayOf<CharSequence>(
        activity.getString(R.string.return_key_option_new_list_item),
        activity.getString(R.string.return_key_option_new_line)
    )

    // Passing a null item listener means tapping a row only moves the check mark; the choice is
    // read back from the list view in the OK handler.
    AlertDialog.Builder(activity, R.style.CustomDialog)
        .setTitle(activity.getString(R.string.return_key_option_dialog_title))
        .setSingleChoiceItems(
            items,
            if (isAddNewListItem) 0 else 1,
            null
        )
        .setPositiveButton(
            activity.getString(R.string.ok_caps)
        ) { dialog, _ ->
            val selectedPosition = (dialog as AlertDialog).listView.checkedItemPosition
            // Row 0, the new-list-item option, maps back to true; row 1 maps to false.
            onOptionPicked(selectedPosition == 0)
            dialog.dismiss()
        }
        .setNegativeButton(activity.getString(R.string.cancel_caps)) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
        .show()
}

/**
 * Same pattern as the return-key dialog: row 0 means active, and only OK reports the checked row.
 */
fun showDoubleTapToEditDialog(
    activity: Activity,
    isActive: Boolean,
    onOptionPicked: (isActive: Boolean) -> Unit
) {

    val items = arrayOf<CharSequence>(
        activity.getString(R.string.on_when_opening_notes_and_lists),
        activity.getString(R.string.off_when_opening_notes_and_lists),
    )

    AlertDialog.Builder(activity, R.style.CustomDialog)
        .setTitle(activity.getString(R.string.tap_to_edit_tool_title))
        .setSingleChoiceItems(
            items,
            if (isActive) 0 else 1,
            null
        )
        .setPositiveButton(
            activity.getString(R.string.ok_caps)
        ) { dialog, _ ->
            val selectedPosition = (dialog as AlertDialog).listView.checkedItemPosition
            onOptionPicked(selectedPosition == 0)
            dialog.dismiss()
        }
        .setNegativeButton(activity.getString(R.string.cancel_caps)) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
        .show()
}

/**
 * listVisibilityInt is used directly as the checked row, so it must follow the item order here: 0
 * all, 1 completed, 2 incomplete. There is no OK button; tapping a row closes the dialog and
 * reports the choice at once.
 */
fun showListVisibilityDialog(
    activity: Activity,
    listVisibilityInt: Int,
    onChoiceSelected: (listVisibility: ListVisibility) -> Unit
) {

    val items = arrayOf<CharSequence>(
        activity.getString(R.string.all_items),
        activity.getString(R.string.only_completed_items),
        activity.getString(R.string.only_incomplete_items),
    )

    val dialog = androidx.appcompat.app.AlertDialog.Builder(activity, R.style.CustomDialog)
        .setTitle(activity.getString(R.string.list_items_show))
        .setSingleChoiceItems(
            items,
            listVisibilityInt
        ) { dialog, _ ->
            dialog.dismiss()
            // The checked position is read from the dialog's list view rather than from the
            // listener's index argument. Row 1 maps to COMPLETE and row 2 to INCOMPLETE.
            when ((dialog as androidx.appcompat.app.AlertDialog).listView.checkedItemPosition) {
                0 -> {
                    onChoiceSelected(ListVisibility.ALL)
                }

                1 -> {
                    onChoiceSelected(ListVisibility.COMPLETE)
                }

                2 -> {
                    onChoiceSelected(ListVisibility.INCOMPLETE)
                }

                else -> {
                    // Any position outside 0 to 2 falls back to showing all items.
                    onChoiceSelected(ListVisibility.ALL)
                }
            }
        }
        .setNegativeButton(activity.getString(R.string.cancel_caps)) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
    dialog.show()
}

/**
 * The dialog is not closed on a valid submit; it is handed to duplicateListClicked so the caller
 * decides when to dismiss it. Only Cancel closes it from here.
 */
fun createDuplicateListDialog(
    activity: Activity,
    generalSettings: GeneralSettings,
    titleText: String,
    duplicateListClicked: (listName: String, includeRevisions: Boolean, dialog: androidx.appcompat.app.AlertDialog) -> Unit
) {
    val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
    val li =
        activity.layoutInflater.inflate(R.layout.duplicate_list_dialog_layout, null)
    builder.setView(li)
    val dialog = builder.create()
    val baseLL = li.findViewById<LinearLayout>(R.id.baseLL)
    val listTitleET = li.findViewById<EditText>(R.id.listTitleET)
    val includeRevisionsCB = li.findViewById<CheckBox>(R.id.includeRevisionsCB)
    val cancelTV = li.findViewById<TextView>(R.id.cancelTV)
    val duplicateTV = li.findViewById<TextView>(R.id.duplicateTV)

    // Applies the user's text size preference to the views under baseLL.
    findChildViews(activity, baseLL, generalSettings.textSizePreference)

    cancelTV.setOnClickListener {
        hideKeyboard(activity)
        dialog.dismiss()
    }

    duplicateTV.setOnClickListener {
        val titleText = listTitleET.text.toString()
        // A name that is blank after trimming shows a toast and keeps the dialog open, so the
        // callback only ever receives a name with visible characters.
        if (titleText.trim().isEmpty())
            Toast.makeText(
                activity,
                activity.getString(R.string.new_list_name_empty),
                Toast.LENGTH_LONG
            ).show()
        else
            duplicateListClicked(titleText, includeRevisionsCB.isChecked, dialog)
    }

    // Prefills the name field by formatting the source list's title into the list_name_copy string
    // resource.
    listTitleET.setText(activity.getString(R.string.list_name_copy, titleText))

    dialog.show()
}

/**
 * Shows only a toast and builds no dialog when there are no revisions. The revisions list is
 * mutated in place on delete, so the caller's list shrinks too.
 */
fun createListHistoryDialog(
    activity: Activity,
    revisions: MutableList<HistoricalNote>,
    generalSettings: GeneralSettings,
    onDeleteLongClick: (id: Long, alertDialog: androidx.appcompat.app.AlertDialog) -> Unit,
    dateFormatPreference: DateFormatPreference,
    onReplaceAdapterData: (adapter: ListHistoryAdapter, currentListIndex: Int) -> Unit,
    onReplaceListButtonClicked: (currentListIndex: Int) -> Unit
) {
    if (revisions.isEmpty()) {
        Toast.makeText(
            activity,
            activity.getString(R.string.this_list_has_no_previous_saves),
            Toast.LENGTH_LONG
        ).show()
    } else {

        hideKeyboard(activity)

        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
        val li = activity.layoutInflater.inflate(R.layout.list_history_dialog_layout, null)
        builder.setView(li)
        val dialog = builder.create()
        // Browsing starts at the last entry of revisions.
        var currentListIndex = revisions.size - 1

        val replaceListButton = li.findViewById<Button>(R.id.replaceListButton)
        val baseLL = li.findViewById<LinearLayout>(R.id.baseLL)
        val titleCS = li.findViewById<ConstraintLayout>(R.id.titleCS)
        val controlsLL = li.findViewById<LinearLayout>(R.id.controlsLL)
        val listTimeLL = li.findViewById<LinearLayout>(R.id.listTimeLL)
        val listItemsRV = li.findViewById<RecyclerView>(R.id.listItemsRV)
        val historyBinIV = li.findViewById<ImageView>(R.id.deleteItemIV)

        findChildViews(activity, baseLL, generalSettings.textSizePreference)

        listItemsRV.layoutManager = LinearLayoutManager(activity)
        val adapter = ListHistoryAdapter(activity, ArrayList(), generalSettings)
        listItemsRV.adapter = adapter

        historyBinIV.setOnClickListener {
            Toast.makeText(
                activity,
                activity.getString(R.string.long_press_bin_to_delete),
                Toast.LENGTH_LONG
            ).show()
        }

        // Asks the caller to delete the stored revision by id, then drops the same entry from the
        // local list so the index and the count shown stay consistent.
        historyBinIV.setOnLongClickListener {
            onDeleteLongClick(revisions[currentListIndex].id, dialog)
            revisions.removeAt(currentListIndex)

            Toast.makeText(
                activity,
                activity.getString(R.string.revision_deleted),
                Toast.LENGTH_LONG
            ).show()

            // Deleting the only remaining revision closes the browser.
            if (revisions.size == 0) {
                dialog.dismiss()
            } else if (revisions.size > 0) {

                // Keeps the index in range after removal. With 3 revisions, deleting index 2
                // leaves size 2 and moves the index to 1; deleting index 0 keeps it at 0, which
                // now shows the former second entry.
                if (currentListIndex >= revisions.size) {
                    currentListIndex = revisions.size - 1
                }
                updateListHistoryWidgets(
                    activity,
                    li,
                    revisions,
                    currentListIndex,
                    revisions.size,
                    dateFormatPreference
                )
                onReplaceAdapterData(adapter, currentListIndex)
            }

            // Returning true consumes the long press, so the plain click toast is not also shown.
            true
        }
        // Initial fill of the counter, arrows, timestamp and items before any navigation.
        updateListHistoryWidgets(
            activity,
            li,
            revisions,
            currentListIndex,
            revisions.size,
            dateFormatPreference
        )
        onReplaceAdapterData(adapter, currentListIndex)

        // Jump to the first revision, skipped when already there to avoid a redundant refresh.
        li.findViewById<ImageView>(R.id.startIV).setOnClickListener {
            if (currentListIndex > 0) {
                currentListIndex = 0
                updateListHistoryWidgets(
                    activity,
                    li,
                    revisions,
                    currentListIndex,
                    revisions.size,
                    dateFormatPreference
                )
                onReplaceAdapterData(adapter, currentListIndex)
            }
        }
        li.findViewById<ImageView>(R.id.previousIV).setOnClickListener {
            if (currentListIndex > 0) {
                currentListIndex--
                updateListHistoryWidgets(
                    activity,
                    li,
                    revisions,
                    currentListIndex,
                    revisions.size,
                    dateFormatPreference
                )
                onReplaceAdapterData(adapter, currentListIndex)

            }
        }
        // Moves forward only while a later revision exists.
        li.findViewById<ImageView>(R.id.nextIV).setOnClickListener {
            if (currentListIndex < revisions.size - 1) {
                currentListIndex++
                updateListHistoryWidgets(
                    activity,
                    li,
                    revisions,
                    currentListIndex,
                    revisions.size,
                    dateFormatPreference
                )
                onReplaceAdapterData(adapter, currentListIndex)
            }
        }
        // Unlike the other arrows this jump has no guard and always refreshes, even when already
        // on the last entry.
        li.findViewById<ImageView>(R.id.finalIV).setOnClickListener {
            currentListIndex = revisions.size - 1
            updateListHistoryWidgets(
                activity,
                li,
                revisions,
                currentListIndex,
                revisions.size,
                dateFormatPreference
            )
            onReplaceAdapterData(adapter, currentListIndex)
        }

        // Passes the currently shown index to the caller, then closes the browser.
        replaceListButton.setOnClickListener {
            onReplaceListButtonClicked(currentListIndex)
            dialog.dismiss()
        }

        // Sizes the RecyclerView only after the title, time row and controls have real measured
        // heights. The listener removes itself first, because assigning new layout params triggers
        // another layout pass that would otherwise call it again.
        baseLL.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                baseLL.viewTreeObserver
                    .removeOnGlobalLayoutListener(this)

                @Suppress("DEPRECATION")
                val displayMetrics = DisplayMetrics()
                activity.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

                val screenHeight = displayMetrics.heightPixels

                val layoutParams = listItemsRV.layoutParams
                // Gives the item list whatever height the other sections leave, minus a 20%
                // margin. For example, a screen height of 2000 with sections of 150, 80 and 120
                // gives 2000 - (350 + 400) = 1250.
                layoutParams.height =
                    screenHeight - (titleCS.height + listTimeLL.height + controlsLL.height
                            + (screenHeight * 0.2).toInt())
                listItemsRV.layoutParams = layoutParams
            }
        })
        dialog.show()
    }
}

/**
 * Refreshes the browser chrome for one index; currentNoteIndex must be a valid index into notes.
 * The counter is 1-based, so index 0 of 4 revisions is shown as 1 of 4.
 */
@SuppressLint("SetTextI18n")
fun updateListHistoryWidgets(
    activity: Activity,
    inflatedView: View,
    notes: List<HistoricalNote>,
    currentNoteIndex: Int,
    sizeOfNotes: Int,
    dateFormatPreference: DateFormatPreference
) {
    val listRevisionsCountTV =
        inflatedView.findViewById<TextView>(R.id.listRevisionsCountTV)
    val listTimeLL = inflatedView.findViewById<LinearLayout>(R.id.listTimeLL)
    val listTimeTV = inflatedView.findViewById<TextView>(R.id.listTimeTV)

    val startIV = inflatedView.findViewById<ImageView>(R.id.startIV)
    val previousIV = inflatedView.findViewById<ImageView>(R.id.previousIV)
    val nextIV = inflatedView.findViewById<ImageView>(R.id.nextIV)
    val finalIV = inflatedView.findViewById<ImageView>(R.id.finalIV)

    listRevisionsCountTV.text =
        activity.getString(R.string.revisions_count_text, currentNoteIndex + 1, notes.size)

    // The arrows use INVISIBLE rather than GONE, so they keep their space and the control row does
    // not shift at either end. Arrow state uses sizeOfNotes, while the counter uses notes.size;
    // callers here pass revisions.size for both.
    startIV.visibility = if (currentNoteIndex <= 0) View.INVISIBLE else View.VISIBLE
    previousIV.visibility = if (currentNoteIndex <= 0) View.INVISIBLE else View.VISIBLE
    nextIV.visibility =
        if (currentNoteIndex >= sizeOfNotes - 1) View.INVISIBLE else View.VISIBLE
    finalIV.visibility =
        if (currentNoteIndex < sizeOfNotes - 1) View.VISIBLE else View.INVISIBLE

    // A creationTime of 0 is treated as having no save time, and the time row is removed from the
    // layout.
    if (notes[currentNoteIndex].creationTime != 0L) {
        listTimeTV.text = activity.getString(
            R.string.revision_saved_at_time, getDateTime(
                notes[currentNoteIndex].creationTime,
                dateFormatPreference, getMyLocale(activity)
            )
        )
        listTimeLL.visibility = View.VISIBLE
    } else {
        listTimeLL.visibility = View.GONE
    }
}

/**
 * Sends the list's share text as plain text through the system chooser; the nullable list is
 * passed on to getShareContentForList unchanged.
 */
fun showShareListIntent(activity: Activity, list: Note?) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, getShareContentForList(activity, list))
    shareIntent.type = "text/plain"
    activity.startActivity(Intent.createChooser(shareIntent, null))
}

/*
 * Turns deletion counts, move targets and notes into user-facing text from string resources. The
 * deletion title and message read the folder, note, list and id counts in `ItemDeletionList`
 * together with the auto-deletion length. The move text depends on whether root or a folder is the
 * target. Share text joins a title and body, using bracketed placeholders for null fields.
 */
package com.miravex.gino.offlinenotepad.utilities

import android.content.Context
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.ItemDeletionList
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.AutoDeletionLength

// Get string resource related methods

fun getDeletionDialogTitle(context: Context, autoDeletionLength: AutoDeletionLength, markedItems: ItemDeletionList? = null): String {

    // With `markedItems` present the title includes counts. For example, folderCount 2, noteCount
    // 1 and listCount 2 give itemNum 3, the plural item phrase and the folders-plus-items
    // template. Without `markedItems`, a generic title is used.
    return if (markedItems != null) {
        // `INSTANTLY` picks the "permanently" wording; every other length uses the plain delete
        // wording.
        val firstPhrase: String = context.getString(if (autoDeletionLength == AutoDeletionLength.INSTANTLY) R.string.permanently_delete else R.string.delete)

        val folderNum: Int = markedItems.folderCount
        val folderString: String = when (folderNum) {
            // The zero cases of folderString and itemString are never passed to a template,
            // because the zero-folder and zero-item branches below omit those arguments.
            0 -> context.getString(R.string.empty_string)
            1 -> context.getString(R.string.folder_lowercase)
            else -> context.getString(R.string.folders_lowercase)
        }

        // Notes and lists both count as items, while folders are counted separately.
        val itemNum: Int = markedItems.noteCount + markedItems.listCount
        val itemString: String = when (itemNum) {
            0 -> context.getString(R.string.empty_string)
            1 -> context.getString(R.string.delete_x_item, itemNum)
            else -> context.getString(R.string.delete_x_items, itemNum)
        }

        // Build the string depending on what will be deleted
        when (markedItems.folderCount) {
            0 -> context.getString(R.string.delete_item_string, firstPhrase, itemString)
            else -> {
                when (itemNum) {
                    0 -> context.getString(R.string.delete_items_strings, firstPhrase, markedItems.folderCount, folderString)
                    else -> context.getString(R.string.delete_items_and_items_and_items, firstPhrase, markedItems.folderCount, folderString, itemString)
                }
            }
        }
    } else {
        context.getString(if (autoDeletionLength == AutoDeletionLength.INSTANTLY) R.string.permanently_delete_items else R.string.delete_items)
    }
}

/**
 * `idsForDeletion` minus the selected items gives the number of extra items that deleting the
 * selected folders also removes. For example, 7 ids with 3 selected gives 4, which is plural and
 * uses the folders-contain-items template.
 */
fun getDeletionDialogMessage(context: Context, autoDeletionLength: AutoDeletionLength, markedItems: ItemDeletionList? = null, selectedItems: List<Note>): String {

    return if (markedItems != null) {
        // When the selection covers all ids this value is zero or negative, but that case takes
        // the first branch, where itemsNum is unused.
        val itemsNum: Int = markedItems.idsForDeletion.size - selectedItems.size
        val itemsString: String = if (itemsNum == 1) context.getString(R.string.item_lowercase) else context.getString(R.string.items_lowercase)

        if (selectedItems.size >= markedItems.idsForDeletion.size) {
            // Nothing is deleted beyond the selected items themselves
            if (autoDeletionLength == AutoDeletionLength.INSTANTLY) {
                context.getString(R.string.action_cannot_be_reversed_information)
            } else {
                // For non-instant lengths the recovery period is resolved through
                // `getAutoDeleteTimerStringResource` and inserted into the message.
                context.getString(R.string.items_recoverable_for_length, context.getString(getAutoDeleteTimerStringResource(autoDeletionLength)))
            }
        } else {
            val deleteString: String = context.getString(if (autoDeletionLength == AutoDeletionLength.INSTANTLY) R.string.permanently_deleted_lower else R.string.deleted_lower)
            val recoverableString: String = if (autoDeletionLength == AutoDeletionLength.INSTANTLY) {
                context.getString(R.string.can_make_items_recoverable_in_settings)
            } else {
                context.getString(R.string.items_recoverable_for_length, context.getString(getAutoDeleteTimerStringResource(autoDeletionLength)))
            }
            context.getString(R.string.folders_have_x_items_inside_of_them, itemsNum, itemsString, deleteString, recoverableString)
        }
    } else {
        context.getString(R.string.about_to_delete_items_check)
    }
}

/**
 * This `when` has no else branch, so adding an `AutoDeletionLength` value fails to compile until
 * it is mapped here.
 */
fun getAutoDeleteTimerStringResource(autoDeletionLength: AutoDeletionLength): Int {
    return when (autoDeletionLength) {
        AutoDeletionLength.INSTANTLY -> R.string.instantly
        AutoDeletionLength.DAYS_3 -> R.string.days_3
        AutoDeletionLength.WEEKS_1 -> R.string.week_1
        AutoDeletionLength.WEEKS_2 -> R.string.week_2
        AutoDeletionLength.MONTHS_1 -> R.string.month_1
        AutoDeletionLength.MONTHS_2 -> R.string.month_2
    }
}

/**
 * `rootChecked` takes priority over a selected folder; with neither, the user is asked to select a
 * folder.
 */
fun findMoveText(context: Context, rootChecked: Boolean, selectedFolder: Note?): String {
    return if (rootChecked) {
        context.getString(R.string.about_to_move_items_to_root)
    } else if (selectedFolder != null) {
        context.getString(R.string.about_to_move_items_to_folder_name, selectedFolder.titleText)
    } else {
        context.getString(R.string.please_select_a_folder)
    }
}

/**
 * A null `clickedFolder` means the move target is root.
 */
fun findMoveText(context: Context, clickedFolder: Note?): String {
    return clickedFolder?.let {
        context.getString(R.string.about_to_move_items_to_folder_name, it.titleText)
    } ?: context.getString(R.string.about_to_move_items_to_root)
}

/**
 * The list body goes through `friendlyFormatList` before sharing, while `getShareContentForNote`
 * below shares its body unchanged; both separate title and body with a blank line.
 */
fun getShareContentForList(context: Context, list: Note?): String {
    return if (list != null) {
        val titleText = list.titleText ?: context.getString(R.string.empty_title_bracketed)
        val listItemsText = list.noteText ?: context.getString(R.string.no_list_items_bracketed)
        val friendlyListItemsText = friendlyFormatList(listItemsText)
        "$titleText\n\n$friendlyListItemsText"
    } else {
        context.getString(R.string.empty_list_bracketed)
    }
}

fun getShareContentForNote(context: Context, note: Note?): String {
    return if (note != null) {
        val titleText = note.titleText ?: context.getString(R.string.empty_title_bracketed)
        val noteText = note.noteText ?: context.getString(R.string.empty_body_bracketed)
        "$titleText\n\n$noteText"
    } else {
        context.getString(R.string.empty_note_bracketed)
    }
}

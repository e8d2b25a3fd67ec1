package com.miravex.gino.offlinenotepad.ui.sharing

import androidx.annotation.StringRes
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.data.model.ItemWithPath
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.enums.ListVisibility
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.utilities.LIST_DELIMITER
import com.miravex.gino.offlinenotepad.utilities.findPathOfFolder
import kotlin.math.min

class SharingViewModel(
    private val localDataSource: LocalDataSource
) : BaseViewModel(localDataSource) {

    var sharedText: String? = null
    var selectedRadioButtonId: Int? = null
    var selectedItem: Note? = null

    /** The notes and lists the shared text can be added to, each with the path of its folder. */
    fun findAcceptableItems(): List<ItemWithPath> {
        val folders = localDataSource.fetchFolders()
        return localDataSource.fetchNotesAndLists()
            .filter { !it.flaggedForDeletion }
            .map { ItemWithPath(it, findPathOfFolder(it, folders).path) }
    }

    /**
     * Saves the shared text as chosen: a new note or list at the root, or added to the end of the
     * selected item. Returns a string resource describing the error, or null on success.
     */
    @StringRes
    fun processText(): Int? {
        val text = sharedText
        if (text.isNullOrBlank()) return R.string.no_shared_text_found
        val now = System.currentTimeMillis()
        when (selectedRadioButtonId) {
            R.id.createNewNoteRB -> insertRootItem(text, text, ItemType.NOTE, now)
            R.id.createNewListRB -> insertRootItem(text, convertTextToList(text), ItemType.LIST, now)
            R.id.addToExistingItem -> {
                val item = selectedItem ?: return R.string.please_select_an_item
                val isList = item.type == ItemType.LIST.toString()
                val addition = if (isList) convertTextToList(text) else text
                val separator = if (isList) LIST_DELIMITER else "\n"
                item.noteText = if (item.noteText.isNullOrEmpty()) addition
                    else item.noteText + separator + addition
                item.latestInteraction = now
                localDataSource.updateNote(item)
                // Like an edit, the new version is kept as a revision when revisions are on.
                if (localDataSource.getSaveNoteRevisions()) {
                    localDataSource.insertHistoricalNote(HistoricalNote(0L, item.id, item.noteText, now))
                }
            }
            else -> return R.string.choose_where_to_add_text
        }
        return null
    }

    /** New items go first at the root, as new notes and lists do. */
    private fun insertRootItem(titleSource: String, body: String, type: ItemType, time: Long) {
        localDataSource.incrementRootItemPositionsByAmount(1)
        // The first non-blank line, at most 100 characters, is the title.
        val firstLine = titleSource.trim().lines().first().trim()
        localDataSource.insertNote(
            Note(
                0L,
                firstLine.substring(0, min(100, firstLine.length)),
                body,
                false,
                0,
                type.toString(),
                ListVisibility.ALL.toString(),
                null,
                time,
                null
            )
        )
    }

    /** Each non-blank line of the text becomes one unchecked list item. */
    private fun convertTextToList(text: String): String =
        text.lines().filter { it.isNotBlank() }.joinToString(LIST_DELIMITER)
}

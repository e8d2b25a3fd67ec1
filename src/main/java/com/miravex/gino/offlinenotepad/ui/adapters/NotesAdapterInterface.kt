/*
 * Callbacks through which NotesAdapter reports clicks, selection counts, edit-mode changes and
 * drag results to its host, and asks the host to clear the search or handle linked IDs.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import com.miravex.gino.offlinenotepad.data.model.ItemDetails
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.ItemType

interface NotesAdapterInterface {
    fun reloadNotes()
    fun replaceLinkedIDs(itemType: ItemType, linkedIDs: MutableList<Long>, clickedItemID: Long)
    fun onDragEnded(items: MutableList<ItemDetails>)
    fun onEditModeToggled(editModeEnabled: Boolean)
    fun onNoteClicked(selectedNotesCount: Int)
    fun onFolderClicked(clickedFolder: Note)
    fun clearSearchAndHideSearchBar(triggerReload: Boolean)
}

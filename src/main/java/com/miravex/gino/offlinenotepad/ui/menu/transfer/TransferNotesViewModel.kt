package com.miravex.gino.offlinenotepad.ui.menu.transfer

import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.model.ExtractedImportData
import com.miravex.gino.offlinenotepad.data.model.IdTracker
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.data.model.NoteWithHistoryObject
import com.miravex.gino.offlinenotepad.data.model.SelectableItem
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.enums.ListVisibility
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.utilities.AESUtils
import com.miravex.gino.offlinenotepad.utilities.ENCRYPTION_FLAG_TEXT
import com.miravex.gino.offlinenotepad.utilities.convertItemsToJSON
import com.miravex.gino.offlinenotepad.utilities.convertItemsToReadFriendly

class TransferNotesViewModel(
    private val localDataSource: LocalDataSource
) : BaseViewModel(
    localDataSource
) {
    var allItems: List<Note> = arrayListOf()
    var transferType: TransferType? = null
    var extractedImportData: ExtractedImportData? = null

    /** If importing, this is the file to import from. */
    var importedFileName: String? = null

    /** If exporting, this is the kind of import to generate. */
    var exportType: ExportType? = null
    var includeItemRevisions:Boolean = true // if exporting, whether all past revisions of notes will be included

    fun fetchNotes() {
        allItems = localDataSource.fetchFolders() + localDataSource.fetchNotesAndLists()
    }

    @StringRes
    fun getValidationError(): Int? {
        // check that a transfer type was selected
        if(transferType == null) {
            // Returning here keeps the transferType!! below from throwing.
            return R.string.transfer_broken_message
        }

        // check that user selected items to either import or export
        when (transferType!!) {
            TransferType.IMPORT -> {
                // An import needs either parsed items or reader-friendly text.
                if(extractedImportData?.rootLevelItems.isNullOrEmpty() &&
                    extractedImportData?.readerFriendlyContent == null) {
                    return R.string.couldnt_import_content_message
                }
                // When parsed items exist, at least one of them must be selected.
                if(!extractedImportData?.rootLevelItems.isNullOrEmpty() &&
                    extractedImportData?.rootLevelItems?.none { it.isSelected } == true) {
                    return R.string.select_1_or_more_to_import
                }
            }
            TransferType.EXPORT -> {
                if(exportType == null) {
                    return R.string.export_error_message_choose_type
                }
            }
        }

        return null // means no error
    }

    /** Imports everything that was previously selected.  */
    @StringRes
    fun importNotes(): Int? {
        if(extractedImportData == null) {
            return null // nothing to import
        }
        for(noteWithHistory in extractedImportData?.notesWithHistories.orEmpty()) {
            Log.d("notepaddbg", "import contents- Note old id: ${noteWithHistory.note?.id} / old linked id: ${noteWithHistory.note?.linkedID} / title: ${noteWithHistory.note?.titleText} / type: ${noteWithHistory.note?.type}")
        }
        val rootItems = extractedImportData?.rootLevelItems
        val readerFriendlyContent = extractedImportData?.readerFriendlyContent

        // contents were entirely selected
        if(rootItems?.isNotEmpty() == true) {
            // Imports the tree layer by layer. It starts with items whose linkedID is null (root
            // level), and each pass adds the old ids of the folders it just imported. The loop
            // ends after a pass that imports no folder. Items whose linkedID never shows up in a
            // pass are never imported.
            var tracker = IdTracker()
            tracker.linkedIdsOfInterest.add(null) // first linked id to check for is null (none)
            // insert each layer of items and repeat
            while(tracker.linkedIdsOfInterest.isNotEmpty()) {
                Log.d("notepaddbg", "linked ids to be dealt with: ${tracker.linkedIdsOfInterest}")
                tracker = importLayer(tracker, extractedImportData?.notesWithHistories.orEmpty())
            }
        }
        else {
            // this shouldn't ever happen, because the import type is subject to whether
            // readerFriendlyContent is initialized or there are root level items
            if(readerFriendlyContent == null) {
                return R.string.couldnt_import_content_message
            }
            else {
                // Reader-friendly content cannot be split back into items, so it all becomes one
                // new note.
                localDataSource.insertNote(Note(
                    0L,
                    "Imported Note",
                    readerFriendlyContent,
                    false,
                    0,
                    ItemType.NOTE.toString(),
                    ListVisibility.ALL.toString(),
                    null,
                    System.currentTimeMillis(),
                    null
                ))
            }
        }
        return null // success
    }

    private fun importLayer(
        idTracker: IdTracker,
        extractedItems: List<NoteWithHistoryObject>
        ): IdTracker {
        val newLinkedIdsOfInterest = ArrayList<Long?>()
        for(linkedId in idTracker.linkedIdsOfInterest) { // check each linked id on which the current top level depends
            extractedItems.forEach { item -> // then compare to each note
                // A root item is imported only when its box is ticked; children follow their folder.
                if(item.note?.linkedID == linkedId && item !in idTracker.importedItems && (linkedId != null || extractedImportData?.rootLevelItems
                        ?.any { it.item === item.note && it.isSelected } == true)) { // check if it depends on this child
                    val importedItemIds = importItem(item, idTracker)
                    idTracker.importedItems.add(item)
                    if(importedItemIds != null) { // only imported folders can have children
                        // The old id is kept because children in the extracted data still point at
                        // their parent's old id.
                        newLinkedIdsOfInterest.add(importedItemIds.first)
                        idTracker.oldAndNewItemIDs.add(importedItemIds)
                    }
                }
            }
        }
        idTracker.linkedIdsOfInterest = newLinkedIdsOfInterest
        return idTracker
    }

    /** Returns a Pair containing: First: old ID, Second: new ID, if the imported item was a folder.
     * Otherwise returns null.
     * */
    private fun importItem(noteWithHistoryObject: NoteWithHistoryObject, idTracker: IdTracker): Pair<Long, Long>? {
        val mainItem = noteWithHistoryObject.note
        val historicalItems = noteWithHistoryObject.noteHistories
        // An entry with no note or no history list is skipped and returns null, so its children
        // are never reached.
        if(mainItem != null && historicalItems != null) {
            val oldItemId = mainItem.id
            // This changes the extracted note in place, so its id and linkedID no longer match the
            // file's values afterwards.
            mainItem.id = 0 // make sure it inserts, not overwrites

            // check if the linked id has been affected
            for(oldAndNewIds in idTracker.oldAndNewItemIDs) {
                if(oldAndNewIds.first == mainItem.linkedID) {
                    mainItem.linkedID = oldAndNewIds.second
                    break // a new id may equal another folder's old id
                }
            }

            // insert main items, then corresponding histories
            val newItemId = localDataSource.insertNote(mainItem)
            for(historicalItem in historicalItems) {
                // Histories are re-pointed to the newly inserted note's id before they are
                // inserted.
                historicalItem.noteID = newItemId
                localDataSource.insertHistoricalNote(historicalItem)
            }
            // done
            if(mainItem.type == ItemType.FOLDER.toString()) {
                return Pair(oldItemId, newItemId) // both ids
            }
        }
        // if you're here, the item wasn't a folder or couldn't be imported.
        return null
    }

    fun toggleImportableItems(isChecked: Boolean): List<SelectableItem> {
        var importList: MutableList<SelectableItem> = arrayListOf()
        if(extractedImportData?.rootLevelItems != null) {
            extractedImportData?.rootLevelItems!!.forEach {
                it.isSelected = isChecked
            }
            // The same list is returned with every item's isSelected overwritten. The result is
            // empty when there are no root items.
            importList = extractedImportData?.rootLevelItems!!
        }
        return importList
    }

    fun createExportContents(): String {
        return if (exportType != null) {
            // This exports whatever fetchNotes last loaded, and that is empty if fetchNotes was
            // never called.
            val notes = allItems
            val historicalNotes = if (!includeItemRevisions) {
                listOf() // none
            }
            else {
                localDataSource.fetchHistoricalNotes()
            }
            // Reader-friendly output is plain text. Re-importable output is encrypted JSON behind
            // an "[encrypt=true]" marker.
            if (exportType == ExportType.READER_FRIENDLY) {
                convertItemsToReadFriendly(
                    notes,
                    getDateFormatPreference(),
                    historicalNotes
                )
            }
            else {
                ENCRYPTION_FLAG_TEXT + AESUtils.encrypt(
                    convertItemsToJSON(notes, historicalNotes)
                )
            }
        }
        else "" // this shouldn't cause any problems
    }

    @StringRes
    fun getTransferTypeResource(): Int {
        return when (transferType) {
            null -> R.string.transfer_type
            TransferType.IMPORT -> R.string.transfer_type_import
            TransferType.EXPORT -> R.string.transfer_type_export
        }
    }

    @StringRes
    fun getExportTypeResource(): Int {
        return when (exportType) {
            null -> R.string.export_type
            ExportType.ENABLE_REIMPORTING -> R.string.enable_re_importing_title
            ExportType.READER_FRIENDLY -> R.string.reader_friendly_title
        }
    }

    fun getImportSelectFileLayoutVisibility():Int {
        return if(transferType == TransferType.IMPORT) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
    }

    fun getPreviewImportedFileLayoutVisibility():Int {
        return if(
            transferType == TransferType.IMPORT &&
            extractedImportData != null
        ) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
    }

    fun getExportTypeLayoutVisibility():Int {
        return if(transferType == TransferType.EXPORT) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
    }

    fun getExportIncludeRevisionsVisibility():Int {
        return if(
            transferType == TransferType.EXPORT && exportType != null
        ) {
            View.VISIBLE
        }
        else {
            View.GONE
        }
    }

    /** Whether the "include item revisions" checkbox will initially be chosen. */
    fun getExportRevisionsSuggestion():Boolean {
        // Revisions are pre-checked only for re-importable exports.
        return (exportType == ExportType.ENABLE_REIMPORTING)
    }

    fun getContinueVisibility():Int {
        if(transferType == TransferType.EXPORT && exportType != null) {
            return View.VISIBLE
        }
        // An import needs root-level items or reader-friendly content to continue.
        if(transferType == TransferType.IMPORT &&
            (extractedImportData?.rootLevelItems?.isNotEmpty() == true ||
            extractedImportData?.readerFriendlyContent != null)) {
            return View.VISIBLE
        }
        return View.GONE
    }

    @StringRes
    fun getContinueStringResource():Int {
        return when (transferType) {
            null -> R.string.continue_caps
            TransferType.EXPORT -> R.string.export_caps
            TransferType.IMPORT -> R.string.import_caps
        }
    }

    /** If importing, returns which type of imported content.  */
    fun getImportType(): ExportType {
        // Root-level items decide the type. With no extracted data at all, this still reports
        // READER_FRIENDLY.
        return if(extractedImportData?.rootLevelItems?.isNotEmpty() == true) {
            ExportType.ENABLE_REIMPORTING
        }
        else {
            ExportType.READER_FRIENDLY
        }
    }

    fun updateLatestBackupTime() {
        // Stores the current time as the latest scheduled backup.
        localDataSource.setLatestScheduledBackup(System.currentTimeMillis())
    }

    enum class TransferType {
        IMPORT, EXPORT
    }

    enum class ExportType {
        ENABLE_REIMPORTING, READER_FRIENDLY
    }
}

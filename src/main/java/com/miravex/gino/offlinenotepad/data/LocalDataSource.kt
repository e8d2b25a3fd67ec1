package com.miravex.gino.offlinenotepad.data

import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.data.model.Note

/**
 * Every fetch here returns its result directly rather than through a callback or coroutine, so
 * each call blocks until the data is read.
 */
interface LocalDataSource {

    var scheduledBackupFrequency: String
    var latestScheduledBackup: Long
    var latestScheduledBackupPrompt: Long

    var preferredTextSize: String?
    var permanentDisplay: Boolean
    var tapToEdit: Boolean
    var resetTimerLength: String?
    var dateFormatPreference: String?
    var autoDeleteTimerLength: String?
    var returnIsNewListItem: Boolean
    var itemOrdering: String?
    var creatingListsShowProgressBar: Boolean
    var creatingListsShowProgressAsPercentage: Boolean
    var showFormattingTools: Boolean
    var longTitlesSpanMultipleLines: Boolean
    var showNoteIcons: Boolean
    var showListIcons: Boolean
    var showFolderIcons: Boolean
    var previewItemBodies: Boolean
    var forceAppToEnglish: Boolean
    var authNowRequired: Boolean
    var enabledFingerprintUnlocking: Boolean
    var overrideNavigationBarColour: Boolean
    var appColourTheme: String?
    var screenRotation: String?
    var homeScreenWidgetIdPairs: String?

    var installationTimestamp: Long
    var pinRemovalTime: Long
    /**
     * Read-only, unlike the other timestamps, so callers cannot assign it.
     */
    val latestAppUpdateTime: Long
    var latestUsageTimestamp: Long
    var latestWhatsNewCheckedTime: Long

    var hideContentWhenBackgrounded: Boolean
    var storedUserPIN: String?
    var inactivityTimeoutLength: Long

    var saveNoteRevisions: Boolean

    fun updateLatestUsageTimestamp()

    fun authRequired(): Boolean

    /**
     * Returns null when no item has this id.
     */
    fun fetchItemWithId(itemId: Long): Note?

    fun insertNote(newNote: Note): Long

    fun updateNote(updatedNote: Note)

    fun fetchRootItemsByAlphabetical(): List<Note>

    fun fetchRootItemsByAlphabetical(searchCriteria: String): List<Note>

    fun fetchItemsByAlphabeticalLinkedToID(linkedID: Long): List<Note>

    fun fetchRootItemsByPosition(): List<Note>

    fun fetchRootItemsByPosition(searchCriteria: String): List<Note>

    fun fetchItemsByPositionLinkedToID(parentID: Long): List<Note>

    fun incrementItemPositions(newLinkedID: Long?)

    fun incrementRootItemPositionsByAmount(positionIncrementAmount: Int)

    fun incrementItemPositionsByAmount(
        newLinkedID: Long?,
        positionIncrementAmount: Int
    )

    fun fetchSearchedItems(searchTerm: String): List<Note>

    fun fetchFolderDescendantCount(folderID: Long): Int

    fun fetchFolderWithID(folderID: Long): List<Note>

    fun fetchItemsMarkedForDeletion(): List<Note>

    fun fetchFolders(): List<Note>

    /**
     * Flags rather than removes; currentTime becomes the deletion time that orders flagged items
     * newest first.
     */
    fun markItemForDeletion(itemId: Long, currentTime: Long)

    fun recoverAllDeletedItems()

    fun recoverItem(itemId: Long)

    /**
     * Removes rows for good; unlike markItemForDeletion, they cannot be recovered afterwards.
     */
    fun permanentlyDeleteAllDeletedItems()

    fun permanentlyDeleteItemWithID(itemId: Long)

    fun fetchHistoricalNotes(): List<HistoricalNote>

    fun fetchHistoricalNotesForNote(noteID: Long): List<HistoricalNote>

    fun insertHistoricalNote(historicalNote: HistoricalNote)

    fun deleteHistoricalNotesForNoteID(noteID: Long)

    fun bulkInsertHistoricalNotes(historicalNotes: List<HistoricalNote>)

    /**
     * Removes every revision of every note, not just one note's.
     */
    fun deleteRevisions()

    fun deleteRevisionWithID(revisionID: Long)

    // Get all notes and lists, excluding folders
    fun fetchNotesAndLists(): List<Note>
    // Get all notes only
    fun fetchNotes(): List<Note>
}

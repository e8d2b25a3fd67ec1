/*
 * Declares the app's single local storage contract, covering user settings stored as get/set
 * pairs, timestamps for backups, usage and installation, the stored PIN, and note, list and folder
 * rows plus their saved revisions. The note and revision methods share their names and parameters
 * with NotesDao and HistoricalNoteDao queries, whose SQL shows the rules for the tree, ordering
 * and soft deletion. Below the interface, extension properties turn each get/set pair into one
 * Kotlin property, so callers can write `source.tapToEdit = true`.
 */
package com.miravex.gino.offlinenotepad.data

import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.data.model.Note

/**
 * One implementation serves both the settings and the database rows, so any mock or fake of it
 * must supply every member, including those a test never touches.
 */
interface LocalDataSource {

    /**
     * The backup frequency is held as a String rather than an enum, so any parsing of it falls to
     * callers.
     */
    fun getScheduledBackupFrequency(): String
    fun setScheduledBackupFrequency(value: String)
    fun getLatestScheduledBackup(): Long
    fun setLatestScheduledBackup(value: Long)
    fun getLatestScheduledBackupPrompt(): Long
    fun setLatestScheduledBackupPrompt(value: Long)

    fun getPreferredTextSize(): String
    fun setPreferredTextSize(value: String)
    fun getPermanentDisplay(): Boolean
    fun setPermanentDisplay(value: Boolean)
    fun getTapToEdit(): Boolean
    fun setTapToEdit(value: Boolean)
    fun getResetTimerLength(): String
    fun setResetTimerLength(value: String)
    fun getDateFormatPreference(): String
    fun setDateFormatPreference(value: String)
    fun getAutoDeleteTimerLength(): String
    fun setAutoDeleteTimerLength(value: String)
    fun getReturnIsNewListItem(): Boolean
    fun setReturnIsNewListItem(value: Boolean)
    fun getItemOrdering(): String
    fun setItemOrdering(value: String)
    fun getCreatingListsShowProgressBar(): Boolean
    fun setCreatingListsShowProgressBar(value: Boolean)
    fun getCreatingListsShowProgressAsPercentage(): Boolean
    fun setCreatingListsShowProgressAsPercentage(value: Boolean)
    fun getShowFormattingTools(): Boolean
    fun setShowFormattingTools(value: Boolean)
    fun getLongTitlesSpanMultipleLines(): Boolean
    fun setLongTitlesSpanMultipleLines(value: Boolean)
    fun getShowNoteIcons(): Boolean
    fun setShowNoteIcons(value: Boolean)
    fun getShowListIcons(): Boolean
    fun setShowListIcons(value: Boolean)
    fun getShowFolderIcons(): Boolean
    fun setShowFolderIcons(value: Boolean)
    fun getPreviewItemBodies(): Boolean
    fun setPreviewItemBodies(value: Boolean)
    fun getForceAppToEnglish(): Boolean
    fun setForceAppToEnglish(value: Boolean)
    fun getAuthNowRequired(): Boolean
    fun setAuthNowRequired(value: Boolean)
    fun getEnabledFingerprintUnlocking(): Boolean
    fun setEnabledFingerprintUnlocking(value: Boolean)
    fun getOverrideNavigationBarColour(): Boolean
    fun setOverrideNavigationBarColour(value: Boolean)
    fun getAppColourTheme(): String
    fun setAppColourTheme(value: String)
    /**
     * Screen rotation is nullable, unlike the other String settings, so a null read means no value
     * was set.
     */
    fun getScreenRotation(): String?
    fun setScreenRotation(value: String?)
    fun getHomeScreenWidgetIdPairs(): String
    fun setHomeScreenWidgetIdPairs(value: String)

    fun getInstallationTimestamp(): Long
    fun setInstallationTimestamp(value: Long)
    fun getPinRemovalTime(): Long
    fun setPinRemovalTime(value: Long)
    /**
     * This value has no setter here, so its extension property below is read-only.
     */
    fun getLatestAppUpdateTime(): Long
    fun getLatestUsageTimestamp(): Long
    fun setLatestUsageTimestamp(value: Long)
    fun getLatestWhatsNewCheckedTime(): Long
    fun setLatestWhatsNewCheckedTime(value: Long)

    fun getHideContentWhenBackgrounded(): Boolean
    fun setHideContentWhenBackgrounded(value: Boolean)
    /**
     * The PIN is nullable, so callers must treat null as no PIN stored.
     */
    fun getStoredUserPIN(): String?
    fun setStoredUserPIN(value: String?)
    fun getInactivityTimeoutLength(): Long
    fun setInactivityTimeoutLength(value: Long)

    fun getSaveNoteRevisions(): Boolean
    fun setSaveNoteRevisions(value: Boolean)

    /**
     * Takes no argument, unlike setLatestUsageTimestamp, so the time it records is chosen by the
     * implementation.
     */
    fun updateLatestUsageTimestamp()

    fun authRequired(): Boolean

    /**
     * NotesDao.fetchItemWithID returns null when no row has that localID, so callers must handle a
     * missing item.
     */
    fun fetchItemWithId(itemId: Long): Note?

    fun insertNote(newNote: Note): Long

    fun updateNote(updatedNote: Note)

    /**
     * In NotesDao this query returns only undeleted root rows, with pinned rows first and then the
     * rest by title.
     */
    fun fetchRootItemsByAlphabetical(): List<Note>

    /**
     * The search overload matches the title only, through LIKE '%text%', so an empty string
     * matches every undeleted root row.
     */
    fun fetchRootItemsByAlphabetical(searchCriteria: String): List<Note>

    /**
     * Only direct children are returned, with flagged rows left out, ordered by title without
     * putting pinned rows first.
     */
    fun fetchItemsByAlphabeticalLinkedToID(linkedID: Long): List<Note>

    fun fetchRootItemsByPosition(): List<Note>

    fun fetchRootItemsByPosition(searchCriteria: String): List<Note>

    /**
     * Returns the direct children of parentID in user order, leaving out rows flagged for
     * deletion.
     */
    fun fetchItemsByPositionLinkedToID(parentID: Long): List<Note>

    /**
     * The same-named NotesDao query compares with '=', so a null id matches no rows, while the
     * root-level query below tests IS NULL instead.
     */
    fun incrementItemPositions(newLinkedID: Long?)

    /**
     * Shifts undeleted root rows that have a position; for example, positions 0, 1 and 2 with an
     * amount of 2 become 2, 3 and 4, which frees 0 and 1 for new items.
     */
    fun incrementRootItemPositionsByAmount(positionIncrementAmount: Int)

    fun incrementItemPositionsByAmount(
        newLinkedID: Long?,
        positionIncrementAmount: Int
    )

    /**
     * The NotesDao query matches a title, a note body, or a list whose child rows' bodies match,
     * and it does not filter on root level or deletion.
     */
    fun fetchSearchedItems(searchTerm: String): List<Note>

    /**
     * Counts two levels only: for example, a folder holding one note and one subfolder with three
     * items gives 5.
     */
    fun fetchFolderDescendantCount(folderID: Long): Int

    /**
     * Returns the rows linked to folderID, not the folder row itself, and does not exclude flagged
     * rows.
     */
    fun fetchFolderWithID(folderID: Long): List<Note>

    /**
     * In NotesDao the rows come newest deletion first, and within one deletion time, children come
     * before parents.
     */
    fun fetchItemsMarkedForDeletion(): List<Note>

    fun fetchFolders(): List<Note>

    /**
     * The NotesDao query flags the item, its children and its grandchildren with the same time,
     * and recoverItem and permanentlyDeleteItemWithID reach the same three levels.
     */
    fun markItemForDeletion(itemId: Long, currentTime: Long)

    /**
     * Clears the flag and deletion time on every row at once.
     */
    fun recoverAllDeletedItems()

    fun recoverItem(itemId: Long)

    fun permanentlyDeleteAllDeletedItems()

    fun permanentlyDeleteItemWithID(itemId: Long)

    /**
     * Revisions come grouped by note id in ascending order, with no order within a note.
     */
    fun fetchHistoricalNotes(): List<HistoricalNote>

    fun fetchHistoricalNotesForNote(noteID: Long): List<HistoricalNote>

    fun insertHistoricalNote(historicalNote: HistoricalNote): Long

    fun deleteHistoricalNotesForNoteID(noteID: Long)

    /**
     * Uses ABORT on conflict, so a revision whose localID already exists makes the insert throw.
     */
    fun bulkInsertHistoricalNotes(historicalNotes: List<HistoricalNote>)

    /**
     * Deletes every revision of every note.
     */
    fun deleteRevisions()

    fun deleteRevisionWithID(revisionID: Long)

    // Get all notes and lists, excluding folders
    fun fetchNotesAndLists(): List<Note>
    // Get all notes only
    fun fetchNotes(): List<Note>
}

/**
 * Property forms of the settings above, for the callers that read and assign them as properties.
 */
var LocalDataSource.scheduledBackupFrequency: String
    get() = getScheduledBackupFrequency()
    set(value) = setScheduledBackupFrequency(value)

/**
 * Each get or set calls the interface method directly, so nothing is cached here, and every read
 * reflects whatever the implementation stores.
 */
var LocalDataSource.latestScheduledBackup: Long
    get() = getLatestScheduledBackup()
    set(value) = setLatestScheduledBackup(value)

var LocalDataSource.latestScheduledBackupPrompt: Long
    get() = getLatestScheduledBackupPrompt()
    set(value) = setLatestScheduledBackupPrompt(value)

var LocalDataSource.preferredTextSize: String
    get() = getPreferredTextSize()
    set(value) = setPreferredTextSize(value)

var LocalDataSource.permanentDisplay: Boolean
    get() = getPermanentDisplay()
    set(value) = setPermanentDisplay(value)

var LocalDataSource.tapToEdit: Boolean
    get() = getTapToEdit()
    set(value) = setTapToEdit(value)

var LocalDataSource.resetTimerLength: String
    get() = getResetTimerLength()
    set(value) = setResetTimerLength(value)

var LocalDataSource.dateFormatPreference: String
    get() = getDateFormatPreference()
    set(value) = setDateFormatPreference(value)

var LocalDataSource.autoDeleteTimerLength: String
    get() = getAutoDeleteTimerLength()
    set(value) = setAutoDeleteTimerLength(value)

var LocalDataSource.returnIsNewListItem: Boolean
    get() = getReturnIsNewListItem()
    set(value) = setReturnIsNewListItem(value)

var LocalDataSource.itemOrdering: String
    get() = getItemOrdering()
    set(value) = setItemOrdering(value)

var LocalDataSource.creatingListsShowProgressBar: Boolean
    get() = getCreatingListsShowProgressBar()
    set(value) = setCreatingListsShowProgressBar(value)

var LocalDataSource.creatingListsShowProgressAsPercentage: Boolean
    get() = getCreatingListsShowProgressAsPercentage()
    set(value) = setCreatingListsShowProgressAsPercentage(value)

var LocalDataSource.showFormattingTools: Boolean
    get() = getShowFormattingTools()
    set(value) = setShowFormattingTools(value)

var LocalDataSource.longTitlesSpanMultipleLines: Boolean
    get() = getLongTitlesSpanMultipleLines()
    set(value) = setLongTitlesSpanMultipleLines(value)

var LocalDataSource.showNoteIcons: Boolean
    get() = getShowNoteIcons()
    set(value) = setShowNoteIcons(value)

var LocalDataSource.showListIcons: Boolean
    get() = getShowListIcons()
    set(value) = setShowListIcons(value)

var LocalDataSource.showFolderIcons: Boolean
    get() = getShowFolderIcons()
    set(value) = setShowFolderIcons(value)

var LocalDataSource.previewItemBodies: Boolean
    get() = getPreviewItemBodies()
    set(value) = setPreviewItemBodies(value)

var LocalDataSource.forceAppToEnglish: Boolean
    get() = getForceAppToEnglish()
    set(value) = setForceAppToEnglish(value)

var LocalDataSource.authNowRequired: Boolean
    get() = getAuthNowRequired()
    set(value) = setAuthNowRequired(value)

var LocalDataSource.enabledFingerprintUnlocking: Boolean
    get() = getEnabledFingerprintUnlocking()
    set(value) = setEnabledFingerprintUnlocking(value)

var LocalDataSource.overrideNavigationBarColour: Boolean
    get() = getOverrideNavigationBarColour()
    set(value) = setOverrideNavigationBarColour(value)

var LocalDataSource.appColourTheme: String
    get() = getAppColourTheme()
    set(value) = setAppColourTheme(value)

/**
 * Null passes straight through in both directions, matching the nullable methods it wraps.
 */
var LocalDataSource.screenRotation: String?
    get() = getScreenRotation()
    set(value) = setScreenRotation(value)

var LocalDataSource.homeScreenWidgetIdPairs: String
    get() = getHomeScreenWidgetIdPairs()
    set(value) = setHomeScreenWidgetIdPairs(value)

var LocalDataSource.installationTimestamp: Long
    get() = getInstallationTimestamp()
    set(value) = setInstallationTimestamp(value)

var LocalDataSource.pinRemovalTime: Long
    get() = getPinRemovalTime()
    set(value) = setPinRemovalTime(value)

/**
 * Declared as val, since the interface offers no setter for this value.
 */
val LocalDataSource.latestAppUpdateTime: Long
    get() = getLatestAppUpdateTime()

/**
 * Assigning here stores the given value, whereas updateLatestUsageTimestamp lets the
 * implementation choose the time.
 */
var LocalDataSource.latestUsageTimestamp: Long
    get() = getLatestUsageTimestamp()
    set(value) = setLatestUsageTimestamp(value)

var LocalDataSource.latestWhatsNewCheckedTime: Long
    get() = getLatestWhatsNewCheckedTime()
    set(value) = setLatestWhatsNewCheckedTime(value)

var LocalDataSource.hideContentWhenBackgrounded: Boolean
    get() = getHideContentWhenBackgrounded()
    set(value) = setHideContentWhenBackgrounded(value)

/**
 * Assigning null passes null to setStoredUserPIN.
 */
var LocalDataSource.storedUserPIN: String?
    get() = getStoredUserPIN()
    set(value) = setStoredUserPIN(value)

var LocalDataSource.inactivityTimeoutLength: Long
    get() = getInactivityTimeoutLength()
    set(value) = setInactivityTimeoutLength(value)

var LocalDataSource.saveNoteRevisions: Boolean
    get() = getSaveNoteRevisions()
    set(value) = setSaveNoteRevisions(value)

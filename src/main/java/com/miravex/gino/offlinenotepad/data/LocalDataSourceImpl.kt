/*
 * Keeps the app's settings in SharedPreferences and hands note and revision storage to the DAOs of
 * OfflineNotepadDatabase, all behind the LocalDataSource interface. Each setting has a getter and
 * setter pair tied to one key from the companion object, and each getter returns a fixed default
 * while its key has never been written. The string getters add an elvis fallback so their return
 * types can be non-null. authRequired joins three stored values (the PIN, a forced-auth flag and
 * the latest usage timestamp), and updateLatestUsageTimestamp refreshes the timestamp that check
 * reads. Every database method passes its arguments straight to one DAO call and returns that
 * call's result.
 */
package com.miravex.gino.offlinenotepad.data

import android.content.SharedPreferences
import androidx.core.content.edit

import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.AutoDeletionLength
import com.miravex.gino.offlinenotepad.enums.BackupFrequencyLength
import com.miravex.gino.offlinenotepad.enums.DateFormatPreference
import com.miravex.gino.offlinenotepad.enums.ItemOrdering
import com.miravex.gino.offlinenotepad.enums.ResetTimerLength
import com.miravex.gino.offlinenotepad.enums.ScreenRotationPreference
import com.miravex.gino.offlinenotepad.enums.TextSize
import com.miravex.gino.offlinenotepad.utilities.GINOS_DEFAULT_THEME
import com.miravex.gino.offlinenotepad.utilities.LATEST_APP_UPDATE_TIME

/**
 * Holds no state of its own beyond the two injected stores, so any value written here can be read
 * back by another instance built on the same SharedPreferences file and database.
 */
class LocalDataSourceImpl(
    private val sharedPreferences: SharedPreferences,
    private val database: OfflineNotepadDatabase
) : LocalDataSource {

    /**
     * The string values are the keys written to disk, so changing one leaves the old entry unread
     * and its getter falls back to the default. Each key must also stay unique, or two settings
     * would overwrite each other.
     */
    companion object {
        const val STORED_USER_PIN_KEY = "STORED_USER_PIN_KEY"
        const val SCREEN_ROTATION_KEY = "SCREEN_ROTATION_KEY"
        const val PERMANENT_DISPLAY_KEY = "PERMANENT_DISPLAY_KEY"
        const val FINGERPRINT_UNLOCKING_ENABLED_KEY = "FINGERPRINT_UNLOCKING_ENABLED_KEY"
        const val HIDE_CONTENT_WHEN_BACKGROUNDED = "HIDE_CONTENT_WHEN_BACKGROUNDED"
        const val LATEST_USAGE_TIMESTAMP_KEY = "LATEST_USAGE_TIMESTAMP_KEY"
        const val INACTIVITY_TIMEOUT_LENGTH_KEY = "INACTIVITY_TIMEOUT_LENGTH_KEY"
        const val PIN_REMOVAL_TIME_KEY = "PIN_REMOVAL_TIME_KEY"
        const val RESET_TIMER_LENGTH_KEY = "RESET_TIMER_LENGTH_KEY"
        const val AUTO_DELETION_TIMER_LENGTH_KEY = "AUTO_DELETION_TIMER_LENGTH_KEY"
        const val AUTH_NOW_REQUIRED = "AUTH_NOW_REQUIRED"
        const val INSTALLATION_TIMESTAMP_KEY = "INSTALLATION_TIMESTAMP_KEY"
        const val SCHEDULED_BACKUP_FREQUENCY_KEY = "SCHEDULED_BACKUP_FREQUENCY_KEY"
        const val LATEST_SCHEDULED_BACKUP = "LATEST_SCHEDULED_BACKUP"
        const val LATEST_SCHEDULED_BACKUP_PROMPT = "LATEST_SCHEDULED_BACKUP_PROMPT"
        const val LATEST_WHATS_NEW_CHECKED_TIME_KEY = "LATEST_WHATS_NEW_CHECKED_TIME_KEY"
        /**
         * Kept as one string; its inner format is decided by callers, and it reads as an empty
         * string until first written.
         */
        const val HOME_SCREEN_WIDGET_ID_PAIRS = "HOME_SCREEN_WIDGET_ID_PAIRS"
        const val APP_COLOUR_THEME = "APP_COLOUR_THEME"
        const val FORCE_APP_TO_ENGLISH = "FORCE_APP_TO_ENGLISH"
        const val NAVIGATION_BAR_RECOLOUR = "NAVIGATION_BAR_RECOLOUR"
        const val CREATE_LISTS_SHOW_PROGRESS_BAR = "CREATE_LISTS_SHOW_PROGRESS_BAR"
        const val CREATE_LISTS_PROGRESS_BAR_AS_PERCENTAGE = "CREATE_LISTS_PROGRESS_BAR_AS_PERCENTAGE"
        const val LONG_TITLES_SPAN_MULTIPLE_LINES = "LONG_TITLES_SPAN_MULTIPLE_LINES"
        const val ITEM_ORDERING = "ITEM_ORDERING"
        const val PREVIEW_ITEM_BODIES = "PREVIEW_ITEM_BODIES"
        const val PREFERRED_TEXT_SIZE = "PREFERRED_TEXT_SIZE"
        const val SAVE_NOTE_REVISIONS = "SAVE_NOTE_REVISIONS"
        const val SHOW_FORMATTING_TOOLS = "SHOW_FORMATTING_TOOLS"
        const val DATE_FORMAT_PREFERENCE = "DATE_FORMAT_PREFERENCE"
        const val TAP_TO_EDIT = "TAP_TO_EDIT"
        const val RETURN_IS_NEW_LIST_ITEM = "RETURN_IS_NEW_LIST_ITEM"
        const val SHOW_NOTE_ICONS = "SHOW_NOTE_ICONS"
        const val SHOW_LIST_ICONS = "SHOW_LIST_ICONS"
        const val SHOW_FOLDER_ICONS = "SHOW_FOLDER_ICONS"
    }

    // Shared preferences getter and setters
    override fun getScreenRotation(): String? =
        sharedPreferences.getString(
            SCREEN_ROTATION_KEY,
            ScreenRotationPreference.PORTRAIT.toString()
        )

    /**
     * The androidx edit extension applies the change by default, so the in-memory value changes at
     * once and the disk write follows asynchronously. Passing null to putString removes the key,
     * after which getScreenRotation returns the PORTRAIT default again.
     */
    override fun setScreenRotation(value: String?) = sharedPreferences.edit {
        putString(SCREEN_ROTATION_KEY, value)
    }

    /**
     * A null result means no PIN has been set, and authRequired then returns false whatever the
     * other values are.
     */
    override fun getStoredUserPIN(): String? = sharedPreferences.getString(STORED_USER_PIN_KEY, null)

    /**
     * Passing null removes the stored PIN, which turns off the authRequired check.
     */
    override fun setStoredUserPIN(value: String?) = sharedPreferences.edit {
        putString(STORED_USER_PIN_KEY, value)
    }

    override fun getEnabledFingerprintUnlocking(): Boolean =
        sharedPreferences.getBoolean(FINGERPRINT_UNLOCKING_ENABLED_KEY, false)

    override fun setEnabledFingerprintUnlocking(value: Boolean) = sharedPreferences.edit {
        putBoolean(FINGERPRINT_UNLOCKING_ENABLED_KEY, value)
    }

    override fun getHideContentWhenBackgrounded(): Boolean =
        sharedPreferences.getBoolean(HIDE_CONTENT_WHEN_BACKGROUNDED, false)

    override fun setHideContentWhenBackgrounded(value: Boolean) = sharedPreferences.edit {
        putBoolean(HIDE_CONTENT_WHEN_BACKGROUNDED, value)
    }

    /**
     * getString only returns null here if the stored value is missing, and a default is already
     * supplied, so the elvis branch exists to fit the non-null return type; both branches give the
     * HOUR_24 name.
     */
    override fun getResetTimerLength(): String =
            sharedPreferences.getString(RESET_TIMER_LENGTH_KEY, ResetTimerLength.HOUR_24.toString()) ?:
            ResetTimerLength.HOUR_24.toString()

    override fun setResetTimerLength(value: String) = sharedPreferences.edit {
        putString(RESET_TIMER_LENGTH_KEY, value)
    }

    /**
     * Default is 5 * 1000 = 5000; authRequired compares it with a difference of
     * System.currentTimeMillis values, so it is in milliseconds, making the default five seconds.
     */
    override fun getInactivityTimeoutLength(): Long =
        sharedPreferences.getLong(INACTIVITY_TIMEOUT_LENGTH_KEY, 5 * 1000)


    override fun setInactivityTimeoutLength(value: Long) = sharedPreferences.edit {
        putLong(INACTIVITY_TIMEOUT_LENGTH_KEY, value)
    }

    /**
     * Reads 0 until a removal time has been written.
     */
    override fun getPinRemovalTime(): Long = sharedPreferences.getLong(PIN_REMOVAL_TIME_KEY,  0L)

    override fun setPinRemovalTime(value: Long) = sharedPreferences.edit {
        putLong(PIN_REMOVAL_TIME_KEY, value)
    }

    /**
     * Falls back to the MONTHS_1 name when nothing has been chosen.
     */
    override fun getAutoDeleteTimerLength(): String =
        sharedPreferences.getString(AUTO_DELETION_TIMER_LENGTH_KEY, AutoDeletionLength.MONTHS_1.toString()) ?:
        AutoDeletionLength.MONTHS_1.toString()

    override fun setAutoDeleteTimerLength(value: String) = sharedPreferences.edit {
        putString(AUTO_DELETION_TIMER_LENGTH_KEY, value)
    }

    /**
     * Reads 0 until first written, so after a PIN is set and before any usage update, the elapsed
     * time in authRequired equals the current epoch millis and exceeds any realistic timeout.
     */
    override fun getLatestUsageTimestamp(): Long =
        sharedPreferences.getLong(LATEST_USAGE_TIMESTAMP_KEY, 0L)

    override fun setLatestUsageTimestamp(value: Long) = sharedPreferences.edit {
        putLong(LATEST_USAGE_TIMESTAMP_KEY, value)
    }

    /**
     * When true, authRequired returns true regardless of timing, as long as a PIN exists. It stays
     * true until setAuthNowRequired(false) is called.
     */
    override fun getAuthNowRequired(): Boolean =
        sharedPreferences.getBoolean(AUTH_NOW_REQUIRED, false)

    override fun setAuthNowRequired(value: Boolean) = sharedPreferences.edit {
        putBoolean(AUTH_NOW_REQUIRED, value)
    }

    /**
     * Reads 0 until an installation time has been recorded.
     */
    override fun getInstallationTimestamp(): Long =
        sharedPreferences.getLong(INSTALLATION_TIMESTAMP_KEY, 0L)

    override fun setInstallationTimestamp(value: Long) = sharedPreferences.edit {
        putLong(INSTALLATION_TIMESTAMP_KEY, value)
    }

    /**
     * Falls back to the NEVER name when no backup frequency has been stored.
     */
    override fun getScheduledBackupFrequency(): String =
            sharedPreferences.getString(SCHEDULED_BACKUP_FREQUENCY_KEY, BackupFrequencyLength.NEVER.toString()) ?: BackupFrequencyLength.NEVER.toString()

    override fun setScheduledBackupFrequency(value: String) = sharedPreferences.edit {
        putString(SCHEDULED_BACKUP_FREQUENCY_KEY, value)
    }

    /**
     * Falls back to GINOS_DEFAULT_THEME both when the key is absent and in the elvis branch.
     */
    override fun getAppColourTheme(): String =
        sharedPreferences.getString(APP_COLOUR_THEME, GINOS_DEFAULT_THEME) ?: GINOS_DEFAULT_THEME

    override fun setAppColourTheme(value: String) = sharedPreferences.edit {
        putString(APP_COLOUR_THEME, value)
    }

    override fun getOverrideNavigationBarColour(): Boolean =
        sharedPreferences.getBoolean(NAVIGATION_BAR_RECOLOUR, false)

    override fun setOverrideNavigationBarColour(value: Boolean) = sharedPreferences.edit {
        putBoolean(NAVIGATION_BAR_RECOLOUR, value)
    }

    override fun getCreatingListsShowProgressBar(): Boolean =
        sharedPreferences.getBoolean(CREATE_LISTS_SHOW_PROGRESS_BAR, false)

    override fun setCreatingListsShowProgressBar(value: Boolean) = sharedPreferences.edit {
        putBoolean(CREATE_LISTS_SHOW_PROGRESS_BAR, value)
    }

    /**
     * Defaults to true, unlike the progress-bar toggle above, so a first-time reader sees
     * percentages on once the bar itself is enabled.
     */
    override fun getCreatingListsShowProgressAsPercentage(): Boolean =
        sharedPreferences.getBoolean(CREATE_LISTS_PROGRESS_BAR_AS_PERCENTAGE, true)

    override fun setCreatingListsShowProgressAsPercentage(value: Boolean) = sharedPreferences.edit {
        putBoolean(CREATE_LISTS_PROGRESS_BAR_AS_PERCENTAGE, value)
    }

    override fun getLongTitlesSpanMultipleLines(): Boolean =
        sharedPreferences.getBoolean(LONG_TITLES_SPAN_MULTIPLE_LINES, false)

    override fun setLongTitlesSpanMultipleLines(value: Boolean) = sharedPreferences.edit {
        putBoolean(LONG_TITLES_SPAN_MULTIPLE_LINES, value)
    }

    /**
     * Defaults to true, so revisions are saved until the user switches this off.
     */
    override fun getSaveNoteRevisions(): Boolean =
        sharedPreferences.getBoolean(SAVE_NOTE_REVISIONS, true)

    override fun setSaveNoteRevisions(value: Boolean) = sharedPreferences.edit {
        putBoolean(SAVE_NOTE_REVISIONS, value)
    }

    override fun getPermanentDisplay(): Boolean =
        sharedPreferences.getBoolean(PERMANENT_DISPLAY_KEY, false)

    override fun setPermanentDisplay(value: Boolean) = sharedPreferences.edit {
        putBoolean(PERMANENT_DISPLAY_KEY, value)
    }

    /**
     * Falls back to the DRAG_REORDER name when no ordering has been chosen.
     */
    override fun getItemOrdering(): String =
        sharedPreferences.getString(ITEM_ORDERING, ItemOrdering.DRAG_REORDER.toString()) ?: ItemOrdering.DRAG_REORDER.toString()

    override fun setItemOrdering(value: String) = sharedPreferences.edit {
        putString(ITEM_ORDERING, value)
    }

    override fun getPreviewItemBodies(): Boolean =
        sharedPreferences.getBoolean(PREVIEW_ITEM_BODIES, false)

    override fun setPreviewItemBodies(value: Boolean) = sharedPreferences.edit {
        putBoolean(PREVIEW_ITEM_BODIES, value)
    }

    override fun getShowFormattingTools(): Boolean =
        sharedPreferences.getBoolean(SHOW_FORMATTING_TOOLS, false)

    override fun setShowFormattingTools(value: Boolean) = sharedPreferences.edit {
        putBoolean(SHOW_FORMATTING_TOOLS, value)
    }

    override fun getTapToEdit(): Boolean =
        sharedPreferences.getBoolean(TAP_TO_EDIT, false)

    override fun setTapToEdit(value: Boolean) = sharedPreferences.edit {
        putBoolean(TAP_TO_EDIT, value)
    }

    /**
     * Defaults to true.
     */
    override fun getReturnIsNewListItem(): Boolean =
        sharedPreferences.getBoolean(RETURN_IS_NEW_LIST_ITEM, true)

    override fun setReturnIsNewListItem(value: Boolean) = sharedPreferences.edit {
        putBoolean(RETURN_IS_NEW_LIST_ITEM, value)
    }

    /**
     * This and the list and folder icon toggles below all default to true.
     */
    override fun getShowNoteIcons(): Boolean =
        sharedPreferences.getBoolean(SHOW_NOTE_ICONS, true)

    override fun setShowNoteIcons(value: Boolean) = sharedPreferences.edit {
        putBoolean(SHOW_NOTE_ICONS, value)
    }

    override fun getShowListIcons(): Boolean =
        sharedPreferences.getBoolean(SHOW_LIST_ICONS, true)

    override fun setShowListIcons(value: Boolean) = sharedPreferences.edit {
        putBoolean(SHOW_LIST_ICONS, value)
    }

    override fun getShowFolderIcons(): Boolean =
        sharedPreferences.getBoolean(SHOW_FOLDER_ICONS, true)

    override fun setShowFolderIcons(value: Boolean) = sharedPreferences.edit {
        putBoolean(SHOW_FOLDER_ICONS, value)
    }

    /**
     * Falls back to the REGULAR name when no text size has been stored.
     */
    override fun getPreferredTextSize(): String =
        sharedPreferences.getString(PREFERRED_TEXT_SIZE, TextSize.REGULAR.toString()) ?: TextSize.REGULAR.toString()

    override fun setPreferredTextSize(value: String) = sharedPreferences.edit {
        putString(PREFERRED_TEXT_SIZE, value)
    }

    override fun getForceAppToEnglish(): Boolean =
        sharedPreferences.getBoolean(FORCE_APP_TO_ENGLISH, false)

    override fun setForceAppToEnglish(value: Boolean) = sharedPreferences.edit {
        putBoolean(FORCE_APP_TO_ENGLISH, value)
    }

    /**
     * Falls back to the DD_MM_YYYY name when no date format has been stored.
     */
    override fun getDateFormatPreference(): String =
        sharedPreferences.getString(DATE_FORMAT_PREFERENCE, DateFormatPreference.DD_MM_YYYY.toString()) ?: DateFormatPreference.DD_MM_YYYY.toString()

    override fun setDateFormatPreference(value: String) = sharedPreferences.edit {
        putString(DATE_FORMAT_PREFERENCE, value)
    }

    /**
     * Reads 0 until the first scheduled backup time is written.
     */
    override fun getLatestScheduledBackup(): Long =
        sharedPreferences.getLong(LATEST_SCHEDULED_BACKUP, 0L)

    override fun setLatestScheduledBackup(value: Long) = sharedPreferences.edit {
        putLong(LATEST_SCHEDULED_BACKUP, value)
    }

    /**
     * Reads 0 until the first backup prompt time is written.
     */
    override fun getLatestScheduledBackupPrompt(): Long =
        sharedPreferences.getLong(LATEST_SCHEDULED_BACKUP_PROMPT, 0L)

    override fun setLatestScheduledBackupPrompt(value: Long) = sharedPreferences.edit {
        putLong(LATEST_SCHEDULED_BACKUP_PROMPT, value)
    }

    /**
     * Defaults to LATEST_APP_UPDATE_TIME rather than 0, so before anything is written this equals
     * getLatestAppUpdateTime().
     */
    override fun getLatestWhatsNewCheckedTime(): Long =
        sharedPreferences.getLong(LATEST_WHATS_NEW_CHECKED_TIME_KEY, LATEST_APP_UPDATE_TIME)

    override fun setLatestWhatsNewCheckedTime(value: Long) = sharedPreferences.edit {
        putLong(LATEST_WHATS_NEW_CHECKED_TIME_KEY, value)
    }

    /**
     * Returns an empty string, never null, when no widget pairs are stored.
     */
    override fun getHomeScreenWidgetIdPairs(): String =
        sharedPreferences.getString(HOME_SCREEN_WIDGET_ID_PAIRS, "") ?: ""

    override fun setHomeScreenWidgetIdPairs(value: String) = sharedPreferences.edit {
        putString(HOME_SCREEN_WIDGET_ID_PAIRS, value)
    }


    /**
     * Short-circuits to false when no PIN is stored. Otherwise it returns true if the forced flag
     * is set or if the strict elapsed-time test passes. Example with timeout 5000 and last use at
     * 1000000: at 1005000 the elapsed 5000 is not greater, so false; at 1005001 it is true. A
     * clock set backwards gives a negative elapsed time and false.
     */
    override fun authRequired(): Boolean = getStoredUserPIN() != null &&
            (getAuthNowRequired() || (System.currentTimeMillis() - getLatestUsageTimestamp() > getInactivityTimeoutLength()))

    /**
     * Callers reset the inactivity window by calling this; authRequired measures elapsed time from
     * the value it stores.
     */
    override fun updateLatestUsageTimestamp() = setLatestUsageTimestamp(System.currentTimeMillis())

    /**
     * The calls from here on each forward to exactly one DAO method with the same arguments; any
     * ordering, filtering and search matching live in those DAO queries.
     */
    override fun fetchNotes(): List<Note> = database.notesDao().fetchNotes()

    override fun fetchRootItemsByPosition(): List<Note> = database.notesDao().fetchRootItemsByPosition()

    override fun fetchRootItemsByAlphabetical(): List<Note> = database.notesDao().fetchRootItemsByAlphabetical()

    /**
     * Overload of the no-argument version that passes a search string through for the DAO to
     * match.
     */
    override fun fetchRootItemsByPosition(searchCriteria: String): List<Note> = database.notesDao().fetchRootItemsByPosition(searchCriteria)

    override fun fetchRootItemsByAlphabetical(searchCriteria: String): List<Note> = database.notesDao().fetchRootItemsByAlphabetical(searchCriteria)


    /**
     * Takes the id that the items are linked to; the query that picks those items and their
     * position order is in the DAO.
     */
    override fun fetchItemsByPositionLinkedToID(linkedID: Long): List<Note> = database.notesDao().fetchItemsByPositionLinkedToID(linkedID)

    override fun fetchItemsByAlphabeticalLinkedToID(linkedID: Long): List<Note> = database.notesDao().fetchItemsByAlphabeticalLinkedToID(linkedID)

    override fun fetchSearchedItems(searchText: String): List<Note> = database.notesDao().fetchSearchedItems(searchText)

    override fun fetchFolders(): List<Note> = database.notesDao().fetchFolders()

    override fun fetchFolderWithID(folderID: Long): List<Note> = database.notesDao().fetchFolderWithID(folderID)

    override fun fetchNotesAndLists(): List<Note> = database.notesDao().fetchNotesAndLists()

    /**
     * Returns the Int the DAO computes for the given folder id.
     */
    override fun fetchFolderDescendantCount(folderId: Long): Int = database.notesDao().fetchFolderDescendantCount(folderId)

    override fun updateNote(note: Note) = database.notesDao().updateItem(note)

    /**
     * Returns the Long produced by the DAO insert.
     */
    override fun insertNote(note: Note): Long = database.notesDao().insertNote(note)

    /**
     * linkedID is nullable and is passed through unchanged; what a null matches is decided by the
     * DAO query.
     */
    override fun incrementItemPositions(linkedID: Long?) = database.notesDao().incrementItemPositions(linkedID)

    /**
     * Same as incrementItemPositions but with a caller-chosen step, so shifting by 3 opens room
     * for three items in one call.
     */
    override fun incrementItemPositionsByAmount(linkedID: Long?, amount: Int) = database.notesDao().incrementItemPositionsByAmount(linkedID, amount)

    
    /**
     * Variant that shifts root items only and takes no linked id.
     */
    override fun incrementRootItemPositionsByAmount(amount: Int) = database.notesDao().incrementRootItemPositionsByAmount(amount)

    /**
     * Returns null when the DAO finds no item with this id.
     */
    override fun fetchItemWithId(itemId: Long): Note? = database.notesDao().fetchItemWithID(itemId)

    /**
     * Reads from the historical notes DAO, keyed by the note's id.
     */
    override fun fetchHistoricalNotesForNote(noteId: Long): List<HistoricalNote> =  database.historicalNotesDao().fetchHistoricalNotesForNote(noteId)

    override fun insertHistoricalNote(historicalNote: HistoricalNote) = database.historicalNotesDao().insertHistoricalNote(historicalNote)

    /**
     * Passes the whole list in one DAO call instead of one insertHistoricalNote call per entry.
     */
    override fun bulkInsertHistoricalNotes(historicalNotes: List<HistoricalNote>) = database.historicalNotesDao().bulkInsertHistoricalNotes(historicalNotes)

    /**
     * The caller supplies the timestamp, so the deletion time comes from the caller's clock, not
     * from this class.
     */
    override fun markItemForDeletion(noteId: Long, currentTime: Long) = database.notesDao().markItemForDeletion(noteId, currentTime)

    /**
     * Reverses markItemForDeletion for a single item through the DAO.
     */
    override fun recoverItem(noteId: Long) = database.notesDao().recoverItem(noteId)

    override fun deleteRevisions() = database.historicalNotesDao().deleteRevisions()

    override fun deleteRevisionWithID(revisionID: Long) = database.historicalNotesDao().deleteRevisionWithID(revisionID)

    override fun deleteHistoricalNotesForNoteID(noteId: Long) = database.historicalNotesDao().deleteHistoricalNotesForNoteID(noteId)

    /**
     * Unlike markItemForDeletion, this calls the DAO's permanent delete for the item.
     */
    override fun permanentlyDeleteItemWithID(itemId: Long) = database.notesDao().permanentlyDeleteItemWithID(itemId)

    override fun fetchHistoricalNotes(): List<HistoricalNote> = database.historicalNotesDao().fetchHistoricalNotes()

    /**
     * Maps to the DAO method named fetchItemsFlaggedForDeletion.
     */
    override fun fetchItemsMarkedForDeletion(): List<Note> = database.notesDao().fetchItemsFlaggedForDeletion()

    /**
     * Bulk counterpart of permanentlyDeleteItemWithID for items already marked for deletion.
     */
    override fun permanentlyDeleteAllDeletedItems() = database.notesDao().permanentlyDeleteAllDeletedItems()

    /**
     * Bulk counterpart of recoverItem.
     */
    override fun recoverAllDeletedItems() = database.notesDao().recoverAllDeletedItems()

    // Fixed timestamp (epoch millis) of the latest app update
    override fun getLatestAppUpdateTime(): Long {
        // Compiled-in constant, so it only changes with a new build; getLatestWhatsNewCheckedTime
        // uses the same value as its default.
        return LATEST_APP_UPDATE_TIME
    }
}

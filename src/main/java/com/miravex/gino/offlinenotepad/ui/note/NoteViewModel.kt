/*
 * Holds the state of one note's editing screen and passes reads and writes through to the local
 * data source. generateNewNote or loadNote sets initialNote, and fetchNoteHistory and saveNote
 * both depend on it. saveNote only writes the new title and body when recentlyEdited is set. It
 * also stores a matching revision when revision saving is enabled. The search fields are turned
 * into match offsets by checkSearchedCriteria, and the preference methods read and write settings
 * directly.
 */
package com.miravex.gino.offlinenotepad.ui.note

import android.content.Context
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.enums.ListVisibility
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import kotlin.math.min
import com.miravex.gino.offlinenotepad.data.saveNoteRevisions
import com.miravex.gino.offlinenotepad.data.showFormattingTools
import com.miravex.gino.offlinenotepad.data.tapToEdit

/**
 * Keeps track of the state of the notes.
 */
class NoteViewModel(private val localDataSource: LocalDataSource) : BaseViewModel(localDataSource) {

    /**
     * Replaced as a whole by fetchNoteHistory. It is not kept in sync with later saves.
     */
    var noteHistory: MutableList<HistoricalNote> = mutableListOf()

    /**
     * Stays null until a note is created or loaded. While null, fetchNoteHistory does nothing and
     * saveNote builds no revision.
     */
    var initialNote: Note? = null
    /**
     * Gates whether saveNote records new content. saveNote resets it to false at its end.
     */
    var recentlyEdited: Boolean = false
    var hasBeenEdited: Boolean = false
    /**
     * Passed to incrementItemPositions and stored as the linkedID of notes made by
     * generateNewNote.
     */
    var linkedID: Long? = null

    var ignoreBodyTextChange: Boolean = false

    var accessedViaHomeScreenWidget = false

    /**
     * Search input. checkSearchedCriteria reads this body text and criteria, then writes the match
     * offsets and the position below.
     */
    var latestBodyText = ""
    var latestSearchedCriteria = ""
    var searchOccurrencesIndexes: MutableList<Int> = mutableListOf()
    var wordOccurrencePosition: Int = 0

    /* Keeps track of the last tapped word occurrence, so it can always be reported to the user as [cursor location] of [num matches] */

    ////////////////////////////////////////
    // UPDATE METHODS //
    ////////////////////////////////////////

    fun incrementItemPositions() = localDataSource.incrementItemPositions(linkedID)

    ////////////////////////////////////////
    // INSTANTIATE MODEL OBJECTS //
    ////////////////////////////////////////

    fun generateNewNote(context: Context) {
        // The id starts at 0 and is replaced by the id that insertNote returns.
        val newNote = Note(
                0L,
                context.getString(R.string.untitled_note_brackets),
                "",
                false,
                0,
                ItemType.NOTE.toString(),
                ListVisibility.ALL.toString(),
                linkedID,
                System.currentTimeMillis(),
                null
        )
        // Later saves and history lookups use this stored id.
        newNote.id = localDataSource.insertNote(newNote)
        initialNote = newNote
    }

    fun loadNote(noteId: Long): Note? {
        initialNote = localDataSource.fetchItemWithId(noteId)
        return initialNote
    }

    fun fetchNoteHistory() {
        // With no note loaded, the existing history list is left as it is.
        val noteId = initialNote?.id ?: return
        noteHistory = localDataSource.fetchHistoricalNotesForNote(noteId).toMutableList()
    }

    fun deleteItemRevision(revisionID: Long) = localDataSource.deleteRevisionWithID(revisionID)

    ////////////////////////////////////////
    // SAVE NOTE CHANGES //
    ////////////////////////////////////////

    fun saveNote(context: Context, titleContent: String, noteContent: String){
        val modelTitle: String
        var modelBody = ""
        val synchronizationTime: Long

        var newNote = Note(0L, "", "", false, 0, ItemType.NOTE.toString(), ListVisibility.ALL.toString(), null, 0L, null)
        var newRevision: HistoricalNote? = null

        initialNote?.run {
            if (recentlyEdited) {
                /* the edited version is recorded as a new revision */
                synchronizationTime = System.currentTimeMillis()
                // An empty title is replaced using the body, as done by calculateTitleString.
                modelTitle = calculateTitleString(context, titleContent, noteContent)
                modelBody = noteContent

                // Keeps every field of the loaded note except title, body and time.
                newNote = Note(
                        this.id,
                        modelTitle,
                        modelBody,
                        this.pinned,
                        this.draggedPosition,
                        this.type,
                        this.listVisibility,
                        this.linkedID,
                        synchronizationTime,
                        this.deletionTime)

                // The revision shares the note's time, so the note and its latest revision carry
                // the same timestamp.
                newRevision = HistoricalNote(
                        0L,
                        this.id,
                        modelBody,
                        synchronizationTime
                )
            }
        }

        localDataSource.updateNote(newNote)

        newRevision?.let {
            // Revisions are stored only when the saveNoteRevisions setting is true. Otherwise the
            // edit replaces the note without keeping history.
            if (localDataSource.saveNoteRevisions)
                localDataSource.insertHistoricalNote(it)
        }

        recentlyEdited = false
    }

    ////////////////////////////////////////
    // SEARCH FOR OCCURRENCES FUNCTIONS //
    ////////////////////////////////////////

    fun checkSearchedCriteria(){
        // The criteria is matched as case-insensitive literal text, and each entry is a match's
        // start offset.
        searchOccurrencesIndexes = if (latestSearchedCriteria.isEmpty())
            // An empty pattern would match at every offset, so empty criteria yields no matches
            // instead. Example: criteria "ab" in "Ab cab" gives [0, 4].
            mutableListOf()
        else
            Regex(Regex.escape(latestSearchedCriteria), RegexOption.IGNORE_CASE)
                    .findAll(latestBodyText)
                    .map { it.range.first }
                    .toMutableList()
        // Each new search restarts at the first match.
        wordOccurrencePosition = 0
    }

    ////////////////////////////////////////
    // ACCESSORY FUNCTIONS //
    ////////////////////////////////////////

    /**
     * Take the user's input for the title and, if it is empty, replace it with a suitable title for the note. Intended to be saved in the database.
     */
    private fun calculateTitleString(context: Context, bareTitle: String, bareBody: String): String =
            when {
                // A non-empty title is returned untouched, not trimmed.
                bareTitle.isEmpty() -> {
                    if (bareBody.isEmpty())
                        context.getString(R.string.untitled_note_brackets)
                    else {
                        // Only the first line counts. If it is blank, the note stays untitled even
                        // when later lines have text.
                        val contentSplit = bareBody.split("\n")
                        when {
                            // Keeps at most 100 characters of the trimmed first line. Example: "
                            // Shopping list  \nmilk" gives "Shopping list".
                            contentSplit.isNotEmpty() && contentSplit[0].trim().isNotEmpty() -> contentSplit[0].trim().slice(0..min(99, contentSplit[0].trim().length-1))
                            else -> context.getString(R.string.untitled_note_brackets)
                        }
                    }
                }
                else -> bareTitle
            }

    ////////////////////////////////////////
    // PREFERENCES OPERATORS //
    ////////////////////////////////////////

    fun getShowFormattingTools(): Boolean = localDataSource.showFormattingTools
    /**
     * Preference setters write straight to the data source and return nothing.
     */
    fun updateShowFormattingTools(show: Boolean) {
        localDataSource.showFormattingTools = show
    }

    fun updateDoubleTapToEdit(tapToEditEnabled: Boolean) {
        localDataSource.tapToEdit = tapToEditEnabled
    }
    fun doubleTapToEditEnabled(): Boolean = localDataSource.tapToEdit
}

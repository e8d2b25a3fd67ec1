package com.miravex.gino.offlinenotepad.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miravex.gino.offlinenotepad.data.model.Note

@Dao
interface NotesDao {
    
    /**
     * ABORT throws when localID already exists; otherwise returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertNote(note: Note): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertNotes(notes: MutableList<Note>)

    /**
     * Matches by primary key; a note with no matching row changes nothing.
     */
    @Update
    fun updateItem(note: Note)

    @Delete
    fun deleteItem(note: Note)

    @Query(
        value = "SELECT * FROM Note " +
                "WHERE localID = :localID"
    )
    fun fetchItemWithID(localID: Long): Note?

    @Query(
        value = "SELECT COUNT(*) FROM Note n " +
                "WHERE n.linkedNoteLocalID = :folderID OR " +
                "n.linkedNoteLocalID IN (" +
                "SELECT n2.localID FROM Note n2 " +
                "WHERE n2.linkedNoteLocalID = :folderID AND n2.type = 'FOLDER')"
    )
    /**
     * Counts direct children plus children of child folders, two levels only, flagged items
     * included. Example: 2 notes and a subfolder holding 3 notes gives 3 + 3 = 6.
     */
    fun fetchFolderDescendantCount(folderID: Long): Int

    @Query(
        value = "SELECT * FROM Note " +
                "WHERE linkedNoteLocalID = :folderID"
    )
    /**
     * Returns the folder's direct children, not the folder row itself, flagged ones included.
     */
    fun fetchFolderWithID(folderID: Long): MutableList<Note>

    // Gets root items already ordered with pinned items at the top followed by remaining items ordered alphabetically
    @Query(
        value = "SELECT * FROM Note " +
                "WHERE linkedNoteLocalID IS NULL AND flaggedForDeletion IS FALSE " +
                "ORDER BY pinned DESC, title ASC"
    )
    fun fetchRootItemsByAlphabetical(): MutableList<Note>

    @Query(
        value = "SELECT * FROM Note " +
                "WHERE (title LIKE '%' || :searchText || '%' OR " +
                "(type = 'LIST' AND " +
                "localID IN (SELECT linkedNoteLocalID FROM Note WHERE body LIKE '%' || :searchText || '%')) OR " +
                "(type = 'NOTE' AND body LIKE '%' || :searchText || '%'))"
    )
    /**
     * Searches every level, flagged items included. A list matches when any row linked to it has a
     * matching body, so list entries are found through their parent. Folders match by title only.
     * % and _ in the text act as wildcards, and LIKE ignores ASCII case.
     */
    fun fetchSearchedItems(searchText: String): MutableList<Note>

    // Gets matching root items with pinned items at the top followed by remaining items ordered alphabetically
    @Query(
        value = "SELECT * FROM Note " +
                "WHERE linkedNoteLocalID IS NULL AND flaggedForDeletion IS FALSE " +
                "AND title LIKE '%' || :searchText || '%' " +
                "ORDER BY pinned DESC, title ASC"
    )
    fun fetchRootItemsByAlphabetical(searchText: String): MutableList<Note>

    // Gets folder and future items which have the given linked parent
    // Gets matching items ordered alphabetically by title
    @Query(
        value = "SELECT * FROM Note " +
                "WHERE linkedNoteLocalID = :linkedID AND flaggedForDeletion IS FALSE " +
                "ORDER BY title ASC"
    )
    fun fetchItemsByAlphabeticalLinkedToID(linkedID: Long): MutableList<Note>

    // Gets root items in their user defined order
    @Query(
        value = "SELECT * FROM Note " +
                "WHERE linkedNoteLocalID IS NULL AND flaggedForDeletion IS FALSE " +
                "ORDER BY position ASC"
    )
    fun fetchRootItemsByPosition(): MutableList<Note>

    // Gets matching root items in their user defined order
    @Query(
        value = "SELECT * FROM Note " +
                "WHERE linkedNoteLocalID IS NULL AND flaggedForDeletion IS FALSE " +
                "AND title LIKE '%' || :searchText || '%' " +
                "ORDER BY position ASC"
    )
    fun fetchRootItemsByPosition(searchText: String): MutableList<Note>

    // Gets folder and future items which have the given linked parent in their user defined order
    @Query(
        value = "SELECT * FROM Note " +
                "WHERE linkedNoteLocalID = :parentID AND flaggedForDeletion IS FALSE " +
                "ORDER BY position ASC"
    )
    fun fetchItemsByPositionLinkedToID(parentID: Long): MutableList<Note>

    // Provided the amount to increment the positional location of other root level items
    @Query(
        value = "UPDATE Note SET position = position + :positionIncrementAmount " +
                "WHERE position IS NOT NULL AND linkedNoteLocalID IS NULL AND flaggedForDeletion IS FALSE"
    )
    /**
     * Negative amounts shift items back. Rows with no position keep null.
     */
    fun incrementRootItemPositionsByAmount(positionIncrementAmount: Int)

    // Increments the positional location of other items with the same linked ID as this new item
    @Query(
        value = "UPDATE Note SET position = position + 1 " +
                "WHERE position IS NOT NULL AND linkedNoteLocalID = :linkedID AND flaggedForDeletion IS FALSE"
    )
    fun incrementItemPositions(linkedID: Long?)

    // Provided the amount to increment the positional location of other items with the same linked ID as this new item
    @Query(
        value = "UPDATE Note SET position = position + :positionIncrementAmount " +
                "WHERE position IS NOT NULL AND linkedNoteLocalID = :linkedID AND flaggedForDeletion IS FALSE"
    )
    fun incrementItemPositionsByAmount(linkedID: Long?, positionIncrementAmount: Int)

    @Query(
        value = "UPDATE Note SET flaggedForDeletion = TRUE, deletionTime = :time " +
                "WHERE localID = :id OR " +
                "linkedNoteLocalID = :id OR " +
                "linkedNoteLocalID IN (" +
                "SELECT localID FROM Note WHERE linkedNoteLocalID = :id)"
    )
    /**
     * Reaches three levels: the item, its children and their children. All share one time, so they
     * sort and recover as a group.
     */
    fun markItemForDeletion(id: Long, time: Long)

    // Returns items with deletion time sorted recent-to-old with child items returned before parents
    @Query(
        value = "SELECT * FROM Note " +
                "WHERE flaggedForDeletion IS TRUE " +
                "ORDER BY " +
                "deletionTime DESC, " + // Gets most recently deleted items first
                // Ensures parents are deleted after children
                "CASE WHEN linkedNoteLocalID IN (SELECT localID FROM Note WHERE flaggedForDeletion) THEN 0 " +
                "ELSE 1 END ASC, " +
                "title DESC"
    )
    /**
     * Within one deletion time, only children whose parent is also flagged sort first. A child of
     * an unflagged parent sorts with the parents.
     */
    fun fetchItemsFlaggedForDeletion(): MutableList<Note>

    @Query(
        value = "UPDATE Note SET flaggedForDeletion = FALSE, deletionTime = NULL " +
                "WHERE localID = :id OR " +
                "linkedNoteLocalID = :id OR " +
                "linkedNoteLocalID IN (" +
                "SELECT localID FROM Note WHERE linkedNoteLocalID = :id)"
    )
    /**
     * Clears the flag across the same three levels markItemForDeletion reaches, and resets
     * deletionTime to null.
     */
    fun recoverItem(id: Long)

    @Query(
        value = "UPDATE Note SET flaggedForDeletion = FALSE, deletionTime = NULL"
    )
    /**
     * No WHERE clause, so every row is written, flagged or not.
     */
    fun recoverAllDeletedItems()

    @Query(
        value = "DELETE FROM Note " +
                "WHERE localID = :id OR " +
                "linkedNoteLocalID = :id OR " +
                "linkedNoteLocalID IN (" +
                "SELECT localID FROM Note WHERE linkedNoteLocalID = :id)"
    )
    /**
     * Removes rows whatever their flag, across the item, its children and their children.
     */
    fun permanentlyDeleteItemWithID(id: Long)

    @Query(
        value = "DELETE FROM Note WHERE flaggedForDeletion IS TRUE"
    )
    fun permanentlyDeleteAllDeletedItems()

    /*** Backup functions ***/

    // Fetches all folders in their user defined order
    @Query(
        value = "SELECT * FROM Note " +
                "WHERE type = 'FOLDER' " +
                "ORDER BY position ASC"
    )
    /**
     * Folders flagged for deletion are included.
     */
    fun fetchFolders(): MutableList<Note>

    // Get all notes and lists, excluding folders
    @Query(
        value = "SELECT * FROM Note " +
                "WHERE type != 'FOLDER' " +
                "ORDER BY title ASC"
    )
    fun fetchNotesAndLists(): MutableList<Note>

    // Get all notes only
    @Query(
        value = "SELECT * FROM Note " +
                "WHERE type == 'NOTE' " +
                "ORDER BY title ASC"
    )
    fun fetchNotes(): MutableList<Note>
}

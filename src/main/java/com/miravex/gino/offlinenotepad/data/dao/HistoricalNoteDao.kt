/*
 * Defines the Room queries for saved note revisions, covering insert, update, delete by revision,
 * by note or all, and reads.
 */
package com.miravex.gino.offlinenotepad.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miravex.gino.offlinenotepad.data.model.HistoricalNote

@Dao
interface HistoricalNoteDao {

    /**
     * Returns the new row id, and with autoGenerate, an id of 0 makes Room assign one.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertHistoricalNote(historicalNote: HistoricalNote): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun bulkInsertHistoricalNotes(historicalNotes: List<HistoricalNote>)

    @Update
    fun updateHistoricalNote(historicalNote: HistoricalNote)

    @Delete
    fun deleteHistoricalNote(historicalNote: HistoricalNote)

    /**
     * Removes all revisions of one note, and a noteID with no revisions deletes nothing.
     */
    @Query(
        value = "DELETE FROM HistoricalNote WHERE linkedNoteLocalID = :noteID"
    )
    fun deleteHistoricalNotesForNoteID(noteID: Long)

    @Query(
        value = "DELETE FROM HistoricalNote WHERE localID = :revisionID"
    )
    fun deleteRevisionWithID(revisionID: Long)

    @Query(
        value = "DELETE FROM HistoricalNote"
    )
    fun deleteRevisions()

    @Query(
        value = "SELECT * FROM HistoricalNote " +
                "ORDER BY linkedNoteLocalID ASC"
    )
    fun fetchHistoricalNotes(): MutableList<HistoricalNote>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertHistoricalNotes(historicalNotes: MutableList<HistoricalNote>)

    @Query(
        value = "SELECT * FROM HistoricalNote " +
                "WHERE linkedNoteLocalID = :noteID"
    )
    fun fetchHistoricalNotesForNote(noteID: Long): MutableList<HistoricalNote>

    @Query(
        value = "SELECT * FROM HistoricalNote " +
                "WHERE localID = :localID"
    )
    /**
     * Returns a list even though localID is the primary key, so it holds at most one revision.
     */
    fun fetchHistoricalNoteWithID(localID: Long): MutableList<HistoricalNote>
}

/*
 * Room table row for each note, list or folder, holding its text, pin state, drag position, enum
 * names stored as strings, an optional linked local ID and deletion timestamps.
 */
package com.miravex.gino.offlinenotepad.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0 so Room generates a key on insert, and the enum fields store constant names
 * as text.
 */
@Entity
class Note(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "localID") var id: Long = 0L,
           @ColumnInfo(name = "title") var titleText: String?,
           @ColumnInfo(name = "body") var noteText: String?,
           var pinned: Boolean,
           @ColumnInfo(name = "position") var draggedPosition: Int,
           var type: String, // ItemType
           var listVisibility: String, // ListVisibility
           @ColumnInfo(name = "linkedNoteLocalID") var linkedID: Long?,
           var latestInteraction: Long,
           var deletionTime: Long? = null,
           var flaggedForDeletion: Boolean = false)
{
}

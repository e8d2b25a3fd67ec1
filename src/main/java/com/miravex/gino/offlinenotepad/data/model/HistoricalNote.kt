/*
 * Defines one stored revision, where noteID maps to the linkedNoteLocalID column and id is
 * generated automatically.
 */
package com.miravex.gino.offlinenotepad.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class HistoricalNote(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "localID") var id: Long,
    @ColumnInfo(name = "linkedNoteLocalID") var noteID: Long,
    var noteText: String?,
    var creationTime: Long
)

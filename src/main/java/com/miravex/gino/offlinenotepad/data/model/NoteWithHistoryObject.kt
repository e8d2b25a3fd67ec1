package com.miravex.gino.offlinenotepad.data.model

/**
 * Associates the specified note with its history.
 */
class NoteWithHistoryObject(
    var isSelected: Boolean,
    var note: Note?,
    var noteHistories: List<HistoricalNote>?
)
{

}

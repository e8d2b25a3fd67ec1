package com.miravex.gino.offlinenotepad.data.model

/**
 * Plain revision holder; noteText is nullable, so readers must handle missing text.
 */
class HistoricalNote(
    var id: Long,
    var noteID: Long,
    var noteText: String?,
    var creationTime: Long
)

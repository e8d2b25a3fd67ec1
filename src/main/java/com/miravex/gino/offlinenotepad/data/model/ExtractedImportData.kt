/*
 * Collects everything read from an import, namely the notes with their histories, the root items
 * and an optional readable text.
 */
package com.miravex.gino.offlinenotepad.data.model

class ExtractedImportData {

    val notesWithHistories = mutableListOf<NoteWithHistoryObject>()
    var rootLevelItems = mutableListOf<SelectableItem>()
    var readerFriendlyContent: String? = null
}

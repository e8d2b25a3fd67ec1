package com.miravex.gino.offlinenotepad.data.model

/**
 * Plain lists with no uniqueness check, so the same id may appear twice.
 */
class IdTracker {

    var linkedIdsOfInterest = mutableListOf<Long?>()
    var oldAndNewItemIDs = mutableListOf<Pair<Long, Long>>()
    // Items already imported, so a rewritten linkedID that equals an old id is not imported again
    var importedItems = mutableListOf<NoteWithHistoryObject>()
}

package com.miravex.gino.offlinenotepad.data.model

import com.miravex.gino.offlinenotepad.enums.ListVisibility

class ItemDetails(
    item: Note,
    descendantCount: Int?,
    listCompletionString: String
) {

    /**
     * Placeholder only; init always replaces it with the constructor's item.
     */
    var item: Note = Note(0L, "", "", false, 0, "", ListVisibility.ALL.toString(), 0L, 0L, null)
    var descendantCount: Int? = null
    // This parameter can be used to override item.body for a list preview e.g. (2 of 3 items done)
    var listProgressString: String = ""
    // Refers to the linked IDs (the path) leading up to but not including this item
    var itemLinkedIDs = mutableListOf<Long>()
    // The string path leading up to this item, starting from 'Root > '
    var itemPathString: String = "Root > "

    /**
     * itemLinkedIDs and itemPathString are not set here and keep their defaults until assigned.
     */
    init {
        this.item = item
        this.descendantCount = descendantCount
        this.listProgressString = listCompletionString
    }
}

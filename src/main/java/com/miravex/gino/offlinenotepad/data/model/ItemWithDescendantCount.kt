package com.miravex.gino.offlinenotepad.data.model

import com.miravex.gino.offlinenotepad.enums.ListVisibility

/**
 * Model containing an item to display, its descendant count and its list progress string
 */
class ItemWithDescendantCount(item: Note, descendantCount: Int?, listCompletionString: String) {
    /**
     * Placeholder values that init always overwrites with the constructor arguments.
     */
    var item: Note = Note(0, "", "", false, 0, "", ListVisibility.ALL.toString(), 0, 0)
    var listProgressString: String = ""
    /**
     * Null is accepted and stored as given.
     */
    var descendantCount: Int? = null

    init {
        this.item = item
        this.descendantCount = descendantCount
        this.listProgressString = listCompletionString
    }
}

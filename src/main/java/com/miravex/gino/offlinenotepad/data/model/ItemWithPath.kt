/*
 * Pairs a possibly null item with a display path string.
 */
package com.miravex.gino.offlinenotepad.data.model

class ItemWithPath(
    var item: Note?,
    var itemPath: String
)

/*
 * Callbacks a list row sends: focus changes, reordering, checking, text edits and add taps, each
 * given by index.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

interface ListItemInterface {
    fun onFocusChanged(newFocusedIndex: Int)
    fun switchItems(fromPosition: Int, toPosition: Int)
    fun onListItemChecked(index: Int, isChecked: Boolean)
    fun updateItemInList(index: Int, itemText: String)
    fun addItemClicked(index: Int)
}

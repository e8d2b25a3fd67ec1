/*
 * Function object that loads a revision's text into a history adapter: on invoke it parses the
 * stored text at the given position into list items and replaces the adapter's data.
 */
package com.miravex.gino.offlinenotepad.ui.list

import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.ui.adapters.ListHistoryAdapter
import com.miravex.gino.offlinenotepad.utilities.convertListStringToListItems

class ListHistoryBinder(private val revisions: List<HistoricalNote>)
    : (ListHistoryAdapter, Int) -> Unit {
    override fun invoke(adapter: ListHistoryAdapter, position: Int) {
        val text = revisions[position].noteText
        adapter.replaceData(convertListStringToListItems(text))
    }

}

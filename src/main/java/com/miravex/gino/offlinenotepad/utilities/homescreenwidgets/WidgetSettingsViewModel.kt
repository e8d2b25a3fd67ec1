/*
 * Holds the widget settings screen state and stores each widget's note as space-separated
 * "widgetId,noteId" tokens. locateAcceptableItems loads notes and lists sorted by title text.
 * addWidgetIdPair rewrites the stored string so the current widget id maps to the selected note.
 */
package com.miravex.gino.offlinenotepad.utilities.homescreenwidgets

import android.util.Log
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class WidgetSettingsViewModel(
    val localDataSource: LocalDataSource
) : BaseViewModel(localDataSource) {

    var acceptableItems : MutableList<Note> = mutableListOf()

    var selectedItem : Note? = null

    var widgetId: Int? = null

    fun locateAcceptableItems() {
        acceptableItems = localDataSource.fetchNotesAndLists().sortedBy { it.titleText.toString() }.toMutableList()
        Log.d("ginodbg", "acceptable items size = ${acceptableItems.size}")
    }

    fun addWidgetIdPair() {
        val newItemId = selectedItem?.id
        val newWidgetId = widgetId
        // Both ids are required; otherwise nothing is written.
        if (newItemId != null && newWidgetId != null) {

            Log.d("ginodbg", "addWidgetIdPair - pair to be added: $newWidgetId / $newItemId")

            // Malformed tokens are dropped while parsing, so they disappear from the rewritten
            // string.
            val currentPairs = getStoredWidgetIdPairs(localDataSource.getHomeScreenWidgetIdPairs())
            var newPairs = ""
            var foundWidget = false

            Log.d("ginodbg", "addWidgetPair - old pairs = ${localDataSource.getHomeScreenWidgetIdPairs()}")

            for (pair in currentPairs) {
                // Repeated entries for this widget collapse into one at the first position, with
                // the new note id. For example, "3,10 5,20 3,11" with widget 3 and note 42 becomes
                // "3,42 5,20".
                if (pair.first == newWidgetId) {
                    // There was already an id associated with the given widget id:  note id must be updated
                    if (!foundWidget) {
                        newPairs += if (newPairs.isEmpty()) "" else " "
                        newPairs += "${newWidgetId},${newItemId}"   // associate new id to same widget id
                        foundWidget = true
                    }
                }
                else {
                    // Just add an element to String properly formatted
                    newPairs += if (newPairs.isEmpty()) "" else " "
                    newPairs += "${pair.first},${pair.second}"
                }
            }

            // An unseen widget is appended at the end: "5,20" with widget 7 and note 9 becomes
            // "5,20 7,9".
            if (!foundWidget){
                // Adding new id
                newPairs += if (newPairs.isEmpty()) "" else " "
                newPairs += "${newWidgetId},${newItemId}"
            }

            Log.d("ginodbg", "addWidgetPair - new pairs = $newPairs")

            localDataSource.setHomeScreenWidgetIdPairs(newPairs)
        }
    }

}

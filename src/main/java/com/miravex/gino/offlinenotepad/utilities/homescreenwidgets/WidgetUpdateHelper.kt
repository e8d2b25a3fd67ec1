package com.miravex.gino.offlinenotepad.utilities.homescreenwidgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Sends a broadcast to trigger widget update.
 */
fun updateHomeScreenWidgets(context: Context) {
    val thisWidget = ComponentName(context, OfflineNotepadWidgetProvider::class.java)
    val appWidgetManager = AppWidgetManager.getInstance(context)
    // All of this provider's widget ids go in the broadcast, so every widget refreshes, not just
    // the configured one.
    val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
    val intent = Intent(context, OfflineNotepadWidgetProvider::class.java)
    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds)
    context.sendBroadcast(intent)
}

/**
 * Parses SharedPreferences' string format to extract pairs.
 *
 * @param sharedPreferencesString string received from SharedPreferences
 * @returns a list of pairs of (WidgetId, NoteId)
 */
fun getStoredWidgetIdPairs(sharedPreferencesString: String) : List<Pair<Int, Long>> {
    val pairs = mutableListOf<Pair<Int, Long>>()
    // Malformed tokens are skipped, and an empty string yields an empty list. Example: "3,10 x
    // 4,a" gives [(3,10)].
    for (token in sharedPreferencesString.split(" ")) {
        val sub = token.split(",")
        if (sub.size == 2) {
            val wId = sub[0]
            val nId = sub[1]
            if (wId.toIntOrNull() != null && nId.toLongOrNull() != null) pairs.add(Pair(wId.toInt(), nId.toLong()))
        }
    }
    return pairs
}

/**
 * Returns the stored pairs string without the pairs that reference the given item id.
 */
fun deleteWidgetsWithItemId(itemId:Long, sharedPreferencesString: String) : String {
    var modified = ""
    // Every pair with itemId is dropped, and malformed tokens disappear because the string is
    // rebuilt from the parsed pairs.
    for (pair in getStoredWidgetIdPairs(sharedPreferencesString)) {
        if (pair.second != itemId) {
            modified += "${if (modified.isEmpty()) "" else " "}${pair.first},${pair.second}"
        }
    }
    return modified
}

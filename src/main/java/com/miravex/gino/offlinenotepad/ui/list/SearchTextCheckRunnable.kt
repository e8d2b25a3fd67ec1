/*
 * Holds the search text as it was when created; when run, it searches the list only if the field
 * still shows that same text.
 */
package com.miravex.gino.offlinenotepad.ui.list

class SearchTextCheckRunnable(private val activity: ListActivity, private val beforeText: String) :
    Runnable {
    override fun run() {
        val afterText = activity.binding.searchET.text.toString()
        if (beforeText == afterText) {//only search if the text is unchanged
            activity.performListSearch()
        }
    }
}

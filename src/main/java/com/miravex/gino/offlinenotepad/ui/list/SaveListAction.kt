/*
 * Saves the list through the view model, then refreshes the home screen widgets on the main
 * dispatcher.
 */
package com.miravex.gino.offlinenotepad.ui.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ListActivity.saveListAction() {
    viewModel.saveList(applicationContext)

    withContext(Dispatchers.Main) {
        updateWidgetsAction()
    }
}

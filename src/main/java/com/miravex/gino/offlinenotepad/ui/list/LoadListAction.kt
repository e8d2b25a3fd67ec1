/*
 * Loads the list with the given id and its history, then updates the UI on the main dispatcher.
 */
package com.miravex.gino.offlinenotepad.ui.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ListActivity.loadListAction(listId: Long) {
    viewModel.loadList(listId)
    viewModel.fetchListHistory()

    withContext(Dispatchers.Main) {
        loadListUiAction()
    }
}

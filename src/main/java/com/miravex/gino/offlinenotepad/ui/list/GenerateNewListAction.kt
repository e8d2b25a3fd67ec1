/*
 * Shifts item positions and creates a new list through the view model, then switches to the main
 * dispatcher to set up the UI.
 */
package com.miravex.gino.offlinenotepad.ui.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ListActivity.generateNewListAction() {
    viewModel.incrementItemPositions()
    viewModel.generateNewList(applicationContext)

    withContext(Dispatchers.Main) {
        generateNewListUiAction()
    }
}

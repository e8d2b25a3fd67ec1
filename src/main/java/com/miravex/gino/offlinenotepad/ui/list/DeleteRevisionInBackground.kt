/*
 * Deletes a stored revision by id through the activity's view model, running the call on the IO
 * dispatcher.
 */
package com.miravex.gino.offlinenotepad.ui.list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteRevisionInBackground(activity: ListActivity, revisionId: Long) {
    withContext(Dispatchers.IO) {
        activity.viewModel.deleteItemRevision(revisionId)
    }
}

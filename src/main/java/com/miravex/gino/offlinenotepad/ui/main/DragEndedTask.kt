/*
 * After a drag ends, saves the reordered items' positions on Dispatchers.IO, off the main thread.
 */
package com.miravex.gino.offlinenotepad.ui.main

import com.miravex.gino.offlinenotepad.data.model.ItemDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardActivity.dragEndedTask(items: List<ItemDetails>) {
    withContext(Dispatchers.IO) { saveItemPositions(items) }
}

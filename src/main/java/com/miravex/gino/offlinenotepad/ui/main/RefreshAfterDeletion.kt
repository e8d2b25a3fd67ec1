package com.miravex.gino.offlinenotepad.ui.main

import com.miravex.gino.offlinenotepad.utilities.homescreenwidgets.updateHomeScreenWidgets

/**
 * Refreshes the screen and home screen widgets after a deletion
 */
fun DashboardActivity.refreshAfterDeletion() {
    // Must run on the main thread; deleteMarkedItems switches to Main first.
    clearSearch(false)
    loadItems()
    adapter?.toggleEditMode(false)
    updateHomeScreenWidgets(applicationContext)
}

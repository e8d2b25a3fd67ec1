/*
 * Reloads the activity's items, then turns the adapter's edit mode off.
 */
package com.miravex.gino.offlinenotepad.ui.main

class PopupMenuReloader(private val activity: DashboardActivity) {

    suspend fun run() {
        activity.loadItems()
        activity.adapter?.toggleEditMode(false)
    }

}

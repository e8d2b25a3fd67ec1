/*
 * Ties the dashboard's DrawerLayout to its toolbar through ActionBarDrawerToggle, with the open
 * and close strings as accessibility descriptions.
 */
package com.miravex.gino.offlinenotepad.ui.main

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.ui.views.NotepadToolbar
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard

// Helper class to handle automatically hiding the keyboard when the drawer is opened.
internal class DashboardDrawerToggle(
    private val activity: DashboardActivity,
    layout: DrawerLayout,
    toolbar: NotepadToolbar
) : ActionBarDrawerToggle(
    activity,
    layout,
    toolbar,
    R.string.drawer_open,
    R.string.drawer_close
) {

    override fun onDrawerOpened(drawerView: View) {
        activity.hideKeyboard()
        // The superclass call is still needed so the toggle icon and its description follow the
        // drawer state.
        super.onDrawerOpened(drawerView)
    }
}

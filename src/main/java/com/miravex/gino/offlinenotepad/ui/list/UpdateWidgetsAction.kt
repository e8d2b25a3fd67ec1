/*
 * Refreshes all home screen widgets using the application context.
 */
package com.miravex.gino.offlinenotepad.ui.list

import com.miravex.gino.offlinenotepad.utilities.homescreenwidgets.updateHomeScreenWidgets

fun ListActivity.updateWidgetsAction() {
    updateHomeScreenWidgets(applicationContext)
}

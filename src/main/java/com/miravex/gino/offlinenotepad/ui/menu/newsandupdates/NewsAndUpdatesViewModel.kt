/*
 * Reads and writes the stored what's-new checked time through an extension property on
 * LocalDataSource.
 */
package com.miravex.gino.offlinenotepad.ui.menu.newsandupdates

import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.data.latestWhatsNewCheckedTime
import com.miravex.gino.offlinenotepad.utilities.LATEST_APP_UPDATE_TIME

class NewsAndUpdatesViewModel(private val localDataSource: LocalDataSource): BaseViewModel(localDataSource) {
    /**
     * Stores the constant LATEST_APP_UPDATE_TIME, not the current time, so repeated calls write
     * the same value.
     */
    fun updateLatestWhatsNewCheckedTime() {
        localDataSource.latestWhatsNewCheckedTime = LATEST_APP_UPDATE_TIME
    }

    /**
     * Read from localDataSource on every access; nothing is cached here.
     */
    val latestWhatsNewCheckedTime: Long
        get() = localDataSource.latestWhatsNewCheckedTime
}

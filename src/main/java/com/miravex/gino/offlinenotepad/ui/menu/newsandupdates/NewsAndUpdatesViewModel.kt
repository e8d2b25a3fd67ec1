package com.miravex.gino.offlinenotepad.ui.menu.newsandupdates

import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.data.latestWhatsNewCheckedTime

class NewsAndUpdatesViewModel(private val localDataSource: LocalDataSource): BaseViewModel(localDataSource) {
    fun updateLatestWhatsNewCheckedTime() {
        // Stores a fixed constant rather than the current time, so every call writes the same
        // value.
        localDataSource.latestWhatsNewCheckedTime = 1737501966000L
    }

    val latestWhatsNewCheckedTime: Long
        get() = localDataSource.latestWhatsNewCheckedTime
}

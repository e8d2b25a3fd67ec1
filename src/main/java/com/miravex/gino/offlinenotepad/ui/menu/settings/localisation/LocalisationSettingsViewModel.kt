/*
 * Turns the settings screen's radio selections into stored preferences, writing each one through
 * LocalDataSource as soon as it changes.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.localisation

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.DateFormatPreference
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class LocalisationSettingsViewModel(private val localDataSource: LocalDataSource) : BaseViewModel(localDataSource) {
    fun forceAppToEnglish(force: Boolean) {
        localDataSource.setForceAppToEnglish(force)
    }

    fun updateDateFormatPreference(checkedID: Int) {
        // Maps the checked radio id to its format. Any other id, such as -1 when the group is
        // cleared, falls back to DD_MM_YYYY. The enum's toString form is what gets stored.
        val dateFormatPreference = when (checkedID) {
            R.id.dateFormat_dd_mm_yyyy_RB -> DateFormatPreference.DD_MM_YYYY
            R.id.dateFormat_mm_dd_yyyy_RB -> DateFormatPreference.MM_DD_YYYY
            R.id.dateFormat_yyyy_mm_dd_RB -> DateFormatPreference.YYYY_MM_DD
            else -> DateFormatPreference.DD_MM_YYYY
        }.toString()
        localDataSource.setDateFormatPreference(dateFormatPreference)
    }
}

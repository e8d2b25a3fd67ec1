/*
 * Holds which settings screen is showing and maps it to the string resource that the activity
 * shows as its title.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class SettingsViewModel (private val localDataSource: LocalDataSource) : BaseViewModel(localDataSource) {
    /**
     * The activity sets this on each fragment resume; it starts at the menu, so the title defaults
     * to the settings text.
     */
    var settingsType : SettingsFragmentType = SettingsFragmentType.SETTINGS_SCREEN

    fun getTitleResource() : Int {
        // This when covers each enum value without an else, so adding a SettingsFragmentType will
        // not compile until it is given a title here.
        return when(settingsType) {
            SettingsFragmentType.SETTINGS_SCREEN -> R.string.settings_text
            SettingsFragmentType.APP_THEME_SETTINGS -> R.string.app_colour_themes
            SettingsFragmentType.APP_SCREEN_SETTINGS -> R.string.app_screen_display
            SettingsFragmentType.BACKUP_SCHEDULING_SETTINGS -> R.string.backup_scheduling
            SettingsFragmentType.DELETED_ITEMS -> R.string.deleted_items
            SettingsFragmentType.GENERAL_SETTINGS -> R.string.general_text_res
            SettingsFragmentType.LOCALISATION_SETTINGS -> R.string.localisation
            SettingsFragmentType.SECURITY_SETTINGS -> R.string.security
        }
    }
}

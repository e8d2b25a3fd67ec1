package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new values to this class
enum class SettingsFragmentType{
    /**
     * SETTINGS_SCREEN is ordinal 0 and SECURITY_SETTINGS is ordinal 7, by declaration order.
     */
    SETTINGS_SCREEN,
    APP_THEME_SETTINGS,
    APP_SCREEN_SETTINGS,
    BACKUP_SCHEDULING_SETTINGS,
    DELETED_ITEMS,
    GENERAL_SETTINGS,
    LOCALISATION_SETTINGS,
    SECURITY_SETTINGS;

    override fun toString(): String {
        return name
    }
}

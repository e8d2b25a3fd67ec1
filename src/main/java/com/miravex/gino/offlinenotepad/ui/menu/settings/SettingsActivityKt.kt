package com.miravex.gino.offlinenotepad.ui.menu.settings

/**
 * Intent extra keys read by SettingsActivity.onCreate; each is set to Boolean true.
 */
const val KEY_GO_TO_APP_THEMES = "KEY_GO_TO_APP_THEMES"
const val KEY_GO_TO_SCREEN_SETTINGS = "KEY_GO_TO_SCREEN_SETTINGS"
const val KEY_GO_TO_GENERAL_SETTINGS = "KEY_GO_TO_GENERAL_SETTINGS"
const val KEY_GO_TO_LOCALISATION_SETTINGS = "KEY_GO_TO_LOCALISATION_SETTINGS"
const val KEY_GO_TO_SECURITY_SETTINGS = "KEY_GO_TO_SECURITY_SETTINGS"
const val KEY_GO_TO_SCHEDULED_BACKUP_SETTINGS = "KEY_GO_TO_SCHEDULED_BACKUP_SETTINGS"

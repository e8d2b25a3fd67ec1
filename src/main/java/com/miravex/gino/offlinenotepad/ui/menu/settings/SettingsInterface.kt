/*
 * Callbacks that settings fragments use to make the host navigate, restart, or refresh its header
 * for a screen.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings

import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType

interface SettingsInterface {
    fun goToFragment(settingsFragmentType: SettingsFragmentType)
    fun onRecreateNeeded(settingsFragmentType: SettingsFragmentType)
    fun onFragmentResumed(settingsFragmentType: SettingsFragmentType)
}

/*
 * Translates between the stored screen settings and the values the screen settings fragment works
 * with. Rotation is kept as the string form of a ScreenRotationPreference and turned into an
 * ActivityInfo sensor orientation on read. The radio button id chosen in the fragment is turned
 * back into that string on write. The display and navigation bar flags pass straight through to
 * LocalDataSource.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.appscreen

import android.content.pm.ActivityInfo
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.ScreenRotationPreference
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class AppScreenSettingsViewModel(private val localDataSource: LocalDataSource) : BaseViewModel(localDataSource) {

    // - Public methods -----------------------------------------------------------------------------------------------
    fun findScreenRotationPreference() = when (localDataSource.getScreenRotation()) {
        ScreenRotationPreference.LANDSCAPE.toString() -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        ScreenRotationPreference.PORTRAIT.toString() -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }


    fun updateScreenRotationPreference(id: Int) {
        // id is a RadioButton id from rotationRG; any other id, such as the -1 RadioGroup reports
        // when its check is cleared, is stored as PORTRAIT.
        val rotation = when (id) {
            R.id.landscapeRB -> ScreenRotationPreference.LANDSCAPE
            R.id.portraitRB -> ScreenRotationPreference.PORTRAIT
            else -> ScreenRotationPreference.PORTRAIT
        }

        localDataSource.setScreenRotation(rotation.toString())
    }


    fun getPermanentDisplaySetting() = localDataSource.getPermanentDisplay()


    fun setPermanentDisplaySetting(isPermanentlyOn: Boolean) = localDataSource.setPermanentDisplay(isPermanentlyOn)


    fun getOverrideNavigationBarColour() = localDataSource.getOverrideNavigationBarColour()


    fun setOverrideNavigationBarColour(isOverriding: Boolean) = localDataSource.setOverrideNavigationBarColour(isOverriding)
}

/*
 * Maps the rows of the theme picker to stored theme values and back. setColourTheme turns a row's
 * layout id into a theme constant and saves it. isCurrentTheme reads the saved constant, turns it
 * into a layout id and compares that with the id asked about. The two when blocks are mirror
 * images and must be kept in step. Both fall back to the default theme for anything they do not
 * recognise.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.appthemes

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.utilities.GINOS_CHRISTMAS_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_CLOUD_WHITE_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_DARK_MODE_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_DEFAULT_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_HALLOWEEN_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_RICH_RED_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_WHITE_THEME

class AppThemesViewModel(private val localDataSource: LocalDataSource) : BaseViewModel(localDataSource) {

    // - Public methods -----------------------------------------------------------------------------------------------
    fun setColourTheme(themeLayoutId: Int) {
        // An id not listed, such as one from a new row not yet added here, saves the default
        // theme.
        val appTheme = when (themeLayoutId) {
            R.id.defaultThemeLayout -> GINOS_DEFAULT_THEME
            R.id.darkModeThemeLayout -> GINOS_DARK_MODE_THEME
            R.id.richRedThemeLayout -> GINOS_RICH_RED_THEME
            R.id.whiteThemeLayout -> GINOS_WHITE_THEME
            R.id.halloweenThemeLayout -> GINOS_HALLOWEEN_THEME
            R.id.christmasThemeLayout -> GINOS_CHRISTMAS_THEME
            R.id.cloudWhiteThemeLayout -> GINOS_CLOUD_WHITE_THEME
            else -> GINOS_DEFAULT_THEME
        }

        localDataSource.setAppColourTheme(appTheme)
    }


    fun isCurrentTheme(id: Int): Boolean {
        val currentTheme = localDataSource.getAppColourTheme()

        // An unrecognised stored value maps to the default row, so that row shows as current. For
        // example, a stored GINOS_RICH_RED_THEME gives R.id.richRedThemeLayout, so isCurrentTheme
        // returns true for that row and false for the other six.
        val selectedId = when (currentTheme) {
            GINOS_DEFAULT_THEME -> R.id.defaultThemeLayout
            GINOS_DARK_MODE_THEME -> R.id.darkModeThemeLayout
            GINOS_RICH_RED_THEME -> R.id.richRedThemeLayout
            GINOS_WHITE_THEME -> R.id.whiteThemeLayout
            GINOS_HALLOWEEN_THEME -> R.id.halloweenThemeLayout
            GINOS_CHRISTMAS_THEME -> R.id.christmasThemeLayout
            GINOS_CLOUD_WHITE_THEME -> R.id.cloudWhiteThemeLayout
            else -> R.id.defaultThemeLayout
        }

        return id == selectedId
    }
}

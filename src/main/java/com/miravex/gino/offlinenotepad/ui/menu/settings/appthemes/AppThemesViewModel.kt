package com.miravex.gino.offlinenotepad.ui.menu.settings.appthemes

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class AppThemesViewModel(private val localDataSource: LocalDataSource) : BaseViewModel(localDataSource) {

    // - Public methods -----------------------------------------------------------------------------------------------
    fun setColourTheme(currentCheckedId: Int) {
        // Maps a layout id to a stored theme name; an unknown id saves the grey default. These
        // names must match those in isCurrentTheme exactly.
        val appTheme = when (currentCheckedId) {
            R.id.defaultThemeLayout -> "GinosThemeGreyDefault"
            R.id.darkModeThemeLayout -> "GinosThemeDarkMode"
            R.id.richRedThemeLayout -> "GinosRichRedTheme"
            R.id.whiteThemeLayout -> "GinosThemeWhite"
            R.id.halloweenThemeLayout -> "GinosThemeHalloween"
            R.id.christmasThemeLayout -> "GinosThemeChristmas"
            R.id.cloudWhiteThemeLayout -> "GinosThemeCloudWhite"
            else -> "GinosThemeGreyDefault"
        }

        localDataSource.setAppColourTheme(appTheme)
    }


    fun isCurrentTheme(id: Int): Boolean {
        val currentTheme = localDataSource.getAppColourTheme()

        // The inverse mapping. A missing or unrecognised stored name counts as the default theme,
        // so the default card is marked current. For example, a stored "Foo" selects
        // defaultThemeLayout.
        val selectedId = when (currentTheme) {
            "GinosThemeGreyDefault" -> R.id.defaultThemeLayout
            "GinosThemeDarkMode" -> R.id.darkModeThemeLayout
            "GinosRichRedTheme" -> R.id.richRedThemeLayout
            "GinosThemeWhite" -> R.id.whiteThemeLayout
            "GinosThemeHalloween" -> R.id.halloweenThemeLayout
            "GinosThemeChristmas" -> R.id.christmasThemeLayout
            "GinosThemeCloudWhite" -> R.id.cloudWhiteThemeLayout
            else -> R.id.defaultThemeLayout
        }

        return id == selectedId
    }
}

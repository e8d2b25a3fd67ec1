/*
 * Checks the settings screens from outside. Each screen must open from the overview with back
 * returning to it, and the general, display, theme and localisation choices must show up on the
 * dashboard, the window and the configuration. When a starting state matters, a test seeds the
 * data source before launching, then navigates with openSettings and reads results from views,
 * window flags and resources. await is used wherever a change lands through background database
 * work.
 */
package com.miravex.gino.offlinenotepad.settings

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.io
import com.miravex.gino.offlinenotepad.data.item
import com.miravex.gino.offlinenotepad.ui.main.DashboardActivity
import com.miravex.gino.offlinenotepad.utilities.getColorResCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.inject
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsScreensTest : KoinComponent {

    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun eachScreenOpensFromTheOverviewAndBackReturns() {
        val driver = AppDriver().startLauncher().openSettings()
        assertEquals("Settings", driver.text(R.id.titleTV))
        // Each screen's title must match the row tapped, and back must restore the overview title
        // before the next row is tried.
        for (screen in listOf("App colour themes", "App screen display", "General", "Localisation",
                "Security", "Backup scheduling", "Deleted items")) {
            assertEquals(screen, driver.tap(screen).text(R.id.titleTV))
            assertEquals("Settings", driver.back().text(R.id.titleTV))
        }
        // A screen recreated by the system keeps its place, and back still leads to the overview.
        assertEquals("General", driver.tap("General").recreate().text(R.id.titleTV))
        assertEquals("Settings", driver.back().text(R.id.titleTV))
        // A further back leaves settings for the dashboard.
        assertTrue(driver.back().top is DashboardActivity)
    }

    @Test
    fun generalSettingsShowOnTheDashboard() {
        // Banana is stored at position 0 and Apple at position 1, so only the alphabetical setting
        // can put Apple first.
        io { data.insertNote(item("Banana", position = 0)); data.insertNote(item("Apple", position = 1)) }
        val driver = AppDriver().startLauncher().openSettings().tap("General")
        // Deleting all revisions can also stop saving them.
        driver.tap("@deleteRevisions").tap("@stopSavingRevisionsCB").tap("@deleteTV").await { "Revisions deleted" in toasts }
        assertFalse(data.getSaveNoteRevisions())
        driver.tap("Show note icons").tap("Order items alphabetically").tap("Large text").back().back()
        // Waits until both rows are laid out, then collects them in screen order.
        val rows = driver.await { top.requireViewById<RecyclerView>(R.id.notesRV).childCount == 2 }
            .top.requireViewById<RecyclerView>(R.id.notesRV).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        assertEquals(listOf("Apple", "Banana"), rows.map { it.requireViewById<TextView>(R.id.titleTV).text.toString() })
        // textSize is in pixels: xhdpi has a density of 2, so Large text's 24sp becomes 48 px.
        assertEquals(48f, rows[0].requireViewById<TextView>(R.id.titleTV).textSize) // 24sp at xhdpi
        assertEquals(View.GONE, rows[0].requireViewById<View>(R.id.typeIV).visibility)
    }

    @Test
    fun appScreenSettingsApplyToTheWindow() {
        // Stored before launch so the first dashboard already applies it: AUTO_ROTATE shows up as
        // SCREEN_ORIENTATION_SENSOR.
        data.setScreenRotation("AUTO_ROTATE")
        val driver = AppDriver().startLauncher()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, driver.top.requestedOrientation)
        driver.openSettings().tap("App screen display")
        driver.tap("Landscape").tap("Keep the screen on").tap("Colour the navigation bar to match the theme")
        // The three display choices are checked on the dashboard reached by two backs, through its
        // orientation, window flags and navigation bar colour.
        driver.back().back()
        val dashboard = driver.top
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, dashboard.requestedOrientation)
        assertTrue(dashboard.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals(dashboard.getColorResCompat(R.attr.backgroundPrimaryColour), dashboard.window.navigationBarColor)
    }

    @Test
    fun anotherThemeRecoloursTheApp() {
        val driver = AppDriver().startLauncher().openSettings().tap("App colour themes")
        // Read through the theme attribute, so the value follows the theme the screen was built
        // with.
        val before = driver.top.getColorResCompat(R.attr.backgroundPrimaryColour)
        driver.tap("Dark Mode")
        val dark = ContextCompat.getColor(driver.top, R.color.darkModeThemeBackgroundPrimary)
        // Makes the test meaningful: if the starting theme already used this colour, the equality
        // checks below would prove nothing.
        assertNotEquals(before, dark)
        assertEquals(dark, driver.top.getColorResCompat(R.attr.backgroundPrimaryColour))
        // Two backs reach the dashboard, which must use the dark colour as well.
        assertEquals(dark, driver.back().back().top.getColorResCompat(R.attr.backgroundPrimaryColour))
    }

    @Test
    @Config(qualifiers = "fr-w360dp-h640dp-xhdpi")
    fun forcingEnglishAndTheDateFormatTakeEffect() {
        val backup = 1700000000000L
        data.setLatestScheduledBackup(backup)
        val driver = AppDriver().startLauncher().openSettings().tap("Localisation")
        assertEquals("fr", driver.top.resources.configuration.locales[0].language)
        driver.tap("English").tap("YYYY/MM/DD")
        assertEquals("en", driver.top.resources.configuration.locales[0].language)
        driver.back().tap("Backup scheduling")
        // The expected text uses the default-locale formatter with the chosen year/month/day order
        // plus a 24-hour time, applied to the stored backup instant.
        val date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(backup)
        assertEquals("Latest scheduled backup: $date", driver.text(R.id.latestScheduledBackupInformationTV))
    }
}

/*
 * Adds a home-screen widget through the driver, picks which note it shows from the app's chooser,
 * and checks that the widget text follows edits made in the editor. Widget updates land after
 * database work, so each check polls widgetText. A final assertion checks that the Koin container
 * returns one shared provider instance.
 */
package com.miravex.gino.offlinenotepad.widget

import androidx.test.platform.app.InstrumentationRegistry
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.io
import com.miravex.gino.offlinenotepad.data.item
import com.miravex.gino.offlinenotepad.menu.waitUntil
import com.miravex.gino.offlinenotepad.utilities.homescreenwidgets.OfflineNotepadWidgetProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.koin.core.inject
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WidgetTest : KoinComponent {

    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun widgetShowsTheChosenNoteAndItsEdits() {
        // Two notes give the chooser a real choice; the second one, Beta, is picked.
        io { data.insertNote(item("Alpha")); data.insertNote(item("Beta")) }
        val driver = AppDriver()
        // addWidget returns the handle that the later widgetText calls read from.
        val widget = driver.addWidget(OfflineNotepadWidgetProvider::class.java, R.layout.offline_notepad_appwidget)
        driver.startLauncher().tap("@settingsTV")
        assertTrue(driver.screenText().contains("Choose an item for this widget\nAlpha\nBeta\nCONFIRM"))
        driver.tap("Beta").tap("CONFIRM").waitUntil { "Beta body" in widgetText(widget) }
        // The widget shows the title, its Settings label and the body, one per line.
        assertEquals("Beta\nSettings\nBeta body", driver.widgetText(widget))

        driver.tap("@noteBodyFL").type("@noteBodyET", "Beta changed")
        // Android destroys a screen left with back only after the one below shows, so the save
        // started in its onPause lands first; the driver destroys it at once, so the pause comes first.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(driver.top)
        // Polls until the save from the forced pause reaches the widget, and only then goes back.
        driver.waitUntil { "Beta changed" in widgetText(widget) }.back()
        assertEquals("Beta\nSettings\nBeta changed", driver.widgetText(widget))
        // The container hands out one provider.
        assertSame(get<OfflineNotepadWidgetProvider>(), get<OfflineNotepadWidgetProvider>())
    }
}

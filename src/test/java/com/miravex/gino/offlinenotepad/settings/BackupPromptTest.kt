/*
 * Checks that choosing a weekly backup schedule in settings makes a backup prompt appear on the
 * dashboard. It then checks that snoozing the prompt shows a toast and keeps the prompt off the
 * dashboard on the next return.
 */
package com.miravex.gino.offlinenotepad.settings

import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.io
import com.miravex.gino.offlinenotepad.data.item
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.inject
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BackupPromptTest : KoinComponent {

    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun weeklyBackupPromptsOnTheDashboardAndSnoozeStopsIt() {
        // Seeds one note through io before the launcher starts, so the dashboard is not empty when
        // the prompt is checked.
        io { data.insertNote(item("Note")) }
        val driver = AppDriver().startLauncher().openSettings().tap("Backup scheduling")
        driver.tap("@backupScheduleLL").tap("1 week (recommended)").tap("OK")
        assertEquals("1 week", driver.text(R.id.backupFrequencyTV))
        // Two backs return through the settings overview to the dashboard. await polls because the
        // prompt only shows up once background work has settled.
        driver.back().back().await { "Scheduled backup" in screenText() }
        driver.tap("SNOOZE")
        assertTrue(driver.toasts.contains("Backup reminder snoozed"))
        // Opening settings and coming back shows the dashboard again, which after the snooze must
        // not carry the prompt.
        assertFalse(driver.openSettings().back().screenText().contains("Scheduled backup"))
    }
}

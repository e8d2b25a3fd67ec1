/*
 * Drives the dashboard's menu drawer through AppDriver under Robolectric and checks three menu
 * screens: the news list, the about screen and the donations screen. Each test builds its own
 * driver with startLauncher, moves with openDrawer, and reads views, toasts or the external
 * intents the driver records. stopKoin after each test drops the running container, so the next
 * test starts from a fresh one. SharingTest, TransferTest and WidgetTest import the two extension
 * helpers declared here.
 */
package com.miravex.gino.offlinenotepad.menu

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.inject
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

/** Opens the dashboard's drawer with its toolbar button and taps [item]. */
fun AppDriver.openDrawer(item: String): AppDriver = tap("Open menu").tap(item)

/** Settles until [done] holds: Room's work runs on background threads that settle() does not wait for. */
fun AppDriver.waitUntil(done: AppDriver.() -> Boolean): AppDriver {
    // Polls at most 100 times, 50 ms apart, so it waits about five seconds before failing. done is
    // checked before each sleep, so a condition that already holds returns at once without
    // settling.
    repeat(100) { if (done()) return this; Thread.sleep(50); settle() }
    throw AssertionError("Timed out. Screen:\n" + screenText())
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MenuScreensTest : KoinComponent {

    /**
     * A lazy Koin lookup, resolved on first use from whichever container is running at that
     * moment.
     */
    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newsListsPostsNewestFirstAndClearsTheDots() {
        // As an install that last opened the news before the latest post.
        data.setLatestWhatsNewCheckedTime(1_600_000_000_000L)
        val driver = AppDriver().startLauncher()
        // Looks the dots up again from driver.top on each call, so after back() it reads the
        // dashboard then on top.
        fun dots() = listOf(R.id.notificationIV, R.id.newsAndUpdatesNotificationIV)
            .map { driver.top.findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(true, true), dots())

        driver.openDrawer("News and updates")
        val rows = driver.top.findViewById<RecyclerView>(R.id.notesRV)
        // Starts at child 1, skipping the first row. It reads only rows the RecyclerView has laid
        // out, so at least three dated rows must fit on the 640dp screen.
        val dates = (1 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.dateTV).text.toString() }
        // Parses each date with one day-month-year English pattern, so the order check compares
        // instants rather than strings. A date that does not parse throws and fails the test.
        val times = dates.map { SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).parse(it)!!.time }
        assertTrue(dates.size >= 3 && times == times.sortedDescending())
        assertTrue(driver.screenText().contains("App news\n21 Jan 2025"))

        // The dots are checked on the dashboard reached by back, after the news screen has been
        // opened.
        driver.back()
        assertEquals(listOf(false, false), dots())
    }

    @Test
    fun aboutShowsItsTextAndStartsAnEmail() {
        val driver = AppDriver().startLauncher().openDrawer("About this app (v4.0.2)")
        assertTrue(driver.screenText().contains("About this app\nEmail the developer"))
        driver.tap("Email the developer")
        // external records intents handed to other apps, newest last; the pair's first element is
        // the Intent.
        val email = driver.external.last().first
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data?.scheme)
    }

    @Test
    fun donationsSayBillingIsUnavailable() {
        val driver = AppDriver().startLauncher().openDrawer("Donations")
        driver.tap("DONATE")
        // Without a chosen amount DONATE only toasts a prompt. Once an amount is chosen, the test
        // device has no billing, so the second toast reports that.
        assertEquals("Please choose an amount first", driver.toasts.last())
        driver.tap("A beer").tap("DONATE")
        assertEquals("Billing is unavailable on this device, so nothing was bought", driver.toasts.last())
    }
}

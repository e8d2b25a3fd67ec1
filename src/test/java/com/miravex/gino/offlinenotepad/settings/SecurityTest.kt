/*
 * Covers the security settings: setting a password with a reset timer, rejecting a mismatched
 * repeat, locking after time away, unlocking, hiding window contents, and turning the password off
 * again. The leaveFor helper fakes time away by pausing the top screen, moving the stored
 * last-usage time back and resuming the screen, so no clock has to advance. Settings are read back
 * from the injected data source as well as from the screen.
 */
package com.miravex.gino.offlinenotepad.settings

import android.view.WindowManager
import androidx.test.platform.app.InstrumentationRegistry
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.ui.menu.settings.SettingsActivity
import com.miravex.gino.offlinenotepad.ui.menu.settings.security.enterpassword.EnterPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class SecurityTest : KoinComponent {

    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    /** The user leaves the app for [millis] and comes back to the screen shown. */
    private fun AppDriver.leaveFor(millis: Long): AppDriver {
        // The shift sits between pause and resume, so it applies to the value left after pausing,
        // and that shifted value is what the resume reads.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(top)
        data.setLatestUsageTimestamp(data.getLatestUsageTimestamp() - millis)
        instrumentation.callActivityOnResume(top)
        return settle()
    }

    /**
     * Each call is one entry: the create flow takes the password twice, and the unlock screen
     * takes it once.
     */
    private fun AppDriver.password(text: String) = type("@passwordET", text).tap("CONTINUE")

    @Test
    fun createPasswordLockAfterInactivityUnlockAndTurnOff() {
        val driver = AppDriver().startLauncher().openSettings().tap("Security")
        assertEquals("No PIN or password is set.", driver.text(R.id.securityStatusTV))

        // Back from the password field leads to the reset timer choice.
        driver.tap("@securityLL").back().tap("1 hour").tap("CONTINUE").password("1234").password("9999")
        assertTrue(driver.toasts.contains("Your passwords do not match"))
        assertNull(data.getStoredUserPIN())
        driver.password("1234").password("1234")
        assertEquals("1234", data.getStoredUserPIN())
        // The chosen timer is stored as the string HOUR_1.
        assertEquals("HOUR_1", data.getResetTimerLength())
        assertEquals("A password is set. Fingerprint unlocking isn't available on this device.",
            driver.text(R.id.securityStatusTV))

        // After 60,000 ms away, the resumed app shows the password screen instead of settings.
        assertTrue(driver.leaveFor(60_000).top is EnterPasswordActivity)
        driver.password("0000")
        assertTrue(driver.toasts.contains("Incorrect password entered") && driver.top is EnterPasswordActivity)
        // The correct password unlocks as it is typed, with no CONTINUE tap, and returns to
        // settings.
        assertTrue(driver.type("@passwordET", "1234").top is SettingsActivity)

        driver.tap("Hide notes when the app is in the background")
        // FLAG_SECURE is the window flag that keeps contents out of screenshots and the recents
        // view.
        assertTrue(driver.top.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        // Turning the password off first asks for it; typing the right one clears the stored PIN
        // and resets the status text.
        assertTrue(driver.tap("@togglePINLL").top is EnterPasswordActivity)
        driver.type("@passwordET", "1234")
        assertNull(data.getStoredUserPIN())
        assertEquals("No PIN or password is set.", driver.text(R.id.securityStatusTV))
    }
}

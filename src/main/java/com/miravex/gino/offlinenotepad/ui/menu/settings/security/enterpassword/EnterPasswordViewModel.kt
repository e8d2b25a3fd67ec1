/*
 * Holds the typed password and reads and writes the security state through LocalDataSource: the
 * stored PIN, the fingerprint flag, the auth-required flag, the usage timestamp and the
 * forgotten-password removal time. The removal time is a wall-clock deadline in milliseconds, with
 * 0 meaning no countdown. startPasswordRemoval sets it, pinJustRemoved acts on it once it expires,
 * and deletePasswordRemoval resets it. Reset timer lengths are read as a stored name and parsed
 * with ResetTimerLength.valueOf.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.security.enterpassword

import androidx.biometric.BiometricManager
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.ResetTimerLength
import com.miravex.gino.offlinenotepad.enums.SecurityStatus
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class EnterPasswordViewModel(private val localDataSource: LocalDataSource): BaseViewModel(localDataSource) {

    /**
     * Holds the whole current text of the password field; the activity sets it on every edit and
     * it is compared as a whole with the stored PIN.
     */
    var inMemoryPIN = ""
    var oldText = ""
    var beforeTextLength = 0
    var afterTextLength = 0

    /**
     * True when the screen was opened to remove the password; successful authentication then
     * deletes it.
     */
    var isDeletingPIN = false

    /**
     * A missing stored PIN wins over any biometric result. BIOMETRIC_SUCCESS splits on the
     * fingerprint setting, and every other code, listed or not, maps to PIN_SET_FPU_UNAVAILABLE.
     */
    fun findSecurityStatus(biometricStatus: Int): SecurityStatus {
        return if (localDataSource.getStoredUserPIN() == null) {
            SecurityStatus.NO_PIN_SET
        }
        else {

            when (biometricStatus) {

                BiometricManager.BIOMETRIC_SUCCESS -> {
                    if (localDataSource.getEnabledFingerprintUnlocking()) {
                        SecurityStatus.PIN_SET_FPU_SET
                    }
                    else {
                        SecurityStatus.PIN_SET_FPU_NOT_SET
                    }
                }

                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> SecurityStatus.PIN_SET_FPU_UNAVAILABLE

                else -> SecurityStatus.PIN_SET_FPU_UNAVAILABLE
            }

        }
    }

    fun updateAuthNowRequired(required: Boolean) {
        localDataSource.setAuthNowRequired(required)
    }


    fun deletePasswordRemoval() {
        localDataSource.setPinRemovalTime(0)
    }


    fun startPasswordRemoval() {

        // valueOf throws IllegalArgumentException if the stored name matches no constant. For
        // example, HOUR_6 gives 21,600,000 ms added to the current time.
        val resetTimerLength = ResetTimerLength.valueOf(localDataSource.getResetTimerLength())

        val timeDeltaInMillis = when (resetTimerLength) {
            ResetTimerLength.HOUR_1 -> 1L * 60 * 60 * 1000
            ResetTimerLength.HOUR_6 -> 6L * 60 * 60 * 1000
            ResetTimerLength.HOUR_24 -> 24L * 60 * 60 * 1000
            ResetTimerLength.HOUR_48 -> 48L * 60 * 60 * 1000
            ResetTimerLength.WEEK_1 -> 7L * 24 * 60 * 60 * 1000
            // This is about 1000 years, or 31,536,000,000,000 ms, which still fits in a Long; the
            // activity's dialog does not call this method for NEVER_RESET.
            ResetTimerLength.NEVER_RESET -> 365L * 24 * 60 * 60 * 1000 * 1000
        }

        localDataSource.setPinRemovalTime(System.currentTimeMillis() + timeDeltaInMillis)

    }

    fun pinJustRemoved(): Boolean {
        // This is also true once the deadline has passed, because the remaining time is then
        // negative; a deadline within one second counts as expired.
        if ((localDataSource.getPinRemovalTime() != 0L) && (getTimeUntilPinRemoval() <= 1000)) {
            deletePassword()
            deletePasswordRemoval()
            return true
        }
        else {
            return false
        }
    }

    fun getTimeUntilPinRemoval(): Long {
         // The result is negative after the deadline and has no meaning when the stored time is 0.
         return localDataSource.getPinRemovalTime() - System.currentTimeMillis()
    }

    fun isAwaitingPinRemoval(): Boolean {
        return localDataSource.getPinRemovalTime() != 0L
    }

    fun hasInfiniteRemovalTimer(): Boolean {
        val resetTimerLength = ResetTimerLength.valueOf(localDataSource.getResetTimerLength())
        return resetTimerLength == ResetTimerLength.NEVER_RESET
    }

    /**
     * Maps the stored length to a string resource ID that the dialog message uses.
     */
    fun getRemovalTimer(): Int {

        val resetTimerLength = ResetTimerLength.valueOf(localDataSource.getResetTimerLength())

        return when (resetTimerLength) {
            ResetTimerLength.HOUR_1 -> R.string.hour_1
            ResetTimerLength.HOUR_6 -> R.string.hours_6
            ResetTimerLength.HOUR_24 -> R.string.hours_24
            ResetTimerLength.HOUR_48 -> R.string.hours_48
            ResetTimerLength.WEEK_1 -> R.string.week_1
            ResetTimerLength.NEVER_RESET -> R.string.never_reset
        }
    }

    fun updateLatestUsageTimestamp() {
        localDataSource.updateLatestUsageTimestamp()
    }

    /**
     * A match also records the usage time and clears the auth-required flag before returning true.
     */
    fun verifyPassword(): Boolean {
        return if (inMemoryPIN == localDataSource.getStoredUserPIN()) {
            localDataSource.setLatestUsageTimestamp(System.currentTimeMillis())
            updateAuthNowRequired(false)
            true
        }
        else {
            false
        }
    }


    /**
     * Turns fingerprint unlocking off as well as clearing the PIN; afterwards findSecurityStatus
     * returns NO_PIN_SET.
     */
    fun deletePassword() {
        localDataSource.setEnabledFingerprintUnlocking(false)
        localDataSource.setStoredUserPIN(null)
    }

    /**
     * Clears the typed password together with the text-tracking fields.
     */
    fun restartForm() {
        inMemoryPIN = ""
        oldText = ""
        beforeTextLength = 0
        afterTextLength = 0
    }



}

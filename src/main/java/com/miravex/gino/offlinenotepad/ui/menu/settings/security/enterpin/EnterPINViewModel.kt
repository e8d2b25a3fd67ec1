package com.miravex.gino.offlinenotepad.ui.menu.settings.security.enterpin

import androidx.biometric.BiometricManager
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.ResetTimerLength
import com.miravex.gino.offlinenotepad.enums.SecurityStatus
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class EnterPINViewModel(
    private val localDataSource: LocalDataSource
) : BaseViewModel(localDataSource) {

    var oldText = ""
    var beforeTextLength = 0
    var afterTextLength = 0

    var isDeletingPIN = false
    var inMemoryPIN = ""

    /**
     * Finds the current security status.
     */
    fun findSecurityStatus(biometricStatus: Int): SecurityStatus {
        // The user has not set a PIN
        if (localDataSource.storedUserPIN == null)
            // The PIN check runs first, so without a PIN the biometric status is never consulted.
            return SecurityStatus.NO_PIN_SET


        return when (biometricStatus) {
            // The device can authenticate using biometrics
            BiometricManager.BIOMETRIC_SUCCESS ->
                // The user has already enabled fingerprint unlocking
                if (localDataSource.enabledFingerprintUnlocking)
                    SecurityStatus.PIN_SET_FPU_SET
                // The user has set a PIN but has not yet enabled fingerprint unlocking
                else
                    SecurityStatus.PIN_SET_FPU_NOT_SET

            // Biometrics are currently unavailable, not enrolled or not supported by the hardware
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                // The user has set a PIN but fingerprint unlocking cannot be used
                SecurityStatus.PIN_SET_FPU_UNAVAILABLE

            // The user has set a PIN but the device does not support or is not using fingerprint unlocking
            else -> SecurityStatus.PIN_SET_FPU_UNAVAILABLE
        }
    }

    /**
     * Deletes the currently set PIN removal.
     */
    fun deletePinRemoval() {
        localDataSource.pinRemovalTime = 0
    }

    /**
     * Starts the automated PIN removal.
     * Note: only 1 countdown timer can exist at a time. This means that if the user starts again
     * the timer, the old timer gets deleted and a new one gets created.
     */
    fun startPinRemoval() {
        // valueOf throws IllegalArgumentException if the stored string is not an exact
        // ResetTimerLength name.
        val resetTimerLength = ResetTimerLength.valueOf(localDataSource.resetTimerLength)
        val timeDeltaInMillis = when (resetTimerLength) {
            // Durations are in milliseconds, for example 1 hour = 60 * 60 * 1000 = 3600000 and 1
            // week = 7 * 86400000 = 604800000.
            ResetTimerLength.HOUR_1 -> 3600000L
            ResetTimerLength.HOUR_6 -> 21600000L
            ResetTimerLength.HOUR_24 -> 86400000L
            ResetTimerLength.HOUR_48 -> 172800000L
            ResetTimerLength.WEEK_1 -> 604800000L
        }

        // This stores an absolute epoch deadline, so starting again overwrites the previous one.
        // For example, HOUR_1 gives now + 3600000.
        localDataSource.pinRemovalTime = System.currentTimeMillis() + timeDeltaInMillis
    }

    /**
     * Deletes the PIN and the pin removal if the countdown is over. Returns true if it has been
     * just deleted.
     */
    fun pinJustRemoved(): Boolean {
        // A stored time of 0 means no removal is scheduled. The 1000 ms slack treats a deadline
        // less than a second away as already reached.
        if (localDataSource.pinRemovalTime != 0L && getTimeUntilPinRemoval() <= 1000) {
            deletePIN()
            deletePinRemoval()
            return true
        }
        return false
    }

    /**
     * Returns the time remaining until the PIN get deleted.
     */
    fun getTimeUntilPinRemoval() : Long {
        // This is negative once the deadline has passed. When no removal is set (0), it returns
        // minus the current time.
        return (localDataSource.pinRemovalTime - System.currentTimeMillis())
    }

    /**
     * Checks whether or not the user has enabled the automated PIN deletion.
     */
    fun isAwaitingPinRemoval() : Boolean {
        return localDataSource.pinRemovalTime != 0L
    }

    /**
     * Returns the string resource of the currently set PIN removal timer.
     */
    fun getRemovalTimer() : Int {
        val resetTimerLength = ResetTimerLength.valueOf(localDataSource.resetTimerLength)

        return when (resetTimerLength) {
            ResetTimerLength.HOUR_1 -> R.string.hour_1
            ResetTimerLength.HOUR_6 -> R.string.hours_6
            ResetTimerLength.HOUR_24 -> R.string.hours_24
            ResetTimerLength.HOUR_48 -> R.string.hours_48
            ResetTimerLength.WEEK_1 -> R.string.week_1
        }
    }

    /**
     * Updates the latest usage timestamp.
     */
    fun updateLatestUsageTimestamp() = localDataSource.updateLatestUsageTimestamp()

    /**
     * Checks whether or not the newly entered PIN is correct.
     */
    fun verifyPIN(): Boolean {
        if (inMemoryPIN == localDataSource.storedUserPIN) {
            // Only a matching PIN refreshes the usage timestamp.
            localDataSource.latestUsageTimestamp = System.currentTimeMillis()
            return true
        }
        return false
    }

    fun deletePIN() {
        // Fingerprint unlocking is cleared too, so a PIN set later does not start with it already
        // enabled.
        localDataSource.enabledFingerprintUnlocking = false
        localDataSource.storedUserPIN = null
    }

    fun restartForm() {
        inMemoryPIN = ""
        oldText = ""
        beforeTextLength = 0
        afterTextLength = 0
    }
}

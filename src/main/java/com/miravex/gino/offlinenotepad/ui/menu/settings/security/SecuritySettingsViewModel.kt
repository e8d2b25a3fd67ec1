/*
 * Translates between stored security settings and what the settings screen shows.
 * findSecurityStatus combines whether a PIN is stored with a biometric status code into one
 * SecurityStatus, and getSecurityStatusText maps that status to a string resource. The reset timer
 * is stored as the text of a ResetTimerLength and the inactivity timeout as milliseconds. Setters
 * take dialog list positions, while getters turn stored values back into enum values and label
 * resources, so positions must stay in the fragment's dialog order.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.security

import androidx.biometric.BiometricManager

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.InactivityLength
import com.miravex.gino.offlinenotepad.enums.ResetTimerLength
import com.miravex.gino.offlinenotepad.enums.SecurityStatus
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class SecuritySettingsViewModel(
    private val localDataSource: LocalDataSource
): BaseViewModel(
    localDataSource
) {

    /**
     * Each read and write goes straight to localDataSource; nothing is cached here.
     */
    var hideOnBackgrounded: Boolean
        get() = localDataSource.getHideContentWhenBackgrounded()
        set(isHidden) = localDataSource.setHideContentWhenBackgrounded(isHidden)

    fun enableFingerprintUnlocking() =
        localDataSource.setEnabledFingerprintUnlocking(true)

    fun disableFingerprintUnlocking() =
        localDataSource.setEnabledFingerprintUnlocking(false)

    fun getSecurityStatusText(biometricStatus: Int) =
        when ( findSecurityStatus(biometricStatus) ) {
            SecurityStatus.NO_PIN_SET                -> R.string.no_password_set_info
            SecurityStatus.PIN_SET_FPU_NOT_SET     -> R.string.password_set_fpu_not_set
            SecurityStatus.PIN_SET_FPU_SET          -> R.string.password_set_fpu_set
            SecurityStatus.PIN_SET_FPU_UNAVAILABLE -> R.string.password_set_fpu_unavailable
        }

    /**
     * A missing PIN wins over any biometric code. Only BIOMETRIC_SUCCESS can yield a fingerprint
     * state, and every other code, whether listed or not, gives PIN_SET_FPU_UNAVAILABLE.
     */
    fun findSecurityStatus(biometricStatus: Int): SecurityStatus {
        return if ( localDataSource.getStoredUserPIN() == null ) {
            SecurityStatus.NO_PIN_SET
        } else {
            when (biometricStatus) {
                BiometricManager.BIOMETRIC_SUCCESS ->
                    if ( localDataSource.getEnabledFingerprintUnlocking() ) {
                        SecurityStatus.PIN_SET_FPU_SET
                    } else {
                        SecurityStatus.PIN_SET_FPU_NOT_SET
                    }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                    SecurityStatus.PIN_SET_FPU_UNAVAILABLE
                else -> SecurityStatus.PIN_SET_FPU_UNAVAILABLE
            }
        }
    }

    /**
     * The index comes from the dialog's checked position: 4 stores WEEK_1's text, and any index
     * outside 0 to 5 stores HOUR_24.
     */
    fun setResetTimer (dialogIndex: Int) =
        localDataSource.setResetTimerLength(
            when (dialogIndex) {
                0 -> ResetTimerLength.HOUR_1.toString()
                1 -> ResetTimerLength.HOUR_6.toString()
                2 -> ResetTimerLength.HOUR_24.toString()
                3 -> ResetTimerLength.HOUR_48.toString()
                4 -> ResetTimerLength.WEEK_1.toString()
                5 -> ResetTimerLength.NEVER_RESET.toString()
                else -> ResetTimerLength.HOUR_24.toString()
            }
        )

    /**
     * Maps each reset length to its label; HOUR_24 uses the plain label rather than the one that
     * marks it as recommended in the dialog.
     */
    fun getStringForResetTimer(): Int =
        when ( getResetTimer() ) {
            ResetTimerLength.HOUR_1 -> R.string.hour_1
            ResetTimerLength.HOUR_6 -> R.string.hours_6
            ResetTimerLength.HOUR_24 -> R.string.hours_24
            ResetTimerLength.HOUR_48 -> R.string.hours_48
            ResetTimerLength.WEEK_1 -> R.string.week_1
            ResetTimerLength.NEVER_RESET -> R.string.never_reset
        }

    fun getStringForInactivityTimer(): Int =
        when ( getInactivityLength() ) {
            InactivityLength.SECOND_5    -> R.string.seconds_5
            InactivityLength.SECOND_30   -> R.string.seconds_30
            InactivityLength.MINUTE_1   -> R.string.minute_1
            InactivityLength.MINUTE_5   -> R.string.minutes_5
            InactivityLength.MINUTE_10  -> R.string.minutes_10
            InactivityLength.MINUTE_30  -> R.string.minutes_30
            InactivityLength.HOUR_1     -> R.string.hour_1
        }

    /**
     * Indices map to milliseconds, so 3 stores 300000, which is five minutes; any other index
     * stores 2000, which getInactivityLength reads back as SECOND_5.
     */
    fun setInactivityLength (dialogIndex: Int) =
        localDataSource.setInactivityTimeoutLength(
            when (dialogIndex) {
                0 -> 5000L
                1 -> 30000L
                2 -> 60000L
                3 -> 300000L
                4 -> 600000L
                5 -> 1800000L
                6 -> 3600000L
                else -> 2000L
            }
        )

    fun getResetTimer(): ResetTimerLength {
        // valueOf throws IllegalArgumentException unless the stored text equals a constant's name
        // exactly; setResetTimer stores toString() of a constant, so the round trip depends on
        // that matching the name.
        return ResetTimerLength.valueOf( localDataSource.getResetTimerLength() )
    }

    fun getInactivityLength(): InactivityLength {
        // Only exact millisecond values match, and any stored value not listed is shown as
        // SECOND_5.
        return when (localDataSource.getInactivityTimeoutLength()) {
            5000L    -> InactivityLength.SECOND_5
            30000L   -> InactivityLength.SECOND_30
            60000L   -> InactivityLength.MINUTE_1
            300000L  -> InactivityLength.MINUTE_5
            600000L  -> InactivityLength.MINUTE_10
            1800000L -> InactivityLength.MINUTE_30
            3600000L -> InactivityLength.HOUR_1
            else     -> InactivityLength.SECOND_5
        }
    }
}

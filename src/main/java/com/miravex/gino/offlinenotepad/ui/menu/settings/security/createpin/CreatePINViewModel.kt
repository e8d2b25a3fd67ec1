/*
 * Holds the PIN screen's entry state and, once both entries match, writes the PIN, the chosen
 * reset timer and the current time through LocalDataSource.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.security.createpin

import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.ResetTimerLength
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

/**
 * Logic for creating PIN feature
 */
class CreatePINViewModel(private val localDataSource: LocalDataSource): BaseViewModel(localDataSource) {

    var resetTimerLength: ResetTimerLength = ResetTimerLength.HOUR_24
    var originalPIN: String = ""
    var inMemoryPIN: String = ""
    var oldText: String = ""
    var beforeTextLength: Int = 0
    var afterTextLength: Int = 0
    var isConfirmingPin: Boolean = false

    /**
     * Saves only on a match, storing the timer by its enum name and the timestamp in epoch
     * milliseconds; a mismatch writes nothing.
     */
    fun verifyPINs(): Boolean {
        return if(originalPIN == inMemoryPIN) {
            localDataSource.setStoredUserPIN(originalPIN)
            localDataSource.setResetTimerLength(resetTimerLength.toString())
            localDataSource.setLatestUsageTimestamp(System.currentTimeMillis())
            true
        } else {
            false
        }
    }

    /**
     * Clears the entry state but keeps resetTimerLength, so the timer choice survives a restart.
     */
    fun restartForm() {
        originalPIN = ""
        inMemoryPIN = ""
        oldText = ""
        beforeTextLength = 0
        afterTextLength = 0
        isConfirmingPin = false
    }
}

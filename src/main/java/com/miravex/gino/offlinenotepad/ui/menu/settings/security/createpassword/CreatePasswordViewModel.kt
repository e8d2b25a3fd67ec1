/*
 * Holds the password-creation state that the activity fills in and decides when it is persisted.
 * The activity writes the two entries, the timer choice and the confirmation flag here. verifyPINs
 * saves the PIN, the timer setting and the current time only when both entries are equal.
 * restartForm puts the entries and the flag back to their starting values.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.security.createpassword

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.ResetTimerLength
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class CreatePasswordViewModel(private val localDataSource: LocalDataSource): BaseViewModel(localDataSource) {

    var isConfirmingPassword = false
    var oldText = ""
    var originalPassword = ""
    var inMemoryPassword = ""
    /**
     * Remains 24 hours unless the activity's radio listener selects another length.
     */
    var resetTimerLength = ResetTimerLength.HOUR_24


    fun verifyPINs(): Boolean{
        return if(originalPassword == inMemoryPassword){
            localDataSource.setStoredUserPIN(originalPassword)
            localDataSource.setResetTimerLength(resetTimerLength.toString())
            // The current time is stored along with the PIN, so the timer is measured from the
            // moment the password is created.
            localDataSource.setLatestUsageTimestamp(System.currentTimeMillis())
            true
        }
        else
            false
    }

    fun restartForm(){
        originalPassword = ""
        inMemoryPassword = ""
        oldText = ""
        isConfirmingPassword = false
    }

    // Returns a string resource id describing the problem, or null when the password is acceptable
    fun getOriginalPasswordError(): Int?{
        return when {
            // Only an empty entry is rejected. For example, "a" returns null and is accepted.
            originalPassword.isEmpty() ->  R.string.password_too_short
            else -> null
        }
    }


}

package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class ResetTimerLength {
    HOUR_1,
    HOUR_6,
    HOUR_24,
    HOUR_48,
    WEEK_1,
    /**
     * NEVER_RESET comes last, with ordinal 5, after the timed lengths.
     */
    NEVER_RESET;

    override fun toString(): String {
        return name
    }
}

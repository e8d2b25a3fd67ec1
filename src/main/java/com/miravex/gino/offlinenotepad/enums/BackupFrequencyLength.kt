package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class BackupFrequencyLength {
    /**
     * HOUR_24 has ordinal 0 and NEVER has ordinal 6, from declaration order.
     */
    HOUR_24,
    HOUR_48,
    WEEK_1,
    WEEK_2,
    MONTH_1,
    MONTH_2,
    NEVER;

    override fun toString(): String {
        return name
    }
}

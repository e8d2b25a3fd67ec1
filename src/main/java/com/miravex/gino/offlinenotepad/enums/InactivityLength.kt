package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class InactivityLength {
    /**
     * Ordinals run from SECOND_5 at 0 to HOUR_1 at 6.
     */
    SECOND_5,
    SECOND_30,
    MINUTE_1,
    MINUTE_5,
    MINUTE_10,
    MINUTE_30,
    HOUR_1;

    override fun toString(): String {
        return name
    }
}

package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class AutoDeletionLength {
    /**
     * Ordinals follow declaration order: INSTANTLY is 0 and MONTHS_2 is 5.
     */
    INSTANTLY,
    DAYS_3,
    WEEKS_1,
    WEEKS_2,
    MONTHS_1,
    MONTHS_2;

    override fun toString(): String {
        return name
    }
}

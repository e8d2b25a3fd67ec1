package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class TextSize {
    /**
     * Ordinals run from XSMALL at 0 to XXLARGE at 5, in declaration order.
     */
    XSMALL,
    SMALL,
    REGULAR,
    LARGE,
    XLARGE,
    XXLARGE;

    override fun toString(): String {
        return name
    }
}

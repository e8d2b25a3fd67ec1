package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class DateFormatPreference {
    DD_MM_YYYY,
    MM_DD_YYYY,
    YYYY_MM_DD;

    /**
     * Returns the constant name, such as "DD_MM_YYYY", the same text valueOf accepts.
     */
    override fun toString(): String {
        return name
    }
}

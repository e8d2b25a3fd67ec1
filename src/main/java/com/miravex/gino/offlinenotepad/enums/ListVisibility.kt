package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class ListVisibility {
    /**
     * ALL is ordinal 0, COMPLETE is 1 and INCOMPLETE is 2, in declaration order.
     */
    ALL,
    COMPLETE,
    INCOMPLETE;

    override fun toString(): String {
        return name
    }
}

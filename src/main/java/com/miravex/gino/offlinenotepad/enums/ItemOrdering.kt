package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class ItemOrdering {
    /**
     * ALPHABETICALLY is ordinal 0 and DRAG_REORDER is ordinal 1, by declaration order.
     */
    ALPHABETICALLY,
    DRAG_REORDER;

    override fun toString(): String {
        return name
    }
}

package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class ItemType {
    NOTE,
    LIST,
    FOLDER;

    /**
     * Returning name keeps the text equal to what valueOf parses back.
     */
    override fun toString(): String {
        return name
    }
}

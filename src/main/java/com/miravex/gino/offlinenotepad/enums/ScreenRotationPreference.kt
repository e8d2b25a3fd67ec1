package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class ScreenRotationPreference {
    PORTRAIT,
    LANDSCAPE,
    AUTO_ROTATE;

    /**
     * Returns the name, such as "AUTO_ROTATE", not a display label.
     */
    override fun toString(): String {
        return name
    }
}

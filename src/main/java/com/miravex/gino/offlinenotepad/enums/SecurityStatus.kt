package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class SecurityStatus {
    /**
     * Ordinals run from NO_PIN_SET at 0 through PIN_SET_FPU_SET at 3, in this order.
     */
    NO_PIN_SET,
    PIN_SET_FPU_UNAVAILABLE,
    PIN_SET_FPU_NOT_SET,
    PIN_SET_FPU_SET;

    override fun toString(): String {
        return name
    }
}

package com.miravex.gino.offlinenotepad.enums

//Do not change the order of these, nor add any new enums to this class
enum class UpdateType {
    /**
     * There are eighteen constants with ordinals 0 to 17: HELLO_WORLD_ICN is 0 and SEARCH_ICN is
     * 17.
     */
    HELLO_WORLD_ICN,
    NOTE_HISTORY_ICN,
    BUG_FIXES_ICN,
    LIST_ICN,
    NOTE_ICN,
    DELETE_ICN,
    IMPORT_EXPORT_ICN,
    PINNING_ICN,
    KEYBOARD_ICN,
    ROTATE_ICN,
    FOLDER_ICN,
    SECURITY_ICN,
    THEMES_ICN,
    TEXT_ICN,
    REVIEW_ICN,
    DONATE_ICN,
    SHARE_ICN,
    SEARCH_ICN;

    override fun toString(): String {
        return name
    }
}

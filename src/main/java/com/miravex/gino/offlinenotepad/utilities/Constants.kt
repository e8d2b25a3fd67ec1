/*
 * Compile-time constants shared across the app: the database file name, bracketed marker strings,
 * preference and intent keys, donate product keys, theme names, grouped text sizes and the field
 * names of a notes JSON format. Each `const val` is inlined where it is used, so changing a value
 * changes it at every reference. Text that was already written with an old marker or key value
 * will not match a new one.
 */
package com.miravex.gino.offlinenotepad.utilities

/**
 * Renaming this value points the app at a different database file name.
 */
const val DATABASE_FILE_NAME = "offlinenotepadapp.db"

/**
 * This delimiter and the tab, checked and encryption markers below are literal strings, so their
 * exact characters are what get matched.
 */
const val LIST_DELIMITER = "<[L-SEP]>"

const val TAB_DELIMITER = "<[ONP-T]>"

/**
 * This is an upper bound on a count of tabs.
 */
const val MAXIMUM_TABS_ALLOWED = 5

const val DISABLE_PIN_KEY = "DISABLE_PIN_KEY"


// Donate key strings

const val DONATE_COFFEE = "donate_coffee"

const val DONATE_MEAL = "donate_meal"

const val DONATE_BEER = "donate_beer"

const val DONATE_RENT = "donate_rent"

const val DONATE_BILLS = "donate_bills"


// Backup strings

const val IS_SCHEDULED_BACKUP = "IS_SCHEDULED_BACKUP"


// Theme strings

const val GINOS_DEFAULT_THEME = "GinosThemeGreyDefault"

/**
 * Theme identifiers are plain strings, so a mismatch with wherever they are looked up fails
 * silently rather than at compile time.
 */
const val GINOS_RICH_RED_THEME = "GinosRichRedTheme"

const val GINOS_DARK_MODE_THEME = "GinosThemeDarkMode"

const val GINOS_CLOUD_WHITE_THEME = "GinosThemeCloudWhite"

const val GINOS_WHITE_THEME = "GinosThemeWhite"

const val GINOS_HALLOWEEN_THEME = "GinosThemeHalloween"

const val GINOS_CHRISTMAS_THEME = "GinosThemeChristmas"

const val ENCRYPTION_FLAG_TEXT = "[encrypt=true]"


// Widget string

const val ACCESSED_VIA_HOME_SCREEN_WIDGET = "ACCESSED_VIA_HOME_SCREEN_WIDGET"


// Item linking strings
const val KEY_LOCAL_ID = "localID"

/**
 * This is the same string as `JSON_NOTE_LINKED_ID` below.
 */
const val KEY_LINKED_ID = "linkedID"

// Special Character strings for styling Note Text

const val CHECKED_DELIMITER = "<[CHECKED=T]>"


// Text sizes
const val HEADER_TEXT_SIZE_X_SMALL = 14F

/**
 * Each text-size group has six steps from X_SMALL to XXLARGE whose values never decrease; headers,
 * for example, go 14, 16, 18, 20, 22, 24.
 */
const val HEADER_TEXT_SIZE_SMALL = 16F

const val HEADER_TEXT_SIZE_REGULAR = 18F

const val HEADER_TEXT_SIZE_LARGE = 20F

const val HEADER_TEXT_SIZE_XLARGE = 22F

const val HEADER_TEXT_SIZE_XXLARGE = 24F


/**
 * Title sizes climb unevenly: 16, 18, then a jump to 24, 26, 28, 30.
 */
const val TITLE_TEXT_SIZE_X_SMALL = 16F

const val TITLE_TEXT_SIZE_SMALL = 18F

const val TITLE_TEXT_SIZE_REGULAR = 24F

const val TITLE_TEXT_SIZE_LARGE = 26F

const val TITLE_TEXT_SIZE_XLARGE = 28F

const val TITLE_TEXT_SIZE_XXLARGE = 30F


const val LIST_ITEM_TEXT_SIZE_X_SMALL = 14F

const val LIST_ITEM_TEXT_SIZE_SMALL = 16F

const val LIST_ITEM_TEXT_SIZE_REGULAR = 22F

const val LIST_ITEM_TEXT_SIZE_LARGE = 24F

const val LIST_ITEM_TEXT_SIZE_XLARGE = 26F

const val LIST_ITEM_TEXT_SIZE_XXLARGE = 28F


const val DESCRIPTION_TEXT_SIZE_X_SMALL = 12F

const val DESCRIPTION_TEXT_SIZE_SMALL = 14F

const val DESCRIPTION_TEXT_SIZE_REGULAR = 16F

const val DESCRIPTION_TEXT_SIZE_LARGE = 20F

const val DESCRIPTION_TEXT_SIZE_XLARGE = 24F

const val DESCRIPTION_TEXT_SIZE_XXLARGE = 28F


const val OPTION_TEXT_SIZE_X_SMALL = 10F

const val OPTION_TEXT_SIZE_SMALL = 12F

const val OPTION_TEXT_SIZE_REGULAR = 14F

const val OPTION_TEXT_SIZE_LARGE = 18F

const val OPTION_TEXT_SIZE_XLARGE = 22F

const val OPTION_TEXT_SIZE_XXLARGE = 26F


const val ABOUT_TEXT_SIZE_X_SMALL = 10F

const val ABOUT_TEXT_SIZE_SMALL = 12F

const val ABOUT_TEXT_SIZE_REGULAR = 12F

const val ABOUT_TEXT_SIZE_LARGE = 16F

const val ABOUT_TEXT_SIZE_XLARGE = 18F

const val ABOUT_TEXT_SIZE_XXLARGE = 20F


const val DOUBLE_TAP_TO_EDIT_TOAST_THRESHOLD = 5000L

const val LATEST_APP_UPDATE_TIME = 1737501966000L

const val ARGUMENT_SEARCHED_CRITERIA = "argument_searched_criteria"


/**
 * These are the field names for a JSON object with a "notes" array whose entries carry the keys
 * below, including nested revision entries with their own time and text keys.
 */
const val JSON_ARRAY_NOTES = "notes"

const val JSON_NOTE_BODY = "noteBody"

const val JSON_NOTE_TYPE = "type"

const val JSON_NOTE_IS_PINNED = "isPinned"

const val JSON_NOTE_LATEST_INTERACTION = "latestInteraction"

const val JSON_NOTE_TITLE = "noteTitle"

const val JSON_NOTE_LIST_VISIBILITY = "listVisibility"

const val JSON_NOTE_REVISIONS = "noteRevisions"

const val JSON_NOTE_HISTORY_REVISION_CREATION_TIME = "revisionCreationTime"

const val JSON_NOTE_HISTORY_REVISION_TEXT = "revisionText"

const val JSON_NOTE_DRAGGED_POSITION = "draggedPosition"

const val JSON_NOTE_LINKED_ID = "linkedID"

const val JSON_NOTE_PREVIOUS_ID = "notePreviousId"

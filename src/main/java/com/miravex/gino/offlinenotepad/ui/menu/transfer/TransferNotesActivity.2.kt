package com.miravex.gino.offlinenotepad.ui.menu.transfer

// codes used with intents for onActivityResult()
const val CHOOSE_FILE_REQUEST_CODE = 2057 // any number
/**
 * Each request code must be distinct so onActivityResult can tell the results apart.
 */
const val CHOOSE_FOLDER_FOR_SCOPED_ACCESS_REQUEST_CODE = 3657 // any number
const val SHARE_EXPORTED_FILE_REQUEST_CODE = 5849

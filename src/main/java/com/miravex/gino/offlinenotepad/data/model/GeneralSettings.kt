/*
 * Holds display and language choices as one object, with text size and ordering as enums rather
 * than the Strings that LocalDataSource stores.
 */
package com.miravex.gino.offlinenotepad.data.model

import com.miravex.gino.offlinenotepad.enums.ItemOrdering
import com.miravex.gino.offlinenotepad.enums.TextSize

class GeneralSettings(
    var makeLongTitlesWrapLines: Boolean,
    var showNoteIcons: Boolean,
    var showListIcons: Boolean,
    var showFolderIcons: Boolean,
    var textSizePreference: TextSize,
    var itemOrdering: ItemOrdering,
    var previewItemBodies: Boolean,
    var forceToEnglish: Boolean
)

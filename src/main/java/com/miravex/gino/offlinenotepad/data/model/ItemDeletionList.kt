/*
 * Holds ids to delete along with separate counts of folders, lists and notes.
 */
package com.miravex.gino.offlinenotepad.data.model

class ItemDeletionList {

    var idsForDeletion = mutableListOf<Long>()
    var folderCount: Int = 0
    var listCount: Int = 0
    var noteCount: Int = 0
}

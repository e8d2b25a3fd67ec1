package com.miravex.gino.offlinenotepad.data.model

/**
 * type and listVisibility are plain Strings rather than enums, so any text compiles here.
 */
class Note(var id: Long,
           var titleText: String?,
           var noteText: String?,
           var pinned: Boolean,
           var draggedPosition: Int,
           var type: String, // ItemType
           var listVisibility: String, // ListVisibility
           var linkedID: Long?,
           var latestInteraction: Long,
           var deletionTime: Long?)
{
}

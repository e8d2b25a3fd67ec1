/*
 * Defines one list entry, holding its text, checked state and indentation depth.
 */
package com.miravex.gino.offlinenotepad.data.model

class ListItem(
    var itemText: String,
    var checked: Boolean,
    var tabCount: Int
)

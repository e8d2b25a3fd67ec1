/*
 * Callback that receives the updated list of selectable items.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import com.miravex.gino.offlinenotepad.data.model.SelectableItem

interface SelectItemsInterface {
    fun onItemsUpdated(items: List<SelectableItem>)
}

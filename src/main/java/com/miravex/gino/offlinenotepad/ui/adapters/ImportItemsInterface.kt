/*
 * Callback that hands an updated list of selectable items to a listener.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import com.miravex.gino.offlinenotepad.data.model.SelectableItem

interface ImportItemsInterface {

    fun onItemsUpdated(items: List<SelectableItem>)
}

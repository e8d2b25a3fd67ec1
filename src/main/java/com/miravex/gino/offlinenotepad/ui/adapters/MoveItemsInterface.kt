/*
 * Reports the tapped move destination, which can be null.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import com.miravex.gino.offlinenotepad.data.model.Note

interface MoveItemsInterface {
    fun onItemClicked(clickedItem: Note?)
}

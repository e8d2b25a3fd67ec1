/*
 * Callback a row uses to ask its RecyclerView owner to start dragging it.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import androidx.recyclerview.widget.RecyclerView

interface StartDragListener {
    fun requestDrag(viewHolder: RecyclerView.ViewHolder)
}

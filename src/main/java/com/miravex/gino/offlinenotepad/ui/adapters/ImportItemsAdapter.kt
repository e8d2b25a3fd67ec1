/*
 * Shows a checkable row for each SelectableItem so the user can choose what to import, and keeps
 * each item's isSelected flag in step with its checkbox. Tapping the row and tapping the box both
 * end in one checked-change listener, set once per holder. That listener writes the flag into
 * items and passes the whole list to selectItemsInterface. replaceData swaps the list and rebinds
 * every row.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.GeneralSettings
import com.miravex.gino.offlinenotepad.data.model.SelectableItem
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.utilities.findChildViews

class ImportItemsAdapter(
    var context: Context,
    var items: List<SelectableItem>,
    val generalSettings: GeneralSettings,
    private var selectItemsInterface: SelectItemsInterface
) :
    RecyclerView.Adapter<ImportItemsAdapter.ImportNotesAdapterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImportNotesAdapterViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.export_notes_list_item, parent, false)
        val vh = ImportNotesAdapterViewHolder(v)

        // Flipping the box rather than the flag sends the tap through the checked-change listener
        // below, so the model is updated in one place.
        vh.noteLL.setOnClickListener {
            vh.selectCB.isChecked = !vh.selectCB.isChecked
        }

        // The listener reads items when the event fires, so after replaceData it writes into the
        // new list.
        vh.selectCB.setOnCheckedChangeListener { _, _ ->
            items[vh.adapterPosition].isSelected = vh.selectCB.isChecked
            selectItemsInterface.onItemsUpdated(items)
        }

        return vh
    }


    override fun onBindViewHolder(holder: ImportNotesAdapterViewHolder, position: Int) {
        findChildViews(context, holder.baseLL, generalSettings.textSizePreference)
        val selectableItem = items[position]
        val item = selectableItem.item
        val itemsInside = items[position].itemsInside

        // The listener is already attached, so this line fires it whenever the value differs from
        // the box's current state. It then writes the same flag back and calls onItemsUpdated.
        holder.selectCB.isChecked = selectableItem.isSelected

        holder.titleTV.text = item?.titleText
        if(item?.type == ItemType.FOLDER.toString()){
            holder.folderItemCount.visibility = View.VISIBLE

        }else{
            holder.folderItemCount.visibility = View.GONE
        }
        // A null itemsInside counts as 0 for both the plural choice and the shown number. The text
        // is set even on rows where it is hidden.
        holder.folderItemCount.text =
            context.resources.getQuantityString(R.plurals.numberOfItems, itemsInside ?: 0, itemsInside ?: 0)

    }

    fun replaceData(newList: List<SelectableItem>) {
        items = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same row index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ImportNotesAdapterViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        var baseLL: LinearLayout = v.findViewById(R.id.baseLL)
        var noteLL: LinearLayout = v.findViewById(R.id.noteLL)
        var selectCB: CheckBox = v.findViewById(R.id.selectCB)
        var titleTV: TextView = v.findViewById(R.id.titleTV)
        var folderItemCount: TextView = v.findViewById(R.id.folderItemCount)
    }

}

/*
 * Shows items flagged for deletion in a RecyclerView, each row with a checkbox, a type icon, a
 * title and the time left before auto-deletion. Selection state lives in the SelectableItem
 * objects of items. Checkbox changes update them in place and then pass the whole list to
 * selectItemsInterface. replaceData swaps the list and deletion length and rebinds every row.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.GeneralSettings
import com.miravex.gino.offlinenotepad.data.model.SelectableItem
import com.miravex.gino.offlinenotepad.enums.AutoDeletionLength
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.getAutoDeletionStringResource

class DeleteItemsAdapter(
    var context: Context,
    var items: List<SelectableItem>,
    val generalSettings: GeneralSettings,
    var autoDeletionLength: AutoDeletionLength,
    private var selectItemsInterface: SelectItemsInterface
) : RecyclerView.Adapter<DeleteItemsAdapter.DeleteItemsAdapterViewHolder>() {

    // region Template Functions
    /**
     * Map the data of the item at [position] to the views in the holder.
     */
    override fun onBindViewHolder(holder: DeleteItemsAdapterViewHolder, position: Int) {

        // Runs on every bind, since holders are reused, so each row's views get the preferred text
        // size.
        findChildViews(
            context,
            holder.baseLL,
            generalSettings.textSizePreference
        )

        val selectableItem:SelectableItem = items[position]
        val item = selectableItem.item

        holder.selectCB.isChecked = selectableItem.isSelected
        holder.titleTV.text = item?.titleText
        // The icon is chosen by comparing the item's type string to ItemType toString() values. A
        // null item or an unknown type gets the note icon. Only the left drawable is set; the
        // zeros mean no drawable.
        holder.titleTV.setCompoundDrawablesWithIntrinsicBounds(
            when (item?.type) {
                ItemType.FOLDER.toString() -> {
                    R.drawable.folder_icon_primary
                }
                ItemType.LIST.toString() -> {
                    R.drawable.list_icon_primary
                }
                else -> {
                    R.drawable.ic_note_primary
                }
            }, 0, 0, 0)

        // A null item or a null deletion time is passed as 0.
        val timeUntilDelete = getAutoDeletionStringResource(
            context,
            item?.deletionTime?:0,
            autoDeletionLength
        )

        holder.timeLeftTV.text = timeUntilDelete
        // The listener is rebuilt on every bind, so the toast shows this row's current time text.
        holder.timeLeftTV.setOnClickListener{
            Toast.makeText(
                context,
                context.getString(R.string.you_have_x_time_left_until_item_deleted, timeUntilDelete),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Inflate the layout, set up any click
     * listeners, and return our view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteItemsAdapterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.flagged_deletion_list_item, parent, false)
        // Listeners are attached once per holder. They read the holder's position when the event
        // fires rather than capturing a bind-time position.
        val viewHolder = DeleteItemsAdapterViewHolder(view).also { holder ->
            holder.noteLL.setOnClickListener {
                // Toggling the checkbox triggers the checked-change listener below, so row taps
                // and checkbox taps take the same path.
                holder.selectCB.isChecked = !holder.selectCB.isChecked
            }

            // Writes the checkbox state into the item at the holder's current adapter position,
            // then reports the full list. It also runs when onBindViewHolder changes isChecked,
            // writing the same value back.
            holder.selectCB.setOnCheckedChangeListener { _, _ ->
                items[holder.adapterPosition].isSelected = holder.selectCB.isChecked
                selectItemsInterface.onItemsUpdated(items)
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so it changes whenever items shift.
        return position.toLong()
    }

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        // RecyclerView reuses holders only within one view type, so a holder built for position 3
        // is only ever rebound to position 3.
        return position
    }
    // endregion Template Functions

    // region Functions
    /**
     * The ViewHolder class for our adapter.
     */
    inner class DeleteItemsAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * All views are looked up once per holder. baseLL is the root passed to findChildViews,
         * and noteLL is the tappable row area.
         */
        var selectCB: CheckBox = itemView.findViewById(R.id.selectCB)
        var titleTV: TextView = itemView.findViewById(R.id.titleTV)
        var timeLeftTV: TextView = itemView.findViewById(R.id.timeLeftTV)
        var noteLL: LinearLayout = itemView.findViewById(R.id.noteLL)
        var baseLL: LinearLayout = itemView.findViewById(R.id.baseLL)
    }

    /**
     * Replaces the shown items and the auto-deletion length, then refreshes the list.
     *
     * @param  newList:SelectableItem to use to replace data
     */
    fun replaceData(autoDeletionLength: AutoDeletionLength, newList: List<SelectableItem>) {
        // The list is kept by reference, so later checkbox changes mutate the items in newList.
        // notifyDataSetChanged rebinds every row with the new deletion length.
        this.autoDeletionLength = autoDeletionLength
        items = newList
        notifyDataSetChanged()
    }
    // endregion Functions
}

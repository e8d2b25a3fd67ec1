/*
 * Shows the folders, notes and lists that items can be moved into, each with a type icon, title
 * and path, and highlights the one last tapped. A tap stores that row's item in selectedNote,
 * reports it to moveItemsInterface and rebinds all rows. Binding then colours each row by
 * comparing its item's id with selectedNote's id.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.GeneralSettings
import com.miravex.gino.offlinenotepad.data.model.ItemWithPath
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.getColorResCompat

class MoveItemsAdapter(
    private val mActivity: Activity,
    private var acceptableFolders: List<ItemWithPath>,
    private var moveItemsInterface: MoveItemsInterface,
    private var generalSettings: GeneralSettings,
) : RecyclerView.Adapter<MoveItemsAdapter.MoveItemsAdapterViewHolder>() {
    /**
     * Null until the first tap, and read by onBindViewHolder to pick each row's background.
     */
    private var selectedNote: Note? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoveItemsAdapterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.move_item_layout, parent, false)
        val holder = MoveItemsAdapterViewHolder(view)
        holder.rootLL.setOnClickListener {
            // adapterPosition is -1 (NO_POSITION) while the holder is not tied to a row, such as
            // during a pending layout, and such taps are ignored.
            if (holder.adapterPosition >= 0) {
                // Gives instant feedback, and the rebind below then replaces it with the theme
                // colour chosen in onBindViewHolder.
                holder.rootLL.setBackgroundColor(
                    ContextCompat.getColor(mActivity, R.color.darkThemeBackgroundSecondary))

                selectedNote = acceptableFolders[holder.adapterPosition].item
                moveItemsInterface.onItemClicked(acceptableFolders[holder.adapterPosition].item)
                // A full rebind is used because the row that was highlighted before must also go
                // back to the primary background.
                notifyDataSetChanged()
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: MoveItemsAdapterViewHolder, position: Int) {
        findChildViews(mActivity, holder.rootLL, generalSettings.textSizePreference)
        val item = acceptableFolders[position]

        holder.pathTV.text = item.itemPath
        holder.titleTV.text = item.item?.titleText

        holder.itemTypeIV.setImageDrawable(
            ContextCompat.getDrawable(
                mActivity,
                when (item.item?.type) {
                    ItemType.FOLDER.toString() -> R.drawable.folder_icon_primary
                    ItemType.NOTE.toString() -> R.drawable.ic_note_primary
                    ItemType.LIST.toString() -> R.drawable.list_icon_primary
                    else -> R.drawable.folder_icon_primary
                }
            )
        )

        // The match is by id rather than by object, so any row whose item shares the selected id
        // is highlighted.
        val color = mActivity.getColorResCompat(if(item.item?.id == selectedNote?.id) R.attr.backgroundSecondaryColour else R.attr.backgroundPrimaryColour)
        holder.rootLL.setBackgroundColor(color)
    }

    override fun getItemCount(): Int {
        return acceptableFolders.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MoveItemsAdapterViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        var rootLL: LinearLayout = v.findViewById(R.id.rootLL)
        var itemTypeIV: ImageView = v.findViewById(R.id.itemTypeIV)
        var titleTV: TextView = v.findViewById(R.id.titleTV)
        var pathTV: TextView = v.findViewById(R.id.pathTV)
    }
}

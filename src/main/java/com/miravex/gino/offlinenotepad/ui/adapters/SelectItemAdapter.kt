/*
 * Shows notes as selectable rows, each with a title and an icon chosen by note type, and remembers
 * one selected note. A row click stores that note in selectedNote, passes it to
 * moveItemsInterface.onItemClicked and redraws every row. Each bind then highlights only the row
 * whose id matches the selection. replaceData swaps the backing list without clearing
 * selectedNote, so a note with the same id in the new list stays highlighted.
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
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.getColorResCompat

class SelectItemAdapter(
    private val mActivity: Activity,
    private var acceptableItems: MutableList<Note>,
    private var moveItemsInterface: MoveItemsInterface,
    private var generalSettings: GeneralSettings
) :
    RecyclerView.Adapter<SelectItemAdapter.SelectItemAdapterViewHolder>() {
    /**
     * Matched by id rather than by reference, so the highlight survives a list swap when ids
     * match; null means no row is highlighted.
     */
    private var selectedNote: Note? = null


    /**
     * Ids are positions, so an id follows the row's place, not the note.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so the RecyclerView pool reuses a holder only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectItemAdapterViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.select_item_layout,
            parent,
            false
        )

        val vh: SelectItemAdapterViewHolder = SelectItemAdapterViewHolder(view)

        vh.rootLL.setOnClickListener {
            run {
                // adapterPosition is negative while the holder has no bound position, and clicks
                // in that state are ignored.
                if (vh.adapterPosition >= 0) {
                    vh.rootLL.setBackgroundColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.darkThemeBackgroundSecondary
                        )
                    )
                    selectedNote = acceptableItems[vh.adapterPosition]
                    moveItemsInterface.onItemClicked(acceptableItems[vh.adapterPosition])
                    // A full refresh is needed so the previously selected row loses its highlight;
                    // the bind then repaints this row with the theme colour.
                    notifyDataSetChanged()
                }
            }

        }

        return vh
    }

    override fun onBindViewHolder(holder: SelectItemAdapterViewHolder, position: Int) {
        findChildViews(mActivity, holder.rootLL, generalSettings.textSizePreference)

        val currEl: Note = acceptableItems[position]

        holder.titleTV.text = currEl.titleText

        holder.itemTypeIV.setImageDrawable(
            ContextCompat.getDrawable(
                mActivity,
                when (currEl.type) {
                    // Type is stored as a string and compared with the enum's toString, and
                    // unknown types fall back to the note icon.
                    ItemType.NOTE.toString() -> R.drawable.ic_note_primary
                    ItemType.LIST.toString() -> R.drawable.list_icon_primary
                    else -> R.drawable.ic_note_primary
                }
            )
        )

        // With a selected note of id 5, only the row with id 5 gets the secondary background; with
        // no selection every row gets the primary one.
        holder.rootLL.setBackgroundColor(
            mActivity.getColorResCompat(
                if (selectedNote != null && currEl.id == selectedNote!!.id) R.attr.backgroundSecondaryColour else R.attr.backgroundPrimaryColour
            )
        )

    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    fun replaceData(acceptableItems: MutableList<Note>) {
        this.acceptableItems = acceptableItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return acceptableItems.size
    }

    inner class SelectItemAdapterViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var rootLL: LinearLayout
        var itemTypeIV: ImageView
        var titleTV: TextView

        init {
            rootLL = view.findViewById(R.id.rootLL)
            itemTypeIV = view.findViewById(R.id.itemTypeIV)
            titleTV = view.findViewById(R.id.titleTV)
        }
    }
}

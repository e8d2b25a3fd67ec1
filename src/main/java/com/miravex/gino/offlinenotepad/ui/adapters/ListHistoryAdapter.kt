/*
 * Shows the history entries of a list as read-only rows: a number starting at 1, optional
 * indentation from tabCount, and the entry text. Checked entries are drawn struck through, faded
 * and italic. Binding only reads listItems, and replaceData swaps the list and rebinds all rows.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.GeneralSettings
import com.miravex.gino.offlinenotepad.data.model.ListItem
import com.miravex.gino.offlinenotepad.utilities.addTabsToRow
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.getColorResCompat

class ListHistoryAdapter(
    var context: Context,
    var listItems: List<ListItem>,
    var generalSettings: GeneralSettings
) :
    RecyclerView.Adapter<ListHistoryAdapter.ListHistoryAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListHistoryAdapterViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_history_list_item, parent, false)
        return ListHistoryAdapterViewHolder(
            v
        )
    }

    override fun onBindViewHolder(holder: ListHistoryAdapterViewHolder, position: Int) {
        findChildViews(context, holder.baseLL, generalSettings.textSizePreference)

        val listItem = listItems[position]
        // Rows are numbered from 1, so position 0 shows 1 through the position_dot format string.
        holder.itemNumberTV.text = context.getString(R.string.position_dot,position + 1)
        holder.listItemTV.text = listItem.itemText
        // A tabCount of 0 or less hides the tab strip, and addTabsToRow is only called for
        // positive counts.
        holder.tabsLL.visibility = if (listItem.tabCount > 0){
            View.VISIBLE
        }else{
            View.GONE
        }
        if (listItem.tabCount > 0) {
            addTabsToRow(context, holder.tabsLL, listItem.tabCount)
        }
        // Setting the strike-through bit with or, and clearing it with and-not, leaves the
        // TextView's other paint flags as they are. The clear is needed because a holder can be
        // rebound to an unchecked entry.
        holder.listItemTV.setPaintFlags(if (listItem.checked) holder.listItemTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else holder.listItemTV.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        // Colours come from theme attributes resolved through the view's own context, so they
        // follow the active theme.
        holder.listItemTV.setTextColor(holder.listItemTV.context.getColorResCompat(if (listItem.checked) R.attr.textFadedPrimaryColour else R.attr.themePrimaryColour))
        // Passing null as the family keeps the default typeface and changes only the style.
        holder.listItemTV.setTypeface(
            null, if (listItem.checked
            ) Typeface.ITALIC else Typeface.NORMAL
        )
    }

    fun replaceData(newList: List<ListItem>) {
        listItems = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so holders are not shared between rows at different
     * indexes.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ListHistoryAdapterViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        var baseLL: LinearLayout = v.findViewById(R.id.baseLL)
        var tabsLL: LinearLayout = v.findViewById(R.id.tabsLL)
        var listItemTV: TextView = v.findViewById(R.id.listItemTV)
        var itemNumberTV: TextView = v.findViewById(R.id.itemNumberTV)
    }

}

/*
 * Shows an editable checklist in a RecyclerView, one row per ListItem, with a checkbox, a number,
 * a text field, a drag handle and indent markers. Edits, checks, return-key presses, focus changes
 * and drag moves update listItems in place, and each is reported to listItemInterface so the owner
 * can keep its own copy in step. Rows that the visibility filter hides stay in the adapter but
 * collapse to GONE, and the numbering counts only the rows that are shown. While canEditContent is
 * false, a padlock overlay and a GestureDetector take the taps: a single tap shows a throttled
 * hint, and a double tap turns editing on for the rows and the title. replaceData sets the filter,
 * the focus, the items and the search query together, then rebinds every row.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.GeneralSettings
import com.miravex.gino.offlinenotepad.data.model.ListItem
import com.miravex.gino.offlinenotepad.enums.ListVisibility
import com.miravex.gino.offlinenotepad.utilities.DOUBLE_TAP_TO_EDIT_TOAST_THRESHOLD
import com.miravex.gino.offlinenotepad.utilities.addTabsToRow
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.getColorResCompat
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard

import java.util.Collections

/**
 * canEditContent and returnIsNewListItem are only read when events arrive or rows are bound, so
 * changing them from outside takes effect on the next rebind.
 */
class ListAdapter(
    private val mActivity: Activity,
    var listItems: MutableList<ListItem>,
    private var visibilitySetting:ListVisibility = ListVisibility.ALL,
    val listItemInterface: ListItemInterface,
    private val startDragListener: StartDragListener,
    private val generalSettings: GeneralSettings,
    var canEditContent: Boolean,
    var returnIsNewListItem: Boolean,
    var setTitleEditable: (Boolean) -> Unit
):RecyclerView.Adapter<ListAdapter.ListAdapterViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Set when the drag handle is pressed or a row moves, and cleared in clearView; while it is
     * true, the focused row is not highlighted.
     */
    private var isDragging: Boolean = false
    /**
     * Null means no search is active; only replaceData sets it, and it turns an empty query into
     * null.
     */
    private var searchCriteria: String? = null
    /**
     * Adapter position (index into listItems) of the row being edited, not its displayed number;
     * -1 means no row is focused.
     */
    var focusedIndex: Int = -1
    /**
     * first is the adapter position of a row and second is which match within that row gets the
     * selected colour; for example, (3, 1) marks the second match in row 3.
     */
    var rowAndRowIndex:Pair<Int,Int> = Pair(0,0)
    /**
     * Time in epoch milliseconds of the last hint toast; starting at 0 lets the first tap show the
     * hint.
     */
    var latestToastTime: Long = 0

    // Create the GestureDetector
    private val gestureDetector =
        GestureDetector(mActivity, object : GestureDetector.SimpleOnGestureListener() {
            // Shows the hint only while editing is locked, and at most once per
            // DOUBLE_TAP_TO_EDIT_TOAST_THRESHOLD milliseconds.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Handle single tap
                if (!canEditContent && System.currentTimeMillis() - latestToastTime > DOUBLE_TAP_TO_EDIT_TOAST_THRESHOLD) {
                    latestToastTime = System.currentTimeMillis()
                    Toast.makeText(mActivity, mActivity.getString(R.string.double_tap_list_content_to_enable_editing), Toast.LENGTH_LONG).show()
                }
                return super.onSingleTapUp(e)
            }
            // Unlocks only once; the full rebind hides every padlock and makes the text fields
            // focusable through updateListItemInputType.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Handle double tap
                if (!canEditContent) {
                    canEditContent = true
                    setTitleEditable(canEditContent)
                    notifyDataSetChanged()
                }
                return super.onDoubleTap(e)
            }
        })

    /**
     * Caches the row views. The listeners set in onCreateViewHolder read adapterPosition when each
     * event arrives, so they follow the row after moves and recycling.
     */
    inner class ListAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val listItemET: EditText = view.findViewById(R.id.listItemET)
        val itemNumberTV: TextView = view.findViewById(R.id.itemNumberTV)
        val itemCB: CheckBox = view.findViewById(R.id.itemCB)
        val baseLL: LinearLayout = view.findViewById(R.id.baseLL)
        val dragIV: ImageView = view.findViewById(R.id.dragIV)
        val listItemLL: LinearLayout = view.findViewById(R.id.listItemLL)
        val bottomDividerView: View = view.findViewById(R.id.bottomDividerView)
        val tabsLL: LinearLayout = view.findViewById(R.id.tabsLL)
        val padlockLL: LinearLayout = view.findViewById(R.id.padlockLL)
    }

    // -------------------override and listener functions-------------------
    override fun clearView() {
        isDragging = false
        notifyDataSetChanged()
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // RecyclerView.NO_POSITION (-1) is what a move involving an unbound holder can report.
        // Ignoring it keeps the swaps below from indexing outside the list.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return
        isDragging = true
        // Swapping neighbours one step at a time moves a single item and shifts the rest by one.
        // From 1 to 4, the swaps (1,2), (2,3), (3,4) put item 1 at 4 and move items 2 to 4 up one
        // place. From 4 to 1, the swaps (4,3), (3,2), (2,1) do the reverse.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(listItems, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo  toPosition + 1) {
                Collections.swap(listItems, i, i - 1)
            }
        }
        // Focus follows the moved row. The owner then gets the same from and to positions, so it
        // can reorder its own copy.
        focusedIndex = toPosition
        listItemInterface.onFocusChanged(toPosition)
        notifyItemMoved(fromPosition, toPosition)
        listItemInterface.switchItems(fromPosition, toPosition)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListAdapterViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.lists_list_item,
            parent,
            false
        )
        // Listeners are attached once for each holder here, not on every bind.
        val holder = ListAdapterViewHolder(v)

        // logic to process when return is pressed during an edit of an entry
        holder.listItemET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT && holder.adapterPosition >= 0) {
                listItemInterface.addItemClicked(holder.adapterPosition)
            }
            true
        }
        // logic to process when text is changed
        holder.listItemET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Comparing with the stored text stops a loop: setText in onBindViewHolder fires
                // this callback, but the text then equals itemText, so nothing is reported back.
                // The ListItem is replaced with a new one that keeps its checked state and
                // tabCount.
                if (holder.adapterPosition >= 0 && holder.listItemET.text.toString() != listItems[holder.adapterPosition].itemText) {
                    // update list item
                    listItems[holder.adapterPosition] = ListItem(holder.listItemET.text.toString(), listItems[holder.adapterPosition].checked, listItems[holder.adapterPosition].tabCount)
                    // notify main view that item needs to be updated in main
                    listItemInterface.updateItemInList(holder.adapterPosition, holder.listItemET.text.toString())
                }
            }

            override fun afterTextChanged(editable: Editable?) { }
        })

        // logic to process when list item is clicked on. Highlights the item then sets focus to edit text
        holder.listItemET.setOnClickListener {
            // Taps while locked change nothing here; the touch listener below sends them to
            // gestureDetector.
            if (canEditContent) {
                val color = mActivity.getColorResCompat(R.attr.dividerLineColourPrimary)
                holder.baseLL.setBackgroundColor(color)
                focusedIndex = holder.adapterPosition
                listItemInterface.onFocusChanged(holder.adapterPosition)
            }
        }
        // logic to process when list item focus changes. Updates the highlight and the focused index
        holder.listItemET.setOnFocusChangeListener { _, hasFocus ->
            if (holder.adapterPosition >= 0 && canEditContent) {
                // Losing focus always restores the normal background, and gaining focus during a
                // drag does not highlight the row.
                val color = if (hasFocus && !isDragging) mActivity.getColorResCompat(R.attr.dividerLineColourPrimary) else mActivity.getColorResCompat(R.attr.backgroundPrimaryColour)
                holder.baseLL.setBackgroundColor(color)
                if (hasFocus) {
                    focusedIndex = holder.adapterPosition
                    listItemInterface.onFocusChanged(holder.adapterPosition)
                }
            }
        }

        // logic to process when checkbox is clicked on. Updates the item and notifies the interface
        holder.itemCB.setOnClickListener {
            if (holder.adapterPosition >= 0 && canEditContent) {
                // Both the existing object and a fresh ListItem in the list slot get the new
                // checked state before the owner is told.
                listItems[holder.adapterPosition].checked = holder.itemCB.isChecked
                listItems[holder.adapterPosition] = ListItem(listItems[holder.adapterPosition].itemText, holder.itemCB.isChecked, listItems[holder.adapterPosition].tabCount)
                listItemInterface.onListItemChecked(holder.adapterPosition, holder.itemCB.isChecked)
                holder.listItemET.paintFlags =
                    if (holder.itemCB.isChecked) holder.listItemET.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    else holder.listItemET.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                holder.listItemET.setTextColor(mActivity.getColorResCompat( if (holder.itemCB.isChecked) R.attr.textFadedPrimaryColour else R.attr.themePrimaryColour))
                holder.listItemET.setTypeface(null, if (holder.itemCB.isChecked) Typeface.ITALIC else Typeface.NORMAL)
                // Under COMPLETE or INCOMPLETE, the toggled row no longer matches the filter, so a
                // full rebind collapses it and renumbers the rest.
                if (visibilitySetting != ListVisibility.ALL) notifyDataSetChanged() // visibility is either complete or incomplete.
                else holder.listItemET.requestFocus()// visibility is all, so requests the list item maintain focus.
                holder.baseLL.setBackgroundColor(mActivity.getColorResCompat(R.attr.dividerLineColourPrimary))
                focusedIndex = holder.adapterPosition
                listItemInterface.onFocusChanged(holder.adapterPosition)
            }
        }

        // logic to process when checkbox is touched. Sets highlight on check box when pressed
        holder.itemCB.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Highlight the row while the checkbox is pressed
                    if (canEditContent) {
                        val color = mActivity.getColorResCompat(R.attr.dividerLineColourPrimary)
                        holder.baseLL.setBackgroundColor(color)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    // Reset the highlight when the touch is cancelled
                    if (canEditContent) {
                        val color = mActivity.getColorResCompat(R.attr.backgroundPrimaryColour)
                        holder.baseLL.setBackgroundColor(color)
                    }
                }
            }
            // Returning false lets the checkbox still handle its own click; while locked, touches
            // also feed gestureDetector, so a double tap on the checkbox unlocks editing.
            if (!canEditContent) {// Handle tap events using gestureDetector
                gestureDetector.onTouchEvent(motionEvent)
            }
            false
        }

        // logic to process when the drag icon is touched. Initial touch starts the drag
        holder.dragIV.setOnTouchListener { _, motionEvent ->
            if (canEditContent && (motionEvent.action == MotionEvent.ACTION_DOWN)) {
                // Start dragging the item touched
                isDragging = true
                // Focusing the row makes it the focused index before the drag, and hiding the
                // keyboard keeps it from showing during the drag; returning false lets the touch
                // go on.
                holder.listItemET.requestFocus()
                hideKeyboard(mActivity)
                startDragListener.requestDrag(holder)
            }
            false
        }

        // An empty click listener marks the padlock overlay as clickable, and its touch listener
        // sends every event to gestureDetector.
        holder.padlockLL.setOnClickListener { }
        holder.padlockLL.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
        }

        // When gestureDetector reports an event as handled, returning true means the EditText does
        // not process that event itself.
        holder.listItemET.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
        }

        return holder
    }

    override fun onBindViewHolder(
        holder: ListAdapterViewHolder,
        pos: Int
    ) {
        findChildViews(mActivity, holder.baseLL, generalSettings.textSizePreference)
        val listItem = listItems[pos]
        val showView = determineShowView(listItem)
        val checked = listItem.checked

        // Hidden rows keep their adapter slot but collapse; the early return below leaves their
        // other views as they were last bound.
        holder.listItemLL.visibility = if (showView) View.VISIBLE else View.GONE
        holder.bottomDividerView.visibility = if (showView) View.VISIBLE else View.GONE
        // The drag handle appears only under the ALL filter.
        holder.dragIV.visibility = if (visibilitySetting == ListVisibility.ALL) View.VISIBLE else View.GONE
        if (!showView) return
        holder.itemCB.isChecked = checked
        holder.listItemET.paintFlags =
            if (checked) holder.listItemET.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else holder.listItemET.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        // isChecked was set from checked just above, so the colour follows the same state as the
        // strike-through and italic style.
        holder.listItemET.setTextColor(mActivity.getColorResCompat( if (holder.itemCB.isChecked) R.attr.textFadedPrimaryColour else R.attr.themePrimaryColour))
        holder.listItemET.setTypeface(null, if (checked) Typeface.ITALIC else Typeface.NORMAL)
        holder.listItemET.imeOptions = EditorInfo.IME_ACTION_NEXT
        holder.listItemET.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT)
        // Shows a one-based label for the row's place among shown rows; under ALL, position 0
        // becomes "1.".
        holder.itemNumberTV.text = calculateItemPositionString(calculateItemPosition(pos))

        // Without a search, plain text is set; with one, every match is wrapped in a background
        // colour span.
        if (searchCriteria == null) holder.listItemET.setText(listItem.itemText)
        else {
            val searchOccurrenceIndexes = getSearchOccurrenceIndexes(listItem.itemText)
            colourHighlightedWords(holder.adapterPosition, holder.listItemET, listItem.itemText, searchOccurrenceIndexes)
        }
        // logic to highlight the entry if it is currently editing
        val focused = pos == focusedIndex
        val color = if (focused && !isDragging) mActivity.getColorResCompat(R.attr.dividerLineColourPrimary) else mActivity.getColorResCompat(R.attr.backgroundPrimaryColour)
        holder.baseLL.setBackgroundColor(color)

        if (focused) {
            holder.listItemET.requestFocus()
            holder.listItemET.setSelection(holder.listItemET.text.length)
        }
        holder.tabsLL.visibility = if (listItem.tabCount > 0) View.VISIBLE else View.GONE
        // Indent markers are added only for rows with a positive tabCount.
        if (listItem.tabCount > 0) addTabsToRow(mActivity, holder.tabsLL, listItem.tabCount)
        updateListItemInputType(holder.listItemET)
        holder.padlockLL.visibility = if (!canEditContent) View.VISIBLE else View.GONE
    }

    /**
     * While locked, the field cannot take focus and its input type is left as it is. When
     * returnIsNewListItem is true, the field is single-line, so return fires IME_ACTION_NEXT and
     * adds an item; otherwise MULTI_LINE lets return insert a newline.
     */
    private fun updateListItemInputType(editText: EditText) {
        // Enable or disable the edit text based on canEditContent
        editText.isFocusable = canEditContent
        editText.isFocusableInTouchMode = canEditContent
        if (canEditContent) {
            val inputType = if (returnIsNewListItem) InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT
            else InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
            editText.setRawInputType(inputType)
        }
    }

    /**
     * i counts matches within the row, so only the match picked by rowAndRowIndex gets the
     * selected colour. For "a cat, a Cat" with query "cat", the indexes are [2, 9]; with
     * rowAndRowIndex = (row, 1), span 9..12 gets the selected colour and span 2..5 the normal one.
     */
    private fun colourHighlightedWords(adapterPosition: Int, editText: EditText, text: String, searchOccurrenceIndexes: MutableList<Int>) {
        val highlightedText = SpannableString(text)
        var i = 0
        for (index in searchOccurrenceIndexes) {
            val colour = if (adapterPosition == rowAndRowIndex.first && i == rowAndRowIndex.second) R.attr.selectedHighlightTextColour else R.attr.highlightTextColour
            val backgroundColorSpan = BackgroundColorSpan(mActivity.getColorResCompat(colour))
            highlightedText.setSpan(backgroundColorSpan, index, index + (searchCriteria?.length ?: 0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            i++
        }
        editText.setText(highlightedText)
    }

    private fun getSearchOccurrenceIndexes(itemText: String): MutableList<Int> {
        val searchOccurrenceIndexes = mutableListOf<Int>()
        // Returns an empty list when there is no query, so no spans are added.
        if (searchCriteria.isNullOrEmpty()) return searchOccurrenceIndexes
        // The query is matched as literal text without regard to case, so each match is as long
        // as the query. Only the start offset of each match is kept.
        val regex = Regex(Regex.escape(searchCriteria!!), RegexOption.IGNORE_CASE) // ignoring case
        // findAll returns matches that do not overlap. For "Aa.a" and the query "a.", the escaped
        // pattern matches only at 1, so the result is [1].
        val matches = regex.findAll(itemText)
        matches.forEach { match -> searchOccurrenceIndexes.add(match.range.first) }
        return searchOccurrenceIndexes
    }

    /**
     * Under a filter, counts the shown rows that come before listPosition. With checked flags
     * [true, false, false] under INCOMPLETE and listPosition 2, index 0 is skipped, index 1
     * counts, and the loop returns 1, shown as "2.".
     */
    private fun calculateItemPosition(listPosition: Int): Int {
        return when (visibilitySetting) {
            ListVisibility.ALL -> listPosition
            ListVisibility.COMPLETE, ListVisibility.INCOMPLETE -> {
                var position = 0
                listItems.forEachIndexed { index, listItem ->
                    if (index >= listPosition) return position
                    if (visibilitySetting == ListVisibility.COMPLETE && listItem.checked || visibilitySetting == ListVisibility.INCOMPLETE && !listItem.checked) {
                        position++
                    }
                }
                position
            }
        }
    }

    private fun calculateItemPositionString(position: Int):String {
        return "${position + 1}."
    }

    /**
     * Decides which rows the current filter hides; onBindViewHolder collapses the rest.
     */
    private fun determineShowView(listItem: ListItem): Boolean {
        return when (visibilitySetting) {
            ListVisibility.ALL -> true
            ListVisibility.COMPLETE -> listItem.checked
            ListVisibility.INCOMPLETE -> !listItem.checked
        }
    }

    /**
     * The count includes hidden rows, since filtering hides rows instead of removing them.
     */
    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Rebinds only when the setting changes, since updateListItemInputType reads it during bind.
     */
    fun updateReturnKeyOptions(returnIsNewListItem: Boolean) {
        // if changed, need to update the return key options in all edit texts.
        if (this.returnIsNewListItem != returnIsNewListItem) {
            this.returnIsNewListItem = returnIsNewListItem
            notifyDataSetChanged()
        }
    }

    /**
     * Only the reference changes; rows on screen keep their current binding until something else
     * causes a rebind.
     */
    fun replaceDataWithoutCallingNotify(newList: MutableList<ListItem>) {
        listItems = newList
    }

    /**
     * Only the row at position is rebound with the new list.
     */
    fun replaceItem(newList: MutableList<ListItem>, position: Int) {
        listItems = newList
        notifyItemChanged(position)
    }

    fun replaceData(listVisibility: ListVisibility, listItems: MutableList<ListItem>, focusedIndex: Int, latestSearchedCriteria: String?) {
        this.visibilitySetting = listVisibility
        this.focusedIndex = focusedIndex
        this.listItems = listItems
        // An empty query is stored as null, so binding takes the plain-text path; all four values
        // are set before the single full rebind.
        this.searchCriteria = if (latestSearchedCriteria.isNullOrEmpty()) null else latestSearchedCriteria
        notifyDataSetChanged()
    }
}

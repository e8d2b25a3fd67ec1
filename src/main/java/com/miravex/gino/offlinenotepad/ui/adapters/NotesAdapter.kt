/*
 * A RecyclerView adapter that shows notes, folders and lists from a list of ItemDetails, and lets
 * the user open them, select several in an edit mode, or reorder them by dragging. Row clicks and
 * long presses depend on the editMode flag. Outside edit mode a tap opens the item through an
 * Intent, or hands a folder to the NotesAdapterInterface; inside edit mode it toggles the item in
 * selectedItems. ItemMoveCallback drives dragging: onRowMoved reorders items step by step, and
 * clearView passes the final order on. The listeners and onBindViewHolder share the edit mode,
 * selection and search text, so most changes are followed by a notify call that redraws the rows.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.GeneralSettings
import com.miravex.gino.offlinenotepad.data.model.ItemDetails
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.ItemOrdering
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.ui.list.ListActivity
import com.miravex.gino.offlinenotepad.ui.note.NoteActivity
import com.miravex.gino.offlinenotepad.utilities.ARGUMENT_SEARCHED_CRITERIA
import com.miravex.gino.offlinenotepad.utilities.KEY_LOCAL_ID
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.friendlyFormatList
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard
import java.util.Collections

class NotesAdapter (private val mActivity: Activity,
                    var items: MutableList<ItemDetails>,
                    private var itemsAdapterInterface: NotesAdapterInterface,
                    private val startDragListener: StartDragListener,
                    private var generalSettings: GeneralSettings
                    ) : RecyclerView.Adapter<NotesAdapter.NotesListAdapterViewHolder>(), ItemMoveCallback.ItemTouchHelperContract  {


    /**
     * Notes chosen in edit mode, matched by id through itemIsSelected; when the click handlers
     * leave this list empty, they turn edit mode off.
     */
    private var selectedItems: MutableList<Note> = ArrayList()
    private var editMode = false
    /**
     * The search text from the latest replaceData call; null or empty means no search is active.
     */
    private var latestSearchedCriteria: String? = null

    /**
     * Called repeatedly while a row is dragged, once for each position the row crosses.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // RecyclerView's NO_POSITION (-1) is for a holder that is not bound to a row.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return
        }
        // Adjacent swaps move one item and shift every row in between by one place. For example,
        // moving from 1 to 3 swaps (1,2) and then (2,3), so the item ends at index 3 and the old
        // rows 2 and 3 become rows 1 and 2.
        if (fromPosition < toPosition) {
            var i = fromPosition
            while (i < toPosition) {
                Collections.swap(items, i, i + 1)
                i++
            }
        } else if (toPosition + 1 <= fromPosition) {
            var i = fromPosition
            while (i != toPosition) {
                Collections.swap(items, i, i - 1)
                i--
            }
        }
        // Notifies only the move, so RecyclerView animates that row instead of rebinding the whole
        // list.
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Runs when the drag gesture ends, so the interface receives the reordered list once rather
     * than on every step of onRowMoved.
     */
    override fun clearView() {
        itemsAdapterInterface.onDragEnded(items)
    }

    /**
     * Caches the child views of notes_list_item so binding does not look them up again.
     */
    inner class NotesListAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var baseLL: LinearLayout = view.findViewById(R.id.baseLL)
        var titleTV: TextView = view.findViewById(R.id.titleTV)
        var itemLL: LinearLayout = view.findViewById(R.id.itemLL)
        var noteCB: CheckBox = view.findViewById(R.id.noteCB)
        var dragLL: LinearLayout = view.findViewById(R.id.dragLL)
        var bodyPreviewTV: TextView = view.findViewById(R.id.bodyPreviewTV)
        var typeTV: TextView = view.findViewById(R.id.typeTV)
        var typeIV: ImageView = view.findViewById(R.id.typeIV)
        var typeFL: FrameLayout = view.findViewById(R.id.typeFL)
        var directoryPathTV: TextView = view.findViewById(R.id.directoryPathTV)
    }

    /**
     * Listeners are attached once per holder here, not in onBindViewHolder. They therefore read
     * adapterPosition at event time to find the current item; it is NO_POSITION (-1) for an
     * unbound holder, which the >= 0 checks reject.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotesListAdapterViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.notes_list_item, parent, false)
        val viewHolder = NotesListAdapterViewHolder(view)

        // Long-pressing an item enters edit mode, or toggles its selection when already in edit mode.
        viewHolder.itemLL.setOnLongClickListener {
            if (viewHolder.adapterPosition >= 0) {
                if (!editMode) {    // if NOT in edit mode...
                    editMode = true
                    hideKeyboard(mActivity)
                    // The long-pressed item becomes the first selection.
                    selectedItems.add(items[viewHolder.adapterPosition].item)
                    itemsAdapterInterface.onEditModeToggled(true)
                    // A full refresh is needed so that every row shows its checkbox and hides its
                    // drag handle.
                    notifyDataSetChanged()
                }
                else {      // if we ARE in edit mode...
                    handleItemClickedInEditMode(viewHolder)
                }
            }
            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            true
        }

        viewHolder.itemLL.setOnClickListener {
            if (!editMode) {    // If NOT in edit mode...
                if (viewHolder.adapterPosition >= 0) {
                    val note = items[viewHolder.adapterPosition].item

                    // False is passed as triggerReload.
                    itemsAdapterInterface.clearSearchAndHideSearchBar(false)     // if we're searching, close searchBar before going to the selected note/folder.

                    if (hasSearchCriteria()) {     // If there's a search filter active, then...
                        itemsAdapterInterface.replaceLinkedIDs(ItemType.valueOf(note.type), items[viewHolder.adapterPosition].itemLinkedIDs, note.id)   // Let the interface handle the clicked item's linked IDs.
                    }

                    if (note.type == ItemType.NOTE.toString()) {
                        goToNoteActivity(note)
                    }
                    else if (note.type == ItemType.FOLDER.toString()) {
                        // A folder clicked in search results goes only through replaceLinkedIDs,
                        // not through onFolderClicked.
                        if(!hasSearchCriteria()) {
                            itemsAdapterInterface.onFolderClicked(note)
                        }
                    }
                    else if (note.type == ItemType.LIST.toString()) {
                        goToListActivity(note)
                    }
                }
            }
            else {      // If we ARE in edit mode...
                handleItemClickedInEditMode(viewHolder)
            }
        }


        viewHolder.noteCB.setOnClickListener {
            // The position is checked against both ends of items, and the checkbox acts only in
            // edit mode.
            if ( (viewHolder.adapterPosition <= items.size - 1 && editMode) && viewHolder.adapterPosition >= 0) {
                val note = items[viewHolder.adapterPosition].item
                if (!itemIsSelected(note)) {          // If the note wasn't already selected, select it...
                    selectedItems.add(note)
                }
                else {      // If the note was already selected, unselect it...
                    selectedItems.remove(note)
                }

                if (selectedItems.size == 0) {    // If this is the only note that was selected (now none are anymore), then turn edit mode off.
                    editMode = false
                    itemsAdapterInterface.onEditModeToggled(false)
                }
                else {
                    itemsAdapterInterface.onNoteClicked(selectedItems.size)
                }
                notifyDataSetChanged()      // Refresh every list item so the selection state is shown correctly.
            }
        }


        // Touching the handle starts the drag on ACTION_DOWN, with no long press needed. Returning
        // false leaves the event unconsumed.
        viewHolder.dragLL.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard(mActivity)

                startDragListener.requestDrag(viewHolder)    // Initiate drag&drop
            }
            false
        }


        return viewHolder
    }

    /**
     * Opens NoteActivity with the note's id under KEY_LOCAL_ID, and adds the search text only when
     * it is non-empty.
     */
    private fun goToNoteActivity(note:Note) {
        val intent = Intent(mActivity, NoteActivity::class.java)
        intent.putExtra(KEY_LOCAL_ID,note.id)

        if (hasSearchCriteria())
            intent.putExtra(ARGUMENT_SEARCHED_CRITERIA,latestSearchedCriteria)    // pass the latest searched criteria (if any) to the NoteActivity.

        mActivity.startActivity(intent)
    }

    /**
     * Same as goToNoteActivity, but it opens ListActivity.
     */
    private fun goToListActivity(note:Note) {
        val intent = Intent(mActivity, ListActivity::class.java)
        intent.putExtra(KEY_LOCAL_ID,note.id)

        if (hasSearchCriteria())
            intent.putExtra(ARGUMENT_SEARCHED_CRITERIA,latestSearchedCriteria)    // pass the latest searched criteria (if any) to the ListActivity.

        mActivity.startActivity(intent)
    }


    /**
     * Performs the same toggle as the checkbox listener, but while the selection stays non-empty
     * it updates only this row's views. The full refresh happens only when edit mode ends.
     */
    private fun handleItemClickedInEditMode(viewHolder: NotesListAdapterViewHolder) {
        if (viewHolder.adapterPosition >= 0) {
            val note = items[viewHolder.adapterPosition].item
            val itemIsSelected = itemIsSelected(note)
            if (!itemIsSelected) {          // If the note wasn't already selected, select it...
                selectedItems.add(note)
            }
            else {      // If the note was already selected, unselect it...
                selectedItems.remove(note)
            }

            // itemIsSelected still holds the state from before the toggle, so negating it gives
            // the new state.
            viewHolder.itemLL.isSelected = !itemIsSelected
            viewHolder.noteCB.isChecked = !itemIsSelected // Manually toggle the checkbox.

            if (selectedItems.size == 0) {    // If this is the only note that was selected (now none are anymore), then turn edit mode off.
                editMode = false
                notifyDataSetChanged()
                itemsAdapterInterface.onEditModeToggled(false)
            }
            else {
                itemsAdapterInterface.onNoteClicked(selectedItems.size)
            }
        }
    }
    /**
     * Compares ids, so a different Note instance with the same id counts as selected.
     */
    private fun itemIsSelected(note:Note) = selectedItems.any { it.id == note.id }

    fun isInEditMode() = editMode
    /**
     * Turning edit mode off clears the selection; turning it on keeps any existing selection. The
     * interface is notified even when the value does not change.
     */
    fun toggleEditMode(isEnabled:Boolean) {
        editMode = isEnabled
        if (!isEnabled) {
            selectedItems.clear()
        }
        itemsAdapterInterface.onEditModeToggled(isEnabled)
        notifyDataSetChanged()

    }
    /**
     * Returns the adapter's own list rather than a copy, so later selection changes show up in it.
     */
    fun getSelectedNotes() = selectedItems

    private fun hasSearchCriteria(): Boolean = !latestSearchedCriteria.isNullOrEmpty()

    /**
     * Holders are recycled, so every visibility and text set here must be set again on each bind
     * to avoid carrying state over from another row.
     */
    override fun onBindViewHolder(holder: NotesListAdapterViewHolder, position: Int) {

        findChildViews(mActivity, holder.baseLL, generalSettings.textSizePreference)

        val note = items[position].item

        // If the current note is pinned (and we're not in edit mode) then set it as an activated item:
        holder.itemLL.isSelected = editMode && itemIsSelected(note)
        // Pinned rows are marked activated only outside edit mode; in edit mode, isSelected shows
        // the selection instead.
        holder.itemLL.isActivated = note.pinned && !isInEditMode()

        val thereIsSearchCriteria = hasSearchCriteria() // (just for clarity)

        holder.directoryPathTV.text = items[position].itemPathString     // Set the item's directory path (only shown while there's search criteria).
        holder.directoryPathTV.visibility = if (thereIsSearchCriteria) VISIBLE else GONE

        // note.type is a String, so the branches compare it with the enum constant names.
        when(note.type){
            ItemType.NOTE.toString() -> {
                holder.typeTV.visibility = GONE
                holder.typeFL.visibility = if (generalSettings.showNoteIcons) VISIBLE else GONE
                holder.typeIV.visibility = if (generalSettings.showNoteIcons) VISIBLE else GONE
            }
            ItemType.FOLDER.toString() -> {
                holder.typeIV.visibility = GONE
                holder.typeFL.visibility = if (generalSettings.showFolderIcons) VISIBLE else GONE
                holder.typeTV.visibility = if (generalSettings.showFolderIcons) VISIBLE else GONE
                if (generalSettings.showFolderIcons) {
                    holder.typeTV.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.folder_icon_primary,0,0)
                    // A null descendant count shows empty text next to the folder icon.
                    if (items[position].descendantCount != null) {
                        holder.typeTV.text = items[position].descendantCount!!.toString()       // Shows how many descendants the folder has.
                    }
                    else holder.typeTV.text = ""
                }
            }
            ItemType.LIST.toString() -> {
                holder.typeIV.visibility = GONE
                holder.typeFL.visibility = if (generalSettings.showListIcons) VISIBLE else GONE
                holder.typeTV.visibility = if (generalSettings.showListIcons) VISIBLE else GONE
                if (generalSettings.showListIcons) {
                    holder.typeTV.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.list_icon_primary,0,0)
                    holder.typeTV.text = items[position].listProgressString
                }
            }
        }


        holder.titleTV.text = if (note.titleText.isNullOrEmpty()) mActivity.getString(R.string.untitled_note_brackets) else note.titleText
        // When wrapping is on, long titles may use up to 10 lines; otherwise they stay on one
        // line.
        holder.titleTV.maxLines = if (generalSettings.makeLongTitlesWrapLines) 10 else 1
        // The preview is hidden for folders, or for every row when previews are turned off.
        holder.bodyPreviewTV.visibility = if (!generalSettings.previewItemBodies || note.type == ItemType.FOLDER.toString()) GONE else VISIBLE        // Folders have no note body.
        if (holder.bodyPreviewTV.visibility == VISIBLE) {
            // The "empty" text is empty_note for notes and empty_list otherwise; folders never
            // reach this point.
            val emptyNote = mActivity.getString(if (note.type == ItemType.NOTE.toString()) R.string.empty_note else R.string.empty_list)
            // Lists show their entries through friendlyFormatList. Notes are cut to their first
            // 500 characters, so a 1200-character body shows 500 and an 80-character body shows
            // all 80.
            holder.bodyPreviewTV.text = if (note.type == ItemType.LIST.toString()) {    // If item is a list, show its formatted entries...
                if (note.noteText.isNullOrEmpty()) emptyNote else friendlyFormatList(note.noteText, false)
            }
            else if (note.noteText.isNullOrEmpty()) emptyNote else note.noteText?.substring(0, 500.coerceAtMost(note.noteText?.length ?: 0))
        }


        // The drag handle is hidden when items are ordered alphabetically, in edit mode, or while
        // a search is active.
        holder.dragLL.visibility = if (generalSettings.itemOrdering == ItemOrdering.ALPHABETICALLY || editMode || thereIsSearchCriteria) GONE else VISIBLE
        holder.noteCB.visibility = if (editMode) VISIBLE else GONE
        holder.noteCB.isChecked = itemIsSelected(note)

    }

    /**
     * Stores the search text and the list together. The list reference is kept, not copied, so
     * drag swaps also reorder the caller's list.
     */
    fun replaceData(newList: MutableList<ItemDetails>, searchedCriteria: String?) {
        latestSearchedCriteria = searchedCriteria
        items = newList
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

}

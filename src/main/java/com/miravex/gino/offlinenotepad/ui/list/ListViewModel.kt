/*
 * Holds one checklist that is being edited, together with its cursor, search and history state.
 * The items are stored only as the serialized string in list.noteText. Each editing method parses
 * it with convertListStringToListItems, changes the parsed items and writes them back through
 * convertListItemsToString. The add, delete and tab methods act on the row in focusedIndex. Edits
 * set recentlyEdited, which saveList uses to write the note and possibly a revision before
 * clearing it; checkSearchedCriteria must run before calculateRowOccurrenceIndex so that both
 * agree on the current match.
 */
package com.miravex.gino.offlinenotepad.ui.list

import android.content.Context
import android.util.Log
import android.view.View

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.data.model.ListItem
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.enums.ListVisibility
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.utilities.CHECKED_DELIMITER
import com.miravex.gino.offlinenotepad.utilities.LIST_DELIMITER
import com.miravex.gino.offlinenotepad.utilities.MAXIMUM_TABS_ALLOWED
import com.miravex.gino.offlinenotepad.utilities.TAB_DELIMITER
import com.miravex.gino.offlinenotepad.utilities.convertListStringToListItems

import java.util.Collections
import java.util.Locale
import kotlin.math.min
import com.miravex.gino.offlinenotepad.data.creatingListsShowProgressAsPercentage
import com.miravex.gino.offlinenotepad.data.creatingListsShowProgressBar
import com.miravex.gino.offlinenotepad.data.returnIsNewListItem
import com.miravex.gino.offlinenotepad.data.saveNoteRevisions
import com.miravex.gino.offlinenotepad.data.showFormattingTools
import com.miravex.gino.offlinenotepad.data.tapToEdit

const val PERCENTAGE_ACCURACY_MODIFIER = 100

class ListViewModel(private val localDataSource: LocalDataSource) : BaseViewModel(localDataSource) {

    /**
     * Current list; its noteText is the serialized item string that every edit method reparses and
     * rewrites, so a null list makes those methods work on the parse of null.
     */
    var list: Note? = null
    /**
     * Checked state that the next toggleCheck applies to every item; toggleCheck flips it
     * afterwards, so successive calls alternate between checking all and unchecking all.
     */
    var checkItems: Boolean = false
    /**
     * Row the cursor is on, with -1 meaning none; onListContentAdded, onListContentDeleted and the
     * tab methods both read and move it.
     */
    var focusedIndex: Int = -1
    var linkedID: Long? = null
    var accessedViaHomeScreenWidget = false
    var hasBeenEdited = false
    /**
     * recentlyEdited is cleared by saveList after each save, while hasBeenEdited is never reset in
     * this class and so records any edit made during the view model's life.
     */
    var recentlyEdited = false
    var listHistory: MutableList<HistoricalNote> = ArrayList()

    var latestSearchedCriteria: String = ""
    /**
     * Index into searchOccurrenceListPositions of the match currently shown;
     * calculateRowOccurrenceIndex counts matches in the same order to locate it.
     */
    var wordOccurrencePosition: Int = 0
    var searchOccurrenceListPositions: List<Int> = ArrayList()

    /**
     * Rebuilds the list of match positions for the current search text; an empty search gives no
     * positions, and either way the current match returns to the first one.
     */
    fun checkSearchedCriteria() {
        if (latestSearchedCriteria.isEmpty()) {
            searchOccurrenceListPositions = ArrayList()
        } else {
            // The search text is matched as literal text, so characters such as . or * match
            // themselves.
            val regex = Regex(Regex.escape(latestSearchedCriteria), RegexOption.IGNORE_CASE)

            val listItems = convertListStringToListItems(list?.noteText)

            var occurrencesList = mutableListOf<Int>()
            var itemIndex = 0
            // one entry per match, holding the index of the item it was found in
            listItems.forEach {
                // Example: searching "ap" across ["apple", "map app", "kiwi"] adds 0 for item 0
                // and 1 twice for item 1, giving [0, 1, 1].
                val itemMatches = regex.findAll(it.itemText).map { itemIndex }.toMutableList()
                occurrencesList.addAll(itemMatches)
                itemIndex++
            }
            searchOccurrenceListPositions = occurrencesList
        }
        Log.d("ginodbg", "found occurrences list = $searchOccurrenceListPositions")
        wordOccurrencePosition = 0
    }

    /**
     * Delegates to the data source using linkedID, so it acts on whatever linkedID holds at the
     * time of the call.
     */
    fun incrementItemPositions() {
        localDataSource.incrementItemPositions(linkedID)
    }

    /**
     * Creates and stores an empty, unpinned list that shows all items and carries the current
     * linkedID, then makes it the current list.
     */
    fun generateNewList(context: Context) {
        val newNote = Note(
            id = 0L,
            titleText = context.getString(R.string.untitled_list_brackets),
            noteText = "",
            pinned = false,
            draggedPosition = 0,
            type = ItemType.LIST.toString(),
            listVisibility = ListVisibility.ALL.toString(),
            linkedID = linkedID,
            latestInteraction = System.currentTimeMillis(),
            deletionTime = null,
        )

        // The note is built with id 0 and then given the id that insertNote returns, so that a
        // later saveList updates the stored row.
        newNote.id = localDataSource.insertNote(newNote)
        list = newNote
    }

    /**
     * Stores a copy of the current list under a new title, keeping its text, pinned flag,
     * visibility and linkedID; revisions come from listHistory, so fetchListHistory has to run
     * first for any to be copied.
     */
    fun duplicateList(title: String, includeRevisions: Boolean) {
        val newNote = Note(
            id = 0L,
            titleText = title,
            noteText = list?.noteText,
            pinned = list?.pinned ?: false,
            draggedPosition = 0,
            listVisibility = list?.listVisibility.toString(),
            linkedID = list?.linkedID,
            type = ItemType.LIST.toString(),
            latestInteraction = System.currentTimeMillis(),
            deletionTime = null,
        )
        val newNoteId = localDataSource.insertNote(newNote)

        if (includeRevisions) {
            val newList = mutableListOf<HistoricalNote>()
            // The HistoricalNote objects are copied, so the assignments below leave the entries
            // held in listHistory (and their ids) unchanged.
            listHistory.forEach { newList.add(HistoricalNote(it.id, it.noteID, it.noteText, it.creationTime)) }
            // Resetting each copied id to 0 and pointing noteID at the new list lets the revisions
            // be inserted as new rows that belong to the copy.
            newList.forEach {
                it.id = 0
                it.noteID = newNoteId
            }
            localDataSource.bulkInsertHistoricalNotes(newList)
        }
    }

    /**
     * Replaces the text of one item while keeping its checked state and indent; a position outside
     * the list changes no item but still marks the list as edited.
     */
    fun updateItemInList(adapterPosition: Int, itemText: String) {
        hasBeenEdited = true
        recentlyEdited = true

        val listItems = convertListStringToListItems(list?.noteText)
        var index = 0
        for (item in listItems) {
            if (index++ == adapterPosition) {
                listItems[adapterPosition] = ListItem(itemText, item.checked, item.tabCount)
            }
        }
        list?.noteText = convertListItemsToString(listItems)
    }

    /**
     * Inserts an empty item after the focused row and moves focus onto it. Example with 3 items:
     * focus 1 inserts at index 2 with item 1's indent, and focus becomes 2.
     */
    fun onListContentAdded() {
        hasBeenEdited = true
        recentlyEdited = true
        // With no focus, row 0 stands in as the source of the indent.
        val adjustedFocus = if (focusedIndex < 0) 0 else focusedIndex

        val listItems = convertListStringToListItems(list?.noteText)
        val relevantItemTab = listItems[adjustedFocus].tabCount

        // Focus on the last row appends to the end; with no focus, an unindented item goes in at
        // the top and focus becomes 0.
        if (focusedIndex >= listItems.size - 1) {
            listItems.add(ListItem("", false, relevantItemTab))
        } else if (focusedIndex < 0) {
            listItems.add(0, ListItem("", false, 0))
        } else {
            listItems.add(adjustedFocus + 1, ListItem("", false, relevantItemTab))
        }

        list?.noteText = convertListItemsToString(listItems)
        focusedIndex = if (focusedIndex >= 0) focusedIndex + 1 else 0
    }

    /**
     * Removes the focused row. Removing the only item empties the text, removing row 0 keeps focus
     * at 0 (now the next item), and removing a later row moves focus up by one.
     */
    fun onListContentDeleted() {
        hasBeenEdited = true
        recentlyEdited = true
        if (focusedIndex >= 0) {
            if (focusedIndex == 0) {
                if (convertListStringToListItems(list?.noteText).size == 1) {
                    list?.noteText = ""
                } else if (convertListStringToListItems(list?.noteText).size > 1) {
                    val listItems = convertListStringToListItems(list?.noteText)
                    listItems.removeAt(focusedIndex)
                    list?.noteText = convertListItemsToString(listItems)
                }
            } else if (focusedIndex > 0) {
                val listItems = convertListStringToListItems(list?.noteText)
                listItems.removeAt(focusedIndex)
                list?.noteText = convertListItemsToString(listItems)
                focusedIndex -= 1
            }
        }
    }

    /**
     * Sets the checked state of one item and of the run of deeper-indented items right after it.
     * The pair returned holds the updated items and how many rows changed, counting the item
     * itself.
     */
    fun onListItemChecked(adapterPosition: Int, isChecked: Boolean): Pair<MutableList<ListItem>, Int> {
        hasBeenEdited = true
        recentlyEdited = true
        val items = convertListStringToListItems(list?.noteText)
        var countAffectedSubItems = 1 //count itself, as it will have to be updated either way
        var parentTabCount = 0

        if (items.size - 1 >= adapterPosition) {
            val itemToCheckUncheck = items[adapterPosition]
            parentTabCount = itemToCheckUncheck.tabCount

            items[adapterPosition] =
                ListItem(itemToCheckUncheck.itemText, isChecked, itemToCheckUncheck.tabCount)

            //update subitems if any
            for (i in adapterPosition + 1 until items.size) {
                Log.d(
                    "ginodbg",
                    "looking at adapter position $adapterPosition until index ${items.size} - current index = $i"
                )
                val followingItem = items[i]
                // The run ends at the first item indented no deeper than the parent. Example:
                // indents [0,1,2,1,0] with position 0 update rows 1 to 3 and stop at 4, giving a
                // count of 4.
                if (followingItem.tabCount > parentTabCount) {
                    Log.d(
                        "ginodbg",
                        "item in position $i is a descendant with ${followingItem.tabCount} tabs. the original has ${itemToCheckUncheck.tabCount}"
                    )
                    items[i] =
                        ListItem(followingItem.itemText, isChecked, followingItem.tabCount)
                    countAffectedSubItems++
                } else {
                    break
                }
            }
        }
        Log.d("ginodbg", "finished; affected descendants count = $countAffectedSubItems")
        list?.noteText = convertListItemsToString(items)

        // If the position is past the end, no item changes and the count stays at 1.
        return items to countAffectedSubItems
    }

    /**
     * Swaps the two items rather than moving one, so a drag has to report adjacent positions one
     * step at a time; indices outside the list make Collections.swap throw
     * IndexOutOfBoundsException.
     */
    fun switchItems(fromPosition: Int, toPosition: Int) {
        hasBeenEdited = true
        recentlyEdited = true

        val listItems = convertListStringToListItems(list?.noteText)
        Collections.swap(listItems, fromPosition, toPosition)
        list?.noteText = convertListItemsToString(listItems)
    }

    /**
     * Case-insensitive substring test over all item texts using the default locale; an empty text
     * returns true whenever any item exists.
     */
    fun listContainsText(text: String): Boolean {
        for (item in convertListStringToListItems(list?.noteText)) {
            if (item.itemText.toLowerCase(Locale.getDefault()).contains(
                    text.toLowerCase(
                        Locale.getDefault()
                    )
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Lowers the focused item's indent by one when it is above zero, and returns the parsed items
     * whether or not anything changed.
     */
    fun removeTabOnFocusedItem(): MutableList<ListItem> {
        val listItems = convertListStringToListItems(list?.noteText)

        if (focusedIndex in 0 until (listItems.size) && listItems[focusedIndex].tabCount > 0) {
            hasBeenEdited = true
            recentlyEdited = true
            val relevantItem = listItems[focusedIndex]
            // Changing tabCount on the parsed item updates the list that is serialized on the next
            // line.
            relevantItem.tabCount -= 1
            list?.noteText = convertListItemsToString(listItems)
        }
        return listItems
    }

    fun insertTabOnFocusedItem(): MutableList<ListItem> {
        val listItems = convertListStringToListItems(list?.noteText)

        // Indent goes up only while it stays within MAXIMUM_TABS_ALLOWED and only when focus is on
        // an existing row.
        if (focusedIndex in 0 until (listItems.size) && listItems[focusedIndex].tabCount < MAXIMUM_TABS_ALLOWED) {
            hasBeenEdited = true
            recentlyEdited = true
            val relevantItem = listItems[focusedIndex]
            relevantItem.tabCount += 1
            list?.noteText = convertListItemsToString(listItems)
        }

        return listItems
    }

    /**
     * Repeats TAB_DELIMITER tabCount times; for 0 the range 1..0 is empty and the result is an
     * empty string.
     */
    private fun convertTabCountToString(tabCount: Int): String {
        var tabCountAsString = ""
        for (i in 1..tabCount) {
            tabCountAsString += TAB_DELIMITER
        }
        return tabCountAsString
    }

    /**
     * Inverse of the parsing step: each item is its indent tabs, then its text, then
     * CHECKED_DELIMITER if checked, with LIST_DELIMITER only between items. Example: an indented
     * checked "a" followed by "b" gives tab + "a" + checked marker + list delimiter + "b"; an
     * empty list gives "".
     */
    private fun convertListItemsToString(listItems: List<ListItem>): String {
        var newString = ""

        var index = 0

        listItems.forEach {

            newString += "${if (it.tabCount > 0) convertTabCountToString(
                it.tabCount
            ) else ""}${it.itemText}${if (it.checked) CHECKED_DELIMITER else ""}${if (index >= listItems.size - 1) "" else LIST_DELIMITER}"
            index++
        }
        Log.d("ginodbg", "the list converted to a string = $newString")

        return newString
    }

    /**
     * Focus moves to the last item's index, which is the item count minus one.
     */
    fun setFocusToEnd() {
        focusedIndex = convertListStringToListItems(list?.noteText).size - 1
    }

    fun loadList(listId: Long) {
        list = localDataSource.fetchItemWithId(listId)
    }

    fun getListTitle(): String {
        return list?.titleText ?: ""
    }

    /**
     * Leaves listHistory unchanged when no list is loaded.
     */
    fun fetchListHistory() {
        val relativeNoteId = list?.id ?: return
        listHistory = localDataSource.fetchHistoricalNotesForNote(relativeNoteId).toMutableList()
    }

    fun updateTitle(titleText: String) {
        list?.titleText = titleText
    }

    fun getProgressVisibility(): Int = if (localDataSource.creatingListsShowProgressBar) {
        View.VISIBLE
    } else {
        View.GONE
    }

    /**
     * Applies the same checked value to every item, ignoring indentation, then flips checkItems
     * for the next call.
     */
    fun toggleCheck() {
        hasBeenEdited = true
        recentlyEdited = true

        val listItems = convertListStringToListItems(list?.noteText)
        var index = 0
        listItems.forEach {
            listItems[index] = ListItem(it.itemText, checkItems, it.tabCount)
            index++
        }

        list?.noteText = convertListItemsToString(listItems)
        checkItems = !checkItems
    }

    /**
     * Example with 1 of 3 items checked: "1 / 3", or "33.33%" in percentage mode; String.format
     * uses the default locale, so the decimal separator can vary.
     */
    fun getProgressText(): String {
        val allItems = convertListStringToListItems(list?.noteText)
        val totalItemsCount = allItems.size
        var checkedItems = 0
        allItems.forEach { if (it.checked) checkedItems++ }
        return if (!localDataSource.creatingListsShowProgressAsPercentage) {
            "$checkedItems / $totalItemsCount"
        } else {
            "${String.format("%.2f", (100f * checkedItems).toDouble() / totalItemsCount)}%"
        }
    }

    /**
     * Returns the checked share scaled by 100, as 0 to 10000. Partial progress never shows as 0:
     * for example 1 of 300 is 0.33, which truncates to 0 and is raised to 1, returning 100.
     */
    fun getProgressPercentage(): Int {
        val listItems = convertListStringToListItems(list?.noteText)
        val totalItemsCount = listItems.size
        var checkedItems = 0
        listItems.forEach { if (it.checked) checkedItems++ }

        var percent = ((100f * checkedItems).toDouble() / totalItemsCount).toInt()
        if (percent == 0 && checkedItems > 0) percent = 1
        else if (percent == 100 && checkedItems < totalItemsCount) percent = 99
        return percent * 100
    }

    /**
     * Numeric form of the stored visibility string: COMPLETE is 1, INCOMPLETE is 2, and ALL, null
     * or anything unrecognized is 0.
     */
    fun getListVisibilityInt(): Int = when (list?.listVisibility) {
        ListVisibility.COMPLETE.toString() -> 1
        ListVisibility.INCOMPLETE.toString() -> 2
        else -> 0
    }

    /**
     * Visibility is stored as the enum's string, so a null or unknown value falls back to ALL.
     */
    fun getListVisibility(): ListVisibility = when (list?.listVisibility) {
        ListVisibility.COMPLETE.toString() -> ListVisibility.COMPLETE
        ListVisibility.INCOMPLETE.toString() -> ListVisibility.INCOMPLETE
        ListVisibility.ALL.toString() -> ListVisibility.ALL
        else -> ListVisibility.ALL
    }

    /**
     * The empty state appears only under a filter with no matching item. Example: a COMPLETE
     * filter with no checked items gives VISIBLE, and one checked item gives GONE; ALL is always
     * GONE.
     */
    fun getEmptyStateVisibility(): Int {
        val listVisibility = getListVisibility()
        val listItems = convertListStringToListItems(list?.noteText)

        if (listVisibility == ListVisibility.ALL) return View.GONE
        for (item in listItems) {
            if (item.checked && listVisibility == ListVisibility.COMPLETE || !item.checked && listVisibility == ListVisibility.INCOMPLETE) {
                return View.GONE
            }
        }

        return View.VISIBLE
    }

    fun getEmptyStateDrawable(): Int = when (getListVisibility()) {
        ListVisibility.COMPLETE -> R.drawable.list_icon_primary
        ListVisibility.INCOMPLETE -> R.drawable.happy_icon_primary
        ListVisibility.ALL -> R.drawable.ic_app_update_globe
    }

    fun getEmptyStateTextResource(): Int = when (getListVisibility()) {
        ListVisibility.COMPLETE -> R.string.empty_completed_list
        ListVisibility.INCOMPLETE -> R.string.empty_not_completed_list
        ListVisibility.ALL -> R.string.empty_string
    }

    /**
     * Stores the enum name with toString, the form that getListVisibility and getListVisibilityInt
     * compare against.
     */
    fun setListVisibility(listVisibility: ListVisibility) {
        hasBeenEdited = true
        recentlyEdited = true

        list?.listVisibility = listVisibility.toString()
    }

    fun deleteItemRevision(revisionID: Long) {
        localDataSource.deleteRevisionWithID(revisionID)
    }

    /**
     * Only when the list was recently edited and is loaded does updatedNote get rebuilt from the
     * current list, with a fresh interaction time and a derived title, and a revision with the
     * same text and time get prepared.
     */
    fun saveList(context: Context) {
        var updatedNote = Note(
            0L,
            "",
            "",
            false,
            0,
            ItemType.LIST.toString(),
            ListVisibility.ALL.toString(),
            null,
            0L,
            null,
        )
        var newRevision: HistoricalNote? = null
        if (recentlyEdited && list != null) {
            val newTimestamp = System.currentTimeMillis()

            val newTitle = calculateTitleString(
                context,
                list?.titleText ?: "",
                convertListStringToListItems(list?.noteText)
            )

            updatedNote = Note(
                list!!.id,
                newTitle,
                list!!.noteText,
                list!!.pinned,
                list!!.draggedPosition,
                list!!.type,
                list!!.listVisibility,
                list?.linkedID,
                newTimestamp,
                list?.deletionTime,
            )
            newRevision = HistoricalNote(
                id = 0L,
                noteID = list!!.id,
                noteText = list!!.noteText,
                creationTime = newTimestamp
            )
        }
        localDataSource.updateNote(updatedNote)
        // The revision is written only if the saveNoteRevisions preference is on; otherwise only
        // the note itself is updated.
        if (newRevision != null && localDataSource.saveNoteRevisions) {
            localDataSource.insertHistoricalNote(newRevision)
        }
        // Cleared after every save, so the next save makes a revision only after a further edit.
        recentlyEdited = false
    }

    /**
     * An empty title is replaced by the first item's trimmed text cut to 100 characters, or by the
     * untitled placeholder when there are no items or the first one is blank. A title of only
     * spaces is not empty and is kept.
     */
    private fun calculateTitleString(
        context: Context,
        noteTitle: String,
        listItems: List<ListItem>
    ): String {
        var titleText = noteTitle
        if (titleText.length <= 0) {
            titleText = if (listItems.isNotEmpty()) {
                if (listItems[0].itemText.trim().isNotEmpty()) {
                    listItems[0].itemText.trim()
                        .substring(0, min(100, listItems[0].itemText.trim().length))
                } else {
                    context.getString(R.string.untitled_list_brackets)
                }
            } else {
                context.getString(R.string.untitled_list_brackets)
            }
        }
        return titleText
    }

    fun getShowFormattingTools(): Boolean {
        return localDataSource.showFormattingTools
    }

    fun updateShowFormattingTools(show: Boolean) {
        localDataSource.showFormattingTools = show
    }

    /**
     * Finds the match selected by wordOccurrencePosition and returns its item index and its
     * ordinal within that item. Example: matches in items [0,0,2] with position 2 give (2, 0); a
     * position beyond the matches gives (0, 0).
     */
    fun calculateRowOccurrenceIndex(): Pair<Int, Int> {
        var positionCount = 0
        val listItems = convertListStringToListItems(list?.noteText)
        val regex = Regex(Regex.escape(latestSearchedCriteria), RegexOption.IGNORE_CASE)

        var rowIncrement = 0
        listItems.forEach {
            val matchOffsets = regex.findAll(it.itemText).map { it.range.first }.toMutableList()
            var itemIncrement = 0

            // Each match counts once, in the same order that checkSearchedCriteria records them,
            // so the two stay aligned.
            for (i in matchOffsets) {
                if (positionCount == wordOccurrencePosition) {
                    return rowIncrement to itemIncrement
                }
                positionCount++
                itemIncrement++
            }
            rowIncrement++
        }
        return 0 to 0
    }

    fun updateDoubleTapToEdit(tapToEditEnabled: Boolean) {
        localDataSource.tapToEdit = tapToEditEnabled
    }

    /**
     * Preference getters and setters in this class pass straight through to localDataSource
     * without any caching.
     */
    fun doubleTapToEditEnabled() = localDataSource.tapToEdit

    fun updateReturnIsNewListItem(isNewListItem: Boolean) {
        localDataSource.returnIsNewListItem = isNewListItem
    }

    fun getReturnIsNewListItem(): Boolean {
        return localDataSource.returnIsNewListItem
    }
}

/*
 * Backs the dashboard screen, which shows the items of the root, of the current folder, or of a
 * search. Items come from LocalDataSource and each gets extra details: a descendant count for
 * folders, a completion percentage for lists, and a path when searching. It also moves items,
 * marks items and their whole subtrees for deletion, creates folders, builds the breadcrumb, and
 * decides on backup prompts and empty-state resources. The shared state is linkedIDsList, the
 * stack of opened folders. loadItems, incrementItemPositions, getCurrentDirectoryFolder and
 * getCurrentDirectoryStructure all read it, so navigation must update it before the next load.
 */
package com.miravex.gino.offlinenotepad.ui.main

import androidx.annotation.StringRes
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.model.ItemDeletionList
import com.miravex.gino.offlinenotepad.data.model.ItemDetails
import com.miravex.gino.offlinenotepad.data.model.ItemWithPath
import com.miravex.gino.offlinenotepad.data.model.ListItem
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.BackupFrequencyLength
import com.miravex.gino.offlinenotepad.enums.ItemOrdering
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.enums.ListVisibility
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.utilities.CHECKED_DELIMITER
import com.miravex.gino.offlinenotepad.utilities.LATEST_APP_UPDATE_TIME
import com.miravex.gino.offlinenotepad.utilities.LIST_DELIMITER
import com.miravex.gino.offlinenotepad.utilities.TAB_DELIMITER
import com.miravex.gino.offlinenotepad.utilities.containsFolder
import com.miravex.gino.offlinenotepad.utilities.findAscendantOfItem
import com.miravex.gino.offlinenotepad.utilities.findPathOfFolder
import com.miravex.gino.offlinenotepad.utilities.homescreenwidgets.deleteWidgetsWithItemId
import com.miravex.gino.offlinenotepad.data.homeScreenWidgetIdPairs

class DashboardViewModel(
    private val localDataSource: LocalDataSource
) : BaseViewModel(localDataSource) {
    // The linkedIDsList contains folder IDs in the order in which they were followed.
    // When it is empty, items with linkedID == null (Root) are shown;
    // otherwise the items linked to the last ID of the list get fetched.
    //
    // When searching, an item in Root is represented by the path string ("(Root > NoteTitle)")
    // and an empty list of linked IDs.
    private var linkedIDsList: MutableList<Long> = mutableListOf()

    /**
     * Returns the live list, not a copy, so any change a caller makes to it changes the navigation
     * state.
     */
    fun getLinkedIDsList() = linkedIDsList

    /**
     * Stores the given list itself; later calls to removeLastLinkedID and navigateToFolder's
     * clear() mutate this same object.
     */
    fun setLinkedIDsList(linkedIDs: MutableList<Long>) {
        linkedIDsList = linkedIDs
    }

    /**
     * Passes the ID of the folder currently shown, or null at root.
     */
    fun incrementItemPositions() {
        localDataSource.incrementItemPositions(
            linkedIDsList.lastOrNull()
        )
    }

    fun loadItems(searchCriteria: String?): MutableList<ItemDetails> {
        // The ordering preference is stored as the enum's string; any value other than
        // DRAG_REORDER gives alphabetical order.
        val sortingByPosition = localDataSource.getItemOrdering() == ItemOrdering.DRAG_REORDER.toString()

        val mutableItemsList: MutableList<ItemDetails> = mutableListOf()

        var items = when {
            // A non-null search takes precedence and ignores linkedIDsList entirely; the term is
            // wrapped in % on both sides, e.g. "milk" becomes "%milk%".
            searchCriteria != null -> {
                // Handling search case
                localDataSource.fetchSearchedItems("%$searchCriteria%")
            }
            linkedIDsList.isEmpty() -> {
                // Scrolling in root case
                if (sortingByPosition) {
                    localDataSource.fetchRootItemsByPosition()
                } else {
                    localDataSource.fetchRootItemsByAlphabetical()
                }
            }
            else -> {
                // Fetching an ID list branch case
                val lastListID = linkedIDsList.last()
                if (sortingByPosition) {
                    localDataSource.fetchItemsByPositionLinkedToID(lastListID)
                } else {
                    localDataSource.fetchItemsByAlphabeticalLinkedToID(lastListID)
                }
            }
        }

        // All folders are fetched once and reused by findPathOfFolder for every search result.
        val foldersList = fetchFolders()

        // Enhance item details for each item
        for (item in items) {
            // Only folders get a descendant count (others null), and only lists get a progress
            // string; notes and folders get "".
            val numOfDescendants = if (item.type == ItemType.FOLDER.toString()) fetchFolderDescendantCount(item.id) else null

            // Fetch progression if the item is a list
            val itemValue = if (item.type == ItemType.LIST.toString()) getListProgressionString(item) else ""
            val details = ItemDetails(item, numOfDescendants, itemValue)

            // if we are searching for an item, include the item path
            if (searchCriteria != null) {
                val linkedIDs = mutableListOf<Long>()
                val linkedID = item.linkedID

                // A root item gets its path inline and an empty ID list, matching the convention
                // described on linkedIDsList.
                if (linkedID == null) {
                    details.itemPathString = "(Root > ${item.titleText})"
                    details.itemLinkedIDs = linkedIDs
                } else {
                    val linkedIDFolder = localDataSource.fetchItemWithId(linkedID)

                    // If the parent folder cannot be fetched, the path fields are left as
                    // ItemDetails sets them.
                    if (linkedIDFolder != null) {
                        val pathInfo = findPathOfFolder(linkedIDFolder, foldersList)

                        details.itemPathString = pathInfo.path
                        details.itemLinkedIDs = pathInfo.pathIDs
                    }
                }
            }

            mutableItemsList.add(details)
        }

        // If the items are sorted using item position and we're not searching, update each items position
        if (sortingByPosition && searchCriteria == null) {
            // Renumbers draggedPosition to 0..n-1 in display order and persists it, e.g. stored
            // positions 3, 7, 9 become 0, 1, 2. This is skipped for search results because they
            // mix items from different folders.
            updateItemPositions(mutableItemsList)
        }

        return mutableItemsList
    }

    /**
     * Moves up one level; does nothing at root.
     */
    fun removeLastLinkedID() {
        if (linkedIDsList.isNotEmpty()) {
            linkedIDsList.remove(linkedIDsList.last())
        }
    }

    private fun getListProgressionString(item: Note): String {
        val convertedListItems = convertStringToListItems(item)

        return getProgressText(convertedListItems)
    }

    /**
     * Each segment split by LIST_DELIMITER becomes one ListItem. It counts as checked if it
     * contains CHECKED_DELIMITER, which is stripped from the text. Its tabCount is the number of
     * TAB_DELIMITER markers, e.g. two markers split into three parts, giving 2. Tab markers stay
     * in itemText. A null noteText yields no items.
     */
    private fun convertStringToListItems(listItem: Note): List<ListItem> {
        val convertedList = mutableListOf<ListItem>()

        val listItemStrings = listItem.noteText?.split(LIST_DELIMITER) ?: listOf()

        for (listItemString in listItemStrings) {
            convertedList.add(
                ListItem(
                    itemText = listItemString.replace(CHECKED_DELIMITER, ""),
                    checked = listItemString.contains(CHECKED_DELIMITER),
                    tabCount = listItemString.split(TAB_DELIMITER).size - 1 // number of tab (indent) markers in the item
                )
            )
        }

        return convertedList
    }

    private fun getProgressText(items: List<ListItem>): String {
        val numberOfListItems = items.size

        var numberOfFinishedTasks = 0

        for (item in items) {
            if (item.checked) numberOfFinishedTasks++
        }

        // The value is truncated toward zero: 2 of 3 checked gives 66.66, so "66%". With no items
        // the division is 0/0, giving NaN, which toInt() turns into 0, so "0%".
        val percentage = ((numberOfFinishedTasks.toFloat() * 100).toDouble() / numberOfListItems).toInt() // * 100 converts to a percentage

        return "$percentage%"
    }

    private fun fetchFolderDescendantCount(folderId: Long): Int {
        return localDataSource.fetchFolderDescendantCount(folderId)
    }

    private fun fetchFolders(): List<Note> {
        return localDataSource.fetchFolders()
    }

    fun updateItem(note: Note) {
        localDataSource.updateNote(note)
    }

    fun updateItems(items: List<Note>) {
        for (item in items) {
            updateItem(item)
        }
    }

    /**
     * Mutates each Note in place and persists it with one update per item.
     */
    fun updateItemPositions(items: List<ItemDetails>) {
        for (index in items.indices) {
            items[index].item.draggedPosition = index
            updateItem(items[index].item)
        }
    }

    /**
     * Must be assigned by the caller before markItemsForDeletion or deleteWidgetsWithItemIds runs;
     * while it is null, markItemsForDeletion does nothing.
     */
    var markedForDeletionItems: ItemDeletionList? = null

    // Adds the given items and every item contained by them, including those in subfolders, to the deletion list
    fun locateAllFolderDescendants(itemsOfInterest: List<Note>, markedForDeletionItems: ItemDeletionList): ItemDeletionList {
        var subFolders: MutableList<Note> = mutableListOf()

        for (item in itemsOfInterest) {
            // Every item's ID is recorded; a type matching none of the branches adds no count.
            markedForDeletionItems.idsForDeletion.add(item.id)

            when (item.type) {
                ItemType.NOTE.toString() -> markedForDeletionItems.noteCount++
                ItemType.LIST.toString() -> markedForDeletionItems.listCount++
                ItemType.FOLDER.toString() -> {
                    markedForDeletionItems.folderCount++

                    // add any descendants to subFolders
                    for (descendant in localDataSource.fetchItemsByPositionLinkedToID(item.id)) {
                        subFolders.add(descendant)
                    }
                }
            }
        }

        if (subFolders.isNotEmpty()) {
            return locateAllFolderDescendants(subFolders, markedForDeletionItems)
        }

        return markedForDeletionItems
    }

    fun markItemsForDeletion() {
        // One timestamp is shared so all items in a deletion batch carry the same mark time.
        val now = System.currentTimeMillis()

        markedForDeletionItems?.idsForDeletion?.forEach {
            localDataSource.markItemForDeletion(it, now)
        }
    }

    fun deleteWidgetsWithItemIds(markedItems: ItemDeletionList?) {
        // The stored pairs are reassigned after each removal, so the next ID is removed from the
        // already-updated list.
        markedItems?.idsForDeletion?.forEach { itemId ->
            localDataSource.homeScreenWidgetIdPairs = deleteWidgetsWithItemId(itemId, localDataSource.homeScreenWidgetIdPairs)
        }
    }

    /**
     * Creates an empty folder at position 0 inside linkedId, or at root when linkedId is null.
     */
    fun createFolder(title: String, linkedId: Long?) {
        localDataSource.insertNote(
            Note(
                titleText = title,
                noteText = "",
                pinned = false,
                draggedPosition = 0,
                type = ItemType.FOLDER.toString(),
                listVisibility = ListVisibility.ALL.toString(),
                linkedID = linkedId,
                latestInteraction = System.currentTimeMillis()
            )
        )
    }

    /**
     * Returns null at root or when the current folder ID no longer resolves to an item.
     */
    fun getCurrentDirectoryFolder(): Note? {
        return if (linkedIDsList.isNotEmpty()) localDataSource.fetchItemWithId(linkedIDsList.last())
        else null
    }

    /**
     * Returns false if any selected item is already in root; an empty selection returns true.
     */
    fun canMoveToRoot(selectedItems: List<Note>): Boolean {
        for (item in selectedItems) {
            if (item.linkedID == null) return false
        }

        return true
    }

    /**
     * Returns the folders that every selected item could move into. For each selected item, each
     * valid folder is added to potentialFolders once. A folder therefore appears
     * selectedItems.size times only if it suits all of them. Example: with 2 items selected,
     * folder F valid for both appears twice and is kept, while folder G valid for one appears once
     * and is dropped.
     */
    fun findAcceptableFolders(selectedItems: List<Note>): MutableList<ItemWithPath> {
        val foldersList = fetchFolders()
        val potentialFolders: MutableList<Note> = mutableListOf()
        val acceptableFolders: MutableList<Note> = mutableListOf()

        for (selectedItem in selectedItems) {

            folderLoop@ for (folder in foldersList) {
                // Ensure the folder is neither the selected item itself nor its current parent
                if (selectedItem.id == folder.id || folder.id == selectedItem.linkedID) continue@folderLoop

                // Ensure that the folder isn't a descendant of the selected item
                if (folder.linkedID != null) {
                    // Walks up from the folder through its ancestors with findAscendantOfItem. If
                    // the selected item appears on the way, the folder lies inside it and is
                    // rejected. Root-level folders have no ancestors, so they skip the walk.
                    var folderParentID: Long? = folder.id

                    while (folderParentID != null) {
                        if (folderParentID == selectedItem.id) continue@folderLoop
                        else folderParentID = findAscendantOfItem(folderParentID, foldersList)
                    }
                }

                // If the folder wasn't rejected, add it to the potential list for further aggregation
                potentialFolders.add(folder)
            }
        }

        // Find folders that occurred as many times as selectedItems.size
        folderLoop@ for (folder in potentialFolders) {
            val folderIdToCompare = folder.id
            var matchingFolderCount = 0

            for (item in potentialFolders) {
                if (item.id == folderIdToCompare) matchingFolderCount++
            }

            // An accepted folder occurs several times in potentialFolders, so containsFolder keeps
            // it from being added more than once.
            if (matchingFolderCount == selectedItems.size && !containsFolder(folder.id, acceptableFolders)) acceptableFolders.add(folder)
        }

        // Transform the Note objects into ItemWithPath objects including a matching path string for each item
        val allFolderItems = mutableListOf<ItemWithPath>()

        for (folder in acceptableFolders) {
            allFolderItems.add(
                ItemWithPath(folder, findPathOfFolder(folder, foldersList).path)
            )
        }

        // Sort the list of folder/path combos in a-z order
        return allFolderItems.sortedBy { it.item?.titleText.toString() }.toMutableList()
    }

    /**
     * Existing items in the destination are first shifted by the number of moved items. The moved
     * items then get positions 0..n-1 in selection order. Example: moving 3 items shifts existing
     * positions by 3 and gives the moved ones 0, 1, 2.
     */
    fun handleMove(theSelectedFolder: Note?, selectedItems: List<Note>, moveToRoot: Boolean) {
        // If moving to root, increment positions by a value to ensure new items are in proper order
        if (moveToRoot) {
            localDataSource.incrementRootItemPositionsByAmount(selectedItems.size) // Move to root folder
        } else {
            localDataSource.incrementItemPositionsByAmount(
                theSelectedFolder?.id,
                selectedItems.size
            ) // Move to a child
        }

        var counter = 0 // Used to increment positions to create a preserved ordering of the selected items

        for (item in selectedItems) {
            item.draggedPosition = counter
            item.linkedID = if (moveToRoot) null else theSelectedFolder?.id

            updateItem(item)
            counter++
        }
    }

    // Pair of Long representing the folder's id, and String representing the folder's name with a > prefix
    fun getCurrentDirectoryStructure(): MutableList<Pair<Long?, String>> {
        // The first entry is always (null, "> Root"). Then one entry follows per ID in
        // linkedIDsList, in navigation order; an ID with no matching folder adds nothing. Example:
        // [5, 9] gives Root, > Work, > Drafts.
        val listWithTitles = mutableListOf<Pair<Long?, String>>()
        val folders = fetchFolders()

        listWithTitles.add(null to "> Root")

        for (itemID in linkedIDsList) {
            for (folder in folders) {
                if (folder.id == itemID) {
                    listWithTitles.add(folder.id to "> ${folder.titleText}")
                }
            }
        }

        return listWithTitles
    }

    fun navigateToFolder(folderId: Long?) {
        // Keeps the stack up to and including folderId, e.g. [3, 5, 9] navigating to 5 becomes [3,
        // 5]. If the ID is absent, the whole list is copied unchanged. A null ID clears the
        // existing list object in place, returning to root.
        if (folderId != null) {
            val newList = mutableListOf<Long>()

            for (id in linkedIDsList) {
                newList.add(id)

                if (folderId == id) break
            }

            linkedIDsList = newList
        } else {
            linkedIDsList.clear()
        }
    }

    fun unreadUpdates(): Boolean {
        // Time of the latest update notes
        return localDataSource.getLatestWhatsNewCheckedTime() < LATEST_APP_UPDATE_TIME
    }

    fun checkAndSetInstallationTime() {
        // Zero means no timestamp has been stored, so the installation time is set only on the
        // first call.
        if (localDataSource.getInstallationTimestamp() == 0L) {
            localDataSource.setInstallationTimestamp(System.currentTimeMillis())
        }
    }

    fun userHasNotes(): Boolean {
        return localDataSource.fetchNotes().isNotEmpty()
    }

    // Backup related functions

    @StringRes
    fun getBackupFrequencyTimerStringResource(): Int {
        // Turns the stored frequency into its label resource; unknown values show the label for
        // NEVER.
        val frequencyTimer = getBackupFrequencyTimer()

        return when (frequencyTimer) {
            BackupFrequencyLength.NEVER -> R.string.never
            BackupFrequencyLength.HOUR_24 -> R.string.hours_24
            BackupFrequencyLength.HOUR_48 -> R.string.hours_48
            BackupFrequencyLength.WEEK_1 -> R.string.week_1
            BackupFrequencyLength.WEEK_2 -> R.string.week_2
            BackupFrequencyLength.MONTH_1 -> R.string.month_1
            BackupFrequencyLength.MONTH_2 -> R.string.month_2
        }
    }

    private fun getBackupFrequencyTimer(): BackupFrequencyLength {
        // A null or unrecognised stored value maps to NEVER.
        val frequency = localDataSource.getScheduledBackupFrequency()

        return when {
            frequency == BackupFrequencyLength.HOUR_24.toString() -> BackupFrequencyLength.HOUR_24
            frequency == BackupFrequencyLength.HOUR_48.toString() -> BackupFrequencyLength.HOUR_48
            frequency == BackupFrequencyLength.WEEK_1.toString() -> BackupFrequencyLength.WEEK_1
            frequency == BackupFrequencyLength.WEEK_2.toString() -> BackupFrequencyLength.WEEK_2
            frequency == BackupFrequencyLength.MONTH_1.toString() -> BackupFrequencyLength.MONTH_1
            frequency == BackupFrequencyLength.MONTH_2.toString() -> BackupFrequencyLength.MONTH_2
            else -> BackupFrequencyLength.NEVER
        }
    }

    /**
     * Due only when a frequency is set, more time than its interval has passed since the last
     * backup, and the last prompt was over 6 hours ago.
     */
    fun isBackupDue(): Boolean {
        val now: Long = System.currentTimeMillis()
        val latestBackup: Long = localDataSource.getLatestScheduledBackup()
        val backupFrequency: String? = localDataSource.getScheduledBackupFrequency()
        val latestPrompt: Long = localDataSource.getLatestScheduledBackupPrompt()

        val timeToElapse: Long = when {
            // Intervals are in milliseconds: 24 h = 86,400,000. A month is counted as 31 days
            // (2,678,400,000) and two months as 62 days. Example: weekly, last backup 8 days ago,
            // last prompt 7 hours ago gives true.
            backupFrequency == BackupFrequencyLength.HOUR_24.toString() -> 86400000L
            backupFrequency == BackupFrequencyLength.HOUR_48.toString() -> 172800000L
            backupFrequency == BackupFrequencyLength.WEEK_1.toString() -> 604800000L
            backupFrequency == BackupFrequencyLength.WEEK_2.toString() -> 1209600000L
            backupFrequency == BackupFrequencyLength.MONTH_1.toString() -> 2678400000L
            backupFrequency == BackupFrequencyLength.MONTH_2.toString() -> 5356800000L
            else -> 0
        }

        // If backups are disabled, the interval hasn't elapsed, or the user was prompted within the last 6 hours, return false
       return timeToElapse != 0L && ((now - latestBackup) > timeToElapse) && ((now - latestPrompt) > 21600000L)
    }

    fun snoozePrompt() {
        // Records now as the prompt time, so isBackupDue returns false for the next 6 hours.
        localDataSource.setLatestScheduledBackupPrompt(System.currentTimeMillis())
    }

    fun getEmptyStateDrawable(inFolder: Boolean, searchCriteria: String?): Int {
        // A search state takes precedence over being inside a folder; getEmptyStateText follows
        // the same order.
        return if (searchCriteria != null) {
            R.drawable.search_icon_primary
        } else {
            if (inFolder) {
                R.drawable.folder_icon_larger_primary
            } else {
                R.drawable.add_note_icon_primary
            }
        }
    }

    fun getEmptyStateText(inFolder: Boolean, searchCriteria: String?): Int {
        return if (searchCriteria != null) {
            R.string.empty_search_results_text
        } else {
            if (inFolder) {
                R.string.empty_folder_text
            } else {
                R.string.empty_notes_text
            }
        }
    }
}

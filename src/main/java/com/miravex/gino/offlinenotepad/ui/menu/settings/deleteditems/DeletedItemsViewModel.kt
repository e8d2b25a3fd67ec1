/*
 * Backs the deleted-items screen. It loads notes marked for deletion, wraps each in a
 * SelectableItem for checkbox selection, and recovers or permanently deletes the checked ones, all
 * of them, or those whose auto-deletion time has passed. loadFlaggedItems rebuilds selectedItems
 * from LocalDataSource, and the select, count, delete and recover methods all work on that list.
 * The list must therefore be loaded first and reloaded after any change. Permanently deleting
 * single items removes a note's historical notes before the note itself. The auto-delete length is
 * stored as the string form of an AutoDeletionLength value.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.deleteditems

import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.data.model.SelectableItem
import com.miravex.gino.offlinenotepad.enums.AutoDeletionLength
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.utilities.getTimeUntilAutoDeletion

class DeletedItemsViewModel(
    private val localDataSource: LocalDataSource
) : BaseViewModel(localDataSource) {
    /**
     * Raw notes from the last load; loadFlaggedItems replaces the list rather than mutating it.
     */
    var flaggedItems: List<Note> = mutableListOf()
    var selectedItems: MutableList<SelectableItem> = mutableListOf()
    /**
     * Chooses the sort key in loadFlaggedItems: deletion time when true, title text when false.
     */
    var sortByDeletionDate: Boolean = true

    fun deleteOverdueItems() {
        val itemsMarkedForDeletion = localDataSource.fetchItemsMarkedForDeletion()
        for (item in itemsMarkedForDeletion) {
            // Passes 0 in place of a null deletionTime, using the current auto-delete timer
            // setting for every item.
            val timeRemaining = getTimeUntilAutoDeletion(
                autoDeletionLength = getAutoDeleteTimerSetting(),
                deletionTime = item.deletionTime ?: 0
            )
            // Zero or negative remaining time counts as overdue; the item's historical notes are
            // removed, then the item.
            if (timeRemaining <= 0) {
                localDataSource.deleteHistoricalNotesForNoteID(item.id)
                localDataSource.permanentlyDeleteItemWithID(item.id)
            }
        }
    }

    /**
     * Only checked wrappers with a non-null note are deleted. selectedItems itself is left
     * unchanged, so call loadFlaggedItems afterwards to drop the removed rows.
     */
    fun deleteSelectedItems() {
        for (item in selectedItems) {
            if (item.isSelected) {
                val selectedItem = item.item
                if (selectedItem != null) {
                    val selectedItemID = selectedItem.id
                    localDataSource.deleteHistoricalNotesForNoteID(selectedItemID)
                    localDataSource.permanentlyDeleteItemWithID(selectedItemID)
                }
            }
        }
    }

    /**
     * Same selection rules as deleteSelectedItems; the recovered rows stay in selectedItems until
     * the next load.
     */
    fun recoverSelectedItems() {
        for (item in selectedItems) {
            if (item.isSelected) {
                val selectedItem = item.item
                if (selectedItem != null) {
                    localDataSource.recoverItem(selectedItem.id)
                }
            }
        }
    }

    fun permanentlyDeleteAllDeletedItems() {
        localDataSource.permanentlyDeleteAllDeletedItems()
    }

    fun recoverAllDeletedItems() {
        localDataSource.recoverAllDeletedItems()
    }

    fun loadFlaggedItems() {
        flaggedItems = localDataSource.fetchItemsMarkedForDeletion()
        // Clears every previous selection; each reloaded item starts unchecked.
        selectedItems.clear()
        for (note in flaggedItems) {
            selectedItems.add(
                SelectableItem(
                    isSelected = false,
                    item = note,
                    itemsInside = 0
                )
            )
        }
        // sortBy is stable and puts null keys first, e.g. deletion times 300, null, 100 load as
        // null, 100, 300.
        when (sortByDeletionDate) {
            true -> {
                if (selectedItems.size > 1) {
                    selectedItems.sortBy {
                        it.item?.deletionTime
                    }
                }
            }
            false -> {
                if (selectedItems.size > 1) {
                    selectedItems.sortBy {
                        it.item?.titleText
                    }
                }
            }
        }
    }

    fun toggleAllSelectedItems(isChecked: Boolean) {
        for (item in selectedItems) {
            item.isSelected = isChecked
        }
    }

    fun countSelectedItems() : Int = selectedItems.count { it.isSelected }

    /**
     * Indices 0 to 5 map to INSTANTLY through MONTHS_2 in order. Any other index falls back to
     * MONTHS_1.
     */
    fun setAutoDeleteTimer(index: Int) {
        localDataSource.setAutoDeleteTimerLength(
            when (index) {
                0 -> AutoDeletionLength.INSTANTLY.toString()
                1 -> AutoDeletionLength.DAYS_3.toString()
                2 -> AutoDeletionLength.WEEKS_1.toString()
                3 -> AutoDeletionLength.WEEKS_2.toString()
                4 -> AutoDeletionLength.MONTHS_1.toString()
                5 -> AutoDeletionLength.MONTHS_2.toString()
                else -> AutoDeletionLength.MONTHS_1.toString()
            }
        )
    }
}

/*
 * Updates the dashboard views from a loaded item list: empty-state handling, an edit button shown
 * only when items exist, the adapter data and the directory path bar.
 */
package com.miravex.gino.offlinenotepad.ui.main

import android.view.View
import com.miravex.gino.offlinenotepad.data.model.ItemDetails

internal fun DashboardActivity.applyLoadedItems(items: MutableList<ItemDetails>, searchCriteria: String?, directoryPath: MutableList<Pair<Long?, String>>){
    handleEmptyState(
        items.size, viewModel.getLinkedIDsList().isNotEmpty(),
        searchCriteria
    )
    binding.editTV.visibility = if (items.size > 0) View.VISIBLE else View.GONE
    adapter?.replaceData(items, searchCriteria)
    // Hidden while the view model holds no linked IDs.
    binding.directoryPathCS.visibility =
        if (viewModel.getLinkedIDsList().isEmpty()) View.GONE else View.VISIBLE
    setupDirectoryPath(directoryPath)
}

/*
 * Hands the items to the view model to store their positions.
 */
package com.miravex.gino.offlinenotepad.ui.main

import com.miravex.gino.offlinenotepad.data.model.ItemDetails

internal fun DashboardActivity.saveItemPositions(items: List<ItemDetails>){
    viewModel.updateItemPositions(items)
}

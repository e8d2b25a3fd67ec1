package com.miravex.gino.offlinenotepad.ui.list

import android.view.View

/**
 * Sets up the screen for a newly created list by populating it and making the items and title
 * editable.
 */
fun ListActivity.generateNewListUiAction() {
    populateList()
    updateProgressBar()

    binding.titleET.requestFocus()
    binding.toolsIV.setOnClickListener {
        // Shows the tools when the divider is hidden, and hides them otherwise.
        toggleToolsVisibility(binding.toolsDividerView.visibility != View.VISIBLE)
    }

    listAdapter?.canEditContent = true
    listAdapter?.notifyDataSetChanged()
    setTitleEditable(true)
    binding.titleET.requestFocus()
}

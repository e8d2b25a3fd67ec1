package com.miravex.gino.offlinenotepad.ui.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.miravex.gino.offlinenotepad.utilities.ARGUMENT_SEARCHED_CRITERIA

fun ListActivity.loadListUiAction() {
    // A missing list only closes the screen when it was opened from a widget; otherwise normal
    // population continues.
    if (viewModel.list == null && viewModel.accessedViaHomeScreenWidget) {
        //if this is the result of a home screen widget click, but the intended list was deleted...
        Toast.makeText(
            applicationContext,
            "This list is not accessible - you may have deleted it. Tap the settings icon on the home screen widget to choose a new one.",
            Toast.LENGTH_LONG
        ).show()

        finish()

    } else {
        populateList()
        updateEmptyResultsLayout()
        updateProgressBar()
        binding.titleET.setText(viewModel.getListTitle())
        // Cleared after setText so the freshly loaded title and items start as unedited.
        viewModel.hasBeenEdited = false

        viewModel.recentlyEdited = false

        binding.titleET.setSelection(binding.titleET.text.toString().length)

        binding.toolsIV.setOnClickListener {
            toggleToolsVisibility(binding.toolsDividerView.visibility != View.VISIBLE)
        }

        //show the search and enter search param, if the argument was included
        val extras: Bundle? = intent.extras
        if (extras != null) {
            val searchedCriteria =
                extras.getString(ARGUMENT_SEARCHED_CRITERIA, null)
            if (searchedCriteria != null) {
                //only continue if the list contains the searched text
                if (viewModel.listContainsText(searchedCriteria)) {
                    // Opens the search tool the same way a user tap would.
                    binding.searchToolLL.performClick()

                    // The 200 ms delay lets the opened search tool settle before its field is
                    // filled; focus is then dropped.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.searchET.setText(searchedCriteria)
                        binding.searchET.setSelection(binding.searchET.text.toString().length)
                        binding.searchET.clearFocus()
                    }, 200L)
                }
            }
        }
    }
}

/*
 * Shifts item positions and generates a new note in the view model, then on the main thread
 * enables editing and focuses the title with the keyboard shown.
 */
package com.miravex.gino.offlinenotepad.ui.note

import android.view.View
import com.miravex.gino.offlinenotepad.utilities.showKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NoteActivity.startNewNote() {
    viewModel.incrementItemPositions()
    viewModel.generateNewNote(applicationContext)
    withContext(Dispatchers.Main) {
        setChangeListeners()
        binding.titleET.requestFocus()
        showKeyboard(this@startNewNote)
        binding.toolsIV.setOnClickListener {
            // Each tap flips the tools panel, using the divider's visibility as its current state.
            toggleToolsVisibility(!(binding.toolsDividerView.visibility == View.VISIBLE))
        }

        canEditContent = true
        setFieldsEditable(canEditContent)
        binding.titleET.requestFocus()
    }
}

/*
 * Saves the current title and body text through the view model, then refreshes the home screen
 * widgets on the main thread.
 */
package com.miravex.gino.offlinenotepad.ui.note

import com.miravex.gino.offlinenotepad.utilities.homescreenwidgets.updateHomeScreenWidgets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NoteActivity.saveNoteOnPause() {
    viewModel.saveNote(
        applicationContext,
        binding.titleET.text.toString(),
        binding.noteBodyET.text.toString()
    )

    withContext(Dispatchers.Main) {
        updateHomeScreenWidgets(applicationContext)
    }
}

package com.miravex.gino.offlinenotepad.ui.note

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.miravex.gino.offlinenotepad.utilities.ARGUMENT_SEARCHED_CRITERIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun NoteActivity.loadNoteWithHistory(noteId: Long) {

    val note = viewModel.loadNote(noteId)

    viewModel.fetchNoteHistory()

    // WORK BELOW WILL RUN WHEN NOTE LOADING HAS FINISHED
    withContext(Dispatchers.Main) {
        // A missing note opened another way closes nothing and leaves the fields empty.
        if (note == null && viewModel.accessedViaHomeScreenWidget) {
            // note cannot be accessed
            Toast.makeText(applicationContext, "This note is not accessible - you may have deleted it. Tap the settings icon on the home screen widget to choose a new one.", Toast.LENGTH_LONG).show()
            finish() // close this screen
        } else if (note != null) {
            // display text's of note
            binding.titleET.setText(note.titleText)
            binding.noteBodyET.setText(note.noteText)

            // move cursor to end of line within the title
            binding.titleET.setSelection(binding.titleET.text?.length ?: 0)

            // move back to start of the note body
            binding.noteBodyET.setSelection(0)

            // Runs after both setText calls, so the loaded texts are in place before these
            // listeners are attached.
            setChangeListeners()

            binding.toolsIV.setOnClickListener {
                toggleToolsVisibility(!(binding.toolsDividerView.visibility == View.VISIBLE))
            }

            // add optional searched criteria to the search field
            intent.extras?.let { extrasBundle ->

                val searchedCriteria = extrasBundle.getString(ARGUMENT_SEARCHED_CRITERIA, null)

                if (searchedCriteria != null) {
                    // Only the note body is checked, not the title. Case is ignored by lowering
                    // both sides with the default locale.
                    note.noteText?.let { noteText ->
                        // is found in the string
                        if (noteText.lowercase(Locale.getDefault())
                                .contains(searchedCriteria.lowercase(Locale.getDefault()))
                        ) {
                            // emulate clicking on the search tool, allow some time for the activity
                            // select search tool like the user wanted it - using some miliseconds
                            // of delay
                            binding.searchToolLL.performClick()

                            // The 200 ms delay lets the search tool open from the emulated click
                            // before its field is filled.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    binding.searchET.setText(searchedCriteria)
                                    // Puts the cursor after the last character of the searched
                                    // text.
                                    binding.searchET.setSelection(binding.searchET.text.toString().length)
                                    binding.searchET.clearFocus()
                                },
                                200
                            )

                        }
                    } // note text is not null
                } // retrieved a search criteria from bundle
            } // bundle is not null
        }
    }
}

/*
 * Shows one note for viewing and editing: onCreate either loads an existing note by its local id
 * or starts a new one, and both paths run on an IO coroutine. setupUI wires a strip of tools
 * (copy, search, date insert, counts, tap-to-edit, revisions, share), the in-note search bar, and
 * a gesture gate that keeps the fields unfocusable until a double tap when that preference is on.
 * Search state lives in the view model: the criteria, a snapshot of the body text, the match start
 * offsets and the selected match. Any redraw of the body must set ignoreBodyTextChange around its
 * setText so the body watcher does not react to its own change. The note is saved from onPause in
 * the background.
 */
package com.miravex.gino.offlinenotepad.ui.note

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.text.style.BackgroundColorSpan
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.databinding.ActivityNewNoteBinding
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.utilities.ACCESSED_VIA_HOME_SCREEN_WIDGET
import com.miravex.gino.offlinenotepad.utilities.DOUBLE_TAP_TO_EDIT_TOAST_THRESHOLD
import com.miravex.gino.offlinenotepad.utilities.KEY_LINKED_ID
import com.miravex.gino.offlinenotepad.utilities.KEY_LOCAL_ID
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.getColorResCompat
import com.miravex.gino.offlinenotepad.utilities.getDateTime
import com.miravex.gino.offlinenotepad.utilities.getMyLocale
import com.miravex.gino.offlinenotepad.utilities.getShareContentForNote
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard
import com.miravex.gino.offlinenotepad.utilities.showDoubleTapToEditDialog
import com.miravex.gino.offlinenotepad.utilities.showKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class NoteActivity : NotepadActivity() {

    lateinit var binding: ActivityNewNoteBinding
    /**
     * The view model is built lazily on first use, which happens in setupUI through the tools and
     * edit preferences, before any intent extras are read.
     */
    val viewModel: NoteViewModel by lazy(NoteViewModelInitializer(this, null, null))

    /**
     * Gates date insertion and the single-tap hint. It starts from the double-tap preference in
     * setupUI, and only a double tap sets it to true; nothing shown here sets it back to false.
     */
    var canEditContent = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before setupUI, because every listener there reaches views
        // through it.
        binding = ActivityNewNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()

        val extras = intent.extras
        // Defaults to false when there are no extras, so finish() only removes the task when the
        // widget flag was passed as true.
        viewModel.accessedViaHomeScreenWidget =
            extras?.getBoolean(ACCESSED_VIA_HOME_SCREEN_WIDGET, false) == true

        // -1 is the "no id" value, so an existing note is loaded only when a real local id was
        // passed; anything else starts a new note.
        if (extras != null && extras.getLong(KEY_LOCAL_ID, -1L) != -1L) {
            // An existing note opens with the keyboard hidden so the content can be read first,
            // while resize mode still shrinks the layout when the keyboard does appear.
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            loadNote(extras.getLong(KEY_LOCAL_ID, -1L))
        } else {
            // A linked id, when present, is handed to the view model before the new note is
            // generated.
            val linkedID = extras?.getLong(KEY_LINKED_ID, -1L)
            if (linkedID != -1L) viewModel.linkedID = linkedID
            generateNewNote()
        }
    }

    /* generateNewNote() - generates a new note in the background */
    private fun generateNewNote() {
        // The coroutine is tied to the activity lifecycle, and the work inside runs off the main
        // thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                startNewNote()
            }
        }
    }

    private fun setupFormattingTools() {
        // Each tool gets the same tooltip behaviour from setupFormattingTool, and only its click
        // action differs.
        setupFormattingTool(
            toolLayout = binding.copyLL,
            toolLabel = getString(R.string.copy_tool_title),
            toolDescription =
            getString(R.string.copy_tool_description, getString(R.string.note_lowercase))
        ) {
            copyText()
        }

        setupFormattingTool(
            toolLayout = binding.searchToolLL,
            toolLabel = getString(R.string.search_tool_title),
            toolDescription = getString(R.string.search_tool_description, getString(R.string.note_body_title))
        ) {
            onSearchClicked()
        }

        setupFormattingTool(
            toolLayout = binding.dateTimeLL,
            toolLabel = getString(R.string.insert_datetime_tool_title),
            toolDescription = getString(R.string.insert_datetime_tool_description)
        ) {
            insertDateTime()
        }

        setupFormattingTool(
            toolLayout = binding.wordCountLL,
            toolLabel = getString(R.string.word_letter_count_tool_title),
            toolDescription = getString(R.string.word_letter_count_tool_description)
        ) {
            showWordLetterCount()
        }

        setupFormattingTool(
            toolLayout = binding.tapToEditLL,
            toolLabel = getString(R.string.tap_to_edit_tool_title),
            toolDescription = getString(R.string.tap_to_edit_tool_description)
        ) {
            showTapToEditDialog()
        }

        setupFormattingTool(
            toolLayout = binding.revisionsLL,
            toolLabel = getString(R.string.show_revisions_tool_title),
            toolDescription = getString(R.string.show_revisions_tool_description, getString(R.string.note_lowercase))
        ) {
            showNoteHistoryDialog()
        }

        setupFormattingTool(
            toolLayout = binding.shareLL,
            toolLabel = getString(R.string.share_tool_title, getString(R.string.note_capitalised)),
            toolDescription = getString(R.string.share_tool_description, getString(R.string.note_lowercase))
        ) {
            shareNote()
        }
    }

    private fun onSearchClicked() {
        // The search bar takes the place of the title and the tools button in the header, and
        // closeSearchIV reverses each of these four visibility changes.
        binding.titleET.visibility = View.GONE
        binding.toolsIV.visibility = View.GONE
        binding.searchLL.visibility = View.VISIBLE
        binding.searchControlsLL.visibility = View.VISIBLE
        binding.searchET.requestFocus()
        showKeyboard(this)
    }

    private fun setupFormattingTool(
        toolLayout: LinearLayout,
        toolLabel: String,
        toolDescription: String,
        onToolClicked: () -> Unit
    ) {
        // While the finger is down or moving over a tool, the shared tooltip shows that tool's
        // label and description, and lifting or cancelling hides it again.
        toolLayout.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    binding.toolTipLL.visibility = View.VISIBLE
                    binding.toolTitleTV.text = toolLabel
                    binding.toolDescriptionTV.text = toolDescription
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.toolTipLL.visibility = View.GONE
                }
                else -> return@setOnTouchListener false
            }
            // Every branch returns false, so the touch is never consumed and the click listener
            // below still fires on release.
            false
        }
        toolLayout.setOnClickListener {
            onToolClicked()
        }
    }

    private fun setupUI() {
        setupFormattingTools()
        // Reapplies the stored show/hide choice for the tool strip, and writes the same value back
        // through toggleToolsVisibility.
        toggleToolsVisibility(viewModel.getShowFormattingTools())

        binding.finishIV.setOnClickListener {
            hideKeyboard(this)
            finish()
        }

        // Clearing searchET fires its watcher with empty criteria, which restores the plain body
        // text without highlights. Focus goes to searchET first so hideKeyboard works from the
        // search field.
        binding.closeSearchIV.setOnClickListener {
            binding.searchET.requestFocus()
            hideKeyboard(this)
            binding.searchET.setText("")
            binding.searchLL.visibility = View.GONE
            binding.searchControlsLL.visibility = View.GONE
            binding.toolsIV.visibility = View.VISIBLE
            binding.titleET.visibility = View.VISIBLE
        }

        binding.noteBodyET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Only acts while a search is active. It recomputes the matches against the new body
            // text so the highlights follow the user's typing.
            override fun afterTextChanged(editableText: Editable?) {
                Log.d("devdbg","body text changed. ${viewModel.ignoreBodyTextChange}")
                // The flag check stops re-entry: colourHighlightedWords calls setText on this same
                // field, which would fire this watcher again.
                if (!viewModel.ignoreBodyTextChange
                    && viewModel.latestSearchedCriteria.isNotEmpty()
                ) {
                    viewModel.ignoreBodyTextChange = true // Ensures continuous typing is not broken
                    // setText in colourHighlightedWords moves the cursor, so the cursor offset is
                    // saved here and restored after the redraw, letting typing carry on where it
                    // was.
                    val latestPosition = binding.noteBodyET.selectionStart
                    viewModel.latestBodyText = "${binding.noteBodyET.text}"
                    viewModel.checkSearchedCriteria()
                    updateSearchCounter()
                    updateSearchNavigationButtons()
                    colourHighlightedWords()
                    viewModel.ignoreBodyTextChange = false
                    binding.noteBodyET.setSelection(latestPosition)
                }
            }
        })

        binding.searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Runs on every change to the search text: it refreshes the match list, the counter
            // and the buttons, then either jumps to the selected match and highlights all matches,
            // or clears the highlights.
            override fun afterTextChanged(editableSearch: Editable?) {
                binding.clearSearchIV.visibility =
                    if (binding.searchET.text?.isEmpty() == true) View.INVISIBLE
                    else View.VISIBLE
                viewModel.latestSearchedCriteria = "${binding.searchET.text}"
                viewModel.latestBodyText = "${binding.noteBodyET.text}"
                viewModel.checkSearchedCriteria()
                updateSearchCounter()
                updateSearchNavigationButtons()
                if (viewModel.latestSearchedCriteria.isNotEmpty()) {
                    // With no match, the counter shows the placeholder and the body scrolls back
                    // to the top instead of to a match.
                    when (viewModel.searchOccurrencesIndexes.isEmpty()) {
                        false -> {
                            scrollToHighlightedOccurrence()
                        }
                        else -> {
                            binding.searchCounterTV.text =
                                getString(R.string.placeholder_x_out_of_y)
                            binding.noteBodySV.scrollTo(0, 0)
                        }
                    }
                    viewModel.ignoreBodyTextChange = true // Ensures continuous typing is not broken
                    colourHighlightedWords()
                    viewModel.ignoreBodyTextChange = false
                } else {
                    binding.searchCounterTV.text =
                        getString(R.string.placeholder_x_out_of_y)
                    // This setText is not guarded by the flag, but the body watcher does nothing
                    // while the criteria are empty, so it only drops the highlight spans.
                    binding.noteBodyET.setText(viewModel.latestBodyText)
                }
            }
        })

        binding.searchPreviousIV.setOnClickListener {
            if (viewModel.searchOccurrencesIndexes.isNotEmpty()) {
                // Steps back with wraparound. With 4 matches, position 2 gives newPos 2 and then
                // 1, while position 0 gives newPos 4 and then 3, the last match.
                val newPos = if (viewModel.wordOccurrencePosition > 0) {
                    viewModel.wordOccurrencePosition
                } else {
                    viewModel.searchOccurrencesIndexes.size
                }
                viewModel.wordOccurrencePosition = newPos - 1
                updateSearchCounter()
                scrollToHighlightedOccurrence()
                viewModel.ignoreBodyTextChange = true
                colourHighlightedWords()
                viewModel.ignoreBodyTextChange = false
            }
        }

        binding.searchNextIV.setOnClickListener {
            if (viewModel.searchOccurrencesIndexes.isNotEmpty()) {
                // Steps forward with wraparound. With 4 matches, position 3 fails 3 + 1 < 4, so it
                // returns to 0.
                viewModel.wordOccurrencePosition =
                    if (viewModel.wordOccurrencePosition + 1 <
                        viewModel.searchOccurrencesIndexes.size
                    ) viewModel.wordOccurrencePosition + 1
                    else 0

                updateSearchCounter()
                scrollToHighlightedOccurrence()
                viewModel.ignoreBodyTextChange = true
                colourHighlightedWords()
                viewModel.ignoreBodyTextChange = false
            }
        }

        // Always returns true, so every editor action from the search keyboard is consumed, and
        // only "next" moves to the following match.
        binding.searchET.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_NEXT) binding.searchNextIV.performClick()
            true
        }

        binding.clearSearchIV.setOnClickListener {
            // Clearing the search text redraws the body through setText, which moves the cursor,
            // so the body cursor is saved and put back.
            val latestPosition = binding.noteBodyET.selectionStart
            binding.searchET.setText("")
            binding.noteBodyET.setSelection(latestPosition)
        }

        canEditContent = !viewModel.doubleTapToEditEnabled()
        setFieldsEditable(canEditContent)

        // Captured by the gesture listener so the single-tap hint shows at most once per
        // DOUBLE_TAP_TO_EDIT_TOAST_THRESHOLD milliseconds. Starting at 0 lets the first tap show
        // it.
        var latestToastTime = 0L
        val detector = GestureDetector(applicationContext,
            object: GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // A double tap unlocks both fields for good in this activity and then defers to
                // the default handling.
                if (!canEditContent) {
                    canEditContent = true
                    setFieldsEditable(true)
                }
                return super.onDoubleTap(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (!canEditContent && System.currentTimeMillis() - latestToastTime > DOUBLE_TAP_TO_EDIT_TOAST_THRESHOLD) {
                    latestToastTime = System.currentTimeMillis()
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.double_tap_note_content_to_enable_editing),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return super.onSingleTapUp(e)
            }

        })

        // Both fields pass their touches to the detector and return its result, so the EditText
        // still handles the event itself whenever the detector reports it as not handled.
        binding.noteBodyET.setOnTouchListener { _, motionEvent ->
            detector.onTouchEvent(motionEvent)
        }

        binding.titleET.setOnTouchListener { _, motionEvent ->
            detector.onTouchEvent(motionEvent)
        }
    }

    /**
     * Only focusability changes. The text stays visible and selectable through other means, but
     * the field can no longer take focus or the keyboard while this is false.
     */
    fun setFieldsEditable(isEditable: Boolean) {
        binding.noteBodyET.isFocusable = isEditable
        binding.noteBodyET.isFocusableInTouchMode = isEditable
        binding.titleET.isFocusable = isEditable
        binding.titleET.isFocusableInTouchMode = isEditable
    }

    /* toggleToolsVisibility(show: Boolean) - callback responsible for showing/hiding
    formatting tools */
    fun toggleToolsVisibility(show: Boolean) {
        // Saves the choice first, so the stored preference and the visible tool strip always
        // match.
        viewModel.updateShowFormattingTools(show)
        binding.toolsSV.visibility = if (show) View.VISIBLE else View.GONE
        binding.toolsDividerView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /* updateSearchCounter - updates search counter in search tools*/
    private fun updateSearchCounter() {
        // The position is shown 1-based, so index 0 of 4 matches is passed as 1 and 4. With no
        // match, the placeholder is shown instead.
        binding.searchCounterTV.text =
            if (viewModel.searchOccurrencesIndexes.isEmpty()) getString(R.string.placeholder_x_out_of_y)
            else getString(
                R.string.x_out_of_y,
                viewModel.wordOccurrencePosition + 1,
                viewModel.searchOccurrencesIndexes.size
            )
    }

    /* updateSearchNavigationButtons - enables search navigation buttons where needed */
    private fun updateSearchNavigationButtons() {
        // Both arrows use the same rule: they are enabled only with a non-empty search that has at
        // least one match, and they are dimmed to half opacity otherwise.
        binding.searchPreviousIV.isEnabled =
            !(viewModel.searchOccurrencesIndexes.isEmpty()) &&
                    viewModel.latestSearchedCriteria.isNotEmpty()
        binding.searchPreviousIV.alpha = if (binding.searchPreviousIV.isEnabled) 1.0F else 0.5F

        binding.searchNextIV.isEnabled =
            !(viewModel.searchOccurrencesIndexes.isEmpty()) &&
                    viewModel.latestSearchedCriteria.isNotEmpty()
        binding.searchNextIV.alpha = if (binding.searchNextIV.isEnabled) 1.0F else 0.5F
    }

    /* colourHighlightedWords - loops through each occurrence of the searched item and colours them */
    private fun colourHighlightedWords() {
        // create new Spannable string to modify
        val spannableString = SpannableString(viewModel.latestBodyText)
        // Each match gets a span covering the criteria length from its start offset. For "cat"
        // matched at 3 and 10, with position 1 selected, [3,6) gets the normal highlight and
        // [10,13) the selected colour.
        for ((position, occurrenceIndex) in viewModel.searchOccurrencesIndexes.withIndex()) {
            // sets the colour (highlighted or selected)
            val backgroundColour = if (position == viewModel.wordOccurrencePosition) {
                R.attr.selectedHighlightTextColour
            } else {
                R.attr.highlightTextColour
            }

            // applies the colour mode to the spannable string
            spannableString.setSpan(
                BackgroundColorSpan(getColorResCompat(backgroundColour)),
                occurrenceIndex,
                occurrenceIndex + viewModel.latestSearchedCriteria.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Shows the coloured string on note body
        binding.noteBodyET.setText(spannableString)
    }

    /* scrollToHighlightedOccurrence - scrolls down the screen so that the occurrence is
    in sight */
    private fun scrollToHighlightedOccurrence() {
        // Converts the match's character offset into a line of the body layout, then scrolls the
        // outer ScrollView so that line's top edge is at the top of the view. Callers only reach
        // this when the match list is not empty.
        val lineToScroll = binding.noteBodyET.layout.getLineForOffset(
            viewModel.searchOccurrencesIndexes[viewModel.wordOccurrencePosition]
        )
        val lineTop: Int = binding.noteBodyET.layout.getLineTop(lineToScroll)
        binding.noteBodySV.scrollTo(0, lineTop)
    }

    /* copyText() - copies text to the clipboard */
    private fun copyText() {
        // The text is trimmed before checking, so a body of only whitespace counts as empty.
        val phrase: String = binding.noteBodyET.text?.trim().toString()
        if (phrase.isEmpty()) Toast.makeText(
            applicationContext,
            getString(R.string.your_note_body_is_empty), Toast.LENGTH_LONG
        ).show()
        else {
            // Bodies longer than 10000 characters after trimming are refused with a message
            // instead of being copied.
            if (phrase.length > 10000) Toast.makeText(
                applicationContext,
                getString(R.string.note_too_large_to_copy), Toast.LENGTH_LONG
            ).show()
            else {
                val clipData: ClipData? =
                    ClipData.newPlainText(getString(R.string.note_text), phrase.trim())
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                if (clipData != null) {
                    clipboard.setPrimaryClip(clipData)
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.note_content_copied), Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /* insertDateTime() - pastes the date and time at the cursor place in text */
    private fun insertDateTime() {
        if (canEditContent) {
            // The date goes into the title when the title has focus and into the body otherwise,
            // at that field's cursor, using the user's date format and locale.
            val editTextInUse =
                if (binding.titleET.hasFocus()
                ) binding.titleET
                else binding.noteBodyET
            editTextInUse.text?.insert(
                editTextInUse.selectionStart,
                getDateTime(
                    System.currentTimeMillis(),
                    viewModel.getDateFormatPreference(),
                    getMyLocale(this)
                )
            )
        } else Toast.makeText(
            applicationContext,
            getString(R.string.double_tap_note_content_to_enable_editing),
            Toast.LENGTH_LONG
        ).show()
    }

    /* setTextChangeListener - callback responsible for recognising if content has changed */
    private fun setTextChangeListener(edt: EditText) {
        edt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int,
                p2: Int, p3: Int
            ) {
            }

            // Once attached, this sets both flags on every change to the field, including changes
            // made by setText from this class.
            override fun onTextChanged(
                src: CharSequence?, p1: Int,
                p2: Int, p3: Int
            ) {
                // has been edited is set to true if any changes have been made in activity
                viewModel.hasBeenEdited = true
                viewModel.recentlyEdited = true
            }
        })
    }

    /* setChangeListeners - attaches the content change listeners to title and body */
    fun setChangeListeners() {
        // Attaches the same edit-tracking watcher to the title and the body.
        setTextChangeListener(binding.titleET)
        setTextChangeListener(binding.noteBodyET)
    }

    private fun loadNote(noteId: Long) {
        lifecycleScope.launch {
            // Reading the note and its revisions happens off the main thread, inside a
            // lifecycle-bound coroutine.
            withContext(Dispatchers.IO) {
                loadNoteWithHistory(noteId)
            }
        }
    }

    /* shareNote() - this call back is responsible for intents and sharing */
    private fun shareNote() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT, getShareContentForNote(applicationContext,
                    // The note as shown on screen, with any edits not yet saved
                    viewModel.initialNote?.apply { titleText = "${binding.titleET.text}"; noteText = "${binding.noteBodyET.text}" }
                )
            )
            type = "text/plain"
        }
        // A chooser with no title lets the user pick the receiving app for the plain-text share.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /* showWordLetterCount() - shows the number of words and the number of letters
    including spaces in text */
    private fun showWordLetterCount() {
        val phrase: String = binding.noteBodyET.text.toString()
        val trimmedPhrase = phrase.trim()
        // Words are runs of non-whitespace in the trimmed text. The empty check is needed because
        // splitting "" gives one empty item. For "  hello  big world " this gives 3 words and a
        // letter count of 19, since that count uses the untrimmed length.
        val wordCount = if (trimmedPhrase.isEmpty()) 0 else trimmedPhrase.split("\\s+".toRegex()).size
        val letterCount = phrase.length

        Toast.makeText(
            applicationContext,
            "Word count: $wordCount / Letter count: $letterCount",
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showTapToEditDialog() {
        // The dialog gets the current preference and saves the user's choice through the view
        // model. canEditContent is not changed here.
        showDoubleTapToEditDialog(this, viewModel.doubleTapToEditEnabled()) {
            viewModel.updateDoubleTapToEdit(it)
        }
    }

    private fun showNoteHistoryDialog() {
        val revisions = viewModel.noteHistory
        if (revisions.isNotEmpty()) {
            hideKeyboard(this)
            val generalSettings = viewModel.getGeneralSettings()
            val dialogBuilder = AlertDialog.Builder(this)
            val inflatedView = layoutInflater.inflate(R.layout.note_history_dialog_layout, null)
            dialogBuilder.setView(inflatedView)
            val dialog = dialogBuilder.create()

            // The dialog opens on the newest revision. IntRef gives every button listener and the
            // long-click handler one shared, mutable position.
            val currentNoteIndex = Ref.IntRef().apply { element = revisions.size - 1 }
            val replaceNoteButton = inflatedView.findViewById<Button>(R.id.replaceNoteButton)
            val noteBodySV = inflatedView.findViewById<ScrollView>(R.id.noteBodySV)
            val noteBodyTV = inflatedView.findViewById<TextView>(R.id.noteBodyTV)
            val noteTimeLL = inflatedView.findViewById<LinearLayout>(R.id.noteTimeLL)
            val startIV = inflatedView.findViewById<ImageView>(R.id.startIV)
            val previousIV = inflatedView.findViewById<ImageView>(R.id.previousIV)
            val nextIV = inflatedView.findViewById<ImageView>(R.id.nextIV)
            val finalIV = inflatedView.findViewById<ImageView>(R.id.finalIV)
            val titleCS = inflatedView.findViewById<ConstraintLayout>(R.id.titleCS)
            val controlsLL = inflatedView.findViewById<LinearLayout>(R.id.controlsLL)
            val baseLL = inflatedView.findViewById<LinearLayout>(R.id.baseLL)
            val deleteItemIV = inflatedView.findViewById<ImageView>(R.id.deleteItemIV)

            // Applies the text size preference to the dialog views
            findChildViews(applicationContext, baseLL, generalSettings.textSizePreference)

            // A short press only tells the user to long press the bin
            deleteItemIV.setOnClickListener {
                Toast.makeText(
                    this@NoteActivity,
                    getString(R.string.long_press_bin_to_delete),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Long press on the bin handles the current revision in the background
            deleteItemIV.setOnLongClickListener(
                NoteLongClickListener(this, revisions, currentNoteIndex, dialog, inflatedView)
            )

            // Fills the dialog for the starting position before it is shown.
            updateNoteHistoryWidgets(
                inflatedView, revisions,
                currentNoteIndex.element, revisions.size
            )

            // Callback for updating page to first note
            startIV.setOnClickListener {
                // First and previous do nothing at index 0, and next does nothing at the last
                // index, so the index stays inside the list.
                if (currentNoteIndex.element > 0) {
                    currentNoteIndex.element = 0
                    updateNoteHistoryWidgets(
                        inflatedView, revisions,
                        currentNoteIndex.element, revisions.size
                    )
                }
            }

            // Callback for updating page to previous note
            previousIV.setOnClickListener {
                if (currentNoteIndex.element > 0) {
                    currentNoteIndex.element -= 1
                    updateNoteHistoryWidgets(
                        inflatedView, revisions,
                        currentNoteIndex.element, revisions.size
                    )
                }
            }

            // Callback for updating page to next note (if there is one)
            nextIV.setOnClickListener {
                if (currentNoteIndex.element < revisions.size - 1) {
                    currentNoteIndex.element += 1
                    updateNoteHistoryWidgets(
                        inflatedView, revisions,
                        currentNoteIndex.element, revisions.size
                    )
                }
            }

            // Callback for updating page to last note
            finalIV.setOnClickListener {
                // Jumping to the last revision has no guard and simply redraws that page.
                currentNoteIndex.element = revisions.size - 1
                updateNoteHistoryWidgets(
                    inflatedView, revisions,
                    currentNoteIndex.element, revisions.size
                )
            }

            replaceNoteButton.setOnClickListener {
                // Copies only the displayed revision's body into the note body; the title is left
                // as it is.
                binding.noteBodyET.setText(noteBodyTV.text.toString())
                dialog.dismiss()
            }

            noteBodyTV.movementMethod = ScrollingMovementMethod()
            // The layout listener is registered on the dialog's root before show(), so it runs
            // once the dialog views are laid out.
            val vto: ViewTreeObserver = baseLL.viewTreeObserver
            vto.addOnGlobalLayoutListener(
                NoteHistoryLayoutListener(
                    baseLL, this, noteBodySV, titleCS, noteTimeLL,
                    controlsLL
                )
            )
            dialog.show()
        } else Toast.makeText(
            this@NoteActivity,
            getString(R.string.note_no_previous_saves_yet), Toast.LENGTH_LONG
        ).show()
    }

    /* handleLongClick(...) - deletes the revision on screen in the background */
    fun handleLongClick(
        revisions: MutableList<HistoricalNote>, currentNoteIndex: Ref.IntRef,
        dialog: AlertDialog, inflatedView: View, view: View
    ): Boolean {
        // The deletion runs in a lifecycle-bound coroutine, and true is returned at once so the
        // long press counts as consumed.
        lifecycleScope.launch {
            deleteRevisionInBackground(
                revisions,
                dialog, currentNoteIndex, inflatedView
            )
        }
        return true
    }

    /* updateNoteHistoryWidgets(...) - Updates note revisions history widgets based on current position */
    fun updateNoteHistoryWidgets(
        inflatedView: View, notes: List<HistoricalNote>,
        currentNoteIndex: Int, sizeOfNotes: Int
    ) {
        // Views are looked up again on each call, so any holder of the inflated dialog view can
        // redraw it for a given index.
        val noteRevisionsCountTV =
            inflatedView.findViewById<TextView>(R.id.noteRevisionsCountTV)
        val noteBodyTV = inflatedView.findViewById<TextView>(R.id.noteBodyTV)
        val noteTimeLL = inflatedView.findViewById<LinearLayout>(R.id.noteTimeLL)
        val noteTimeTV = inflatedView.findViewById<TextView>(R.id.noteTimeTV)
        val startIV = inflatedView.findViewById<ImageView>(R.id.startIV)
        val previousIV = inflatedView.findViewById<ImageView>(R.id.previousIV)
        val nextIV = inflatedView.findViewById<ImageView>(R.id.nextIV)
        val finalIV = inflatedView.findViewById<ImageView>(R.id.finalIV)

        noteBodyTV.text = notes[currentNoteIndex].noteText
        // The count is 1-based: index 0 of 5 revisions is shown as 1 and 5.
        noteRevisionsCountTV.text =
            getString(R.string.revisions_count_text, currentNoteIndex + 1, notes.size)
        // Edge arrows use INVISIBLE rather than GONE so the controls keep their places when
        // hidden.
        startIV.visibility = if (currentNoteIndex > 0) View.VISIBLE else View.INVISIBLE
        previousIV.visibility = if (currentNoteIndex > 0) View.VISIBLE else View.INVISIBLE
        nextIV.visibility = if (currentNoteIndex < sizeOfNotes - 1) View.VISIBLE else View.INVISIBLE
        finalIV.visibility = if (currentNoteIndex < sizeOfNotes - 1) View.VISIBLE else View.INVISIBLE
        // A creation time of 0 hides the "saved at" row instead of formatting a date from 0.
        if (notes[currentNoteIndex].creationTime != 0L) {
            noteTimeTV.text = getString(
                R.string.revision_saved_at_time,
                getDateTime(
                    notes[currentNoteIndex].creationTime,
                    viewModel.getDateFormatPreference(), getMyLocale(this)
                )
            )
            noteTimeLL.visibility = View.VISIBLE
        } else noteTimeLL.visibility = View.GONE
    }

    /* onPause() - overrides the onPause function so that all actions below take place whenever the
    system pauses the activity */
    override fun onPause() {
        // The save is launched before super.onPause(); it runs on IO within the lifecycle scope.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                saveNoteOnPause()
            }
        }
        super.onPause()
    }

    /* onResume() - overrides the onResume function so that all actions below take place whenever the
    system resumes the activity */
    override fun onResume() {
        super.onResume()
        // When the note has been edited, resuming brings the keyboard up on the body so editing
        // can carry on.
        if (viewModel.hasBeenEdited) {
            this.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            binding.noteBodyET.requestFocus()
            showKeyboard(this)
        }
    }

    /* finish() - also removes the task when opened from the home screen widget */
    override fun finish() {
        // When opened from the home screen widget, finishing also removes the task, so the user
        // does not return into it.
        if (viewModel.accessedViaHomeScreenWidget) super.finishAndRemoveTask() else super.finish()
    }

}

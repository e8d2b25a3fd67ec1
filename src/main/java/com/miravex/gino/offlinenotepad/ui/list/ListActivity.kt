/*
 * Runs the editing screen for one checklist: a title field, a RecyclerView of items driven by
 * ListAdapter, a strip of tools, an in-list search bar and an empty-state panel. Most list state
 * lives in ListViewModel. Each tool handler changes the view model first, then gives the adapter
 * fresh rows through replaceData or a narrower adapter call, and then refreshes the progress bar
 * and empty state. onCreate calls setupUI before reading the intent, so the adapter and listeners
 * exist before a list is loaded or created. Loading, creating and saving run on Dispatchers.IO
 * inside lifecycleScope.
 */
package com.miravex.gino.offlinenotepad.ui.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.ActivityNewListBinding
import com.miravex.gino.offlinenotepad.enums.ListVisibility
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.ui.adapters.ItemMoveCallback
import com.miravex.gino.offlinenotepad.ui.adapters.ListAdapter
import com.miravex.gino.offlinenotepad.ui.adapters.ListItemInterface
import com.miravex.gino.offlinenotepad.ui.adapters.StartDragListener
import com.miravex.gino.offlinenotepad.utilities.ACCESSED_VIA_HOME_SCREEN_WIDGET
import com.miravex.gino.offlinenotepad.utilities.DOUBLE_TAP_TO_EDIT_TOAST_THRESHOLD
import com.miravex.gino.offlinenotepad.utilities.KEY_LINKED_ID
import com.miravex.gino.offlinenotepad.utilities.KEY_LOCAL_ID
import com.miravex.gino.offlinenotepad.utilities.convertListStringToListItems
import com.miravex.gino.offlinenotepad.utilities.createDuplicateListDialog
import com.miravex.gino.offlinenotepad.utilities.createListHistoryDialog
import com.miravex.gino.offlinenotepad.utilities.showDoubleTapToEditDialog
import com.miravex.gino.offlinenotepad.utilities.showListVisibilityDialog
import com.miravex.gino.offlinenotepad.utilities.showReturnKeyOptionDialog
import com.miravex.gino.offlinenotepad.utilities.showShareListIntent
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard
import com.miravex.gino.offlinenotepad.utilities.showKeyboard
import com.miravex.gino.offlinenotepad.utilities.getDateTime
import com.miravex.gino.offlinenotepad.utilities.getMyLocale
import com.miravex.gino.offlinenotepad.utilities.handleProgressBarUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements StartDragListener because this activity is passed to the adapter as its
 * startDragListener, so the adapter can hand a row's ViewHolder to requestDrag.
 */
class ListActivity : NotepadActivity(), StartDragListener {

    /**
     * Supplied by Koin's viewModel delegate. It is created on first access and, like any AndroidX
     * ViewModel, outlives configuration changes.
     */
    val viewModel: ListViewModel by viewModel()
    /**
     * Assigned first thing in onCreate. Every other member reads it, so none may run before
     * onCreate.
     */
    lateinit var binding: ActivityNewListBinding
    /**
     * Time in ms of the last accepted add or delete. Starting at 0 means the first press always
     * passes the 250 ms check.
     */
    private var latestAddOrDeleteTime: Long = 0
    /**
     * Created in setupUI. Most callers go through ?., so a call made before setup is skipped.
     */
    var listAdapter: ListAdapter? = null
    /**
     * Attached to listRV in setupUI. requestDrag forwards drags to it.
     */
    private var touchHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()

        val extras = intent.extras
        // A missing extras bundle leaves this false, because null == true evaluates to false.
        viewModel.accessedViaHomeScreenWidget =
            extras?.getBoolean(ACCESSED_VIA_HOME_SCREEN_WIDGET, false) == true

        // Existing list.
        if (extras != null && extras.getLong(KEY_LOCAL_ID, -1L) != -1L) {
            // Keeps the keyboard hidden when an existing list opens. onResume can switch it back
            // to visible once hasBeenEdited is set.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            loadList(extras.getLong(KEY_LOCAL_ID, -1L))
        } else { // New list.
            // With no extras, extras?.getLong yields null, and null != -1L is true, so linkedID is
            // set to null. With extras but no linked key, getLong returns -1 and linkedID is left
            // as it was.
            if (extras?.getLong(KEY_LINKED_ID, -1L) != -1L) {
                viewModel.linkedID = extras?.getLong(KEY_LINKED_ID, -1L)
            }
            // Used both for a plain new list and a linked one. Any linked ID is already on the
            // view model by this point.
            generateNewList()
        }
    }

    /**
     * Wires every tool row the same way: a shared tooltip while the row is pressed, and an action
     * when it is clicked.
     */
    private fun setupFormattingTools() {
        // Add.
        setupFormattingTool(
            toolLayout = binding.addItemLL,
            toolLabel = getString(R.string.add_item_tool_title),
            toolDescription = getString(R.string.add_item_tool_description),
            onToolClicked = { addContentClicked() })
        // Visibility.
        setupFormattingTool(
            toolLayout = binding.visibilityLL,
            toolLabel = getString(R.string.select_visibility_tool_title),
            toolDescription = getString(R.string.select_visibility_tool_description),
            onToolClicked = { visibilityClicked() })
        // Delete.
        setupFormattingTool(
            toolLayout = binding.deleteItemLL,
            toolLabel = getString(R.string.delete_item_tool_title),
            toolDescription = getString(R.string.delete_item_tool_description),
            onToolClicked = { deleteItemClicked() })
        // Check all.
        setupFormattingTool(
            toolLayout = binding.checkAllLL,
            toolLabel = getString(R.string.check_uncheck_all_tool_title),
            toolDescription = getString(R.string.check_uncheck_all_tool_description),
            onToolClicked = { toggleCheckedItems() })
        // Search.
        setupFormattingTool(
            toolLayout = binding.searchToolLL,
            toolLabel = getString(R.string.search_tool_title),
            toolDescription = getString(R.string.search_tool_description, getString(R.string.list_items_title)),
            onToolClicked = { onSearchClicked() })
        // Tab.
        setupFormattingTool(
            toolLayout = binding.tabInsertLL,
            toolLabel = getString(R.string.insert_tab_tool_title),
            toolDescription = getString(R.string.insert_tab_tool_description),
            onToolClicked = { insertTab() })
        // Tab.
        setupFormattingTool(
            toolLayout = binding.tabRemoveLL,
            toolLabel = getString(R.string.remove_tab_tool_title),
            toolDescription = getString(R.string.remove_tab_tool_description),
            onToolClicked = { removeTab() })
        // Date-time.
        setupFormattingTool(
            toolLayout = binding.dateTimeLL,
            toolLabel = getString(R.string.insert_datetime_tool_title),
            toolDescription = getString(R.string.insert_datetime_tool_description),
            onToolClicked = { insertDateTime() })
        // Tap to edit.
        setupFormattingTool(
            toolLayout = binding.tapToEditLL,
            toolLabel = getString(R.string.tap_to_edit_tool_title),
            toolDescription = getString(R.string.tap_to_edit_tool_description),
            onToolClicked = { showTapToEditDialog() })
        // Return key option.
        setupFormattingTool(
            toolLayout = binding.returnKeyOptionLL,
            toolLabel = getString(R.string.return_key_tool_title),
            toolDescription = getString(R.string.return_key_tool_description),
            onToolClicked = { showReturnKeyOptionsDialog() })
        // Show revisions.
        setupFormattingTool(
            toolLayout = binding.revisionsLL,
            toolLabel = getString(R.string.show_revisions_tool_title),
            toolDescription = getString(R.string.show_revisions_tool_description, getString(R.string.list_lowercase)),
            onToolClicked = { showListHistoryDialog() })
        // Duplicate list.
        setupFormattingTool(
            toolLayout = binding.duplicateListLL,
            toolLabel = getString(R.string.duplicate_list_tool_title),
            toolDescription = getString(R.string.duplicate_list_tool_description),
            onToolClicked = { showDuplicateListDialog() })
        // Share.
        setupFormattingTool(
            toolLayout = binding.shareLL,
            toolLabel = getString(R.string.share_tool_title, getString(R.string.list_capitalised)),
            toolDescription = getString(R.string.share_tool_description, getString(R.string.list_lowercase)),
            onToolClicked = { shareList() })
    }

    /**
     * The label and description strings are resolved once by the caller, so each touch only
     * assigns text to the shared tooltip views.
     */
    private fun setupFormattingTool(
        toolLayout: LinearLayout,
        toolLabel: String,
        toolDescription: String,
        onToolClicked: () -> Unit,
    ) {
        // Returns false so the touch is not consumed. The view's own click handling still runs,
        // and the click listener below fires on release.
        toolLayout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    binding.toolTipLL.visibility = View.VISIBLE
                    binding.toolTitleTV.text = toolLabel
                    binding.toolDescriptionTV.text = toolDescription
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.toolTipLL.visibility = View.GONE
            }
            false
        }

        toolLayout.setOnClickListener { onToolClicked() }
    }

    /**
     * Both buttons are enabled only when there are matches and a non-empty query. An empty query
     * with leftover positions still disables them, and alpha 0.5 dims them.
     */
    private fun updateSearchNavigationButtons() {
        val occurrencesFound = viewModel.searchOccurrenceListPositions.isNotEmpty() && viewModel.latestSearchedCriteria.isNotEmpty()

        // Update previous button state and visual appearance.
        binding.searchPreviousIV.isEnabled = occurrencesFound
        binding.searchPreviousIV.alpha = if (binding.searchPreviousIV.isEnabled) 1.0f else 0.5f

        // Update next button state and visual appearance.
        binding.searchNextIV.isEnabled = occurrencesFound
        binding.searchNextIV.alpha = if (binding.searchNextIV.isEnabled) 1.0f else 0.5f
    }

    /**
     * Runs one full search pass: stores the query, lets the view model recompute matches, updates
     * the counter, buttons and scroll, and finally rebuilds the rows so highlights match. It is
     * internal so code elsewhere in the module can trigger it.
     */
    internal fun performListSearch() {
        viewModel.latestSearchedCriteria = binding.searchET.text.toString()
        // Must run before the counter and buttons update, since both read
        // searchOccurrenceListPositions and wordOccurrencePosition.
        viewModel.checkSearchedCriteria()
        // When the query is empty or has no matches, the counter text set here is replaced by the
        // placeholder below.
        updateSearchCounter()
        updateSearchNavigationButtons()
        if (viewModel.latestSearchedCriteria.isNotEmpty()) {
            // Jumps to the current match. With no matches, the list goes back to the top instead.
            if (viewModel.searchOccurrenceListPositions.isNotEmpty()) scrollToHighlightedOccurrence()
            else {
                binding.searchCounterTV.text = getString(R.string.placeholder_x_out_of_y)
                binding.listRV.scrollToPosition(0)
            }
        } else binding.searchCounterTV.text = getString(R.string.placeholder_x_out_of_y)

        // Get a pair representing the current search position and the row occurrence index.
        val rowIndexPair = viewModel.calculateRowOccurrenceIndex()
        // Stored on the adapter before replaceData, so the rebuilt rows see the current row and
        // occurrence pair.
        listAdapter?.rowAndRowIndex = rowIndexPair

        // Replace items in the adapter based on the updated search criteria and current positions.
        listAdapter?.replaceData(
            listVisibility = viewModel.getListVisibility(),
            listItems = convertListStringToListItems(viewModel.list?.noteText),
            focusedIndex = viewModel.focusedIndex,
            latestSearchedCriteria = viewModel.latestSearchedCriteria,
        )
    }
    
    /**
     * Shows a 1-based position. For example, wordOccurrencePosition 0 with 3 matches reads as 1 of
     * 3.
     */
    private fun updateSearchCounter() {
        binding.searchCounterTV.text = getString(
            R.string.x_out_of_y,
            viewModel.wordOccurrencePosition + 1,
            viewModel.searchOccurrenceListPositions.size
        )
    }

    /**
     * Indexes searchOccurrenceListPositions directly. Every caller reaches this only after
     * checking that list is not empty.
     */
    private fun scrollToHighlightedOccurrence() {
        val position = viewModel.searchOccurrenceListPositions[viewModel.wordOccurrencePosition]
        binding.listRV.scrollToPosition(position)
    }

    /**
     * Rebinds only the rows whose highlight changes: the row that held the old highlight and, if
     * it differs, the row that holds the new one. Moving from a match in row 2 to one in row 5
     * notifies rows 2 and 5. Moving within row 2 notifies row 2 once.
     */
    private fun updateRowHighlights() {
        val previousRowPosition = listAdapter?.rowAndRowIndex?.first
        val rowIndexPair = viewModel.calculateRowOccurrenceIndex()
        listAdapter?.rowAndRowIndex = rowIndexPair
        // If there was no previous pair, row 0 is notified as the fallback.
        listAdapter?.notifyItemChanged(previousRowPosition ?: 0)
        if (previousRowPosition != rowIndexPair.first) listAdapter?.notifyItemChanged(rowIndexPair.first)
    }

    /**
     * Closes the search bar and brings back the title and tools icon, but only when search is open
     * or holds text. The edit callbacks can therefore call it freely. Clearing searchET also fires
     * its TextWatcher, which schedules a search for the empty text.
     */
    private fun checkAndClearSearch() {
        if (binding.searchET.text.toString().isNotEmpty() || binding.searchLL.visibility == View.VISIBLE) {
            binding.searchET.setText("")
            binding.searchLL.visibility = View.GONE
            binding.searchControlsLL.visibility = View.GONE
            binding.toolsIV.visibility = View.VISIBLE
            binding.titleET.visibility = View.VISIBLE
        }
    }

    /**
     * Builds all view wiring once: the tools, the title and search listeners, the adapter and its
     * callbacks, the title gestures and the drag helper. The adapter starts from whatever list the
     * view model holds at this point, because onCreate runs this before loading or creating a
     * list.
     */
    private fun setupUI() {
        setupFormattingTools()

        // Applies the saved preference. toggleToolsVisibility also writes the same value back to
        // the view model.
        toggleToolsVisibility(show = viewModel.getShowFormattingTools())

        // Hides the keyboard before finishing. finish is overridden below to handle the widget
        // case.
        binding.finishIV.setOnClickListener {
            hideKeyboard(this)
            finish()
        }

        binding.titleET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing.
            }

            // Every change, including one made with setText, marks the list edited and sends the
            // whole title to the view model. hasBeenEdited later decides whether onResume shows
            // the keyboard.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.hasBeenEdited = true
                viewModel.recentlyEdited = true
                viewModel.updateTitle(titleText = binding.titleET.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing.
            }
        })

        binding.searchET.addTextChangedListener(object : TextWatcher { // Checks if user deleted all text for "text" type search.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // as text appears or is cleared.
                binding.clearSearchIV.visibility = if (binding.searchET.text?.length == 0) View.INVISIBLE else View.VISIBLE
                // A new Handler and SearchTextCheckRunnable are made on every edit and earlier posts are
                // never removed, so each keystroke schedules its own search 500 ms later, built
                // with the text as it was at that keystroke.
                val searchRunnable = SearchTextCheckRunnable(this@ListActivity, binding.searchET.text.toString())
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(searchRunnable, 500)
            }
        })

        // Hides the keyboard, then closes the search bar through checkAndClearSearch, which also
        // clears the query.
        binding.closeSearchIV.setOnClickListener {
            binding.searchET.requestFocus()
            hideKeyboard(this)
            checkAndClearSearch()
        }

        // Steps back one match and wraps around. With 4 matches, position 0 becomes (4) - 1 = 3,
        // the last match, and position 2 becomes 1.
        binding.searchPreviousIV.setOnClickListener {
            if (viewModel.searchOccurrenceListPositions.isNotEmpty()) {
                viewModel.wordOccurrencePosition =
                    (if (viewModel.wordOccurrencePosition > 0) viewModel.wordOccurrencePosition else viewModel.searchOccurrenceListPositions.size) - 1
                // The new index is set before these three calls, and each of them acts on that new
                // position.
                updateRowHighlights()
                updateSearchCounter()
                scrollToHighlightedOccurrence()
            }
        }

        binding.searchNextIV.setOnClickListener {
            if (viewModel.searchOccurrenceListPositions.isNotEmpty()) {
                // Steps forward and wraps around. With 4 matches, position 3 becomes 0 and
                // position 1 becomes 2.
                viewModel.wordOccurrencePosition =
                    (if (viewModel.wordOccurrencePosition + 1 < viewModel.searchOccurrenceListPositions.size) viewModel.wordOccurrencePosition + 1 else 0)
                updateRowHighlights()
                updateSearchCounter()
                scrollToHighlightedOccurrence()
            }
        }

        // The keyboard's Next action jumps to the next match. Returning true marks every editor
        // action as handled, so no other action does anything further here.
        binding.searchET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) binding.searchNextIV.performClick()
            true
        }

        // Clearing the text also reaches the TextWatcher above, which hides this icon and
        // schedules a search for the empty query.
        binding.clearSearchIV.setOnClickListener {
            binding.searchET.setText("")
            binding.listRV.scrollToPosition(0)
        }

        // The adapter reports back through ListItemInterface, and each callback first closes any
        // open search, so item edits never run while the search bar is open. The trailing lambda
        // receives the adapter's editability changes and keeps the title in step through
        // setTitleEditable.
        listAdapter = ListAdapter(
            mActivity = this,
            listItems = convertListStringToListItems(viewModel.list?.noteText),
            visibilitySetting = viewModel.getListVisibility(),
            listItemInterface = object : ListItemInterface {
                // The focused row index lives in the view model, where delete and the tab tools
                // read it.
                override fun onFocusChanged(newFocusedIndex: Int) {
                    checkAndClearSearch()
                    viewModel.focusedIndex = newFocusedIndex
                }

                // Handles an add requested by the adapter itself; index is not used. It mirrors
                // addContentClicked, relaxing a COMPLETE filter to ALL first, but rebuilds the
                // rows inline with the same arguments populateList uses.
                override fun addItemClicked(index: Int) {
                    checkAndClearSearch()
                    if (viewModel.getListVisibility() == ListVisibility.COMPLETE) forceViewToAllItems()
                    viewModel.onListContentAdded()
                    listAdapter?.replaceData(
                        listVisibility = viewModel.getListVisibility(),
                        listItems = convertListStringToListItems(viewModel.list?.noteText),
                        focusedIndex = viewModel.focusedIndex,
                        latestSearchedCriteria = viewModel.latestSearchedCriteria,
                    )
                    // Scrolls after the rebuild, using the focusedIndex the view model holds once
                    // the add is done.
                    binding.listRV.scrollToPosition(viewModel.focusedIndex)
                    updateProgressBar()
                    updateEmptyResultsLayout()
                }

                // Only the view model is updated here. No rebind of the row is requested.
                override fun updateItemInList(index: Int, itemText: String) {
                    checkAndClearSearch()
                    viewModel.updateItemInList(adapterPosition = index, itemText = itemText)
                }

                override fun onListItemChecked(index: Int, isChecked: Boolean) {
                    checkAndClearSearch()
                    // result pairs a new item list with a row count. When the count is above 1,
                    // the adapter's data is swapped without a full notify and only that range is
                    // rebound. For example, index 3 with count 4 rebinds rows 3 to 6. A count of 1
                    // or less rebinds nothing here.
                    val result = viewModel.onListItemChecked(adapterPosition = index, isChecked = isChecked)
                    if (result.second > 1) {
                        listAdapter?.replaceDataWithoutCallingNotify(newList = result.first)
                        listAdapter?.notifyItemRangeChanged(index, result.second)
                    }
                    updateProgressBar()
                    updateEmptyResultsLayout()
                }

                override fun switchItems(fromPosition: Int, toPosition: Int) {
                    checkAndClearSearch()
                    // Mirrors the drag move into the view model's list.
                    viewModel.switchItems(fromPosition = fromPosition, toPosition = toPosition)
                }
            },
            startDragListener = this,
            generalSettings = viewModel.getGeneralSettings(),
            returnIsNewListItem = viewModel.getReturnIsNewListItem(),
            canEditContent = !viewModel.doubleTapToEditEnabled(),
        ) { canEditContent ->
            setTitleEditable(canEditContent = canEditContent)
        }.apply { canEditContent = !viewModel.doubleTapToEditEnabled() }

        // canEditContent is set in both the constructor and apply, then copied to the title. When
        // double-tap-to-edit is on, both start read-only.
        setTitleEditable(canEditContent = listAdapter?.canEditContent ?: true)

        // The title gets its own detector because it is not an adapter row. A single tap while
        // read-only shows a rate-limited toast, and a double tap unlocks the title and every row.
        val titleGestureDetector = GestureDetector(applicationContext, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (listAdapter?.canEditContent == false) {
                    val currentTime = System.currentTimeMillis()
                    // Only show the toast message every 5 seconds.
                    if (currentTime - (listAdapter?.latestToastTime ?: 0) > DOUBLE_TAP_TO_EDIT_TOAST_THRESHOLD) {
                        // The time is kept on the adapter, not in this activity, so the threshold
                        // check reads the same field the adapter holds.
                        listAdapter?.latestToastTime = System.currentTimeMillis()
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.double_tap_note_content_to_enable_editing),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // Returning the SimpleOnGestureListener result leaves the tap unconsumed.
                return super.onSingleTapUp(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Check if content editing is disabled.
                if (listAdapter?.canEditContent == false) {
                    // Enable content editing.
                    setTitleEditable(canEditContent = true)
                    // The flag changes first, then notifyDataSetChanged rebinds every row so each
                    // one picks up the new editable state.
                    listAdapter?.canEditContent = true
                    listAdapter?.notifyDataSetChanged()
                }
                return super.onDoubleTap(e)
            }
        })
        // Returns the detector's result. Since the overrides above return the superclass values,
        // taps are not marked consumed and the EditText keeps handling them.
        binding.titleET.setOnTouchListener { _, event -> // Title.
            titleGestureDetector.onTouchEvent(event)
        }

        // listAdapter was assigned just above, so the non-null assertion cannot fail here.
        val callback: ItemTouchHelper.Callback = ItemMoveCallback(listAdapter!!)
        // Kept in touchHelper so requestDrag can start a drag on a row the helper did not detect
        // on its own.
        touchHelper = ItemTouchHelper(callback).apply { attachToRecyclerView(binding.listRV) }

        binding.listRV.layoutManager = LinearLayoutManager(this)
        binding.listRV.adapter = listAdapter
    }

    /**
     * Toggling focusability makes the title read-only without disabling it, so it still receives
     * touches for the double-tap gesture.
     */
    internal fun setTitleEditable(canEditContent: Boolean) {
        binding.titleET.isFocusable = canEditContent
        binding.titleET.isFocusableInTouchMode = canEditContent
    }

    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        // The adapter calls this through StartDragListener to begin a drag on the given row.
        touchHelper?.startDrag(viewHolder)
    }

    internal fun updateProgressBar() {
        // Gathers the view model's visibility, text and percentage and passes them, with the
        // progress views, to the shared drawing helper.
        handleProgressBarUpdate(
            calculatedVisibility = viewModel.getProgressVisibility(),
            progressFL = binding.progressFL,
            progressDividerView = binding.progressDividerView,
            checkedItemsTV = binding.checkedItemsTV,
            progressText = viewModel.getProgressText(),
            checkedItemsPB = binding.checkedItemsPB,
            progressPercentage = viewModel.getProgressPercentage()
        )
    }

    /**
     * Order matters here: the filter is relaxed to ALL, the view model handles the add,
     * populateList rebuilds the rows, and only then does the scroll read focusedIndex.
     */
    private fun addContentClicked() {
        if (listAdapter?.canEditContent == true) {
            val currentTime = System.currentTimeMillis()

            // A 250 ms debounce. latestAddOrDeleteTime is shared with deleteItemClicked, so an add at
            // 1000 ms followed by a delete at 1200 ms ignores the delete.
            if ((currentTime - latestAddOrDeleteTime) > 250) {
                latestAddOrDeleteTime = currentTime

                if (viewModel.getListVisibility() == ListVisibility.COMPLETE) forceViewToAllItems()
                viewModel.onListContentAdded()
                populateList()
                updateProgressBar()
                updateEmptyResultsLayout()
                binding.listRV.scrollToPosition(viewModel.focusedIndex)
            }
        } else {
            // In read-only mode the tool does nothing except show a toast pointing to double-tap.
            // The other tools repeat this branch.
            Toast.makeText(
                baseContext,
                getString(R.string.double_tap_list_content_to_enable_editing),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun deleteItemClicked() {
        if (listAdapter?.canEditContent == true) {
            // A negative focusedIndex means no row is focused, for example after onSearchClicked
            // sets it to -1, so there is nothing to delete.
            if (viewModel.focusedIndex < 0) {
                Toast.makeText(
                    baseContext,
                    getString(R.string.select_item_in_list_first),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                val currentTime = System.currentTimeMillis()
                if ((currentTime - latestAddOrDeleteTime) > 250) {
                    latestAddOrDeleteTime = currentTime
                    if (viewModel.getListVisibility() == ListVisibility.COMPLETE) forceViewToAllItems()
                    // Unlike the add tool, delete clears the search itself before the view model
                    // removes the item.
                    checkAndClearSearch()
                    viewModel.onListContentDeleted()
                    populateList()
                    updateProgressBar()
                    updateEmptyResultsLayout()
                    binding.listRV.scrollToPosition(viewModel.focusedIndex)
                }
            }
        } else {
            Toast.makeText(
                baseContext,
                getString(R.string.double_tap_list_content_to_enable_editing),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Changes only the view model's filter. Each caller rebuilds the rows afterwards.
     */
    private fun forceViewToAllItems() {
        viewModel.setListVisibility(ListVisibility.ALL)
    }

    private fun visibilityClicked() {
        hideKeyboard(this)
        // The value chosen in the dialog is applied through updateItemVisibilityUI, which skips
        // unchanged values.
        showListVisibilityDialog(
            activity = this,
            listVisibilityInt = viewModel.getListVisibilityInt(),
        ) { newListVisibility ->
            updateItemVisibilityUI(newListVisibility = newListVisibility)
        }
    }

    private fun updateItemVisibilityUI(newListVisibility: ListVisibility) {
        // Compares against the stored string form of the enum. Choosing the current value changes
        // nothing and causes no rebuild, which onSearchClicked relies on when forcing ALL.
        if (viewModel.list?.listVisibility != newListVisibility.toString()) {
            viewModel.setListVisibility(newListVisibility)
            populateList()
            updateEmptyResultsLayout()
        }
    }

    internal fun updateEmptyResultsLayout() {
        // The drawable and text are looked up only when the panel will show. Tapping the panel
        // resets the filter to ALL, rebuilds the rows and runs this method again to re-evaluate
        // the panel.
        viewModel.getEmptyStateVisibility().let {
            if (it == View.VISIBLE) {
                val emptyStateIV: ImageView = binding.emptyListLayout.emptyStateIV
                val emptyStateTV: TextView = binding.emptyListLayout.emptyStateTV

                emptyStateIV.setImageDrawable(ContextCompat.getDrawable(this, viewModel.getEmptyStateDrawable()))
                emptyStateTV.text = getString(viewModel.getEmptyStateTextResource())

                binding.emptyListLayout.emptyStateLL.setOnClickListener {
                    viewModel.setListVisibility(ListVisibility.ALL)
                    populateList()
                    updateEmptyResultsLayout()
                }
            }

            // Applied on every call, so a non-VISIBLE value hides a panel left over from an
            // earlier call.
            binding.emptyListLayout.emptyStateLL.visibility = it
        }
    }

    /**
     * A full rebuild: the note text is parsed into items on each call and handed over with the
     * current filter, focused index and search query.
     */
    internal fun populateList() {
        listAdapter?.replaceData(
            listVisibility = viewModel.getListVisibility(),
            listItems = convertListStringToListItems(viewModel.list?.noteText),
            focusedIndex = viewModel.focusedIndex,
            latestSearchedCriteria = viewModel.latestSearchedCriteria,
        )
    }

    private fun loadList(listId: Long) {
        // Load the list in the background.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                loadListAction(listId = listId)
            }
        }
    }

    /**
     * Writes the preference, then shows or hides the tools strip and its divider together.
     */
    internal fun toggleToolsVisibility(show: Boolean) {
        viewModel.updateShowFormattingTools(show = show)
        binding.toolsSV.apply { visibility = if (show) View.VISIBLE else View.GONE }
        binding.toolsDividerView.apply { visibility = if (show) View.VISIBLE else View.GONE }
    }

    private fun onSearchClicked() {
        // Clear focus from list if it's focused.
        val focusedPosition = viewModel.focusedIndex
        viewModel.focusedIndex = -1
        listAdapter?.focusedIndex = -1
        // Rebinding the row that was focused lets it drop its focused state now that both indexes
        // are -1.
        listAdapter?.notifyItemChanged(focusedPosition)

        // Show and hide appropriate views for better UI.
        binding.titleET.visibility = View.GONE
        binding.toolsIV.visibility = View.GONE
        binding.searchLL.visibility = View.VISIBLE
        binding.searchControlsLL.visibility = View.VISIBLE
        // Search always runs over all items. If the filter is already ALL, this call does nothing.
        updateItemVisibilityUI(newListVisibility = ListVisibility.ALL)
        showKeyboard(this)
        binding.searchET.requestFocus()
    }

    private fun toggleCheckedItems() {
        if (listAdapter?.canEditContent == true) {
            // Many rows can change at once, so after toggleCheck the adapter gets a full rebuild
            // rather than single-row updates.
            viewModel.toggleCheck()
            listAdapter?.replaceData(
                listVisibility = viewModel.getListVisibility(),
                listItems = convertListStringToListItems(viewModel.list?.noteText),
                focusedIndex = viewModel.focusedIndex,
                latestSearchedCriteria = viewModel.latestSearchedCriteria,
            )
            updateProgressBar()
            updateEmptyResultsLayout()
        } else {
            Toast.makeText(
                baseContext,
                getString(R.string.double_tap_list_content_to_enable_editing),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun shareList() {
        // Passes the view model's list to the share helper as it is, including when it is null.
        showShareListIntent(activity = this, list = viewModel.list)
    }

    private fun insertTab() {
        if (listAdapter?.canEditContent == true) {
            val listItems = viewModel.insertTabOnFocusedItem()
            // The returned list is handed to the adapter and only the row at focusedIndex is
            // rebound, so the adapter shows the tab change without a full rebuild.
            listAdapter?.replaceItem(newList = listItems, position = viewModel.focusedIndex)
        } else {
            Toast.makeText(
                baseContext,
                getString(R.string.double_tap_list_content_to_enable_editing),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun removeTab() {
        if (listAdapter?.canEditContent == true) {
            // Same flow as insertTab, using the view model's remove call and rebinding only the
            // focused row.
            val listItems = viewModel.removeTabOnFocusedItem()
            listAdapter?.replaceItem(newList = listItems, position = viewModel.focusedIndex)
        } else {
            Toast.makeText(
                baseContext,
                getString(R.string.double_tap_list_content_to_enable_editing),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun insertDateTime() {
        if (listAdapter?.canEditContent == true) {
            // Uses currentFocus, not focusedIndex, so the date goes into whichever EditText holds
            // focus, the title or a row. With no focused EditText nothing is inserted. The insert
            // at selectionStart goes through the field's Editable, so any watcher on that field
            // sees it as an edit.
            val focusedView = currentFocus

            if (focusedView is EditText) {
                focusedView.text?.insert(
                    focusedView.selectionStart,
                    getDateTime(System.currentTimeMillis(), viewModel.getDateFormatPreference(), getMyLocale(this))
                )
            }
        } else {
            Toast.makeText(baseContext, getString(R.string.double_tap_list_content_to_enable_editing), Toast.LENGTH_LONG).show()
        }
    }

    private fun showDuplicateListDialog() {
        hideKeyboard(this)
        val generalSettings = viewModel.getGeneralSettings()
        // Falls back to a fixed title when the list or its title is null.
        val originalTitle = viewModel.list?.titleText ?: "New List"

        // The dialog callback cannot suspend, so the duplicate is created in a new coroutine.
        createDuplicateListDialog(this, generalSettings, originalTitle) { newTitle, includeRevisions, dialog ->
            lifecycleScope.launch {
                duplicateListInBackground(this@ListActivity, newTitle, includeRevisions, dialog)
            }
        }
    }

    private fun showReturnKeyOptionsDialog() {
        // The choice is saved in the view model and also pushed to the live adapter, so rows
        // already shown use it without rebuilding the adapter.
        showReturnKeyOptionDialog(activity = this, isAddNewListItem = viewModel.getReturnIsNewListItem()) { returnIsNewItem ->
            viewModel.updateReturnIsNewListItem(isNewListItem = returnIsNewItem)
            listAdapter?.updateReturnKeyOptions(returnIsNewListItem = returnIsNewItem)
        }
    }

    private fun showTapToEditDialog() {
        // Show the dialog on the current activity.
        showDoubleTapToEditDialog(activity = this, isActive = viewModel.doubleTapToEditEnabled()) { newValue ->
            viewModel.updateDoubleTapToEdit(tapToEditEnabled = newValue)
        }
    }

    private fun showListHistoryDialog() {
        // The same reference feeds the dialog, its binder and the restore callback, so a position
        // picked in the dialog indexes this list.
        val historyList = viewModel.listHistory

        createListHistoryDialog(
            activity = this,
            revisions = historyList,
            generalSettings = viewModel.getGeneralSettings(),
            onDeleteLongClick = { revisionId, _ ->
                lifecycleScope.launch {
                    deleteRevisionInBackground(this@ListActivity, revisionId)
                }
            },
            dateFormatPreference = viewModel.getDateFormatPreference(),
            onReplaceAdapterData = ListHistoryBinder(revisions = historyList),
        ) { position ->
            viewModel.list?.noteText = historyList[position].noteText
            // After the chosen revision's text replaces the note text, focus moves to the end
            // before the rebuild, so the adapter receives the new focus index.
            viewModel.setFocusToEnd()
            listAdapter?.replaceData(
                listVisibility = viewModel.getListVisibility(),
                listItems = convertListStringToListItems(viewModel.list?.noteText),
                focusedIndex = viewModel.focusedIndex,
                latestSearchedCriteria = viewModel.latestSearchedCriteria,
            )
            // Sets recentlyEdited but not hasBeenEdited, so restoring a revision alone does not
            // make onResume show the keyboard.
            viewModel.recentlyEdited = true
        }

    }

    private fun generateNewList() {
        // Same pattern as loadList: generateNewListAction runs on IO inside lifecycleScope.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                generateNewListAction()
            }
        }
    }

    override fun onPause() {
        // Save the list in the background.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                saveListAction()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Shows the keyboard only once this view model has seen an edit, overriding the hidden
        // state onCreate sets for existing lists.
        if (viewModel.hasBeenEdited) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            showKeyboard(this)
        }
    }

    override fun finish() {
        // When the screen was opened from the home-screen widget, finishAndRemoveTask also removes
        // the task from the recents list.
        if (viewModel.accessedViaHomeScreenWidget) finishAndRemoveTask()
        else super.finish()
    }
}

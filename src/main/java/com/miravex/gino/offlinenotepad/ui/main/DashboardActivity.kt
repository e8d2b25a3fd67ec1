package com.miravex.gino.offlinenotepad.ui.main

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.ItemDetails
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.databinding.ActivityMainBinding
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.ui.adapters.ItemMoveCallback
import com.miravex.gino.offlinenotepad.ui.adapters.NotesAdapter
import com.miravex.gino.offlinenotepad.ui.adapters.NotesAdapterInterface
import com.miravex.gino.offlinenotepad.ui.adapters.StartDragListener
import com.miravex.gino.offlinenotepad.ui.list.ListActivity
import com.miravex.gino.offlinenotepad.ui.menu.aboutthisapp.AboutThisAppActivity
import com.miravex.gino.offlinenotepad.ui.menu.donations.DonationsActivity
import com.miravex.gino.offlinenotepad.ui.menu.newsandupdates.NewsAndUpdatesActivity
import com.miravex.gino.offlinenotepad.ui.menu.settings.KEY_GO_TO_SCHEDULED_BACKUP_SETTINGS
import com.miravex.gino.offlinenotepad.ui.menu.settings.SettingsActivity
import com.miravex.gino.offlinenotepad.ui.menu.transfer.TransferNotesActivity
import com.miravex.gino.offlinenotepad.ui.note.NoteActivity
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView
import com.miravex.gino.offlinenotepad.utilities.IS_SCHEDULED_BACKUP
import com.miravex.gino.offlinenotepad.utilities.KEY_LINKED_ID
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard
import com.miravex.gino.offlinenotepad.utilities.setPreferredTextSize
import com.miravex.gino.offlinenotepad.utilities.showKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Dashboard listing notes, folders and lists. The folder being shown is the last ID in the view
 * model's linked-ID list; an empty list means the root.
 */
class DashboardActivity : NotepadActivity(), StartDragListener {

    val viewModel: DashboardViewModel by viewModel()

    lateinit var binding: ActivityMainBinding
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var touchHelper: ItemTouchHelper? = null
    var adapter: NotesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.checkAndSetInstallationTime()
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = getString(R.string.notes_text)
        setupWidgets()
        // Widgets are wired before the adapter exists, so their listeners treat a null adapter as
        // "do nothing".
        setupNavigationDrawer()
        setupAdapter()
    }

    private fun setupNavigationDrawer() {
        drawerToggle = DashboardDrawerToggle(this, binding.mDrawerLayout, binding.toolbar).apply {
            isDrawerIndicatorEnabled = true
        }
        binding.mDrawerLayout.addDrawerListener(drawerToggle!!)
        drawerToggle?.syncState()
        binding.drawerLayout.titleTV.setOnClickListener { binding.mDrawerLayout
            .closeDrawer(GravityCompat.START) }
        binding.drawerLayout.importNotes.setOnClickListener {
            val intent = Intent(this, TransferNotesActivity::class.java)
            startActivity(intent)
            binding.mDrawerLayout.closeDrawer(GravityCompat.START)

        }
        binding.drawerLayout.newsAndUpdates.setOnClickListener {
            startActivity(Intent(this, NewsAndUpdatesActivity::class.java))
            binding.mDrawerLayout.closeDrawer(GravityCompat.START)
        }
        binding.drawerLayout.donations.setOnClickListener {
            startActivity(Intent(this, DonationsActivity::class.java))
            binding.mDrawerLayout.closeDrawer(GravityCompat.START)
        }
        binding.drawerLayout.settings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
            binding.mDrawerLayout.closeDrawer(GravityCompat.START)
            // This activity is finished after the settings screen is started.
            finish()
        }
        binding.drawerLayout.aboutThisAppTV.setOnClickListener {
            startActivity(Intent(this, AboutThisAppActivity::class.java))
            binding.mDrawerLayout.closeDrawer(GravityCompat.START)
        }
        binding.drawerLayout.aboutThisAppTV.text = getString(R.string
            .about_this_app_version, "4.0.2")
        updateNotificationDots()
    }

    private fun updateNotificationDots() {
        val showDots = viewModel.unreadUpdates()
        binding.notificationIV.visibility = if (showDots) View.VISIBLE else View.GONE
        binding.drawerLayout.newsAndUpdatesNotificationIV.visibility = if
                (!showDots) View.GONE else View.VISIBLE
    }

    /**
     * The add buttons use INVISIBLE, not GONE. The FAB click and back handling read their
     * visibility as the "add menu open" state. The shadow view is GONE when hidden so it stops
     * catching taps.
     */
    private fun toggleAddContentButtons(show: Boolean) {
        binding.addNoteTV.visibility = if (show) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.addFolderTV.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.addListTV.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.addShadowView.visibility = if (!show) View.GONE else View.VISIBLE
        if (show) {
            binding.addNotesFab.hide()
        }  else{
            binding.addNotesFab.show()
        }
    }

    private fun setupWidgets() {
        binding.addNotesFab.setOnClickListener {
            Log.d("appdbg", "clicked fab")
            // The FAB toggles the add menu only outside edit mode.
            if (adapter == null || !adapter!!.isInEditMode()) {
                toggleAddContentButtons(show = binding.addNoteTV.visibility == View.INVISIBLE)
            }
        }
        binding.editTV.setOnClickListener {
            val isInEditMode = adapter?.isInEditMode()
            // The keyboard is hidden only when entering edit mode. With no adapter the click does
            // nothing.
            if (isInEditMode == false) {
                hideKeyboard()
            }
            isInEditMode?.let { adapter?.toggleEditMode(!it) }
        }
        binding.moveNotesTV.setOnClickListener {
            val selectedItems = adapter?.getSelectedNotes()
            if (selectedItems != null) {
                // A null list (no adapter) does nothing; an empty selection shows a toast.
                if (selectedItems.size <= 0) {
                    Toast.makeText(applicationContext, getString(R.string.you_have_not_selected_any_items),
                        Toast.LENGTH_LONG).show()
                } else {
                    showMoveSelectedDialog(selectedItems)
                }
            }
        }
        binding.changeFolderNameTV.setOnClickListener { showSetFolderNameDialog() }
        binding.addNoteTV.setOnClickListener {
            clearSearch(triggerReload = true)
            toggleSearchBar(false)
            goToNoteActivity()
            toggleAddContentButtons(show = false)
        }
        binding.addFolderTV.setOnClickListener {
            // No reload on clear, because the folder dialog follows.
            clearSearch(triggerReload = false)
            toggleSearchBar(false)
            toggleAddContentButtons(show = false)
            showCreateFolderDialog()
        }
        binding.addListTV.setOnClickListener {
            clearSearch(triggerReload = true)
            toggleSearchBar(false)
            goToListActivity()
            toggleAddContentButtons(show = false)
        }
        binding.addShadowView.setOnClickListener { toggleAddContentButtons(show = false) }
        binding.cancelIV.setOnClickListener { clearSearch(triggerReload = true) }
        binding.deleteIB.setOnClickListener {
            val selectedItems = adapter?.getSelectedNotes()
            // Deleting works only in edit mode.
            if (selectedItems != null && adapter?.isInEditMode() == true) {
                if (selectedItems.size <= 0) {
                    Toast.makeText(applicationContext, getString(R.string.you_have_not_selected_any_items),
                        Toast.LENGTH_LONG).show()
                } else {
                    showDeletionDialog(selectedItems)
                }
            }
        }
        binding.optionsIB.setOnClickListener {
            val selectedItems = adapter?.getSelectedNotes()
            val isInEditMode = adapter?.isInEditMode()
            if (selectedItems != null) {
                if (isInEditMode == true) {
                    if (selectedItems.size <= 0) {
                        Toast.makeText(applicationContext, getString(R.string.you_have_not_selected_any_items),
                            Toast.LENGTH_LONG).show()
                    } else {
                        showPopupMenu(selectedItems)
                    }
                } else if (isInEditMode == false) {
                    // Outside edit mode this button toggles search. Opening it focuses the field
                    // with the keyboard; closing it clears with a reload.
                    if (binding.searchLL.visibility != View.VISIBLE) {
                        binding.searchLL.visibility = View.VISIBLE
                        showKeyboard()
                        binding.searchET.requestFocus()
                    } else {
                        hideKeyboard()
                        clearSearch(true)
                        toggleSearchBar(false)
                    }
                }
            }
        }
        binding.searchET.addTextChangedListener(searchTextWatcher)
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Debounce: each change posts a check 500 ms later and reloads only if the text still
        // matches. Typing "a" at 0 ms and "ab" at 200 ms gives a skipped check at 500 ms and one
        // reload at 700 ms. Earlier posts are never cancelled, only ignored.
        override fun afterTextChanged(s: Editable?) {
            val initialSearchText = binding.searchET.text.toString()
            val handler = Handler(Looper.getMainLooper())
            // Reload only once the text has stayed unchanged for the delay
            handler.postDelayed({
                if (initialSearchText == binding.searchET.text.toString()) {
                    loadItems()
                }
            }, 500L)
        }
    }

    private fun showMoveSelectedDialog(selectedItems: MutableList<Note>) {
        // The move runs on the IO dispatcher in lifecycleScope, so it is cancelled if the activity
        // is destroyed.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                MoveSelectedDialogLoader(this@DashboardActivity, selectedItems).load()
            }
        }
    }

    private fun showSetFolderNameDialog() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                renameCurrentFolder()
            }
        }
    }

    private fun showCreateFolderDialog() {
        val settingsEntry = viewModel.getGeneralSettings()
        val linkedIDs = viewModel.getLinkedIDsList()
        // Captured when the dialog opens. It is null at the root.
        val currentFolderID = if (linkedIDs.isNotEmpty()) linkedIDs.last() else null
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.create_folder_dialog_layout, null)
        builder.setView(view)
        val dialog = builder.create()
        val rootLL: LinearLayout = view.findViewById(R.id.rootLL)
        val cancelTV: TextView = view.findViewById(R.id.cancelTV)
        val createFolderTV: TextView = view.findViewById(R.id.createFolderTV)
        val folderTitleET: EditText = view.findViewById(R.id.folderTitleET)

        findChildViews(applicationContext, rootLL, settingsEntry.textSizePreference)
        // Done on the keyboard acts like the create button. Returning false leaves the default IME
        // handling in place.
        folderTitleET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createFolderTV.performClick()
            }
            false
        }
        cancelTV.setOnClickListener {
            // The keyboard is forced visible on show, so it is hidden explicitly on cancel.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            dialog.dismiss()
        }
        createFolderTV.setOnClickListener {
            // A blank or whitespace-only title falls back to the default folder name. Other titles
            // are trimmed.
            val folderName = if (folderTitleET.text.toString().trim().isEmpty()) {
                getString(R.string.new_folder_res)
            } else {
                folderTitleET.text.toString().trim()
            }
            lifecycleScope.launch {
                createFolder(folderName, currentFolderID, dialog)
            }
        }
        dialog.show()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams
            .SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        folderTitleET.requestFocus()
    }

    private fun showPopupMenu(selectedItems: MutableList<Note>) {
        val optionsIB = binding.optionsIB
        val popup = PopupMenu(this, optionsIB)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.dashboard_menu, popup.menu)
        popup.show()
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.optFavourite, R.id.optUnFavourite-> {
                    // Favourite sets pinned to true and unfavourite sets it to false on every
                    // selected item, before persisting.
                    selectedItems.forEach { item ->
                        item.pinned = it.itemId == R.id.optFavourite
                    }
                    lifecycleScope.launch {
                        updateSelectedNotesInBackground(selectedItems)
                    }
                }
            }
            false
        }
    }

    private fun showDeletionDialog(selectedItems: MutableList<Note>) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                prepareDeletion(selectedItems)
            }
        }
    }

    private fun setupAdapter() {
        val linearLayoutManager = LinearLayoutManager(this)
        adapter = NotesAdapter(
            this, mutableListOf(), object : NotesAdapterInterface {
                override fun onEditModeToggled(editModeEnabled: Boolean) {
                    handleEditModeToggled(editModeEnabled)
                }

                override fun onNoteClicked(selectedNotesCount: Int) {
                    binding.toolbar.title = getString(R.string.x_selected, selectedNotesCount)
                }

                // Opening a folder pushes its ID, making it the current level.
                override fun onFolderClicked(clickedFolder: Note) {
                    viewModel.getLinkedIDsList().add(clickedFolder.id)
                    loadItems()
                }

                override fun reloadNotes() {
                    loadItems()
                }

                // Replaces the whole path. For a folder the clicked ID is appended so that folder
                // becomes current. Other item types leave the path at its parent.
                override fun replaceLinkedIDs(
                    itemType: ItemType,
                    linkedIDs: MutableList<Long>,
                    clickedItemID: Long
                ) {
                    viewModel.setLinkedIDsList(linkedIDs)
                    if (itemType == ItemType.FOLDER) {
                        viewModel.getLinkedIDsList().add(clickedItemID)
                    }
                    loadItems()
                }

                override fun clearSearchAndHideSearchBar(triggerReload: Boolean) {
                    clearSearch(triggerReload)
                    toggleSearchBar(false)
                }

                override fun onDragEnded(items: MutableList<ItemDetails>) {
                    lifecycleScope.launch {
                        dragEndedTask(items)
                    }
                }
            },
            this,
            viewModel.getGeneralSettings()
        )

        val callback = ItemMoveCallback(adapter!!)
        touchHelper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(binding.notesRV)
        }
        binding.notesRV.layoutManager = linearLayoutManager
        binding.notesRV.adapter = adapter
    }

    /**
     * Search is hidden in edit mode and reopened on exit only if text remains. The FAB stays
     * hidden while the add menu is open. The path bar is hidden in edit mode and at the root. The
     * options icon switches to search outside edit mode, matching its click handler.
     */
    private fun handleEditModeToggled(isInEditMode: Boolean) {
        if (isInEditMode) {
            toggleSearchBar(false)
        } else if (binding.searchET.text.toString().isNotEmpty()) {
            toggleSearchBar(true)
        }
        if (isInEditMode || binding.addFolderTV.visibility == View.VISIBLE) {
            binding.addNotesFab.hide()
        } else {
            binding.addNotesFab.show()
        }
        binding.toolbar.title = if (!isInEditMode) {
            getString(R.string.notes_text)
        } else {
            getString(R.string.x_selected, adapter?.getSelectedNotes()?.size)
        }
        binding.editTV.text = if (isInEditMode) {
            getString(R.string.cancel_caps)
        } else {
            getString(R.string.edit_caps)
        }
        binding.moveNotesTV.visibility = if (isInEditMode) View.VISIBLE else View.GONE
        binding.directoryPathCS.visibility = if (isInEditMode || viewModel.getLinkedIDsList()
                .isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        setDrawerEnabled(!isInEditMode)
        binding.deleteIB.visibility = if (!isInEditMode) View.GONE else View.VISIBLE
        binding.optionsIB.setImageDrawable(ContextCompat.getDrawable(this, if (isInEditMode) {
            R.drawable.dots_3_icon_secondary
        } else {
            R.drawable.search_icon_secondary
        }))
    }

    /**
     * When disabled, the drawer indicator is hidden and the drawer is locked closed, so a swipe
     * cannot open it either.
     */
    private fun setDrawerEnabled(enabled: Boolean) {
        drawerToggle?.isDrawerIndicatorEnabled = enabled
        binding.mDrawerLayout.setDrawerLockMode(if (enabled)
            DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    private fun goToNoteActivity() {
        val intent = Intent(this, NoteActivity::class.java)
        val linkedIDs = viewModel.getLinkedIDsList()
        if (linkedIDs.isNotEmpty()) {
            // The extra is only set inside a folder. At the root it is absent.
            intent.putExtra(KEY_LINKED_ID, linkedIDs.last())
        }
        startActivity(intent)
    }

    private fun goToListActivity() {
        val intent = Intent(this, ListActivity::class.java)
        val linkedIDs = viewModel.getLinkedIDsList()
        if (linkedIDs.isNotEmpty()) {
            intent.putExtra(KEY_LINKED_ID, linkedIDs.last())
        }
        startActivity(intent)
    }

    fun toggleSearchBar(isVisible: Boolean) {
        binding.searchLL.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * With triggerReload false, the watcher is detached around setText so clearing posts no
     * debounced reload. It is re-attached afterwards, so later typing still reloads. With true,
     * the cleared text reloads after 500 ms.
     */
    fun clearSearch(triggerReload: Boolean) {
        if (!triggerReload) {
            binding.searchET.removeTextChangedListener(searchTextWatcher)
        }
        binding.searchET.setText("")
        if (!triggerReload) {
            binding.searchET.addTextChangedListener(searchTextWatcher)
        }
    }

    override fun onResume() {
        super.onResume()
        updateNotificationDots()
        // Runs only when no authentication is required and the view model reports a backup as due.
        performBackupCheck()
        val handler = Handler(Looper.getMainLooper())
        // Items reload 500 ms after every resume.
        handler.postDelayed({
            loadItems()
        },500L)
    }

    private fun performBackupCheck() {
        if (!isAuthRequired() && viewModel.isBackupDue()) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    backupCheckTask()
                }
            }
        }
    }

    fun loadItems() {
        Log.d("appdbg", "loading items. linkedIDs are ${viewModel.getLinkedIDsList()}")
        // Empty text becomes null, meaning no search filter.
        val searchCriteria = if (binding.searchET.text.toString().isEmpty()) {
            null
        } else {
            binding.searchET.text.toString()
        }
        lifecycleScope.launch {
            // loadItemsWork runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                loadItemsWork(searchCriteria)
            }
        }
    }

    /**
     * This goes through the same helper attached to notesRV. It is null until setupAdapter runs.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper?.startDrag(viewHolder)
    }

    @SuppressLint("InflateParams")
    fun setupDirectoryPath(directoryPath: MutableList<Pair<Long?, String>>) {
        // The path is rebuilt from scratch each time. Without removeAllViews the entries would
        // pile up.
        binding.directoryPathLL.removeAllViews()
        directoryPath.forEach { folder ->
            val folderView = layoutInflater.inflate(R.layout.folder_name_layout, null)
            val folderNameTV: DescriptionTextView = folderView.findViewById(R.id.folderNameTV)
            folderNameTV.text = folder.second
            setPreferredTextSize(folderNameTV, viewModel.getGeneralSettings().textSizePreference)
            // Tapping a path entry navigates to that folder's ID and reloads.
            folderNameTV.setOnClickListener {
                viewModel.navigateToFolder(folder.first)
                loadItems()
            }
            folderView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            binding.directoryPathLL.addView(folderView)
        }
        // One-shot listener: scrolls to the right end only after the rebuilt path has been laid
        // out, so the deepest folder stays visible. It removes itself so later layouts do not
        // re-scroll.
        binding.directoryPathHSV.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.directoryPathHSV.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.directoryPathHSV.fullScroll(View.FOCUS_RIGHT)
            }
        })
    }

    fun showBackupPromptDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.scheduled_backup))
            setMessage(getString(R.string.scheduled_backup_dialog_text, getString(viewModel
                .getBackupFrequencyTimerStringResource())))
            setPositiveButton(getString(R.string.backup_caps)) { dialogInterface: DialogInterface, _: Int ->
                val intent = Intent(this@DashboardActivity, TransferNotesActivity::class.java)
                intent.putExtra(IS_SCHEDULED_BACKUP, true)
                startActivity(intent)
                dialogInterface.dismiss()
            }
            setNegativeButton(getString(R.string.snooze_caps)) { dialogInterface: DialogInterface, _: Int ->
                viewModel.snoozePrompt()
                Toast.makeText(applicationContext, getString(R.string.backup_prompt_has_been_snoozed),
                    Toast.LENGTH_LONG).show()
                dialogInterface.dismiss()
            }
            setNeutralButton(getString(R.string.go_to_settings_caps)) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
                val intent = Intent(this@DashboardActivity, SettingsActivity::class.java)
                intent.putExtra(KEY_GO_TO_SCHEDULED_BACKUP_SETTINGS, true)
                startActivity(intent)
                finish()
            }
        }
        val dialog = alertDialogBuilder.create()
        // Back and outside taps do not dismiss it; one of the three buttons must be chosen.
        dialog.setCancelable(false)
        dialog.show()
        // getButton returns the buttons only after show(), so the colours are set here.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(applicationContext,
            R.color.black))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(applicationContext,
            R.color.black))
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(applicationContext,
            R.color.black))
    }

    /**
     * The empty-state text and image depend on whether a folder is open and a search is active.
     * They are only updated when there are no items.
     */
    fun handleEmptyState(itemsSize: Int, inFolder: Boolean, searchCriteria: String?) {
        binding.emptyStateLayout.emptyStateLL.visibility = if (itemsSize > 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (itemsSize <= 0) {
            binding.emptyStateLayout.emptyStateTV.text = getString(viewModel.getEmptyStateText(inFolder,
                searchCriteria))
            binding.emptyStateLayout.emptyStateIV.setImageDrawable(ContextCompat.getDrawable(this,
                viewModel.getEmptyStateDrawable(inFolder, searchCriteria)))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back undoes one layer at a time, in this order: drawer, edit mode, add menu, active
        // search, current folder, then the default behaviour.
        when {
            binding.mDrawerLayout.isDrawerOpen(GravityCompat.START) -> {
                binding.mDrawerLayout.closeDrawer(GravityCompat.START)
            }
            // The toolbar and buttons are reset here directly, after the adapter leaves edit mode.
            adapter?.isInEditMode() == true -> {
                adapter?.toggleEditMode(false)
                handleEditModeToggled(false)
            }
            binding.addFolderTV.visibility == View.VISIBLE -> {
                toggleAddContentButtons(false)
            }
            // A visible search bar with empty text falls through. At a folder level it is hidden
            // when the folder is popped.
            binding.searchLL.visibility == View.VISIBLE && binding.searchET.text.toString().isNotEmpty() -> {
                clearSearch(true)
                toggleSearchBar(false)
            }
            viewModel.getLinkedIDsList().isNotEmpty() -> {
                // The watcher is detached here because loadItems below already reloads. Otherwise
                // a second, debounced reload would follow.
                clearSearch(false)
                toggleSearchBar(false)
                viewModel.removeLastLinkedID()
                loadItems()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
}

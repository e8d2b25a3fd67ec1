/*
 * Shows the items flagged for deletion and lets the user recover or permanently delete all of them
 * or a chosen subset, change the sort order, and change the auto-deletion timer. The data lives in
 * DeletedItemsViewModel: the fragment reads flaggedItems and selectedItems from it, and every
 * action that changes data runs on the IO dispatcher, then switches to the main thread to call
 * loadFlaggedItems and updateAutoDeleteText. loadFlaggedItems purges overdue items, reloads,
 * redraws the toolbar and pushes selectedItems into DeleteItemsAdapter. The adapter reports
 * selection changes back through SelectItemsInterface. The host activity must implement
 * SettingsInterface, which onAttach enforces.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.deleteditems

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.SelectableItem
import com.miravex.gino.offlinenotepad.databinding.FragmentDeleteItemsSettingsBinding
import com.miravex.gino.offlinenotepad.enums.AutoDeletionLength
import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType
import com.miravex.gino.offlinenotepad.templates.NotepadFragment
import com.miravex.gino.offlinenotepad.ui.adapters.DeleteItemsAdapter
import com.miravex.gino.offlinenotepad.ui.adapters.SelectItemsInterface
import com.miravex.gino.offlinenotepad.ui.menu.settings.SettingsInterface
import com.miravex.gino.offlinenotepad.utilities.getAutoDeleteTimerStringResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Settings screen for deleted items, wired to DeletedItemsViewModel for data and to the host
 * activity through SettingsInterface.
 */
class DeletedItemsFragment : NotepadFragment() {
    /**
     * Set in onCreateView; the binding getter throws a NullPointerException if read while this is
     * null.
     */
    private var _binding: FragmentDeleteItemsSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Resolved lazily by Koin on first access, so it is only touched once the fragment is
     * attached.
     */
    private val viewModel : DeletedItemsViewModel by viewModel()
    /**
     * Null until setupLayout builds it, which is why loadFlaggedItems and the select-all listener
     * use safe calls.
     */
    internal var deleteItemsAdapter: DeleteItemsAdapter? = null

    /**
     * Assigned in onAttach; onResume reads it, so that order must hold or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var listener : SettingsInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDeleteItemsSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than in onCreateView so every binding view and requireContext are
        // available.
        setupLayout()
    }

    private fun setupLayout() {
        updateAutoDeleteText()

        binding.deleteAfterLL.setOnClickListener {
            showAutoDeleteTimerDialog()
        }

        binding.deleteAllLL.setOnClickListener {
            // Checking the whole flagged list keeps the confirmation dialog from opening when
            // there is nothing to delete.
            if (viewModel.flaggedItems.isEmpty())
                Toast.makeText(requireContext(), getString(R.string.have_no_items_to_delete),
                    Toast.LENGTH_SHORT).show()
            else
                showDeleteAllDialog()
        }

        binding.recoverAllLL.setOnClickListener {
            if (viewModel.flaggedItems.isEmpty())
                Toast.makeText(requireContext(), getString(R.string.no_items_to_recover),
                    Toast.LENGTH_SHORT).show()
            else
                showRecoverAllDialog()
        }

        binding.recoverSelectedIV.setOnClickListener {
            // Uses the view model's count of checked items, not the list size, so an unticked list
            // still shows the toast.
            if (viewModel.countSelectedItems() <= 0)
                Toast.makeText(requireContext(), getString(R.string.you_have_not_selected_any_items_to_recover),
                    Toast.LENGTH_SHORT).show()
            else
                showRecoverSelectedDialog()
        }

        binding.deleteSelectedIV.setOnClickListener {
            if (viewModel.countSelectedItems() <= 0)
                Toast.makeText(requireContext(), getString(R.string.you_have_not_selected_any_items_to_delete),
                    Toast.LENGTH_SHORT).show()
            else
                showDeleteSelectedDialog()
        }

        binding.sortByIV.setOnClickListener {
            showSortByDialog()
        }

        binding.markedForDeletionRV.layoutManager = LinearLayoutManager(requireContext())

        //Starting empty; will be populated in a different method
        deleteItemsAdapter = DeleteItemsAdapter(requireContext(), ArrayList(),
            viewModel.getGeneralSettings(), viewModel.getAutoDeleteTimerSetting(),
            object : SelectItemsInterface {
                // The adapter hands back its current items; storing a mutable copy as
                // selectedItems keeps the view model in step, and updateAdapterTools then redraws
                // the count and button visibility.
                override fun onItemsUpdated(items: List<SelectableItem>) {
                    viewModel.selectedItems = items.toMutableList()
                    updateAdapterTools()
                }
            })
        binding.markedForDeletionRV.adapter = deleteItemsAdapter
        // Fills the empty adapter and sets up the select-all controls.
        loadFlaggedItems()
    }

    internal fun loadFlaggedItems() {
        // lifecycleScope cancels this work if the fragment is destroyed mid-load.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Purging runs before loading, so items whose timer has run out never appear in
                // the list.
                viewModel.deleteOverdueItems()
                viewModel.loadFlaggedItems()

                // View and adapter updates must happen on the main thread, so the results are
                // applied here after the IO work.
                withContext(Dispatchers.Main) {
                    updateAdapterTools()
                    // The timer setting is passed along with the items each time the data is
                    // replaced.
                    deleteItemsAdapter?.replaceData(viewModel.getAutoDeleteTimerSetting(), viewModel.selectedItems)

                    // Uncheck select all checkbox to remain with consistent function
                    if (binding.selectAllCB.isChecked)
                        // On later calls the listener installed below by the previous load is
                        // still attached, so this toggle also runs toggleAllSelectedItems(false)
                        // and refreshes the adapter.
                        binding.selectAllCB.toggle()
                    // The count text acts as a label for the checkbox; performClick flips it and
                    // fires its change listener.
                    binding.markedItemsCountTV.setOnClickListener {
                        // Just click the Select All checkbox instead of replicating logic
                        binding.selectAllCB.performClick()
                    }
                    // setOnCheckedChangeListener replaces any earlier listener, so reinstalling it
                    // on every load never stacks duplicates.
                    binding.selectAllCB.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.toggleAllSelectedItems(isChecked)
                        deleteItemsAdapter?.replaceData(viewModel.getAutoDeleteTimerSetting(), viewModel.selectedItems)
                    }
                }
            }
        }
    }

    private fun showSortByDialog() {
        val options = arrayOf(getString(R.string.deletion_time), getString(R.string.alphabetically))
        // Index 0 is deletion time and 1 is alphabetical, matching the order of options above.
        val checkedItem = if (viewModel.sortByDeletionDate) 0 else 1

        // The framework AlertDialog is used here because the OK handler casts the dialog to that
        // class to read its list.
        AlertDialog.Builder(requireContext(), R.style.CustomDialog)
            .setTitle(getString(R.string.sort_by_dots))
            .setSingleChoiceItems(options, checkedItem, null)
            .setPositiveButton(getString(R.string.ok_caps)) { dialog, _ ->
                dialog.dismiss()

                // The single-choice listener is null, so the choice is read from the list at
                // confirm time; row 1 (alphabetical) sets the flag to false.
                viewModel.sortByDeletionDate =
                    ((dialog as AlertDialog).listView.checkedItemPosition == 0)
                // The list is only rebuilt through loadFlaggedItems, so it is reloaded after the
                // flag changes.
                loadFlaggedItems()
                updateAutoDeleteText()
            }
            .setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun showRecoverSelectedDialog() {
        // The count is taken when the dialog opens and is only used in the title.
        val count = viewModel.countSelectedItems()
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.CustomDialog)
        with (builder) {
            setTitle(getString(R.string.recover_x_items, count))
            setMessage(getString(R.string.recover_x_items_description))

            // The dialog stays open until recovery finishes on IO; the list is refreshed and the
            // toast shown only after that.
            setPositiveButton(getString(R.string.recover_caps)) { dialog, _ ->
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        viewModel.recoverSelectedItems()

                        withContext(Dispatchers.Main) {
                            loadFlaggedItems()
                            updateAutoDeleteText()

                            dialog.dismiss()
                            Toast.makeText(requireContext(), getString(R.string.selected_items_recovered),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ -> dialog.dismiss() }
        }
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.show()
    }

    private fun showDeleteSelectedDialog() {
        val count = viewModel.countSelectedItems()
        // No CustomDialog style here, so the button colours are set by hand after show.
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        with (builder) {
            setTitle(getString(R.string.permanently_delete_x_items, count))
            setMessage(getString(R.string.permanently_delete_x_items_description, count))

            setPositiveButton(getString(R.string.delete_caps)) { dialog, _ ->
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        viewModel.deleteSelectedItems()

                        withContext(Dispatchers.Main) {
                            loadFlaggedItems()
                            updateAutoDeleteText()

                            dialog.dismiss()
                            Toast.makeText(requireContext(), getString(R.string.selected_items_permanently_deleted),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ -> dialog.dismiss() }
        }
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.show()

        // getButton only returns the buttons once the dialog has been shown; called before show it
        // gives null and the colour calls would fail.
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        positiveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkThemeError))
        negativeButton.setTextColor(ContextCompat
            .getColor(requireContext(), R.color.darkThemeBackgroundPrimary))
    }

    private fun showDeleteAllDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        with (builder) {
            setTitle(getString(R.string.permanently_delete_all_title))
            // The message embeds the number of flagged items when the dialog opens, not when the
            // user confirms.
            setMessage(getString(R.string.are_you_sure_permanently_delete_items,
                viewModel.flaggedItems.size))

            setPositiveButton(getString(R.string.delete_caps)) { dialog, _ ->
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        // Runs off the main thread; the refresh and toast follow only after the
                        // deletion returns.
                        viewModel.permanentlyDeleteAllDeletedItems()

                        withContext(Dispatchers.Main) {
                            loadFlaggedItems()
                            updateAutoDeleteText()

                            dialog.dismiss()
                            Toast.makeText(requireContext(), getString(R.string.all_deleted_items_permanently_deleted),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ -> dialog.dismiss() }
        }
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.show()

        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        positiveButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkThemeError))
        negativeButton.setTextColor(ContextCompat
            .getColor(requireContext(), R.color.darkThemeBackgroundPrimary))
    }

    private fun showRecoverAllDialog() {
        // Built with CustomDialog like the recover-selected dialog, so no manual button colouring
        // follows.
        val builder = androidx.appcompat.app.AlertDialog.Builder(
            requireContext(), R.style.CustomDialog
        )
        with (builder) {
            setTitle(getString(R.string.recover_all_title))
            setMessage(getString(R.string.recover_all_dialog_description))

            setPositiveButton(getString(R.string.recover_caps)) { dialog, _ ->
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        // Recovery runs on IO; the view model's lists are reread by
                        // loadFlaggedItems afterwards rather than updated here.
                        viewModel.recoverAllDeletedItems()

                        withContext(Dispatchers.Main) {
                            loadFlaggedItems()
                            updateAutoDeleteText()

                            dialog.dismiss()
                            Toast.makeText(requireContext(), getString(R.string.all_deleted_items_recovered),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ -> dialog.dismiss() }
        }
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.show()
    }

    private fun showAutoDeleteTimerDialog() {
        val options = arrayOf(getString(R.string.instantly), getString(R.string.days_3),
            getString(R.string.week_1), getString(R.string.week_2),
            getString(R.string.month_1_recommended), getString(R.string.month_2))
        // The when must cover every AutoDeletionLength, so adding a value fails to compile until
        // it gets a row; indexes mirror the options array.
        val checkedItem = when (viewModel.getAutoDeleteTimerSetting()) {
            AutoDeletionLength.INSTANTLY -> 0
            AutoDeletionLength.DAYS_3 -> 1
            AutoDeletionLength.WEEKS_1 -> 2
            AutoDeletionLength.WEEKS_2 -> 3
            AutoDeletionLength.MONTHS_1 -> 4
            AutoDeletionLength.MONTHS_2 -> 5
        }

        AlertDialog.Builder(requireContext(), R.style.CustomDialog)
            .setTitle(getString(R.string.permanently_delete_after))
            .setSingleChoiceItems(options, checkedItem, null)
            .setPositiveButton(getString(R.string.ok_caps)) { dialog, _ ->
                dialog.dismiss()
                // The raw row index is handed to the view model; picking the two-week row passes
                // 3.
                viewModel.setAutoDeleteTimer((dialog as AlertDialog).listView.checkedItemPosition)
                // Reloading runs deleteOverdueItems with the new timer, so shortening it, for
                // example to instantly, can purge items immediately.
                loadFlaggedItems()
                updateAutoDeleteText()
            }
            .setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    internal fun updateAutoDeleteText() {
        // The utility maps the current setting to a string resource id, which getString then
        // resolves.
        val autoDeleteTimerTextRes = getAutoDeleteTimerStringResource(viewModel.getAutoDeleteTimerSetting())

        binding.autoDeleteAfterTV.text = getString(autoDeleteTimerTextRes)
    }

    internal fun updateAdapterTools() {
        // With no flagged items this shows the empty message; otherwise, for example, four flagged
        // items with two ticked show the x_selected text with 2.
        binding.markedItemsCountTV.text =
            if (viewModel.flaggedItems.isEmpty())
                getString(R.string.there_are_currently_no_items_marked_for_deletion)
            else
                getString(R.string.x_selected, viewModel.countSelectedItems())
        // Sorting is hidden when the list is empty, since there is nothing to order.
        binding.sortByIV.visibility =
            if (viewModel.flaggedItems.isEmpty()) View.GONE else View.VISIBLE
        // Select-all and both bulk buttons need flagged items and a non-empty selectedItems list;
        // either being empty hides them.
        binding.selectAllCB.visibility =
            if (viewModel.flaggedItems.isEmpty()
                || viewModel.selectedItems.isEmpty()
            ) View.GONE else View.VISIBLE
        binding.recoverSelectedIV.visibility =
            if (viewModel.flaggedItems.isEmpty()
                || viewModel.selectedItems.isEmpty()
            ) View.GONE else View.VISIBLE
        binding.deleteSelectedIV.visibility =
            if (viewModel.flaggedItems.isEmpty()
                || viewModel.selectedItems.isEmpty()
            ) View.GONE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast when attached to a host that does not implement SettingsInterface, so
        // listener is always set before onResume.
        if (context is SettingsInterface)
            listener = context
        else {
            throw ClassCastException("$context must implement SettingsInterface.")
        }
    }

    override fun onResume() {
        super.onResume()

        // Tells the host which settings screen is now showing each time this fragment resumes.
        listener.onFragmentResumed(SettingsFragmentType.DELETED_ITEMS)
    }
}

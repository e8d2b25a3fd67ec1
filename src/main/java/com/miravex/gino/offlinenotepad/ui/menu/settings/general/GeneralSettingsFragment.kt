/*
 * Shows the general settings screen and keeps its controls in step with stored preferences through
 * GeneralSettingsViewModel. When the view is created, the checkboxes and radio groups are first
 * filled from stored values, and only then are change listeners attached, so each later user
 * change is written straight through the view model. The host activity must implement
 * SettingsInterface; it is captured in onAttach and is told when the screen resumes and when a
 * text size change needs a recreate. Deleting revisions goes through a confirmation dialog that
 * runs the deletion on the IO dispatcher and then returns to the main thread for UI updates.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.general

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.FragmentGeneralSettingsBinding
import com.miravex.gino.offlinenotepad.enums.ItemOrdering
import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType
import com.miravex.gino.offlinenotepad.enums.TextSize
import com.miravex.gino.offlinenotepad.templates.NotepadFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.SettingsInterface
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralSettingsFragment : NotepadFragment() {

    /**
     * Backing field for the view binding; the binding getter throws if it is read before
     * onCreateView has assigned it.
     */
    private var _binding: FragmentGeneralSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * The host cast in onAttach; onResume and the text size listener both rely on it being set
     * first.
     */
    private lateinit var listener: SettingsInterface
    private val viewModel: GeneralSettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        _binding = FragmentGeneralSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGeneralSettingsLayout()
    }

    private fun setupGeneralSettingsLayout() {
        // Controls are set from stored values before any listener is attached, so filling them
        // here doesn't fire writes back to storage.
        val generalSettings = viewModel.getGeneralSettings()
        binding.showNoteIconsCB.isChecked = generalSettings.showNoteIcons
        binding.showListIconsCB.isChecked = generalSettings.showListIcons
        binding.showFolderIconsCB.isChecked = generalSettings.showFolderIcons
        binding.makeTitlesWrapLinesCB.isChecked = generalSettings.makeLongTitlesWrapLines
        binding.previewItemBodiesCB.isChecked = generalSettings.previewItemBodies
        binding.saveNoteRevisionsCB.isChecked = viewModel.getSaveNoteRevisions()

        binding.showNoteIconsCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowNoteIcons(isChecked)
        }

        binding.showListIconsCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowListIcons(isChecked)
        }

        binding.showFolderIconsCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowFolderIcons(isChecked)
        }

        binding.makeTitlesWrapLinesCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setLongTitlesSpanMultipleLines(isChecked)
        }

        binding.saveNoteRevisionsCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setSaveNoteRevisions(isChecked)
        }

        binding.deleteRevisions.setOnClickListener {
            showDeleteRevisionsDialog()
        }

        binding.previewItemBodiesCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPreviewItemBodies(isChecked)
        }

        when (generalSettings.itemOrdering) {
            ItemOrdering.ALPHABETICALLY -> binding.orderAlphabeticallyRB.isChecked = true
            ItemOrdering.DRAG_REORDER -> binding.orderDraggingRB.isChecked = true
        }

        when (generalSettings.textSizePreference) {
            TextSize.XSMALL -> binding.xSmallTextRB.isChecked = true
            TextSize.SMALL -> binding.smallTextRB.isChecked = true
            TextSize.REGULAR -> binding.regularTextRB.isChecked = true
            TextSize.LARGE -> binding.largeTextRB.isChecked = true
            TextSize.XLARGE -> binding.xLargeTextRB.isChecked = true
            TextSize.XXLARGE -> binding.xxLargeTextRB.isChecked = true
        }

        // Stores the ordering that matches the newly checked button's id; unlike the text size
        // group below, no recreate is requested.
        binding.itemOrderingRG.setOnCheckedChangeListener { _, checkedId ->
            viewModel.updateItemOrderingPreference(checkedId)
        }

        binding.textSizeRG.setOnCheckedChangeListener { _, checkedId ->
            viewModel.updateTextSizePreference(checkedId)

            // Each text size change asks the host to recreate the general settings screen, and
            // only after the new size has been stored.
            listener.onRecreateNeeded(SettingsFragmentType.GENERAL_SETTINGS)
        }

        // The list progress options come from separate view model getters rather than from
        // generalSettings, but they follow the same set-then-listen order.
        binding.creatingListsDisplayProgressCB.isChecked = viewModel.getCreatingListsShowProgressBar()
        binding.creatingListsDisplayProgressAsPercentageCB.isChecked = viewModel.getCreatingListsShowProgressAsPercentage()

        binding.creatingListsDisplayProgressCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCreatingListsShowProgressBar(isChecked)
        }

        binding.creatingListsDisplayProgressAsPercentageCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCreatingListsShowProgressAsPercentage(isChecked)
        }
    }

    private fun showDeleteRevisionsDialog() {
        hideKeyboard(activity)
        // deleteRevisions is checkable, so a click leaves it checked; clearing it lets it act as a
        // plain button each time the dialog opens.
        binding.deleteRevisions.isChecked = false
        val alertBuilder = AlertDialog.Builder(requireContext())
        // Inflated with no parent because the dialog supplies its own container through setView.
        val view = layoutInflater.inflate(R.layout.delete_all_revisions_dialog, null)
        alertBuilder.setView(view)
        val dialog = alertBuilder.create()
        val stopSavingRevisionsCB = view.findViewById<CheckBox>(R.id.stopSavingRevisionsCB)
        val cancelTV = view.findViewById<TextView>(R.id.cancelTV)
        val deleteTV = view.findViewById<TextView>(R.id.deleteTV)
        cancelTV.setOnClickListener {
            hideKeyboard(activity)
            dialog.dismiss()
        }
        deleteTV.setOnClickListener {
            // The coroutine is tied to the fragment's lifecycle, and the deletion itself runs on
            // the IO dispatcher off the main thread.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.deleteRevisions()
                    // The checkbox, dialog and toast must be handled on the main thread.
                    withContext(Dispatchers.Main) {
                        // Unchecking saveNoteRevisionsCB fires its listener, which stores the
                        // disabled setting, so the dialog checkbox turns revision saving off as
                        // well as updating the display.
                        if (stopSavingRevisionsCB.isChecked) binding.saveNoteRevisionsCB.isChecked = false
                        dialog.dismiss()
                        Toast.makeText(
                            activity,
                            getString(R.string.revisions_deleted),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
        dialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails unless the host context implements SettingsInterface; the rethrown
        // exception names the context so the failure is easier to trace.
        try {
            listener = context as SettingsInterface
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString()
                    + " must implement SettingsInterface.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Tells the host each time this screen resumes, identifying it as GENERAL_SETTINGS.
        listener.onFragmentResumed(SettingsFragmentType.GENERAL_SETTINGS)
    }
}

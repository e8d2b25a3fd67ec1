/*
 * Lets the user either import notes from a chosen plain-text file or export notes to a file, using
 * collapsible sections whose contents and visibility come from state kept in
 * TransferNotesViewModel. On create, notes are fetched on the IO dispatcher before any listener is
 * wired. After that, every radio, checkbox or file change writes into the view model and calls
 * updateSections, which re-reads labels and visibilities from it. Continue validates through the
 * view model, then imports, or opens a dialog that exports either to a folder picked through the
 * document-tree picker or to an internal file shared through a chooser; both routes come back
 * through onActivityResult. When the launching intent carries IS_SCHEDULED_BACKUP, the export
 * choices are preset and the export dialog opens without user input.
 */
package com.miravex.gino.offlinenotepad.ui.menu.transfer

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.SelectableItem
import com.miravex.gino.offlinenotepad.databinding.ActivityTransferNotesBinding
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.ui.adapters.ImportItemsAdapter
import com.miravex.gino.offlinenotepad.ui.adapters.SelectItemsInterface
import com.miravex.gino.offlinenotepad.utilities.IS_SCHEDULED_BACKUP
import com.miravex.gino.offlinenotepad.utilities.createExternalStorageExportFile
import com.miravex.gino.offlinenotepad.utilities.createInternalStorageExportFile
import com.miravex.gino.offlinenotepad.utilities.extractFileData
import com.miravex.gino.offlinenotepad.utilities.getExportFileName
import com.miravex.gino.offlinenotepad.utilities.obtainUriContent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.cachapa.expandablelayout.ExpandableLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

// codes used with intents for onActivityResult()
const val CHOOSE_FILE_REQUEST_CODE = 2057 // any number
/**
 * Each request code must differ from the other two, because onActivityResult tells the three flows
 * apart only by this value.
 */
const val CHOOSE_FOLDER_FOR_SCOPED_ACCESS_REQUEST_CODE = 3657 // any number
const val SHARE_EXPORTED_FILE_REQUEST_CODE = 5849

class TransferNotesActivity : NotepadActivity() {

    /**
     * Assigned in onCreate before loadAllItems runs, so every later use of binding sees an
     * inflated layout; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityTransferNotesBinding

    /**
     * Obtained lazily through Koin's viewModel delegate, so it is scoped to this activity and kept
     * across configuration changes.
     */
    internal val viewModel: TransferNotesViewModel by viewModel()
    /**
     * Null until setupImportUI runs, which is why each use goes through ?. so that calls made
     * before setup do nothing.
     */
    private var importItemsAdapter : ImportItemsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupUI runs only once fetchNotes has finished, so the export guard in the transfer-type
        // listener never reads allItems before the notes are loaded.
        loadAllItems()
    }

    /**
     * requestCode is not examined, so any permission result is handled the same way, and only the
     * first grant result counts.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Even with a grant on record, on API 23 and later a missing READ_EXTERNAL_STORAGE
            // permission ends the activity; otherwise a scheduled backup goes straight to export.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                finish()
            } else {
                intent.extras?.let {
                    if (it.getBoolean(IS_SCHEDULED_BACKUP)) {
                        skipToExportProcess()
                    }
                }
            }
        } else {
            showPermissionsRequiredDialog()
        }
    }

    /**
     * The dialog cannot be cancelled and its single button finishes the activity, so a denial
     * always leaves this screen.
     */
    private fun showPermissionsRequiredDialog() {
        AlertDialog.Builder(this, R.style.CustomDialog)
            .setTitle(getString(R.string.storage_permissions_required))
            .setMessage(getString(R.string.grant_storage_permissions_description))
            .setPositiveButton(getString(R.string.ok_caps))
            { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun loadAllItems() {
        // IO work and UI work are nested: fetchNotes runs off the main thread, then setupUI and
        // the scheduled-backup check run on Main inside the same coroutine, tied to the activity
        // lifecycle.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.fetchNotes()
                withContext(Dispatchers.Main) {
                    setupUI()
                    intent.extras?.let {
                        if (it.getBoolean(IS_SCHEDULED_BACKUP)) {
                            skipToExportProcess()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each checked state fires a listener from setupUI: exportRB sets the transfer type, or, with
     * no notes, unchecks itself and shows a toast, and exportTypeReImportRB sets the export type
     * and calls updateSections. That update resets the revisions checkbox to the suggested value,
     * so the checkbox is set to true only after the export type has been chosen. The order of
     * these three lines matters.
     */
    internal fun skipToExportProcess() {
        binding.exportRB.isChecked = true
        binding.exportTypeReImportRB.isChecked = true
        binding.includeNoteRevisionsCB.isChecked = true
        // Toggles the revisions section the same way a tap on its header would.
        binding.exportIncludeRevisionsLL.performClick()
        showExportDialog()
    }

    /**
     * Must run on the main thread after fetchNotes, because the listeners here read
     * viewModel.allItems and write view-model state that updateSections reads back.
     */
    internal fun setupUI() {
        binding.closeIB.setOnClickListener {
            finish()
        }
        binding.transferTypeRG.setOnCheckedChangeListener { _, checkedId ->
            //prevent export selection if there are no notes to export
            if (viewModel.allItems.isEmpty() && checkedId == R.id.exportRB) {
                binding.exportRB.isChecked = false
                viewModel.transferType = null
                updateSections()
                Toast.makeText(applicationContext,
                    getString(R.string.no_notes_to_export), Toast.LENGTH_LONG)
                    .show()
            } else {
                val transferType = when (checkedId) {
                    R.id.importRB -> TransferNotesViewModel.TransferType.IMPORT
                    R.id.exportRB -> TransferNotesViewModel.TransferType.EXPORT
                    else -> null
                }
                viewModel.transferType = transferType
                updateSections()
                // After a valid choice the header is clicked in code, toggling its section closed
                // in the same way a user tap would.
                if (transferType != null) {
                    binding.transferTypeLL.performClick()
                }
            }
        }

        setupImportUI()
        setupExportUI()

        // The banner is cleared first so that a stale message never stays up, then it is either
        // filled with the new validation error or the transfer starts.
        binding.continueTV.setOnClickListener {
            toggleErrorBanner(null)
            viewModel.getValidationError().let {
                if (it != null) {
                    toggleErrorBanner(it)
                } else {
                    handleTransfer()
                }
            }

        }

        // Pairs each header row with its expandable body and chevron; all five sections share the
        // same toggle and rotation behaviour.
        setExpandListener(
            binding.transferTypeLL, binding.transferTypeEL, binding.transferTypeIV)
        setExpandListener(
            binding.importSelectFileLL, binding.importSelectFileEL, binding.importSelectFileIV)
        setExpandListener(
            binding.importSelectNotesLL, binding.importSelectNotesEL, binding.importSelectNotesIV)
        setExpandListener(
            binding.exportTypeLL, binding.exportTypeEL, binding.exportTypeIV)
        setExpandListener(
            binding.exportIncludeRevisionsLL,
            binding.exportIncludeRevisionsEL,
            binding.exportIncludeRevisionsIV)

        // Toggles the transfer-type section once at startup, the same as a tap on its header.
        binding.transferTypeLL.performClick()
    }

    private fun setupImportUI() {
        binding.importChooseFileTV.setOnClickListener {
            openFileChooser()
        }
        binding.importNotesRV.layoutManager = LinearLayoutManager(this)
        // Starts with an empty list; rows arrive later through replaceData in updateSections once
        // a file has been parsed.
        importItemsAdapter = ImportItemsAdapter(
            this,
            ArrayList(),
            viewModel.getGeneralSettings(),
            object : SelectItemsInterface {
                // Writes the user's selection back into the parsed import data; if no file has
                // been parsed yet, extractedImportData is null and the update is dropped.
                override fun onItemsUpdated(items: List<SelectableItem>) {
                    viewModel.extractedImportData?.rootLevelItems = items.toMutableList()
                }
            })

        // Tapping anywhere on the row flips the checkbox, which then fires the listener below.
        binding.selectAllNotesLL.setOnClickListener {
            binding.importSelectAllCB.isChecked = !binding.importSelectAllCB.isChecked
        }
        // The view model computes the new selection for every root item, and the adapter is given
        // that list in place of its old one.
        binding.importSelectAllCB.setOnCheckedChangeListener { _, isSelectAll ->
            val updatedItems = viewModel.toggleImportableItems(isSelectAll)
            importItemsAdapter?.replaceData(updatedItems)
        }
        binding.importNotesRV.adapter = importItemsAdapter
    }

    private fun openFileChooser() {
        // ACTION_GET_CONTENT limited to text/plain; the picked file comes back under
        // CHOOSE_FILE_REQUEST_CODE.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "text/plain"
        }
        startActivityForResult(intent, CHOOSE_FILE_REQUEST_CODE)
    }

    /**
     * The share chooser code SHARE_EXPORTED_FILE_REQUEST_CODE is tested before the result code, so
     * the backup time is recorded whatever result comes back. Only CHOOSE_FILE_REQUEST_CODE and
     * CHOOSE_FOLDER_FOR_SCOPED_ACCESS_REQUEST_CODE need RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SHARE_EXPORTED_FILE_REQUEST_CODE) {
            viewModel.updateLatestBackupTime()
        } else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CHOOSE_FILE_REQUEST_CODE -> {
                    // A result with no URI shows an error and leaves all import state untouched.
                    val uri: Uri? = data?.data
                    if (uri == null) {
                        toggleErrorBanner(R.string.couldnt_find_data_error)
                        return
                    }
                    // The file is read and parsed before the name lookup, so extractedImportData
                    // is set even if the query below returns a null cursor, though updateSections
                    // is then skipped.
                    val content = obtainUriContent(this, uri)
                    viewModel.extractedImportData = extractFileData(content)
                    contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        cursor.moveToFirst()
                        val fileNameColumnIndex =
                            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // DISPLAY_NAME is read from the first row only, and the name then appears
                        // in the file section through updateSections.
                        viewModel.importedFileName = cursor.getString(fileNameColumnIndex)
                        updateSections()
                        // Collapses or expands the file section after a pick, as a header tap
                        // would.
                        binding.importSelectFileLL.performClick()
                    }
                }

                // Reached after the user picks a folder from the document-tree picker started by
                // createExportFileIntent.
                CHOOSE_FOLDER_FOR_SCOPED_ACCESS_REQUEST_CODE -> {
                    data?.data?.let { directoryUri ->
                        DocumentFile.fromTreeUri(this, directoryUri)?.let { directory ->
                            val fileName = getExportFileName(
                                applicationContext, viewModel.getDateFormatPreference()
                            )
                            // The export goes into a new sub-folder named after the export file,
                            // for example "<name>/<name>.txt". If either creation returns null,
                            // nothing is written and the error is shown.
                            val backupDirectory = directory.createDirectory(fileName)
                            backupDirectory?.createFile(
                                "text/plain",
                                "$fileName.txt")?.let { exportFile ->
                                saveExportFile(exportFile.uri)
                            }
                        }
                    } ?: run {
                        // Runs when the result has no URI, when fromTreeUri yields null, or when
                        // either creation fails, since each nested let then yields null; a
                        // successful saveExportFile returns Unit and skips this block.
                        toggleSpinner(false)
                        toggleErrorBanner(R.string.failed_to_create_export_file)
                    }
                }
            }
            } else if (requestCode == CHOOSE_FOLDER_FOR_SCOPED_ACCESS_REQUEST_CODE) {
                // A cancelled or failed folder pick only hides the spinner that the export dialog
                // turned on; a cancelled file pick needs no cleanup.
                toggleSpinner(false)
            }
    }

    private fun setupExportUI() {
        // The view model always mirrors the checkbox, including when updateSections sets the box
        // in code.
        binding.includeNoteRevisionsCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.includeItemRevisions = isChecked
        }
        // Any other id, such as the cleared state, stores null for exportType.
        binding.exportTypeRG.setOnCheckedChangeListener { _, checkedId ->
            val exportType = when (checkedId) {
                R.id.exportTypeReImportRB -> TransferNotesViewModel.ExportType.ENABLE_REIMPORTING
                R.id.exportTypeReaderFriendlyRB -> TransferNotesViewModel.ExportType.READER_FRIENDLY
                else -> null
            }
            viewModel.exportType = exportType
            updateSections()
            binding.exportTypeLL.performClick()
        }
    }

    /**
     * Passing null hides the banner and empties its text; any resource id shows that string.
     */
    internal fun toggleErrorBanner(@StringRes stringResource: Int?) {
        binding.errorBannerTV.text = stringResource?.let {
            getString(it)
        } ?: ""
        binding.errorBannerTV.visibility = if (stringResource == null) View.GONE else View.VISIBLE
    }

    internal fun toggleSpinner(active: Boolean) {
        binding.progressBar.visibility = if (active) View.VISIBLE else View.GONE
        // While active, the continue label is blanked so the progress bar shows in its place; when
        // inactive, the label is restored from the view model.
        binding.continueTV.text = if (active) "" else getString(viewModel.getContinueStringResource())
    }

    /**
     * With no transfer type chosen, Continue does nothing past validation.
     */
    private fun handleTransfer() {
        when (viewModel.transferType) {
            TransferNotesViewModel.TransferType.IMPORT -> {
                handleImport()
            }
            TransferNotesViewModel.TransferType.EXPORT -> {
                showExportDialog()
            }
            else -> {}
        }
    }

    private fun showExportDialog() {
        val exportOptions = arrayOf(
            getString(R.string.save_notes_to_device),
            getString(R.string.send_notes_to_another_app)
        )
        // Option 0, save to device, is preselected; the positive button reads the list's checked
        // position, so 0 picks a folder and any other value shares the file.
        AlertDialog.Builder(this, R.style.CustomDialog)
            .setTitle(getString(R.string.export_notes_via))
            .setSingleChoiceItems(exportOptions, 0, null)
            .setPositiveButton(getString(R.string.export_caps)) { dialog, _ ->
                dialog.dismiss()
                // The spinner is started here and turned off by whichever export path runs;
                // cancelling the dialog never turns it on.
                toggleSpinner(true)
                if ((dialog as AlertDialog).listView.checkedItemPosition == 0) {
                    createExportFileIntent()
                } else {
                    shareExportFile()
                }
            }
            .setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .create()
            .show()
    }

    private fun handleImport() {
        // Continue stays disabled during the import and is enabled again only on error; a
        // successful import finishes the activity.
        binding.continueTV.isEnabled = false
        toggleSpinner(true)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val errorResource = viewModel.importNotes()
                withContext(Dispatchers.Main) {
                    toggleSpinner(false)
                    if (errorResource != null) {
                        binding.continueTV.isEnabled = true
                        toggleErrorBanner(errorResource)
                    } else {
                        Toast.makeText(applicationContext,
                            getString(R.string.import_successful), Toast.LENGTH_LONG)
                            .show()
                        finish()
                    }
                }
            }
        }
    }

    private fun shareExportFile() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The file is built on IO from the view model's export contents; a null URI shows
                // an error banner instead of the share sheet.
                val exportFileUri = createInternalStorageExportFile(applicationContext,
                    viewModel.getDateFormatPreference(), viewModel.createExportContents())
                withContext(Dispatchers.Main) {
                    exportFileUri?.let {
                        createShareIntent(it)
                    }
                        ?: run {
                        toggleErrorBanner(R.string.failed_to_create_export_file)
                    }
                    // The spinner stops in both cases; the backup time is recorded later, when the
                    // chooser returns.
                    toggleSpinner(false)
                }
            }
        }
    }

    private fun createExportFileIntent() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // The chosen tree URI comes back under CHOOSE_FOLDER_FOR_SCOPED_ACCESS_REQUEST_CODE, where
        // a sub-folder and file are created.
        startActivityForResult(intent, CHOOSE_FOLDER_FOR_SCOPED_ACCESS_REQUEST_CODE)
    }

    private fun saveExportFile(uri: Uri) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Writes the export contents to the given document URI on IO; the main-thread
                // block then records the backup time, shows a toast and finishes.
                createExternalStorageExportFile(
                    applicationContext,
                    viewModel.createExportContents(),
                    uri
                )
                withContext(Dispatchers.Main) {
                    toggleSpinner(false)
                    viewModel.updateLatestBackupTime()
                    Toast.makeText(
                        applicationContext, getString(R.string.export_successful),
                        Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    internal fun createShareIntent(exportFileUri: Uri) {
        // The send intent carries the file as EXTRA_STREAM and is wrapped in a chooser titled with
        // export_file_to.
        Intent(Intent.ACTION_SEND).also { intent ->
            intent.type = "text/plain"
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra(Intent.EXTRA_STREAM, exportFileUri)
            val resolvedIntent =
                Intent.createChooser(intent, getString(R.string.export_file_to))
            // Each activity resolved for the chooser intent is given read and write access to the
            // file URI before the chooser starts.
            val resInfoList = this.packageManager.queryIntentActivities(
                resolvedIntent, PackageManager.MATCH_DEFAULT_ONLY)

            Log.d("notepaddbg", "res info size = ${resInfoList.size}")
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                Log.d("notepaddbg", "packageName = $packageName")
                grantUriPermission(
                    packageName, exportFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            }
            // The result arrives under SHARE_EXPORTED_FILE_REQUEST_CODE in onActivityResult.
            startActivityForResult(resolvedIntent, SHARE_EXPORTED_FILE_REQUEST_CODE)
        }
    }

    /**
     * The expansion value runs from 0 to 1 and maps to a rotation from 0 to 180 degrees; for
     * example, 0.5 halfway through the animation gives 90 degrees.
     */
    private fun setExpandListener(
        layout: LinearLayout,
        expandableLayout: ExpandableLayout,
        chevron: ImageView
    ) {
        layout.setOnClickListener { expandableLayout.toggle(true) }
        expandableLayout.setOnExpansionUpdateListener { expansion, _ ->
            chevron.rotation = expansion * 180
        }
    }

    /**
     * Rebuilds every section from view-model state and clears the banner, so it must be called
     * after any change that the sections depend on.
     */
    private fun updateSections() {
        binding.transferTypeTV.text = getString(viewModel.getTransferTypeResource())
        toggleErrorBanner(null)

        binding.importSelectFileLayout.visibility = viewModel.getImportSelectFileLayoutVisibility()
        binding.importSelectFileTV.text = viewModel.importedFileName?.let {
            getString(R.string.file_selected_name, it)
        } ?: getString(R.string.select_file)

        binding.importSelectNotesLayout.visibility = viewModel.getPreviewImportedFileLayoutVisibility()
        if (binding.importSelectNotesLayout.isVisible) {

            // The format detected in the parsed file decides which preview block shows; a null
            // type hides both and skips the preview below.
            val importType: TransferNotesViewModel.ExportType? = viewModel.getImportType()
            binding.importFormattedItemsLL.visibility = if (importType ==
                TransferNotesViewModel.ExportType.ENABLE_REIMPORTING) View.VISIBLE else View.GONE
            binding.importReaderFriendlyLL.visibility = if (importType ==
                TransferNotesViewModel.ExportType.READER_FRIENDLY) View.VISIBLE else View.GONE

            binding.importSelectNotesTV.text = getString(
                if (importType == TransferNotesViewModel.ExportType.ENABLE_REIMPORTING)
                    R.string.select_items else R.string.preview_file)

            when(importType) {
                TransferNotesViewModel.ExportType.ENABLE_REIMPORTING -> {
                    importItemsAdapter?.replaceData(
                        viewModel.extractedImportData?.rootLevelItems ?: arrayListOf())
                }
                TransferNotesViewModel.ExportType.READER_FRIENDLY -> {
                    val readerFriendlyContent = viewModel.extractedImportData?.readerFriendlyContent
                        ?: getString(R.string.nothing_to_display)
                    // Previews are capped at 1000 characters: 1500 characters show the first 1000
                    // under the "_1000" heading, while exactly 1000 show in full under the plain
                    // heading.
                    binding.readerFriendlyTV.text = getString(
                        if (readerFriendlyContent.length > 1000) {
                            R.string.previewing_reader_friendly_file_1000
                        } else {
                            R.string.previewing_reader_friendly_file
                        })

                    binding.textFileContentsTV.text = if (readerFriendlyContent.length > 1000) {
                        readerFriendlyContent.substring(0, 1000)
                    } else {
                        readerFriendlyContent
                    }
                }
                else -> {}
            }
        }

        binding.exportTypeTV.text = getString(viewModel.getExportTypeResource())
        binding.exportTypeLayout.visibility = viewModel.getExportTypeLayoutVisibility()

        // Visibility comes first. The checkbox write that follows fires the listener from
        // setupExportUI, so includeItemRevisions is reset to the suggestion on every update.
        binding.exportIncludeRevisionsLayout.visibility =
            viewModel.getExportIncludeRevisionsVisibility()

        //apply the suggested state of the include revisions checkbox
        binding.includeNoteRevisionsCB.isChecked = viewModel.getExportRevisionsSuggestion()

        binding.continueFL.visibility = viewModel.getContinueVisibility()
        binding.continueTV.text = getString(viewModel.getContinueStringResource())
    }

    /**
     * The authentication flag in NotepadActivity is true only while the parent's onPause runs and
     * is set false again right after it returns.
     */
    override fun onPause() {
        super.setCanBeAuthenticatedOn(true)
        super.onPause()
        super.setCanBeAuthenticatedOn(false)
    }
}

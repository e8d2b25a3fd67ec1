/*
 * Receives plain text shared from another app and lets the user pick where it goes before it is
 * saved. The incoming intent fills the quoted text. The radio group picks a mode, and the
 * existing-item mode opens a picker dialog over items loaded from the view model. The shared text,
 * the radio choice and the picked item are all stored in the view model, and Continue calls
 * processText off the main thread. A null result opens the dashboard, while an error id is shown
 * in the banner instead.
 */
package com.miravex.gino.offlinenotepad.ui.sharing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.databinding.ActivitySharingBinding
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.ui.adapters.MoveItemsAdapter
import com.miravex.gino.offlinenotepad.ui.adapters.MoveItemsInterface
import com.miravex.gino.offlinenotepad.ui.main.DashboardActivity
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SharingActivity : NotepadActivity() {

    private lateinit var binding: ActivitySharingBinding
    /**
     * Holds the state that the dialog, the radio group and Continue all share, so each of them
     * writes there rather than to fields of the activity.
     */
    private val viewModel: SharingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before the listeners below and handleReceivedIntent touch it,
        // since it is lateinit.
        binding = ActivitySharingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeIB.setOnClickListener {
            goToDashboard()
        }

        binding.continueTV.setOnClickListener {
            handleContinueClicked()
        }

        binding.chosenItemNameTV.setOnClickListener {
            showChooseItemDialog()
        }

        // Switching modes drops any picked item and hides an old error, so a choice made for one
        // mode never carries into another. Choosing the existing-item mode shows the label and
        // opens the picker at once.
        binding.addTextRG.setOnCheckedChangeListener { _, checkedId ->
            viewModel.selectedRadioButtonId = checkedId
            viewModel.selectedItem = null
            binding.errorBannerTV.visibility = View.GONE
            binding.chosenItemNameTV.visibility =
                if (checkedId == R.id.addToExistingItem) View.VISIBLE else View.GONE
            if (checkedId == R.id.addToExistingItem) showChooseItemDialog()
        }

        handleReceivedIntent()
    }

    /**
     * The items are loaded on the IO dispatcher first, so the dialog is only built once they are
     * known.
     */
    private fun showChooseItemDialog() = lifecycleScope.launch {
        val items = withContext(Dispatchers.IO) { viewModel.findAcceptableItems() }

        withContext(Dispatchers.Main) {
            // With no items only a toast appears and no dialog opens.
            if (items.isEmpty())
                Toast.makeText(
                    applicationContext,
                    getString(R.string.not_created_items_yet),
                    Toast.LENGTH_LONG
                ).show()
            else {

                // ----  Settings ----
                val settings = viewModel.getGeneralSettings()

                // ----  Dialog Builder ----
                val builder = AlertDialog.Builder(this@SharingActivity)
                val view = layoutInflater.inflate(R.layout.select_item_dialog_layout, null)
                builder.setView(view)
                val dialog = builder.create()

                // ---- Initializing ----
                val rootLL = view.findViewById<LinearLayout>(R.id.rootLL)
                val aboutToMoveToTV = view.findViewById<TextView>(R.id.aboutToMoveToTV)
                val confirmTV = view.findViewById<TextView>(R.id.confirmTV)
                val closeIV = view.findViewById<ImageView>(R.id.closeIV)
                val moveItemsRV = view.findViewById<RecyclerView>(R.id.moveItemsRV)
                val layoutManager = LinearLayoutManager(this@SharingActivity)
                // The choice confirmed before this dialog opened, which closing it brings back.
                val confirmedItem = viewModel.selectedItem

                findChildViews(applicationContext, rootLL, settings.textSizePreference)

                // ---- Adapter ----
                val adapter = MoveItemsAdapter(
                    this@SharingActivity,
                    items,
                    object : MoveItemsInterface {
                        override fun onItemClicked(clickedItem: Note?) {
                            // The tap is stored right away. Closing the dialog without confirming
                            // brings back the earlier choice that the label shows.
                            viewModel.selectedItem = clickedItem
                            aboutToMoveToTV.text = clickedItem?.titleText ?: ""
                        }
                    },
                    settings
                )

                // ---- Listeners ----
                confirmTV.setOnClickListener {
                    // selectedItem may still hold the earlier confirmed choice, so confirming
                    // without a new tap keeps that choice.
                    if (viewModel.selectedItem == null)
                        Toast.makeText(
                            this@SharingActivity,
                            getString(R.string.please_select_an_item),
                            Toast.LENGTH_LONG
                        ).show()
                    else {
                        binding.chosenItemNameTV.text = getString(
                            R.string.adding_to_item_name,
                            (viewModel.selectedItem?.titleText ?: "")
                        )
                        // The dialog is dismissed rather than cancelled, so the cancel listener
                        // does not run and the tapped item is kept.
                        dialog.dismiss()
                    }
                }

                // ---- Initializing ----
                moveItemsRV.layoutManager = layoutManager
                moveItemsRV.adapter = adapter
                closeIV.setOnClickListener { dialog.cancel() }
                // This runs for the close icon and also for the platform's own cancel paths, such
                // as back, which roll the selection back in the same way.
                dialog.setOnCancelListener { viewModel.selectedItem = confirmedItem }

                // ---- Showing ----
                dialog.show()
            }
        }
    }

    private fun handleReceivedIntent() {
        // Only a plain-text ACTION_SEND is read. Any other intent leaves sharedText as it was. A
        // missing EXTRA_TEXT stores null and leaves the quote blank.
        if (intent?.action == Intent.ACTION_SEND) {
            if (intent.type == "text/plain") {
                val txt = intent.getStringExtra(Intent.EXTRA_TEXT)
                viewModel.sharedText = txt
                binding.quotedTextTV.text = txt
            }
        }
    }

    private fun handleContinueClicked() {
        // Hiding the banner first clears an error from an earlier attempt before the new result
        // arrives.
        binding.errorBannerTV.visibility = View.GONE

        lifecycleScope.launch {
            // The result is a string resource id or null, and it is passed to getString below.
            val error = withContext(Dispatchers.IO) { viewModel.processText() }

            withContext(Dispatchers.Main) {
                if (error != null) {
                    binding.errorBannerTV.text = getString(error)
                    binding.errorBannerTV.visibility = View.VISIBLE
                } else goToDashboard()
            }
        }
    }

    /**
     * Finishing after the start keeps this screen out of the back stack, so back from the
     * dashboard does not return to a share that was already handled.
     */
    fun goToDashboard() {
        startActivity(
            Intent(applicationContext, DashboardActivity::class.java)
        )
        finish()
    }
}

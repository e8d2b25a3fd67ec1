/*
 * Lets the user choose a note or list for a home-screen widget and saves that choice. onCreate
 * builds the adapter in setupUI, then loadData fills it from the view model off the main thread.
 * onResume copies the widget id from the launching intent into the view model. Confirming with an
 * item selected stores the widget/note pairing and broadcasts an update to every widget of this
 * provider.
 */
package com.miravex.gino.offlinenotepad.utilities.homescreenwidgets

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.databinding.ActivityWidgetSettingsBinding
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.ui.adapters.MoveItemsInterface
import com.miravex.gino.offlinenotepad.ui.adapters.SelectItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class WidgetSettingsActivity : NotepadActivity() {

    private lateinit var binding: ActivityWidgetSettingsBinding

    val viewModel : WidgetSettingsViewModel by viewModel()

    /**
     * Nullable because it is created in setupUI, and loadData's callback reaches it through a safe
     * call.
     */
    var selectItemAdapter : SelectItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityWidgetSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
        // Must follow setupUI: if the adapter were still null, replaceData would be skipped and
        // the list would stay empty.
        loadData()

    }

    private fun setupUI() {

        binding.closeIV.setOnClickListener { finish() }

        binding.confirmTV.setOnClickListener {
            if (viewModel.selectedItem == null) {
                Toast.makeText(applicationContext, getString(R.string.please_select_an_item),
                    Toast.LENGTH_LONG).show()
            }
            else {
                updateWidgetData()
            }
        }

        selectItemAdapter =
            SelectItemAdapter(
                mActivity = this,
                acceptableItems = viewModel.acceptableItems,
                moveItemsInterface =  object : MoveItemsInterface {
                    override fun onItemClicked(clickedItem: Note?) {
                        // A null click is ignored, so the previous selection stays.
                        if (clickedItem != null) viewModel.selectedItem = clickedItem
                    }
                },
                generalSettings = viewModel.getGeneralSettings()
            )

        binding.selectItemRV.layoutManager = LinearLayoutManager(this)
        binding.selectItemRV.adapter = selectItemAdapter

    }

    private fun loadData() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO){
                viewModel.locateAcceptableItems()
                withContext(Dispatchers.Main) {
                    // The query runs on the IO dispatcher, but the adapter is updated on Main
                    // because views may only be touched on the UI thread.
                    selectItemAdapter?.replaceData(viewModel.acceptableItems)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is null only when the intent has no extras at all. If extras exist but lack this
        // key, Bundle.getInt yields 0.
        viewModel.widgetId = intent.extras?.getInt("widgetId")
    }

    private fun updateWidgetData() {
        val widgetId = viewModel.widgetId
        // With no widget id nothing is saved, but the screen still closes.
        if (widgetId != null) {
            viewModel.addWidgetIdPair()
            updateHomeScreenWidgets(applicationContext)
        }
        finish()
    }

    override fun finish() {
        // Every close path, including the close icon and confirm, goes through this method and
        // also removes the task.
        super.finishAndRemoveTask()
    }

}

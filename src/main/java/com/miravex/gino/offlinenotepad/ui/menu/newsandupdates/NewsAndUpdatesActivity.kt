/*
 * Shows the list of app updates in a scrolling list. The updates are loaded on the IO dispatcher,
 * and the view is built on the main thread. Building the view also records, through the view
 * model, that the updates have been seen. Pull-to-refresh does not load the updates again: it only
 * records the checked time again, passes it to the adapter and stops the spinner.
 */
package com.miravex.gino.offlinenotepad.ui.menu.newsandupdates

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.miravex.gino.offlinenotepad.databinding.ActivityWhatsNewBinding
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.ui.adapters.NewsAndUpdatesAdapter
import com.miravex.gino.offlinenotepad.utilities.checkAndGetAppUpdates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsAndUpdatesActivity: NotepadActivity() {

    private val viewModel: NewsAndUpdatesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be set before loadUpdates runs, because the coroutine reads it; reading the
        // lateinit field earlier would throw.
        binding = ActivityWhatsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeIB.setOnClickListener { onBackPressed() }

        loadUpdates()
    }

    private fun loadUpdates() {
        lifecycleScope.launch {
            // checkAndGetAppUpdates runs off the main thread; everything that touches views is
            // inside the nested Main context.
            withContext(Dispatchers.IO) {
                val appUpdates = checkAndGetAppUpdates(applicationContext)
                withContext(Dispatchers.Main) {
                    binding.loadingLL.visibility = View.GONE

                    val layoutManager = LinearLayoutManager(applicationContext)
                    // The adapter gets the checked time before the update below stores the new
                    // one, so on first display it compares against the previous value.
                    val newsAndUpdatesAdapter = NewsAndUpdatesAdapter(
                        this@NewsAndUpdatesActivity,
                        appUpdates,
                        viewModel.latestWhatsNewCheckedTime,
                        viewModel.getGeneralSettings()
                    )
                    binding.notesRV.layoutManager = layoutManager
                    binding.notesRV.adapter = newsAndUpdatesAdapter
                    viewModel.updateLatestWhatsNewCheckedTime()

                    val swipeRefreshLayout = binding.refreshLayout
                    // The refresh listener is only attached after the first load completes.
                    swipeRefreshLayout.setOnRefreshListener {
                        viewModel.updateLatestWhatsNewCheckedTime()
                        newsAndUpdatesAdapter.updateLastCheckedTime(viewModel.latestWhatsNewCheckedTime)
                        binding.refreshLayout.isRefreshing = false
                    }
                }
            }
        }
    }

    lateinit var binding: ActivityWhatsNewBinding
}

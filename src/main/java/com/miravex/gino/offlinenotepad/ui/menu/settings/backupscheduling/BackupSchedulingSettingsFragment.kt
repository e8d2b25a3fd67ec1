/*
 * Shows the scheduled-backup settings screen: the time of the latest scheduled backup, the current
 * backup frequency, and a single-choice dialog for picking a new frequency. Reading and storing go
 * through BackupSchedulingSettingsViewModel. The fragment only maps the stored frequency to a
 * dialog row and hands back the chosen row index. After a choice is saved, setupBackupInformation
 * runs again so both labels show the new values. The host must implement SettingsInterface, which
 * is told whenever this screen resumes.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.backupscheduling

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.FragmentBackupSchedulingBinding
import com.miravex.gino.offlinenotepad.enums.BackupFrequencyLength
import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType
import com.miravex.gino.offlinenotepad.templates.NotepadFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.SettingsInterface
import org.koin.androidx.viewmodel.ext.android.viewModel

class BackupSchedulingSettingsFragment : NotepadFragment() {
    private var _binding: FragmentBackupSchedulingBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction; the !! throws if it is read
     * while _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var listener: SettingsInterface
    private val viewModel: BackupSchedulingSettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBackupSchedulingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackupInformation()
    }

    /**
     * Fills both labels from the view model and wires the row click. It is re-run after each saved
     * choice, which overwrites both labels and replaces the click listener.
     */
    private fun setupBackupInformation() {
        binding.latestScheduledBackupInformationTV.text = getString(
            R.string.scheduled_backup_information,
            viewModel.getLatestScheduledBackupTime(requireContext())
        )
        binding.backupFrequencyTV.text = getString(viewModel.getBackupFrequencyTimerStringResource())
        binding.backupScheduleLL.setOnClickListener { showScheduledBackupFrequencyDialog() }
    }

    private fun showScheduledBackupFrequencyDialog() {
        // The order of these rows must match the when below and the index mapping in the view
        // model's setBackupFrequencyTimer, e.g. row 2 is WEEK_1 in all three places.
        val options = arrayOf(
            getString(R.string.hours_24),
            getString(R.string.hours_48),
            getString(R.string.week_1_recommended),
            getString(R.string.week_2),
            getString(R.string.month_1),
            getString(R.string.month_2),
            getString(R.string.never)
        )
        // Preselects the row for the stored frequency, so an unrecognized stored value opens with
        // Never (row 6) checked.
        val selected = when (viewModel.getBackupFrequencyTimer()) {
            BackupFrequencyLength.HOUR_24 -> 0
            BackupFrequencyLength.HOUR_48 -> 1
            BackupFrequencyLength.WEEK_1 -> 2
            BackupFrequencyLength.WEEK_2 -> 3
            BackupFrequencyLength.MONTH_1 -> 4
            BackupFrequencyLength.MONTH_2 -> 5
            BackupFrequencyLength.NEVER -> 6
        }

        AlertDialog.Builder(requireContext(), R.style.CustomDialog)
            .setTitle(getString(R.string.backup_frequency))
            .setSingleChoiceItems(options, selected, null)
            .setPositiveButton(getString(R.string.ok_caps)) { dialog, _ ->
                dialog.dismiss()
                // Passes the checked row index, not an enum. Any index outside 0 to 5, such as 6
                // for the Never row, is stored as NEVER.
                viewModel.setBackupFrequencyTimer((dialog as AlertDialog).listView.checkedItemPosition)
                setupBackupInformation()
            }
            .setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host does not implement SettingsInterface, so
        // listener is set before onResume reads it.
        if (context is SettingsInterface) {
            listener = context
        } else {
            throw ClassCastException("$context must implement SettingsInterface.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to the host each time it becomes visible again.
        listener.onFragmentResumed(SettingsFragmentType.BACKUP_SCHEDULING_SETTINGS)
    }
}

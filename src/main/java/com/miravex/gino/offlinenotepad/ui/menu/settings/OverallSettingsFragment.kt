/*
 * Shows the top-level settings menu and turns a tap on each of its seven rows into a call to the
 * host's goToFragment with the matching SettingsFragmentType. The host is captured in onAttach,
 * which throws if the context does not implement SettingsInterface, so listener is set before any
 * click or resume can use it. On each resume the menu reports SETTINGS_SCREEN to the host, which
 * then refreshes the title and back icon.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.miravex.gino.offlinenotepad.databinding.FragmentOverallSettingsBinding
import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType
import com.miravex.gino.offlinenotepad.templates.NotepadFragment

class OverallSettingsFragment : NotepadFragment() {
    // region UI Components
    private var _binding : FragmentOverallSettingsBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    // endregion

    private lateinit var listener : SettingsInterface

    // region Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOverallSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewClickListener(binding.themesLL, SettingsFragmentType.APP_THEME_SETTINGS)
        setupViewClickListener(binding.screenSettingsLL, SettingsFragmentType.APP_SCREEN_SETTINGS)
        setupViewClickListener(binding.backupSchedulingLL, SettingsFragmentType.BACKUP_SCHEDULING_SETTINGS)
        setupViewClickListener(binding.deletedItemsLL, SettingsFragmentType.DELETED_ITEMS)
        setupViewClickListener(binding.generalSettingsLL, SettingsFragmentType.GENERAL_SETTINGS)
        setupViewClickListener(binding.localisationLL, SettingsFragmentType.LOCALISATION_SETTINGS)
        setupViewClickListener(binding.securityLL, SettingsFragmentType.SECURITY_SETTINGS)
    }

    private fun setupViewClickListener(layout : LinearLayout, fragmentType: SettingsFragmentType) {
        // The type is captured separately for each row, so each row's listener opens its own
        // screen.
        layout.setOnClickListener { listener.goToFragment(fragmentType) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SettingsInterface) {
            listener = context
        }
        else {
            throw ClassCastException("$context must implement SettingsInterface.")
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs when the user pops back to the menu from a sub-screen, so the host's
        // title returns to the settings title.
        listener.onFragmentResumed(SettingsFragmentType.SETTINGS_SCREEN)
    }
    // endregion
}

/*
 * Shows the localisation settings screen. The view model supplies the saved date format and
 * English-only flag, which preset the radio groups, and any later radio change is written back
 * through it. The host activity must implement SettingsInterface. It is told when this screen
 * resumes, and when a language change means the activity must be recreated.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.localisation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.FragmentLocalisationSettingsBinding
import com.miravex.gino.offlinenotepad.enums.DateFormatPreference
import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType
import com.miravex.gino.offlinenotepad.templates.NotepadFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.SettingsInterface
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocalisationSettingsFragment : NotepadFragment() {
    private var _binding: FragmentLocalisationSettingsBinding? = null
    private lateinit var listener: SettingsInterface
    private val viewModel: LocalisationSettingsViewModel by viewModel()
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLocalisationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLocalisationSettingsLayout()
    }

    private fun setupLocalisationSettingsLayout() {
        val generalSettings = viewModel.getGeneralSettings()
        val dateFormatPreference = viewModel.getDateFormatPreference()

        // Both groups are preset before their listeners are attached below, so loading the saved
        // values neither writes them back nor triggers a recreate.
        when (dateFormatPreference) {
            DateFormatPreference.DD_MM_YYYY -> binding.dateFormatDdMmYyyyRB.isChecked = true
            DateFormatPreference.YYYY_MM_DD -> binding.dateFormatYyyyMmDdRB.isChecked = true
            DateFormatPreference.MM_DD_YYYY -> binding.dateFormatMmDdYyyyRB.isChecked = true
        }
        binding.dateFormatRG.setOnCheckedChangeListener { _, checkedId ->
            viewModel.updateDateFormatPreference(checkedId)
        }

        binding.englishRB.isChecked = generalSettings.forceToEnglish
        // Any checked id other than englishRB clears the English flag. The host is asked to
        // recreate only after the new flag has been saved.
        binding.languageRG.setOnCheckedChangeListener { _, checkedId ->
            viewModel.forceAppToEnglish(checkedId == R.id.englishRB)
            listener.onRecreateNeeded(SettingsFragmentType.LOCALISATION_SETTINGS)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener is lateinit, and onResume and the radio callbacks rely on it being set here. A
        // host that does not implement SettingsInterface fails at attach time.
        if (context is SettingsInterface) {
            listener = context
        } else {
            throw ClassCastException("$context must implement SettingsInterface.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports that this settings screen is now showing.
        listener.onFragmentResumed(SettingsFragmentType.LOCALISATION_SETTINGS)
    }
}

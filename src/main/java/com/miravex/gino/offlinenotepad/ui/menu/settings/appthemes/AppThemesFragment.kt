/*
 * Lists the app's colour themes as preview rows and lets the user pick one. Each row is a
 * ThemeSelectionLayoutBinding filled by the same helper with its sample colours, its name and a
 * marker shown only on the theme the view model reports as current. The row's layout id is the key
 * the view model uses both to tell the current theme and to store a new choice. A click saves the
 * theme, refreshes home screen widgets and asks the host activity, which must implement
 * SettingsInterface, to recreate.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.appthemes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.FragmentAppThemesSettingsBinding
import com.miravex.gino.offlinenotepad.databinding.ThemeSelectionLayoutBinding
import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType
import com.miravex.gino.offlinenotepad.templates.NotepadFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.SettingsInterface
import com.miravex.gino.offlinenotepad.utilities.homescreenwidgets.updateHomeScreenWidgets
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppThemesFragment : NotepadFragment() {

    private val viewModel: AppThemesViewModel by viewModel()

    private var _binding: FragmentAppThemesSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var listener: SettingsInterface


    // - Overriden methods --------------------------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppThemesSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppThemesSettingsLayout()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement SettingsInterface; otherwise attaching fails right away instead
        // of at the first callback that uses listener.
        listener = if (context is SettingsInterface) {
            context
        } else {
            throw ClassCastException("$context must implement SettingsInterface.")
        }
    }


    override fun onResume() {
        super.onResume()

        listener.onFragmentResumed(SettingsFragmentType.APP_THEME_SETTINGS)
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }


    // - Private methods ----------------------------------------------------------------------------------------------
    private fun setupAppThemesSettingsLayout() {
        // Each call pairs a row binding with its own layout id. The id must be one that both view
        // model when blocks list; otherwise clicking the row stores the default theme and the row
        // is never marked current. Adding a theme means a new row here plus a branch in both view
        // model methods.
        setThemeClickListener(
            binding.darkModeThemeLayout,
            R.id.darkModeThemeLayout,
            R.color.darkModeThemeBackgroundPrimary,
            R.color.darkModeThemeColourPrimary,
            R.color.darkModeThemeColourSecondary,
            getString(R.string.theme_name_dark_mode),
        )

        setThemeClickListener(
            binding.defaultThemeLayout,
            R.id.defaultThemeLayout,
            R.color.darkThemeBackgroundPrimary,
            R.color.darkThemeColourPrimary,
            R.color.darkThemeColourSecondary,
            getString(R.string.theme_name_default_theme),
        )

        setThemeClickListener(
            binding.richRedThemeLayout,
            R.id.richRedThemeLayout,
            R.color.richRedThemeBackgroundPrimary,
            R.color.richRedThemeColourPrimary,
            R.color.richRedThemeColourSecondary,
            getString(R.string.theme_name_rich_red),
        )

        setThemeClickListener(
            binding.whiteThemeLayout,
            R.id.whiteThemeLayout,
            R.color.whiteThemeBackgroundPrimary,
            R.color.whiteThemeColourPrimary,
            R.color.whiteThemeColourSecondary,
            getString(R.string.theme_name_panda_white),
        )

        setThemeClickListener(
            binding.halloweenThemeLayout,
            R.id.halloweenThemeLayout,
            R.color.halloweenThemeBackgroundPrimary,
            R.color.halloweenThemeColourPrimary,
            R.color.halloweenThemeColourSecondary,
            getString(R.string.theme_name_happy_halloween),
        )

        setThemeClickListener(
            binding.christmasThemeLayout,
            R.id.christmasThemeLayout,
            R.color.christmasThemeBackgroundPrimary,
            R.color.christmasThemeColourPrimary,
            R.color.christmasThemeColourSecondary,
            getString(R.string.theme_name_christmas_2019),
        )

        setThemeClickListener(
            binding.cloudWhiteThemeLayout,
            R.id.cloudWhiteThemeLayout,
            R.color.cloudWhiteThemeBackgroundPrimary,
            R.color.cloudWhiteThemeColourPrimary,
            R.color.cloudWhiteThemeColourSecondary,
            getString(R.string.cloud_white)
        )
    }


    /**
     * The colour arguments are colour resource ids, not colour ints. They are resolved here
     * through requireContext(), which needs the fragment attached, as it is during onViewCreated.
     */
    private fun setThemeClickListener(
        themeLayout: ThemeSelectionLayoutBinding,
        themeLayoutId: Int,
        primaryBackgroundColourId: Int,
        textColourPrimaryId: Int,
        textColourSecondaryId: Int,
        themeName: String,
    ) {
        themeLayout.sampleBackgroundView.setBackgroundColor(ContextCompat.getColor(requireContext(), primaryBackgroundColourId))
        themeLayout.sampleTextPrimaryTV.setTextColor(ContextCompat.getColor(requireContext(), textColourPrimaryId))
        themeLayout.sampleTextSecondaryTV.setTextColor(ContextCompat.getColor(requireContext(), textColourSecondaryId))
        themeLayout.themeNameTV.text = themeName
        // Asked once per row when the view is built. Only one layout id matches the stored theme,
        // so exactly one of the seven rows shows the marker.
        themeLayout.currentTV.visibility = if (viewModel.isCurrentTheme(themeLayoutId)) View.VISIBLE else View.GONE

        themeLayout.baseLL.setOnClickListener {
            // Saving first means the widget refresh and the recreate that follow run after the new
            // theme is stored. The current marker is not moved here; only rebuilding the layout
            // updates it.
            viewModel.setColourTheme(themeLayoutId)
            updateHomeScreenWidgets(requireContext())
            listener.onRecreateNeeded(SettingsFragmentType.APP_THEME_SETTINGS)
        }
    }
}

/*
 * Shows and edits the screen settings: rotation lock, keep-screen-on and the navigation bar colour
 * override. Each control is first set from the view model's stored value and then given a listener
 * that saves the change through the view model. Rotation and keep-screen-on are applied to the
 * host activity at once, while the navigation bar option asks the host to recreate. The host
 * activity must implement SettingsInterface; onAttach enforces this and keeps it as listener,
 * which onResume and the colour listener later use.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.appscreen

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.miravex.gino.offlinenotepad.databinding.FragmentAppScreenSettingsBinding
import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType
import com.miravex.gino.offlinenotepad.templates.NotepadFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.SettingsInterface
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppScreenSettingsFragment : NotepadFragment() {

    private val viewModel: AppScreenSettingsViewModel by viewModel()

    private var _binding: FragmentAppScreenSettingsBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreateView has set it.
     */
    private val binding get() = _binding!!

    private lateinit var listener: SettingsInterface


    // - Overriden methods --------------------------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppScreenSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppDisplaySettingsLayout()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Rejecting other hosts here means the lateinit listener is set before onResume or any
        // click can read it.
        if (context is SettingsInterface) {
            listener = context
        } else {
            throw ClassCastException("$context must implement SettingsInterface.")
        }
    }


    override fun onResume() {
        super.onResume()

        listener.onFragmentResumed(SettingsFragmentType.APP_SCREEN_SETTINGS)
    }


    // - Private methods ----------------------------------------------------------------------------------------------
    private fun setupAppDisplaySettingsLayout() {
        // Only the two sensor orientations are matched, and the view model returns nothing else,
        // so one button is always checked. Setting it before the listener below is attached keeps
        // this initial check from writing the value back.
        when (viewModel.findScreenRotationPreference()) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> binding.landscapeRB.isChecked = true
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT -> binding.portraitRB.isChecked = true
        }

        binding.rotationRG.setOnCheckedChangeListener { _, checkedId: Int ->
            viewModel.updateScreenRotationPreference(checkedId)

            // Re-reads the stored value rather than mapping checkedId here, so the activity gets
            // exactly what was saved, including the portrait fallback for an unknown id.
            this.activity?.requestedOrientation = viewModel.findScreenRotationPreference()
        }

        binding.permanentScreenOnCB.isChecked = viewModel.getPermanentDisplaySetting()

        binding.permanentScreenOnCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPermanentDisplaySetting(isChecked)

            // Applied to the current window immediately; if activity is null because the fragment
            // is detached, only the stored setting changes.
            if (isChecked) this.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else this.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        binding.overrideNavigationBarColourCB.isChecked = viewModel.getOverrideNavigationBarColour()

        binding.overrideNavigationBarColourCB.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOverrideNavigationBarColour(isChecked)

            // Only the stored flag changes here; the host is asked to recreate and is passed this
            // screen's type.
            listener.onRecreateNeeded(SettingsFragmentType.APP_SCREEN_SETTINGS)
        }
    }
}

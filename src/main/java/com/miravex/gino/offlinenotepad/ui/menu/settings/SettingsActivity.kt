/*
 * Hosts every settings screen in one fragment container and moves between them through the
 * SettingsInterface callbacks its fragments call. goToFragment always pushes a back stack entry,
 * and the menu is the bottom entry, so back either pops one screen or, at the menu, leaves for the
 * dashboard. Each fragment reports itself in onResume, which updates the view model's type, the
 * title and the close/back icon. onRecreateNeeded restarts the activity with a boolean extra that
 * onCreate reads to reopen the same screen above a fresh menu.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.ActivitySettingsBinding
import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.ui.main.DashboardActivity
import com.miravex.gino.offlinenotepad.ui.menu.settings.appscreen.AppScreenSettingsFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.appthemes.AppThemesFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.backupscheduling.BackupSchedulingSettingsFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.deleteditems.DeletedItemsFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.general.GeneralSettingsFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.localisation.LocalisationSettingsFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.security.SecuritySettingsFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * These are boolean intent extras read in onCreate, and at most one is honoured, in the order of
 * its if/else chain.
 */
const val KEY_GO_TO_APP_THEMES = "KEY_GO_TO_APP_THEMES"
const val KEY_GO_TO_SCREEN_SETTINGS = "KEY_GO_TO_SCREEN_SETTINGS"
const val KEY_GO_TO_GENERAL_SETTINGS = "KEY_GO_TO_GENERAL_SETTINGS"
const val KEY_GO_TO_LOCALISATION_SETTINGS = "KEY_GO_TO_LOCALISATION_SETTINGS"
const val KEY_GO_TO_SECURITY_SETTINGS = "KEY_GO_TO_SECURITY_SETTINGS"
const val KEY_GO_TO_SCHEDULED_BACKUP_SETTINGS = "KEY_GO_TO_SCHEDULED_BACKUP_SETTINGS"

class SettingsActivity : NotepadActivity(), SettingsInterface {
    private lateinit var binding: ActivitySettingsBinding

    private val viewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()

        // A recreated screen gets its back stack back from the saved state as it was.
        if (savedInstanceState != null) return

        // The menu is pushed first so that a screen opened from an extra sits above it, and back
        // from that screen returns to the menu.
        goToFragment(SettingsFragmentType.SETTINGS_SCREEN)

        // Only a Boolean true matches; missing extras or a non-Boolean value under the key leaves
        // just the menu showing.
        if (intent.extras?.get(KEY_GO_TO_APP_THEMES) == true) {
            goToFragment(SettingsFragmentType.APP_THEME_SETTINGS)
        }
        else if (intent.extras?.get(KEY_GO_TO_SCREEN_SETTINGS) == true) {
            goToFragment(SettingsFragmentType.APP_SCREEN_SETTINGS)
        }
        else if (intent.extras?.get(KEY_GO_TO_GENERAL_SETTINGS) == true) {
            goToFragment(SettingsFragmentType.GENERAL_SETTINGS)
        }
        else if (intent.extras?.get(KEY_GO_TO_LOCALISATION_SETTINGS) == true) {
            goToFragment(SettingsFragmentType.LOCALISATION_SETTINGS)
        }
        else if (intent.extras?.get(KEY_GO_TO_SECURITY_SETTINGS) == true) {
            goToFragment(SettingsFragmentType.SECURITY_SETTINGS)
        }
        else if (intent.extras?.get(KEY_GO_TO_SCHEDULED_BACKUP_SETTINGS) == true) {
            goToFragment(SettingsFragmentType.BACKUP_SCHEDULING_SETTINGS)
        }
    }

    private fun setupUI() {
        binding.closeIV.setOnClickListener { onBackPressed() }
    }

    private fun goToDashboard() {
        startActivity(Intent(this, DashboardActivity::class.java))
        // The dashboard gets no enter animation, and this screen slides down as it leaves.
        overridePendingTransition(0, R.anim.slide_out_down)
        finish()
    }

    override fun onBackPressed() {
        // Back pops while more than the menu entry is on the stack; with only the menu left, it
        // goes to the dashboard instead.
        if (hasFragmentsInStack()) supportFragmentManager.popBackStack()
        else
            goToDashboard()
    }

    private fun hasFragmentsInStack() : Boolean {
        Log.d("ginodbg", "fragment stack count = ${supportFragmentManager.backStackEntryCount}")
        // The test is greater than one, not zero, because the menu itself is a back stack entry;
        // for example, menu plus themes gives 2, so back pops to the menu.
        return supportFragmentManager.backStackEntryCount > 1
    }

    private fun setBackDrawable() {
        binding.closeIV.setImageResource(
            if (hasFragmentsInStack()) R.drawable.ic_back_arrow else R.drawable.close_icon_secondary)
    }

    override fun goToFragment(settingsFragmentType: SettingsFragmentType) {
        // A fragment already held under this type's tag is reused instead of being built again;
        // the tag is the enum's toString.
        val fragment: Fragment = supportFragmentManager.findFragmentByTag(settingsFragmentType.toString())
            ?: when(settingsFragmentType) {
                SettingsFragmentType.SETTINGS_SCREEN -> OverallSettingsFragment()
                SettingsFragmentType.APP_THEME_SETTINGS -> AppThemesFragment()
                SettingsFragmentType.APP_SCREEN_SETTINGS -> AppScreenSettingsFragment()
                SettingsFragmentType.DELETED_ITEMS -> DeletedItemsFragment()
                SettingsFragmentType.GENERAL_SETTINGS -> GeneralSettingsFragment()
                SettingsFragmentType.LOCALISATION_SETTINGS -> LocalisationSettingsFragment()
                SettingsFragmentType.SECURITY_SETTINGS -> SecuritySettingsFragment()
                SettingsFragmentType.BACKUP_SCHEDULING_SETTINGS -> BackupSchedulingSettingsFragment()
            }

        // The same tag names both the fragment and the back stack entry, and replace leaves only
        // the newest screen's view in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, settingsFragmentType.toString())
            .addToBackStack(settingsFragmentType.toString())
            .commit()
    }

    override fun onRecreateNeeded(settingsFragmentType: SettingsFragmentType) {
        val intent = Intent(this, SettingsActivity::class.java)

        // SETTINGS_SCREEN, DELETED_ITEMS and BACKUP_SCHEDULING_SETTINGS add no extra here, so the
        // new activity opens on the menu alone.
        when(settingsFragmentType) {
            SettingsFragmentType.APP_THEME_SETTINGS -> intent.putExtra(KEY_GO_TO_APP_THEMES, true)
            SettingsFragmentType.APP_SCREEN_SETTINGS -> intent.putExtra(KEY_GO_TO_SCREEN_SETTINGS, true)
            SettingsFragmentType.GENERAL_SETTINGS -> intent.putExtra(KEY_GO_TO_GENERAL_SETTINGS, true)
            SettingsFragmentType.LOCALISATION_SETTINGS -> intent.putExtra(KEY_GO_TO_LOCALISATION_SETTINGS, true)
            SettingsFragmentType.SECURITY_SETTINGS -> intent.putExtra(KEY_GO_TO_SECURITY_SETTINGS, true)
            else -> {}
        }

        startActivity(intent)
        // Finishing removes the old instance, so back from the restarted screen does not return to
        // it.
        finish()
    }

    override fun onFragmentResumed(settingsFragmentType: SettingsFragmentType) {
        // The type must be set before getTitleResource, which reads it.
        viewModel.settingsType = settingsFragmentType
        binding.titleTV.text = getString(viewModel.getTitleResource())
        Log.d("ginodbg", "onFragmentResumed fragment stack count = ${supportFragmentManager.backStackEntryCount}")
        // This runs here and not in goToFragment because commit is asynchronous, so the stack
        // count is only current once the fragment has resumed.
        setBackDrawable()
    }
}

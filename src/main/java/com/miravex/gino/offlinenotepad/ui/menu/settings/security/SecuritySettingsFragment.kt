/*
 * Builds the security settings screen from stored state and reacts to the user's changes.
 * setupSecuritySettingsLayout derives one SecurityStatus from the stored PIN and the activity's
 * biometric status, shows or hides rows to match, fills in the texts and then attaches the row and
 * switch listeners. It runs on every resume and again after each fingerprint change, so the screen
 * is rebuilt from storage each time rather than patched. Turning the PIN off or creating one hands
 * over to another activity, and enabling fingerprint unlocking goes through the activity's
 * biometric prompt. The two dialogs map a stored length to a list position and write the chosen
 * position back through the view model.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.security

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.FragmentSecuritySettingsBinding
import com.miravex.gino.offlinenotepad.enums.InactivityLength
import com.miravex.gino.offlinenotepad.enums.ResetTimerLength
import com.miravex.gino.offlinenotepad.enums.SecurityStatus
import com.miravex.gino.offlinenotepad.enums.SettingsFragmentType
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.templates.NotepadFragment
import com.miravex.gino.offlinenotepad.ui.menu.settings.SettingsInterface
import com.miravex.gino.offlinenotepad.ui.menu.settings.security.createpassword.CreatePasswordActivity
import com.miravex.gino.offlinenotepad.ui.menu.settings.security.enterpassword.EnterPasswordActivity
import com.miravex.gino.offlinenotepad.utilities.DISABLE_PIN_KEY

import org.koin.androidx.viewmodel.ext.android.viewModel

/*
    Class Summary:
    The fragment that handles setting the security feature for the app.
 */
class SecuritySettingsFragment: NotepadFragment() {

    /**
     * Assigned in onAttach, which throws unless the host implements SettingsInterface, so it is
     * set before onResume or any switch listener uses it.
     */
    private lateinit var listener: SettingsInterface

    private val viewModel by viewModel<SecuritySettingsViewModel>()

    private var _binding: FragmentSecuritySettingsBinding? = null
    /**
     * Throws through !! if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSecuritySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up Layout
        setupSecuritySettingsLayout()
    }

    /**
     * Called from onResume and again from the fingerprint callbacks, so each step must give the
     * same result when repeated on the same views.
     */
    private fun setupSecuritySettingsLayout() {
        // Remove switch listeners
        binding.pinSwitch.setOnCheckedChangeListener(null)
        binding.fingerprintSwitch.setOnCheckedChangeListener(null)

        binding.hideOnBackgroundedSwitch.isChecked = viewModel.hideOnBackgrounded
        binding.hideOnBackgroundedSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.hideOnBackgrounded = isChecked
            // Every change of this switch asks the host to recreate, passing this screen's type.
            listener.onRecreateNeeded(SettingsFragmentType.SECURITY_SETTINGS)
        }

        // Get security status
        val activity = activity as NotepadActivity

        // Populate Layout
        val securityStatus: SecurityStatus =
            viewModel.findSecurityStatus(activity.getBiometricStatus())

        // The chevron shows only when no PIN is set, which matches securityLL being clickable only
        // in that state.
        binding.securityChevronLL.visibility =
            if (securityStatus == SecurityStatus.NO_PIN_SET) View.VISIBLE else View.GONE

        binding.pinLineView.visibility =
            if (securityStatus == SecurityStatus.NO_PIN_SET) View.GONE else View.VISIBLE

        binding.timerLineView.visibility =
            if (securityStatus == SecurityStatus.NO_PIN_SET) View.GONE else View.VISIBLE

        binding.togglePINLL.visibility =
            if (securityStatus == SecurityStatus.NO_PIN_SET) View.GONE else View.VISIBLE

        binding.resetTimerLL.visibility =
            if (securityStatus == SecurityStatus.NO_PIN_SET) View.GONE else View.VISIBLE

        // Assigned while the PIN listener is detached, so this does not start the disable flow;
        // when no PIN is set the row holding this switch is hidden anyway.
        binding.pinSwitch.isChecked = true

        // Only the two statuses reached through BIOMETRIC_SUCCESS show the fingerprint row;
        // NO_PIN_SET and PIN_SET_FPU_UNAVAILABLE hide it.
        binding.fpuLineView.visibility =
            if (securityStatus == SecurityStatus.PIN_SET_FPU_NOT_SET ||
                securityStatus == SecurityStatus.PIN_SET_FPU_SET)
                View.VISIBLE
            else
                View.GONE

        binding.bottomLineView.visibility = View.VISIBLE

        binding.toggleFpuLL.visibility =
            if (securityStatus == SecurityStatus.PIN_SET_FPU_NOT_SET ||
                securityStatus == SecurityStatus.PIN_SET_FPU_SET)
                View.VISIBLE
            else
                View.GONE

        // For example, a stored PIN plus BIOMETRIC_SUCCESS plus the stored enabled flag gives
        // PIN_SET_FPU_SET, so the switch is checked.
        binding.fingerprintSwitch.isChecked =
            securityStatus == SecurityStatus.PIN_SET_FPU_SET

        binding.inactivityTimeoutInformationTV.visibility =
            if (securityStatus == SecurityStatus.NO_PIN_SET) View.GONE else View.VISIBLE

        binding.resetTimerInformationTV.visibility =
            if (securityStatus == SecurityStatus.NO_PIN_SET) View.GONE else View.VISIBLE

        binding.inactivityLineView.visibility =
            if (securityStatus == SecurityStatus.NO_PIN_SET) View.GONE else View.VISIBLE

        binding.inactivityTimerLL.visibility =
            if (securityStatus == SecurityStatus.NO_PIN_SET) View.GONE else View.VISIBLE

        // getSecurityStatusText recomputes the status from the same biometric value, so this text
        // agrees with the visibility chosen above.
        binding.securityStatusTV.text =
            getString(viewModel.getSecurityStatusText(activity.getBiometricStatus()))

        binding.resetLengthTV.text =
            getString(viewModel.getStringForResetTimer())

        binding.inactivityLengthTV.text =
            getString(viewModel.getStringForInactivityTimer())

        // Set up Listeners
        binding.togglePINLL.setOnClickListener {
            // A tap only moves the switch from on to off, which fires the listener below; when it
            // is already off the tap does nothing.
            if ( binding.pinSwitch.isChecked ) {
                binding.pinSwitch.toggle()
            }
        }

        // Only the off transition acts, opening EnterPasswordActivity with DISABLE_PIN_KEY true.
        // The switch stays off on screen until onResume rebuilds the layout and sets it checked
        // again.
        binding.pinSwitch.setOnCheckedChangeListener { _, _ ->
            if ( !binding.pinSwitch.isChecked ) {
                val intent = Intent(activity, EnterPasswordActivity::class.java)
                intent.putExtra(DISABLE_PIN_KEY, true)
                startActivity(intent)
            }
        }

        binding.toggleFpuLL.setOnClickListener {
            binding.fingerprintSwitch.toggle()
        }

        // Turning on checks the status again so that the prompt appears only while fingerprint
        // unlocking is available but not yet enabled.
        binding.fingerprintSwitch.setOnCheckedChangeListener { _, isChecked ->
            if ( isChecked ) {
                if ( viewModel.findSecurityStatus(activity.getBiometricStatus()) ==
                        SecurityStatus.PIN_SET_FPU_NOT_SET ) {
                    activity.displayBiometricPrompt(
                        getString(R.string.enable_fingerprint_unlocking),
                        getString(R.string.authenticate_with_your_fingerprint_to_enable),
                        object: NotepadActivity.BiometricListener {
                            override fun onSuccess() {
                                // The flag is stored before the rebuild, so the rebuild reads
                                // PIN_SET_FPU_SET and leaves the switch checked.
                                viewModel.enableFingerprintUnlocking()
                                setupSecuritySettingsLayout()
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.fingerprint_unlocking_enabled),
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }

                            // Empty, so nothing is stored and the switch stays checked.
                            override fun onFailure() {
                            }

                            override fun onError(errorCode: Int, errString: CharSequence) {
                                // With the listener removed, the rebuild reads the unchanged
                                // stored flag and unchecks the switch without running the disable
                                // branch and its toast.
                                binding.fingerprintSwitch.setOnCheckedChangeListener(null)
                                setupSecuritySettingsLayout()
                            }

                        }
                    )
                }
            } else {
                // Turning off needs no authentication; the cleared flag makes the rebuild leave
                // the switch unchecked.
                viewModel.disableFingerprintUnlocking()
                setupSecuritySettingsLayout()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.fingerprint_unlocking_disabled),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.inactivityTimerLL.setOnClickListener {
            showInactivitySelectionDialog()
        }

        binding.resetTimerLL.setOnClickListener {
            showTimerSelectionDialog()
        }

        binding.securityLL.setOnClickListener {
            // Compares against the status captured when this listener was attached, not a fresh
            // one.
            if ( securityStatus == SecurityStatus.NO_PIN_SET ) {
                startActivity(Intent(activity, CreatePasswordActivity::class.java))
            }
        }

        // Once a PIN exists the row cannot be clicked, so a PIN is only created from this screen
        // while none is set.
        binding.securityLL.isEnabled = securityStatus == SecurityStatus.NO_PIN_SET
    }

    private fun showTimerSelectionDialog() {
        val lengthsStringArray = arrayOf(
            getString(R.string.hour_1),
            getString(R.string.hours_6),
            getString(R.string.hours_24_recommended),
            getString(R.string.hours_48),
            getString(R.string.week_1),
            getString(R.string.never_reset)
        )

        // Positions must follow the order of lengthsStringArray, because setResetTimer maps a
        // position back to an enum value in the same order.
        val selectedIndex = when (viewModel.getResetTimer()) {
            ResetTimerLength.HOUR_1     -> 0
            ResetTimerLength.HOUR_6     -> 1
            ResetTimerLength.HOUR_24   -> 2
            ResetTimerLength.HOUR_48   -> 3
            ResetTimerLength.WEEK_1    -> 4
            ResetTimerLength.NEVER_RESET -> 5
        }

        AlertDialog.Builder(requireContext(), R.style.CustomDialog)
            .setTitle(getString(R.string.password_reset_timer))
            .setSingleChoiceItems(lengthsStringArray, selectedIndex, null)
            .setPositiveButton(getString(R.string.ok_caps)) { dialog, _ ->
                dialog.dismiss()
                // The item listener is null, so the selection is only stored here, on OK; Cancel
                // leaves storage unchanged. For example, picking the fourth entry gives position
                // 3, which is stored as HOUR_48.
                viewModel.setResetTimer( (dialog as AlertDialog).listView.checkedItemPosition )
                binding.resetLengthTV.text = getString(viewModel.getStringForResetTimer())
            }
            .setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    private fun showInactivitySelectionDialog () {
        // Inactivity timer options
        val lengthsStringArray = arrayOf(
            getString(R.string.five_seconds_recommended),
            getString(R.string.seconds_30),
            getString(R.string.minute_1),
            getString(R.string.minutes_5),
            getString(R.string.minutes_10),
            getString(R.string.minutes_30),
            getString(R.string.hour_1)
        )

        // The same positions are read back by setInactivityLength, so this order and its own must
        // match the array above.
        val selectedIndex = when (viewModel.getInactivityLength()) {
            InactivityLength.SECOND_5    -> 0
            InactivityLength.SECOND_30   -> 1
            InactivityLength.MINUTE_1   -> 2
            InactivityLength.MINUTE_5   -> 3
            InactivityLength.MINUTE_10  -> 4
            InactivityLength.MINUTE_30  -> 5
            InactivityLength.HOUR_1     -> 6
        }

        AlertDialog.Builder(requireContext(), R.style.CustomDialog)
            .setTitle(getString(R.string.require_auth_after_leaving_for))
            .setSingleChoiceItems(lengthsStringArray, selectedIndex, null)
            .setPositiveButton(getString(R.string.ok_caps)) { dialog, _ ->
                dialog.dismiss()
                // For example, picking the third entry gives position 2, which stores 60000 ms,
                // shown as one minute.
                viewModel.setInactivityLength( (dialog as AlertDialog).listView.checkedItemPosition )
                binding.inactivityLengthTV.text = getString(viewModel.getStringForInactivityTimer())
            }
            .setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    // Set up interface
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without SettingsInterface fails here at attach time instead of later, when
        // listener is first read.
        if ( context is SettingsInterface ) {
            listener = context
        } else {
            throw ClassCastException("$context must implement SettingsInterface.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on resume picks up changes made in the password activities, such as a PIN
        // that was just created or disabled.
        setupSecuritySettingsLayout()
        listener.onFragmentResumed(SettingsFragmentType.SECURITY_SETTINGS)
    }

}

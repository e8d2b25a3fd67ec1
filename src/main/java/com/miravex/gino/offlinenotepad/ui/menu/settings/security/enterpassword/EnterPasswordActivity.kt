/*
 * Shows a password screen that either unlocks the app or, when started with DISABLE_PIN_KEY set,
 * confirms the password before removing it. On every edit the field's text is copied into
 * EnterPasswordViewModel.inMemoryPIN, and a match clicks the continue button, which verifies again
 * and finishes the screen. onResume first lets the view model delete the password if a
 * forgotten-password countdown has run out. Otherwise it refreshes the removal banner and, when
 * fingerprint unlocking is set, shows the biometric prompt. The forgotten-password dialog starts
 * that countdown through the view model, which stores the deadline in LocalDataSource.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.security.enterpassword

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.ActivityEnterPinBinding
import com.miravex.gino.offlinenotepad.enums.SecurityStatus
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.utilities.DISABLE_PIN_KEY
import com.miravex.gino.offlinenotepad.utilities.getTimeUntilPinRemovalResource
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard
import com.miravex.gino.offlinenotepad.utilities.minimiseApp
import com.miravex.gino.offlinenotepad.utilities.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterPasswordActivity : NotepadActivity() {

    private lateinit var binding: ActivityEnterPinBinding

    private val viewModel: EnterPasswordViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set to false before super.onCreate, so it is already false while the base
        // class creates the activity.
        setCanBeAuthenticatedOn(false)

        super.onCreate(savedInstanceState)
        binding = ActivityEnterPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Delete mode is turned on only by this extra; a missing intent or missing extras keep the
        // default unlock mode.
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {

                if (extras.getBoolean(DISABLE_PIN_KEY, false)) {
                    viewModel.isDeletingPIN = true
                    binding.passwordInfoTV.text = getString(R.string.please_confirm_password_to_remove_it)
                }

            }
        }

        // The close button reuses onBackPressed, so it finishes in delete mode and minimises the
        // app otherwise.
        binding.closeIB.setOnClickListener { onBackPressed() }

        binding.forgottenPinTV.setOnClickListener {
            hideKeyboard(this)
            showForgottenPinConfirmationDialog()
        }

        binding.continueButton.setOnClickListener {
            verifyPassword()
        }

        setupPINEntry()

    }


    /**
     * The message and button label depend on the reset timer. With NEVER_RESET the dialog only
     * warns, and its OK button starts nothing. Any other length is shown in the message, and YES
     * starts the removal countdown. Either way setupUI(false) then refreshes the banner without
     * showing the biometric prompt or keyboard again.
     */
    private fun showForgottenPinConfirmationDialog() {
        var message = ""

        if (viewModel.hasInfiniteRemovalTimer()) {
            message = getString(R.string.password_never_resets_warning)
        }
        else {
            message = getString(R.string.if_you_forget_password_length_wait, getString(viewModel.getRemovalTimer()))
        }

        val positiveText = when {
            viewModel.hasInfiniteRemovalTimer() -> getString(R.string.ok_caps)
            else -> getString(R.string.yes_caps)
        }

        AlertDialog.Builder(this, R.style.CustomDialog)
            .setTitle(getString(R.string.forgotten_password))
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, _ ->
                if (!viewModel.hasInfiniteRemovalTimer()) {
                    viewModel.startPasswordRemoval()
                }
                dialog.dismiss()
                setupUI(enableFingerprint = false)
            }
            .setNegativeButton(getString(R.string.cancel_caps)) { dialog, _ -> dialog.dismiss() }
            .create().show()

    }


    /**
     * In delete mode the flag is true only while the base class's onPause runs, then cleared once
     * it returns; in unlock mode it stays false throughout.
     */
    override fun onPause() {

        if (viewModel.isDeletingPIN) {
            setCanBeAuthenticatedOn(true)
        }

        super.onPause()
        setCanBeAuthenticatedOn(false)
    }



    override fun onResume() {
        super.onResume()

        // If the removal timer has expired, the password is removed and the screen closes
        val pinHasJustBeenRemoved = viewModel.pinJustRemoved()

        // When pinJustRemoved returns true it has already cleared the PIN and the timer, so only
        // the toast and finish remain.
        if (pinHasJustBeenRemoved) {

            Toast.makeText(
                applicationContext,
                getString(R.string.at_your_request_your_password_has_been_removed),
                Toast.LENGTH_LONG
            ).show()

            finish()
        }
        else {
            // Passing true means each resume may show the biometric prompt again or refocus the
            // field.
            setupUI(enableFingerprint = true)
        }
    }



    /**
     * While a countdown runs, the banner shows the time left and the forgotten-password link is
     * hidden. For example, a deadline stored 3 hours ahead gives getTimeUntilPinRemoval about
     * 10,800,000 ms, which getTimeUntilPinRemovalResource formats for the banner.
     */
    private fun setupUI(enableFingerprint: Boolean) {

        val awaitingPinRemoval = viewModel.isAwaitingPinRemoval()

        binding.errorBannerTV.text =
            if (awaitingPinRemoval) {
                val timeUntilPinRemovalResource = getTimeUntilPinRemovalResource(
                    applicationContext,
                    viewModel.getTimeUntilPinRemoval()
                )

                getString(R.string.auth_removal_banner_message, timeUntilPinRemovalResource)
            }
            else {
                ""
            }

        binding.errorBannerTV.visibility = if (awaitingPinRemoval) View.VISIBLE else View.GONE
        binding.forgottenPinTV.visibility = if (awaitingPinRemoval) View.GONE else View.VISIBLE

        /* Monitor biometric status */
        val securityStatus = viewModel.findSecurityStatus(getBiometricStatus())

        when (securityStatus) {

            SecurityStatus.PIN_SET_FPU_SET -> {
                if (enableFingerprint) {
                    displayBiometricPrompt(
                        getString(R.string.fingerprint_for_offline_notepad),
                        getString(R.string.authenticate_to_access_your_notes),
                        object : NotepadActivity.BiometricListener {
                            // Success follows the same steps as a correct typed password: the PIN
                            // is deleted in delete mode, the timestamp is updated, the removal
                            // timer and auth flag are cleared, and the screen finishes.
                            override fun onSuccess() {
                                if (viewModel.isDeletingPIN) {
                                    viewModel.deletePassword()
                                }
                                viewModel.updateLatestUsageTimestamp()
                                viewModel.deletePasswordRemoval()
                                viewModel.updateAuthNowRequired(false)
                                finish()
                            }
                            // Failure and error leave the screen open with the password field as
                            // the way in.
                            override fun onFailure() { }
                            override fun onError(errorCode: Int, errString: CharSequence) { }
                        }
                    )
                }
            }

            SecurityStatus.PIN_SET_FPU_UNAVAILABLE -> { }
            SecurityStatus.PIN_SET_FPU_NOT_SET -> { }

            else -> {
                // THIS IS NOT AN EXPECTED OUTCOME
            }


        }

        // Without fingerprint unlocking the field gets focus and the keyboard, but only from
        // onResume, not after the dialog.
        if (securityStatus == SecurityStatus.PIN_SET_FPU_UNAVAILABLE
            || securityStatus == SecurityStatus.PIN_SET_FPU_NOT_SET
        ) {
            if (enableFingerprint) {
                binding.passwordET.requestFocus()
                showKeyboard(this)
            }
        }

    }

    private fun setupPINEntry() {
        binding.passwordET.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable) {

                // Every edit is copied and checked, including the empty text set by restartForm,
                // so a correct password is accepted without pressing continue.
                viewModel.inMemoryPIN = binding.passwordET.text.toString()

                if (viewModel.verifyPassword()) {
                    // performClick runs the activity's verifyPassword, which checks the password a
                    // second time.
                    binding.continueButton.performClick()
                }

            }
        })
    }

    /**
     * On a match, delete mode clears the PIN and fingerprint flag, then any pending removal timer
     * is reset before finishing. A mismatch shows a toast and clears both the field and the view
     * model's input state.
     */
    private fun verifyPassword() {

        if (viewModel.verifyPassword()) {

            if (viewModel.isDeletingPIN) {
                viewModel.deletePassword()
                Toast.makeText(
                    this,
                    getString(R.string.password_deleted_message),
                    Toast.LENGTH_LONG
                ).show()
            }
            viewModel.deletePasswordRemoval()
            hideKeyboard(this)
            finish()

        }
        else {

            Toast.makeText(
                this,
                getString(R.string.incorrect_password_entered),
                Toast.LENGTH_LONG
            ).show()

            restartForm()

        }

    }

    private fun restartForm() {
        // Setting empty text fires afterTextChanged, which stores the empty text as inMemoryPIN
        // before viewModel.restartForm clears it as well.
        binding.passwordET.setText("")
        viewModel.restartForm()
    }

    /**
     * In delete mode the screen just closes; in unlock mode the app is minimised instead and this
     * screen stays in place.
     */
    override fun onBackPressed() {

        hideKeyboard(this)

        if (viewModel.isDeletingPIN) {
            finish()
        }
        else {
            minimiseApp(this)
        }

    }
}

package com.miravex.gino.offlinenotepad.ui.menu.settings.security.enterpin

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.enums.SecurityStatus
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView
import com.miravex.gino.offlinenotepad.utilities.DISABLE_PIN_KEY
import com.miravex.gino.offlinenotepad.utilities.getTimeUntilPinRemovalResource
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard
import com.miravex.gino.offlinenotepad.utilities.minimiseApp
import com.miravex.gino.offlinenotepad.utilities.showKeyboard

import org.koin.android.viewmodel.ext.android.viewModel

class EnterPINActivity : NotepadActivity() {

    private val viewModel : EnterPINViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already false while the NotepadActivity setup
        // runs.
        setCanBeAuthenticatedOn(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_pin)

        // Find out from Intent if this activity was opened to delete the PIN
        intent?.let {
            it.extras?.let { extras ->
                // A missing extra defaults to false, which opens the screen in unlock mode rather
                // than PIN-removal mode.
                if(extras.getBoolean(DISABLE_PIN_KEY, false)) {
                    viewModel.isDeletingPIN = true
                    findViewById<DescriptionTextView>(R.id.digitInfoTV).text =
                        getString(R.string.please_confirm_4_digit_pin_to_remove_it)
                }
            }
        }

        findViewById<ImageButton>(R.id.closeIB).setOnClickListener {
            onBackPressed()
        }

        findViewById<OptionTextView>(R.id.forgottenPinTV).setOnClickListener {
            hideKeyboard(this)
            showForgottenPinConfirmationDialog()
        }

        // Tapping the digit row moves focus to the hidden field and puts the cursor at the end, so
        // new digits are appended.
        findViewById<LinearLayout>(R.id.pinLL).setOnClickListener {
            findViewById<EditText>(R.id.hiddenPinET).requestFocus()
            findViewById<EditText>(R.id.hiddenPinET).setSelection(
                findViewById<EditText>(R.id.hiddenPinET).text.toString().count()
            )
            showKeyboard(this)
        }

        setupPINEntry()
    }

    private fun showForgottenPinConfirmationDialog() {
        AlertDialog.Builder(this, R.style.CustomDialog)
            .setTitle(getString(R.string.forgotten_pin))
            .setMessage(
                getString(
                    R.string.if_you_forget_pin_length_wait,
                    getString(viewModel.getRemovalTimer())
                )
            )
            .setPositiveButton(
                getString(R.string.yes_caps)
            ) { dialog, _ ->
                viewModel.startPinRemoval()
                dialog.dismiss()
                // Passing false refreshes the banner and the forgotten-PIN option without raising
                // a biometric prompt or the keyboard.
                setupUI(false)
            }
            .setNegativeButton(
                getString(R.string.cancel_caps)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    override fun onPause() {
        // We can exit if we are Disabling PIN: This is the reason why we
        // need to allow the user to stay authenticated.
        if(viewModel.isDeletingPIN) {
            // The flag is true only during super.onPause, and only when deleting the PIN. It is
            // reset straight afterwards, so every other pause runs with it false.
            setCanBeAuthenticatedOn(true)
        }
        super.onPause()
        setCanBeAuthenticatedOn(false)
    }

    override fun onResume() {
        super.onResume()
        // A pending removal that has now completed ends this screen instead of asking for a PIN.
        if (viewModel.pinJustRemoved()) {
            // App has just removed the PIN:
            // Notify user of what has happened and finish
            Toast.makeText(
                applicationContext,
                getString(R.string.at_your_request_your_pin_has_been_removed),
                Toast.LENGTH_LONG
            )
                .show()
            finish()
        } else {
            // Presents the user with the relevant option for having forgotten their PIN
            // if they previously requested PIN removal
            setupUI(true)
        }
    }

    private fun setupUI(showPrompt: Boolean) {
        val isAwaitingPINRemoval: Boolean = viewModel.isAwaitingPinRemoval()

        // Display message to user if awaiting PIN Deletion. Hiding the dialog if not.
        findViewById<OptionTextView>(R.id.errorBannerTV).text =
            if (isAwaitingPINRemoval) getString(
                R.string.auth_removal_banner_message,
                getTimeUntilPinRemovalResource(applicationContext, viewModel.getTimeUntilPinRemoval())
            )
            else ""
        findViewById<OptionTextView>(R.id.errorBannerTV).visibility =
            if (isAwaitingPINRemoval) View.VISIBLE
            else View.GONE
        // While a removal is pending, the forgotten-PIN option is hidden so the wait cannot be
        // started again.
        findViewById<OptionTextView>(R.id.forgottenPinTV).visibility =
            if (isAwaitingPINRemoval) View.GONE
            else View.VISIBLE

        val status: SecurityStatus = viewModel.findSecurityStatus(getBiometricStatus())

        // Fingerprint prompt if fingerprint is set and a prompt is requested
        if (status == SecurityStatus.PIN_SET_FPU_SET) {
            if (showPrompt) {
                val title: String = getString(R.string.fingerprint_for_offline_notepad)
                val description: String =
                    getString(R.string.authenticate_to_access_your_notes)

                displayBiometricPrompt(title, description, object : BiometricListener {
                    override fun onFailure() {
                    }

                    override fun onError(errCode: Int, errString: CharSequence) {
                    }

                    override fun onSuccess() {
                        // User has succeeded biometric authentication:
                        // If the user is disabling the PIN, delete the PIN
                        if (viewModel.isDeletingPIN) {
                            // The PIN is deleted before the pending removal is cleared and before
                            // the screen finishes.
                            viewModel.deletePIN()
                        }
                        viewModel.updateLatestUsageTimestamp()
                        viewModel.deletePinRemoval()
                        // finish this activity
                        finish()
                    }
                })
            }
        } else if ((status == SecurityStatus.PIN_SET_FPU_UNAVAILABLE ||
                    status == SecurityStatus.PIN_SET_FPU_NOT_SET)
        ) {
            if (showPrompt) {
                // Request focus and show keyboard
                findViewById<EditText>(R.id.hiddenPinET).requestFocus()
                showKeyboard(this)
            }
        }
    }

    private fun setupPINEntry() {
        // The watcher passes text to verification only once it reaches 4 characters. It never lets
        // the field grow past 4.
        findViewById<EditText>(R.id.hiddenPinET).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSeq: CharSequence, start: Int, count: Int, after: Int) {
                viewModel.oldText = findViewById<EditText>(R.id.hiddenPinET).text.toString()
                // The length is taken before the edit, so any input that arrives when 4 digits are
                // already held is rejected below.
                viewModel.beforeTextLength = findViewById<EditText>(R.id.hiddenPinET).text.toString().count()
            }

            override fun onTextChanged(charSeq: CharSequence, start: Int, before: Int, count: Int) {
                // The edit is accepted only if the field held 0 to 3 characters. For example,
                // typing a fifth digit after "1234" gives beforeTextLength 4, and the field is
                // restored to "1234".
                if(viewModel.beforeTextLength in 0..3) {
                    viewModel.inMemoryPIN = findViewById<EditText>(R.id.hiddenPinET).text.toString()
                    viewModel.afterTextLength = findViewById<EditText>(R.id.hiddenPinET).text.toString().count()
                    // Map the text input form behind to the visual feedback (dashes and bullet points)
                    setVisualPINText()
                    // The listener is detached during verification because a wrong PIN clears the
                    // field. Without this, that clear would re-enter onTextChanged.
                    if(viewModel.inMemoryPIN.length == 4) {
                        // Disable TextWatcher for one iteration (avoids StackOverFlow)
                        findViewById<EditText>(R.id.hiddenPinET)
                            .removeTextChangedListener(this)
                        verifyPINs()
                        findViewById<EditText>(R.id.hiddenPinET)
                            .addTextChangedListener(this)
                    }
                } else {
                    // Disable TextWatcher for one iteration (avoids StackOverFlow)
                    findViewById<EditText>(R.id.hiddenPinET)
                        .removeTextChangedListener(this)
                    // Undo redundant input by replacing text with intended text, then re-initiate the textWatcher
                    findViewById<EditText>(R.id.hiddenPinET).setText(viewModel.oldText)
                    // Restoring oldText happens with the watcher detached, so the restore is not
                    // treated as new input.
                    findViewById<EditText>(R.id.hiddenPinET)
                        .addTextChangedListener(this)
                }
            }

            override fun afterTextChanged(string: Editable) {}
        })
    }

    private fun verifyPINs() {
        // On success, any pending PIN removal is cancelled in both unlock mode and delete mode.
        if(viewModel.verifyPIN()) {
            // If deleting PIN and user got PIN correct: Delete the PIN Now
            if (viewModel.isDeletingPIN) {
                viewModel.deletePIN()
                Toast.makeText(
                    this,
                    getString(R.string.pin_deleted_message),
                    Toast.LENGTH_LONG
                ).show()
            }
            viewModel.deletePinRemoval()
            hideKeyboard(this)
            // Otherwise, correctly entered only means user has granted access: Finish this activity now
            finish()
        } else {
            // Notify user of incorrect PIN and reset form to be enterable again
            Toast.makeText(this, getString(R.string.incorrect_pin_entered), Toast.LENGTH_LONG)
                .show()
            restartForm()
        }
    }

    private fun restartForm() {
        // The field is cleared before the view model is reset. When reached from verifyPINs, the
        // watcher is detached, so this clear does not update inMemoryPIN.
        findViewById<EditText>(R.id.hiddenPinET).setText("")
        viewModel.restartForm()
        resetDigits()
    }

    @SuppressLint("SetTextI18n")
    private fun setVisualPINText() {
        // First reset the appearance of the visual PIN feedback
        resetDigits()

        // The first afterTextLength slots show a bullet with no bottom margin, and the rest keep a
        // dash with a margin of 8. For example, a length of 2 gives bullet, bullet, dash, dash.
        if (viewModel.afterTextLength > 0) {
            findViewById<TextView>(R.id.digit1).text = getString(R.string.bullet_point)
            setMarginBottom(findViewById(R.id.digit1), 0)
        }
        if (viewModel.afterTextLength > 1) {
            findViewById<TextView>(R.id.digit2).text = getString(R.string.bullet_point)
            setMarginBottom(findViewById(R.id.digit2), 0)
        }
        if (viewModel.afterTextLength > 2) {
            findViewById<TextView>(R.id.digit3).text = getString(R.string.bullet_point)
            setMarginBottom(findViewById(R.id.digit3), 0)
        }
        if (viewModel.afterTextLength > 3) {
            findViewById<TextView>(R.id.digit4).text = getString(R.string.bullet_point)
            setMarginBottom(findViewById(R.id.digit4), 0)
        }
    }

    private fun setMarginBottom(view: View, distance: Int) {
        // The cast fails with ClassCastException unless the parent supplies margin layout params.
        val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.setMargins(
            marginParams.leftMargin,
            marginParams.topMargin,
            marginParams.rightMargin,
            distance
        )
        // The params are assigned back so the view picks up the new margin.
        view.layoutParams = marginParams
    }

    @SuppressLint("SetTextI18n")
    private fun resetDigits() {
        findViewById<TextView>(R.id.digit1).text = getString(R.string.dash)
        findViewById<TextView>(R.id.digit2).text = getString(R.string.dash)
        findViewById<TextView>(R.id.digit3).text = getString(R.string.dash)
        findViewById<TextView>(R.id.digit4).text = getString(R.string.dash)
        setMarginBottom(findViewById(R.id.digit1), 8)
        setMarginBottom(findViewById(R.id.digit2), 8)
        setMarginBottom(findViewById(R.id.digit3), 8)
        setMarginBottom(findViewById(R.id.digit4), 8)
    }

    /**
     * Outside delete mode, back press minimises the app instead of closing this screen, so the PIN
     * screen cannot be skipped.
     */
    override fun onBackPressed() {
        hideKeyboard(this)
        // Do not minimise the app on back press if deleting PIN:
        //      the user can just leave the PIN removal activity.
        if (!viewModel.isDeletingPIN) {
            // If the PIN is not being deleted, minimise the app instead of
            // navigating back
            minimiseApp(this)
        } else
            finish()
    }
}

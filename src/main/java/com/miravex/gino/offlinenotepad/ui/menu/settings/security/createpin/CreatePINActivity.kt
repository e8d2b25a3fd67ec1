/*
 * Runs a two-step PIN setup screen. The user picks a reset timer, then types a four-digit PIN and
 * types it again to confirm. Keystrokes go to a hidden EditText, whose TextWatcher copies the text
 * and its lengths into CreatePINViewModel and redraws four dash or bullet slots. At four digits
 * the watcher either keeps the first PIN and clears the field, or has the view model compare the
 * two entries and save.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.security.createpin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.enums.ResetTimerLength
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard
import com.miravex.gino.offlinenotepad.utilities.showKeyboard
import kotlinx.android.synthetic.main.activity_create_pin.*
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Logic for creating PIN feature
 */
class CreatePINActivity : NotepadActivity() {

    private val viewModel: CreatePINViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_pin)

        // Tapping the digit row focuses the hidden field and puts the cursor at its end, so new
        // keystrokes append to the digits already typed.
        pinLL.setOnClickListener {
            hiddenPinET.requestFocus()
            hiddenPinET.setSelection(hiddenPinET.text.toString().length)
            showKeyboard(this)
        }

        // Acts only while the timer choice is on screen: it swaps that section for the PIN row and
        // opens the keyboard on the hidden field.
        continueButton.setOnClickListener {
            if(resetTimerLL.visibility == View.VISIBLE) {
                continueButton.visibility = View.GONE
                resetTimerLL.visibility = View.GONE
                pinLL.visibility = View.VISIBLE
                hiddenPinET.requestFocus()
                showKeyboard(this)
            }
        }

        closeIB.setOnClickListener {
            hideKeyboard(this)
            finish()
        }

        setupResetTimers()
        setupPINEntry()
    }

    private fun setupResetTimers() {
        // Each listed radio button sets a timer length; any other id leaves the previous choice,
        // which starts as the view model default.
        rotationRG.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.hour1RB -> viewModel.resetTimerLength = ResetTimerLength.HOUR_1
                R.id.hour6RB -> viewModel.resetTimerLength = ResetTimerLength.HOUR_6
                R.id.hour24RB -> viewModel.resetTimerLength = ResetTimerLength.HOUR_24
                R.id.hour48RB -> viewModel.resetTimerLength = ResetTimerLength.HOUR_48
                R.id.weekOneRB -> viewModel.resetTimerLength = ResetTimerLength.WEEK_1
            }
        }
    }

    private fun setupPINEntry() {
        hiddenPinET.addTextChangedListener(object : TextWatcher {

            // Runs after each edit and judges it by the length recorded in beforeTextChanged. For
            // example, typing onto "123" gives a before-length of 3, so "1234" is accepted and
            // reaches the four-digit branch, while a key pressed on "1234" gives a before-length
            // of 4 and is undone.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(viewModel.beforeTextLength in 0..3) {
                    viewModel.inMemoryPIN = hiddenPinET.text.toString()
                    viewModel.afterTextLength = hiddenPinET.text.toString().length
                    setVisualPINText()
                    if(viewModel.inMemoryPIN.length == 4) {
                        // The listener is detached while the field is cleared, so the clear does
                        // not re-enter this handler.
                        if(!viewModel.isConfirmingPin) {
                            viewModel.originalPIN = viewModel.inMemoryPIN
                            viewModel.isConfirmingPin = true
                            hiddenPinET.removeTextChangedListener(this)
                            hiddenPinET.setText("")
                            hiddenPinET.addTextChangedListener(this)
                            showConfirmUI()
                        } else {
                            // The listener stays detached during verification so that, on a
                            // mismatch, clearing the field in restartForm does not run this
                            // handler again.
                            hiddenPinET.removeTextChangedListener(this)
                            verifyPINs()
                            hiddenPinET.addTextChangedListener(this)
                        }
                    }
                } else {
                    // PIN already has 4 digits: revert to the previous text
                    hiddenPinET.removeTextChangedListener(this)
                    hiddenPinET.setText(viewModel.oldText)
                    hiddenPinET.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                viewModel.oldText = hiddenPinET.text.toString()
                viewModel.beforeTextLength = hiddenPinET.text.toString().length
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * On a match the view model has already saved the PIN and the screen closes; on a mismatch
     * both entries are discarded and entry starts again from the first PIN.
     */
    private fun verifyPINs() {
        if (viewModel.verifyPINs()) {
            Toast.makeText(this, getString(R.string.pin_created), Toast.LENGTH_LONG).show()
            hideKeyboard(this)
            finish()
        } else {
            Toast.makeText(this, getString(R.string.your_entered_pins_do_not_match), Toast.LENGTH_LONG).show()
            restartForm()
        }
    }

    /**
     * The prompt, the field, the view model state and the slots are all reset, but the timer
     * length is kept because the view model reset leaves it alone.
     */
    private fun restartForm() {
        digitInfoTV.text = getString(R.string.please_choose_the_4_digit_pin)
        hiddenPinET.setText("")
        viewModel.restartForm()
        resetDigits()
    }

    private fun showConfirmUI() {
        digitInfoTV.text = getString(R.string.please_re_enter_pin_to_confirm)
        resetDigits()
        hiddenPinET.setText("")
        viewModel.beforeTextLength = 0
        viewModel.afterTextLength = 0
    }

    /**
     * Fills slots left to right from afterTextLength: with 2 digits, slots 1 and 2 show bullets
     * with a bottom margin of 0, and slots 3 and 4 keep dashes with a margin of 8.
     */
    private fun setVisualPINText() {
        resetDigits()
        if(viewModel.afterTextLength > 0) {
            digit1.text = getString(R.string.bullet_point)
            setMarginBottom(digit1, 0)
        }
        if(viewModel.afterTextLength > 1){
            digit2.text = getString(R.string.bullet_point)
            setMarginBottom(digit2, 0)
        }
        if(viewModel.afterTextLength > 2){
            digit3.text = getString(R.string.bullet_point)
            setMarginBottom(digit3, 0)
        }
        if(viewModel.afterTextLength > 3){
            digit4.text = getString(R.string.bullet_point)
            setMarginBottom(digit4, 0)
        }
    }

    /**
     * The view's layout params must be MarginLayoutParams or the cast throws; margins are in
     * pixels, and assigning layoutParams again applies the change.
     */
    private fun setMarginBottom(view: View, bottomMargin: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)
        view.layoutParams = params
    }

    private fun resetDigits(){
        digit1.text = getString(R.string.dash)
        digit2.text = getString(R.string.dash)
        digit3.text = getString(R.string.dash)
        digit4.text = getString(R.string.dash)
        setMarginBottom(digit1, 8)
        setMarginBottom(digit2, 8)
        setMarginBottom(digit3, 8)
        setMarginBottom(digit4, 8)
    }

    /**
     * Back while the PIN row is shown returns to the timer choice and clears any entered digits
     * instead of leaving the screen.
     */
    override fun onBackPressed() {
        hideKeyboard(this)
        if (pinLL.visibility == View.VISIBLE) {
            continueButton.visibility = View.VISIBLE
            pinLL.visibility = View.GONE
            resetTimerLL.visibility = View.VISIBLE
            restartForm()
        } else {
            super.onBackPressed()
        }
    }
}

/*
 * Runs a two-step password setup screen: a panel for picking a reset timer and a panel with one
 * text field where the password is typed twice. The activity only swaps panels, prompts and
 * toasts. The typed text, the confirmation flag and the timer choice are all kept in
 * CreatePasswordViewModel. Each edit of the field is copied into the view model, so its
 * isConfirmingPassword flag must be set before the field changes meaning. The view model compares
 * the two entries, and the activity closes only after it reports a match and has stored the
 * password.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.security.createpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.ActivityCreatePinBinding
import com.miravex.gino.offlinenotepad.enums.ResetTimerLength
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import com.miravex.gino.offlinenotepad.utilities.hideKeyboard
import com.miravex.gino.offlinenotepad.utilities.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePasswordActivity: NotepadActivity() {

    private lateinit var binding: ActivityCreatePinBinding
    private val viewModel: CreatePasswordViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreatePinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.pinLL.setOnClickListener {
            binding.passwordET.requestFocus()
            showKeyboard(this)
        }

        // When the timer panel is showing, this press only reveals the entry panel. Otherwise the
        // flag decides whether the text is the first entry to validate or the repeat to compare.
        binding.continueButton.setOnClickListener {
            if (binding.resetTimerLL.visibility == View.VISIBLE){
                binding.resetTimerLL.visibility = View.GONE
                binding.pinLL.visibility = View.VISIBLE
                binding.passwordET.requestFocus()
                showKeyboard(this)
            }
            else{
                if(!viewModel.isConfirmingPassword)
                    checkPassword()
                else
                    verifyPINs()
            }
        }

        binding.closeIB.setOnClickListener {
            hideKeyboard(this)
            finish()
        }

        setupResetTimers()
        setupPINEntry()

        binding.passwordET.requestFocus()
        showKeyboard(this)
    }






    private fun setupResetTimers(){
        // Each listed radio id maps to one ResetTimerLength. Any other id leaves the view model's
        // current value unchanged, and that value starts as HOUR_24.
        binding.timersRG.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.weekOneRB -> viewModel.resetTimerLength = ResetTimerLength.WEEK_1
                R.id.neverResetRB -> {
                    viewModel.resetTimerLength = ResetTimerLength.NEVER_RESET
                    showWarningDialog()
                }
                R.id.hour6RB -> viewModel.resetTimerLength = ResetTimerLength.HOUR_6
                R.id.hour24RB -> viewModel.resetTimerLength = ResetTimerLength.HOUR_24
                R.id.hour48RB -> viewModel.resetTimerLength = ResetTimerLength.HOUR_48
                R.id.hour1RB -> viewModel.resetTimerLength = ResetTimerLength.HOUR_1
            }
        }
    }

    private fun showWarningDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.warning_caps))
        builder.setMessage(getString(R.string.never_reset_password_warning))
        builder.setPositiveButton(getString(R.string.ok_caps)) { dialog, _ -> dialog.dismiss() }
        val alertDialog = builder.create()
        alertDialog.setCancelable(true)
        alertDialog.show()
        // The positive button is looked up only after show(), once the dialog has built its views,
        // so the colour can be applied to it.
        val okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        okButton.setTextColor(ContextCompat.getColor(this.applicationContext, R.color.darkThemeError))
    }

    private fun setupPINEntry(){
        binding.passwordET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // One field serves both steps, so the flag routes each edit. Clearing the field in
                // showConfirmUI also fires this watcher. Because checkPassword sets the flag
                // first, that clear empties inMemoryPassword rather than the accepted
                // originalPassword.
                if(!viewModel.isConfirmingPassword)
                    viewModel.originalPassword = binding.passwordET.text.toString()
                else
                    viewModel.inMemoryPassword = binding.passwordET.text.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun checkPassword(){
        // The result is a string resource id, and null means the first entry is accepted.
        val error = viewModel.getOriginalPasswordError()
        if(error == null){
            viewModel.isConfirmingPassword = true
            showConfirmUI()
        }
        else
            Toast.makeText(this, getString(error), Toast.LENGTH_LONG).show()
    }

    private fun verifyPINs(){
        if(viewModel.verifyPINs()){
            Toast.makeText(this, getString(R.string.password_created), Toast.LENGTH_LONG).show()
            hideKeyboard(this)
            finish()
        }
        else {
            Toast.makeText(this, getString(R.string.your_entered_passwords_do_not_match), Toast.LENGTH_LONG).show()
            // On a mismatch both entries are discarded, and the user starts again from the first
            // entry rather than retyping only the confirmation.
            restartForm()
        }
    }

    private fun restartForm(){
        binding.digitInfoTV.text = getString(R.string.please_choose_the_password)
        binding.passwordET.setText("")
        viewModel.restartForm()
    }


    private fun showConfirmUI(){
        binding.digitInfoTV.text = getString(R.string.please_re_enter_password_to_confirm)
        binding.passwordET.setText("")
        binding.passwordET.requestFocus()
    }

    override fun onBackPressed() {
        hideKeyboard(this)
        // Back from the entry panel returns to the timer panel and clears any typed text. From the
        // timer panel it falls through to the normal back behaviour.
        if(binding.pinLL.visibility == View.VISIBLE){
            binding.continueButton.visibility = View.VISIBLE
            binding.pinLL.visibility = View.GONE
            binding.resetTimerLL.visibility = View.VISIBLE
            restartForm()
        }
        else
            super.onBackPressed()
    }


}

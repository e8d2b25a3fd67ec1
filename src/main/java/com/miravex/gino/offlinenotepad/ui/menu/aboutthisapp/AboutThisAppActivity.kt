/*
 * Shows the about screen: the close button finishes the activity, and the email button opens a new
 * message in whatever app handles a mailto: address, with the about title as its subject.
 */
package com.miravex.gino.offlinenotepad.ui.menu.aboutthisapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.ActivityAboutThisAppBinding
import com.miravex.gino.offlinenotepad.templates.NotepadActivity

class AboutThisAppActivity : NotepadActivity() {

    lateinit var binding: ActivityAboutThisAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutThisAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeIB.setOnClickListener { finish() }
        binding.composeEmailButton.setOnClickListener { composeEmail() }
    }

    /**
     * Opens the user's email app with a new message; only email apps handle a mailto: SENDTO.
     */
    private fun composeEmail() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            // The mailto: address names no recipient, so the user fills it in the email app.
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.about_title))
        }
        try {
            startActivity(intent)
        } catch (error: ActivityNotFoundException) {
            Toast.makeText(applicationContext, getString(R.string.no_email_app_found),
                Toast.LENGTH_LONG).show()
        }
    }
}

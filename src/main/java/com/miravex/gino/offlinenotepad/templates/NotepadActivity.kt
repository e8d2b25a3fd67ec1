package com.miravex.gino.offlinenotepad.templates

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.ScreenRotationPreference
import com.miravex.gino.offlinenotepad.enums.TextSize
import com.miravex.gino.offlinenotepad.ui.menu.settings.security.enterpassword.EnterPasswordActivity
import com.miravex.gino.offlinenotepad.utilities.ContextWrapper
import com.miravex.gino.offlinenotepad.utilities.GINOS_CHRISTMAS_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_CLOUD_WHITE_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_DARK_MODE_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_HALLOWEEN_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_RICH_RED_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_WHITE_THEME
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.getColorResCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * This class is a template/parent class that should be used by all activities within this app.
 * As such, all code and functionality that needs to be used in a majority of the activities within
 * this app should be within here.
 */
open class NotepadActivity : AppCompatActivity() {

    // injects
    private val localDataSource: LocalDataSource  by inject()

    // variables
    private var canBeAuthenticatedOn = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // if the screen shouldn't be visible in the app switcher
        if (localDataSource.getHideContentWhenBackgrounded()) {
            // show black screen instead of actual screen content
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // These steps run after super.onCreate but before a subclass calls setContentView, so the
        // theme and window flags apply to the layout it inflates.
        sortScreenOrientation()

        // sort theme
        setAppTheme()

        setScreenDisplay()
    }

    override fun attachBaseContext(newBase: Context) {
        // don't allow system resources to control the language shown
        val locale = Locale(if(localDataSource.getForceAppToEnglish()) "en" else Locale.getDefault().language)
        // This runs before onCreate, so the lazy Koin injection resolves here and Koin must
        // already be started before any activity's base context is attached.
        val context: Context = ContextWrapper.wrap(newBase, locale)

        super.attachBaseContext(context)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // The configuration passed in is ignored and the base context's own configuration is used
        // instead, so the locale applied in attachBaseContext is not replaced by an AppCompat
        // override.
        super.applyOverrideConfiguration(baseContext.resources.configuration)
    }


    /**
     * Sets the screen display property that decides whether the screen always remains on, or if it
     * goes blank after a set amount of time. This also keeps the backlight turned on.
     */
    private fun setScreenDisplay() {
        if (localDataSource.getPermanentDisplay()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }


    /**
     * Sets the theme of the app to be one of the options that the user chooses.
     */
    private fun setAppTheme() {
        // find user theme choice
        val resID: Int = when(localDataSource.getAppColourTheme()) {
            GINOS_RICH_RED_THEME -> R.style.GinosThemeRichRed
            GINOS_WHITE_THEME -> R.style.GinosThemeWhite
            GINOS_CLOUD_WHITE_THEME -> R.style.GinosThemeCloudWhite
            GINOS_DARK_MODE_THEME -> R.style.GinosThemeDarkMode
            GINOS_HALLOWEEN_THEME -> R.style.GinosThemeHalloween
            GINOS_CHRISTMAS_THEME -> R.style.GinosThemeChristmas
            else -> R.style.GinosThemeGreyDefault
        }

        // set theme
        setTheme(resID)

        // if considering overriding navigation bar colour, make sure this is allowed
        if (localDataSource.getOverrideNavigationBarColour()) {
            // set navigation bar colour
            window.navigationBarColor = getColorResCompat(R.attr.backgroundPrimaryColour)
        }
    }


    override fun onResume() {
        super.onResume()

        // set text sizes in case they have been changed whilst the app was in the background
        setTextSizes()
        // Checked again on resume because the preference can change while another activity is in
        // front. The comparison before assigning avoids resetting an orientation that is already
        // in place.
        sortScreenOrientation()

        // if this activity has authentication on when resuming AND if authentication is needed
        if (canBeAuthenticatedOn && isAuthRequired()) {
            // ensure we do so regardless of ui updates
            localDataSource.setAuthNowRequired(true)

            // open auth activity
            startAuthenticationActivity()
        }
    }


    /**
     * Finds if the system requires authentication to proceed in the app or not.
     * @return true or false on if authentication is required
     */
    fun isAuthRequired(): Boolean {
        return localDataSource.authRequired()
    }


    /**
     * Sets the text size for every text view in the entire layout that is inherited from this
     * template activity.
     */
    private fun setTextSizes() {
        // find preferred text size
        val textSizePref = localDataSource.getPreferredTextSize()

        // find all children views
        val rootLayout: ViewGroup = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Needs the subclass to have set a content view with a ViewGroup root before onResume, or
        // the cast above fails. An unknown stored text size name makes valueOf throw.
        findChildViews(applicationContext,
            rootLayout,
            TextSize.valueOf(textSizePref)
        )
    }


    override fun onPause() {
        // if app can be locked whilst resumed, set the onPause time to be the latest usage time
        if (canBeAuthenticatedOn) {
            // Activities that opt out of authentication never refresh the usage time, so time
            // spent in them counts towards the lock.
            localDataSource.updateLatestUsageTimestamp()
        }

        super.onPause()
    }


    /**
     * Sets whether this activity asks for authentication when resumed.
     */
    fun setCanBeAuthenticatedOn(canBeAuthenticatedOn: Boolean) {
        // Must be called before onResume to affect the check there, and it also controls whether
        // onPause records usage.
        this.canBeAuthenticatedOn = canBeAuthenticatedOn
    }


    /**
     * Begins the EnterPasswordActivity to resume the app
     *
     */
    private fun startAuthenticationActivity() {
        val launchActivityIntent = Intent(this, EnterPasswordActivity::class.java)
        // This activity is not finished, so it resumes beneath once the password screen closes and
        // the check in onResume runs again.
        startActivity(launchActivityIntent)
    }


    /**
     * Sorts out the preferred orientation of the screen for the running activity.
     */
    private fun sortScreenOrientation() {
        // find correct value of orientation to be used
        val orientation = when(findScreenRotationPreference()) {
            ScreenRotationPreference.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            ScreenRotationPreference.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            ScreenRotationPreference.AUTO_ROTATE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }

        // if the requestedOrientation is different to the currently set preference
        if (requestedOrientation != orientation) {
            // set orientation to be what is preferred
            requestedOrientation = orientation
        }
    }


    /**
     * Finds the screen rotation preference of the user.
     * @return the screen rotation preference
     */
    private fun findScreenRotationPreference(): ScreenRotationPreference {
        val localStored= localDataSource.getScreenRotation()
        return if (localStored != null) {
            // valueOf throws if the stored string matches no enum constant.
            ScreenRotationPreference.valueOf(localStored)
        }
        else {
            // Nothing stored yet means portrait.
            ScreenRotationPreference.PORTRAIT
        }
    }


    /**
     * Display the biometric prompt window to the user, with their preferred wording.
     * @param titleText the title of the prompt
     * @param descriptionText the top description of the prompt
     * @param listener the listener that listens to all outcomes of the prompt to do specific work with
     */
    fun displayBiometricPrompt(
        titleText: String, descriptionText: String, listener: BiometricListener
    ) {
        // build prompt
        val biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    // hand the outcome to the listener on the main thread
                    lifecycleScope.launch {
                        // Biometric callbacks arrive on the main executor, so no thread is left
                        // behind by a prompt. lifecycleScope is cancelled when the activity is
                        // destroyed, so a result arriving after that never reaches the listener.
                        withContext(Dispatchers.Main) {
                            // do success work
                            listener.onSuccess()
                        }
                    }
                }

                // Also covers the user cancelling, including pressing the negative button.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                    // hand the outcome to the listener on the main thread
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            // do error work
                            listener.onError(errorCode, errString)
                        }
                    }
                }

                // Fires for each unrecognised biometric while the prompt stays open, so it can
                // happen several times before a success or an error.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()

                    // hand the outcome to the listener on the main thread
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            // do failure work
                            listener.onFailure()
                        }
                    }
                }
            }
        )

        // show prompt
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(titleText)
            .setDescription(descriptionText)
            .setNegativeButtonText(getString(R.string.cancel_caps))
            .build()
        // build() needs the negative button text because device credentials are not allowed as a
        // fallback.
        biometricPrompt.authenticate(promptInfo)
    }


    /**
     * Checks to see if the app can successfully authenticate with the device's biometrics.
     *
     * @return an int describing the status of the authentication
     */
    fun getBiometricStatus(): Int {
        // create manager to check if biometrics are available
        val biometricManager = BiometricManager.from(applicationContext)
        // Returns BiometricManager.BIOMETRIC_SUCCESS when biometrics can be used, otherwise one of
        // its error codes.
        return biometricManager.canAuthenticate()
    }


    /**
     * Every method is called on the main thread from displayBiometricPrompt.
     */
    interface BiometricListener {
        fun onSuccess()
        fun onError(errorCode: Int, errString: CharSequence)
        fun onFailure()
    }
}

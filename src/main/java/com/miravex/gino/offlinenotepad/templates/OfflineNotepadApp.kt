/*
 * Sets up the application process. It enables AppCompat vector drawables from resources, then
 * starts Koin with the application context and appModule, so later injected dependencies can
 * resolve.
 */
package com.miravex.gino.offlinenotepad.templates

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.miravex.gino.offlinenotepad.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class OfflineNotepadApp : MultiDexApplication() {

    // region Template Functions
    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        startKoin {
            androidContext(applicationContext)
            modules(appModule)
        }
    }
    // endregion Template Functions
}

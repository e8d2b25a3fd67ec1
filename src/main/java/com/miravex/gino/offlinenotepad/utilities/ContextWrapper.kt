/*
 * Builds a context whose resources use a chosen locale. `wrap` sets that locale on the current
 * configuration, creates a configuration context from it, and wraps the result in this subclass of
 * the platform `ContextWrapper`.
 */
package com.miravex.gino.offlinenotepad.utilities

import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class ContextWrapper(base: Context) : android.content.ContextWrapper(base) {
    companion object {
        fun wrap(context: Context, newLocale: Locale): ContextWrapper {
            var context = context
            val configuration = context.resources.configuration

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(newLocale)
                val localeList = LocaleList(newLocale)
                // On API 24 and above this also replaces the process-wide default locale list, not
                // just the returned context's.
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                context = context.createConfigurationContext(configuration)
            } else {
                // Below API 24 `LocaleList` is unavailable, so only the single locale is set.
                configuration.setLocale(newLocale)
                context = context.createConfigurationContext(configuration)
            }

            return ContextWrapper(context)
        }
    }
}

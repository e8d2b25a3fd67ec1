/*
 * Exposes stored user preferences as typed values for the view models that extend it. Each getter
 * reads raw strings and flags from the local data source on every call and converts them into a
 * GeneralSettings or an enum value. Nothing is cached, so a call always reflects what is currently
 * stored.
 */
package com.miravex.gino.offlinenotepad.templates

import androidx.lifecycle.ViewModel
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.model.GeneralSettings
import com.miravex.gino.offlinenotepad.enums.AutoDeletionLength
import com.miravex.gino.offlinenotepad.enums.DateFormatPreference
import com.miravex.gino.offlinenotepad.enums.ItemOrdering
import com.miravex.gino.offlinenotepad.enums.TextSize
import com.miravex.gino.offlinenotepad.data.autoDeleteTimerLength
import com.miravex.gino.offlinenotepad.data.dateFormatPreference
import com.miravex.gino.offlinenotepad.data.forceAppToEnglish
import com.miravex.gino.offlinenotepad.data.itemOrdering
import com.miravex.gino.offlinenotepad.data.longTitlesSpanMultipleLines
import com.miravex.gino.offlinenotepad.data.preferredTextSize
import com.miravex.gino.offlinenotepad.data.previewItemBodies
import com.miravex.gino.offlinenotepad.data.showFolderIcons
import com.miravex.gino.offlinenotepad.data.showListIcons
import com.miravex.gino.offlinenotepad.data.showNoteIcons

open class BaseViewModel (
    private val localDataSource: LocalDataSource
) : ViewModel() {

    // region Properties
    fun getGeneralSettings(): GeneralSettings{
        // Arguments are positional and must follow the GeneralSettings constructor order. Both
        // enum fields use valueOf, which throws IllegalArgumentException if the stored string is
        // not exactly a constant name.
        return GeneralSettings(
            localDataSource.longTitlesSpanMultipleLines,
            localDataSource.showNoteIcons,
            localDataSource.showListIcons,
            localDataSource.showFolderIcons,
            TextSize.valueOf(localDataSource.preferredTextSize),
            ItemOrdering.valueOf(localDataSource.itemOrdering),
            localDataSource.previewItemBodies,
            localDataSource.forceAppToEnglish
        )
    }

    fun getDateFormatPreference(): DateFormatPreference{
        // Same valueOf rule as above. Unlike the auto-delete getter, this has no fallback, so an
        // unmatched stored string throws.
        return DateFormatPreference.valueOf(localDataSource.dateFormatPreference)
    }

    fun getAutoDeleteTimerSetting(): AutoDeletionLength{
        val autoDeleteTimerLength = localDataSource.autoDeleteTimerLength
        // Matches the stored string against each constant's toString() result. Anything unmatched
        // falls through to MONTHS_1, so this never throws. For example, a string equal to
        // WEEKS_1.toString() gives WEEKS_1, while an empty or unknown string gives MONTHS_1.
        return when {
            autoDeleteTimerLength == AutoDeletionLength.INSTANTLY.toString() ->{
                AutoDeletionLength.INSTANTLY
            }
            autoDeleteTimerLength == AutoDeletionLength.DAYS_3.toString() ->{
                AutoDeletionLength.DAYS_3
            }
            autoDeleteTimerLength == AutoDeletionLength.WEEKS_1.toString() ->{
                AutoDeletionLength.WEEKS_1
            }
            autoDeleteTimerLength == AutoDeletionLength.WEEKS_2.toString() ->{
                AutoDeletionLength.WEEKS_2
            }
            autoDeleteTimerLength == AutoDeletionLength.MONTHS_2.toString() ->{
                AutoDeletionLength.MONTHS_2
            }
            else -> {
                AutoDeletionLength.MONTHS_1
            }
        }
    }
    // endregion Properties
}

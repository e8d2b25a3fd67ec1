/*
 * Translates between the scheduled-backup settings kept in LocalDataSource and what the backup
 * scheduling screen shows. The frequency is persisted as the string form of a
 * BackupFrequencyLength value. getBackupFrequencyTimer parses it back,
 * getBackupFrequencyTimerStringResource turns it into a label, and setBackupFrequencyTimer writes
 * it from a dialog row index. The latest scheduled backup is a millisecond timestamp, formatted
 * with getDateFormatPreference and the locale from getMyLocale.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.backupscheduling

import android.content.Context
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.BackupFrequencyLength
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.utilities.getDateTime
import com.miravex.gino.offlinenotepad.utilities.getMyLocale

class BackupSchedulingSettingsViewModel(
    private val localDataSource: LocalDataSource
): BaseViewModel(localDataSource) {

    fun getLatestScheduledBackupTime(context: Context) : String {
        // A stored timestamp of zero or below is shown as the localized never text rather than
        // formatted as a date.
        return if (localDataSource.getLatestScheduledBackup() <= 0) context.getString(R.string.never) else {
            getDateTime(
                timeMillis = localDataSource.getLatestScheduledBackup(),
                dateFormatPreference = getDateFormatPreference(),
                locale = getMyLocale(context),
            )
        }
    }

    /**
     * Returns a string resource ID for the caller to resolve, one per enum value.
     */
    fun getBackupFrequencyTimerStringResource() : Int {
        return when (getBackupFrequencyTimer()) {
            BackupFrequencyLength.HOUR_24 -> R.string.hours_24
            BackupFrequencyLength.HOUR_48 -> R.string.hours_48
            BackupFrequencyLength.WEEK_1 -> R.string.week_1
            BackupFrequencyLength.WEEK_2 -> R.string.week_2
            BackupFrequencyLength.MONTH_1 -> R.string.month_1
            BackupFrequencyLength.MONTH_2 -> R.string.month_2
            BackupFrequencyLength.NEVER -> R.string.never
        }
    }

    /**
     * Matches the stored string against each value's toString(). Anything that matches none of the
     * six yields NEVER, which makes NEVER the default for an unrecognized stored value.
     */
    fun getBackupFrequencyTimer(): BackupFrequencyLength {
        val backupFrequencySetting = localDataSource.getScheduledBackupFrequency()
        return when {
            backupFrequencySetting == BackupFrequencyLength.HOUR_24.toString() -> BackupFrequencyLength.HOUR_24
            backupFrequencySetting == BackupFrequencyLength.HOUR_48.toString() -> BackupFrequencyLength.HOUR_48
            backupFrequencySetting == BackupFrequencyLength.WEEK_1.toString() -> BackupFrequencyLength.WEEK_1
            backupFrequencySetting == BackupFrequencyLength.WEEK_2.toString() -> BackupFrequencyLength.WEEK_2
            backupFrequencySetting == BackupFrequencyLength.MONTH_1.toString() -> BackupFrequencyLength.MONTH_1
            backupFrequencySetting == BackupFrequencyLength.MONTH_2.toString() -> BackupFrequencyLength.MONTH_2
            else -> BackupFrequencyLength.NEVER
        }
    }

    /**
     * Indices 0 to 5 follow the fragment's dialog row order. Any other index, including 6 for the
     * Never row or -1 when no row is checked, stores NEVER.
     */
    fun setBackupFrequencyTimer(dialogIndex: Int) {
        localDataSource.setScheduledBackupFrequency(
            when (dialogIndex) {
                0 -> BackupFrequencyLength.HOUR_24.toString()
                1 -> BackupFrequencyLength.HOUR_48.toString()
                2 -> BackupFrequencyLength.WEEK_1.toString()
                3 -> BackupFrequencyLength.WEEK_2.toString()
                4 -> BackupFrequencyLength.MONTH_1.toString()
                5 -> BackupFrequencyLength.MONTH_2.toString()
                else -> BackupFrequencyLength.NEVER.toString()
            }
        )
        // Reads the setting back rather than testing the index, and sets the latest scheduled
        // backup prompt value to 0 whenever the stored result is NEVER.
        if (getBackupFrequencyTimer() == BackupFrequencyLength.NEVER) localDataSource.setLatestScheduledBackupPrompt(0)
    }

}

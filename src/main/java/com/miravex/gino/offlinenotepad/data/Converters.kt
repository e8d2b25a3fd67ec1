package com.miravex.gino.offlinenotepad.data

import androidx.room.TypeConverter
import java.util.Date

/**
 * Named by OfflineNotepadDatabase's @TypeConverters, which Room requires to hold a converter.
 * Note and HistoricalNote keep their times as epoch milliseconds, so no column needs it yet.
 */
class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}

/*
 * Defines the Room database over the Note and HistoricalNote tables at schema version 7, hands out
 * their DAOs, and holds one Migration instance for each version step from 1 to 7.
 */
package com.miravex.gino.offlinenotepad.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.miravex.gino.offlinenotepad.data.dao.HistoricalNoteDao
import com.miravex.gino.offlinenotepad.data.dao.NotesDao
import com.miravex.gino.offlinenotepad.data.migrations.Migration1To2
import com.miravex.gino.offlinenotepad.data.migrations.Migration2To3
import com.miravex.gino.offlinenotepad.data.migrations.Migration3To4
import com.miravex.gino.offlinenotepad.data.migrations.Migration4To5
import com.miravex.gino.offlinenotepad.data.migrations.Migration5To6
import com.miravex.gino.offlinenotepad.data.migrations.Migration6To7
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.data.model.Note

/**
 * The version must equal the target of the last migration, because Room throws on open when no
 * migration path reaches it from an installed file.
 */
@Database(
    entities = [
        Note::class,
        HistoricalNote::class
    ],
    version = 7,
    exportSchema = false
)
/**
 * Room looks up column conversions in Converters for any field types SQLite cannot store directly.
 */
@TypeConverters(Converters::class)
abstract class OfflineNotepadDatabase : RoomDatabase() {

    abstract fun notesDao(): NotesDao
    abstract fun historicalNotesDao(): HistoricalNoteDao

    companion object {

        val MIGRATION_1_TO_2 = Migration1To2()
        val MIGRATION_2_TO_3 = Migration2To3()
        val MIGRATION_3_TO_4 = Migration3To4()
        val MIGRATION_4_TO_5 = Migration4To5()
        val MIGRATION_5_TO_6 = Migration5To6()
        val MIGRATION_6_TO_7 = Migration6To7()
    }
}

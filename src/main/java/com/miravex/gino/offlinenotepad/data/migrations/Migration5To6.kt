package com.miravex.gino.offlinenotepad.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Renames the HistoricalNote columns id and noteID to localID and linkedNoteLocalID. The table is
 * rebuilt under the new names, as SQLite before 3.25 cannot rename a column.
 */
class Migration5To6: Migration(5, 6) {

    override fun migrate(
        database: SupportSQLiteDatabase
    ) {
        database.execSQL("CREATE TABLE HistoricalNote_new (localID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "linkedNoteLocalID INTEGER NOT NULL, noteText TEXT, creationTime INTEGER NOT NULL)")
        database.execSQL("INSERT INTO HistoricalNote_new (localID, linkedNoteLocalID, noteText, creationTime) " +
                "SELECT id, noteID, noteText, creationTime FROM HistoricalNote")
        database.execSQL("DROP TABLE HistoricalNote")
        database.execSQL("ALTER TABLE HistoricalNote_new RENAME TO HistoricalNote")
    }
}

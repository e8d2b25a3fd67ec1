/*
 * Moves the schema from version 6 to 7 by adding a nullable deletionTime column to Note, in which
 * existing rows read NULL until a deletion sets it.
 */
package com.miravex.gino.offlinenotepad.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7: Migration(6, 7) {

    override fun migrate(
        database: SupportSQLiteDatabase
    ) {
        database.execSQL("ALTER TABLE Note ADD COLUMN deletionTime INTEGER DEFAULT NULL")
    }
}

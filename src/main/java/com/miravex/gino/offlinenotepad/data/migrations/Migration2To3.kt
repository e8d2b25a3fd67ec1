package com.miravex.gino.offlinenotepad.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * No schema change in this version; the step changes nothing.
 */
class Migration2To3: Migration(2, 3) {

    override fun migrate(
        database: SupportSQLiteDatabase
    ) {
    }
}

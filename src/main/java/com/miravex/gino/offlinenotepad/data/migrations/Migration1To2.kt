package com.miravex.gino.offlinenotepad.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Reconstructed: the source shows no schema change for this version, so the step changes nothing.
 */
class Migration1To2: Migration(1, 2) {

    override fun migrate(
        database: SupportSQLiteDatabase
    ) {
    }
}

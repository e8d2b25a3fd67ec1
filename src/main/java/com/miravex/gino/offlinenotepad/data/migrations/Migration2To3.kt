package com.miravex.gino.offlinenotepad.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Reconstructed: the source shows no schema change for this version, so the step changes nothing.
 */
class Migration2To3: Migration(2, 3) {

    override fun migrate(
        database: SupportSQLiteDatabase
    ) {
    }
}

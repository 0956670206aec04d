/*
 * Defines the schema step that moves a version-1 database to version 2: it adds heart-rate columns
 * to three history tables and creates the Message and Reminder tables. HoldsDatabase registers
 * this step when it builds the database.
 */
@file:JvmName("HoldsDatabaseKt")

package com.tallaza.breathholdbe.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    // SQLite's ALTER TABLE adds one column per statement, hence four calls per table. Room checks
    // the resulting schema against its entities, so these types, nullability rules and defaults
    // must match them exactly.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add heart rate columns to BreathingHistory
        database.execSQL("ALTER TABLE BreathingHistory ADD COLUMN minHr INTEGER")
        // None of the new columns declares a default, so rows already stored get NULL in all four.
        database.execSQL("ALTER TABLE BreathingHistory ADD COLUMN maxHr INTEGER")
        database.execSQL("ALTER TABLE BreathingHistory ADD COLUMN averageHr INTEGER")
        database.execSQL("ALTER TABLE BreathingHistory ADD COLUMN hrValues TEXT")

        // Add heart rate columns to History
        database.execSQL("ALTER TABLE History ADD COLUMN minHr INTEGER")
        database.execSQL("ALTER TABLE History ADD COLUMN maxHr INTEGER")
        database.execSQL("ALTER TABLE History ADD COLUMN averageHr INTEGER")
        database.execSQL("ALTER TABLE History ADD COLUMN hrValues TEXT")

        // Add heart rate columns to TableBestTimeHistory
        database.execSQL("ALTER TABLE TableBestTimeHistory ADD COLUMN minHr INTEGER")
        database.execSQL("ALTER TABLE TableBestTimeHistory ADD COLUMN maxHr INTEGER")
        database.execSQL("ALTER TABLE TableBestTimeHistory ADD COLUMN averageHr INTEGER")
        // CREATE TABLE without IF NOT EXISTS expects neither table to exist yet in a version-1
        // file; Reminder's isEnabled becomes 1 whenever an insert omits it.
        database.execSQL("ALTER TABLE TableBestTimeHistory ADD COLUMN hrValues TEXT")

        // Create Message table
        database.execSQL(
            "CREATE TABLE Message(" +
                    "text TEXT, " +
                    "id TEXT PRIMARY KEY NOT NULL" +
                    ")"
        )

        // Create Reminder table
        database.execSQL(
            "CREATE TABLE Reminder(" +
                    "hour INTEGER NOT NULL, " +
                    "minutes INTEGER NOT NULL, " +
                    "workoutId TEXT, " +
                    "workoutName TEXT, " +
                    "breathingId TEXT, " +
                    "workoutType TEXT, " +
                    "isEnabled INTEGER DEFAULT 1 NOT NULL, " +
                    "message TEXT, " +
                    "days TEXT, " +
                    "id TEXT PRIMARY KEY NOT NULL" +
                    ")"
        )
    }
}

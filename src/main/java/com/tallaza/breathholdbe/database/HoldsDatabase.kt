/*
 * Provides one shared Room database object that exposes a DAO per entity group and fills new
 * databases with preset content. Callers go through getInstance, which builds the database once
 * under a lock and caches it; later calls return the cached object. The build registers
 * MIGRATION_1_2 for upgrading older files. It also registers a creation callback that, on a
 * background thread via ioThread, fetches the instance again and inserts the preset lists from the
 * util package table by table.
 */
package com.tallaza.breathholdbe.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tallaza.breathholdbe.database.dao.TableBestTimeHistoryDao
import com.tallaza.breathholdbe.database.dao.breathhold.BreathHoldCycleDao
import com.tallaza.breathholdbe.database.dao.breathhold.BreathHoldDao
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingCategoryDao
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingCycleDao
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingDao
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingHistoryDao
import com.tallaza.breathholdbe.database.dao.co2.CO2CycleDao
import com.tallaza.breathholdbe.database.dao.co2.CO2Dao
import com.tallaza.breathholdbe.database.dao.customdao.CustomCycleDao
import com.tallaza.breathholdbe.database.dao.customdao.CustomDao
import com.tallaza.breathholdbe.database.dao.history.CycleHistoryDao
import com.tallaza.breathholdbe.database.dao.history.HistoryDao
import com.tallaza.breathholdbe.database.dao.o2.O2CycleDao
import com.tallaza.breathholdbe.database.dao.o2.O2Dao
import com.tallaza.breathholdbe.database.dao.reminder.MessageDao
import com.tallaza.breathholdbe.database.dao.reminder.ReminderDao
import com.tallaza.breathholdbe.database.dao.wonkadao.WonkaCycleDao
import com.tallaza.breathholdbe.database.dao.wonkadao.WonkaDao
import com.tallaza.breathholdbe.util.breathHoldCycles
import com.tallaza.breathholdbe.util.breathHolds
import com.tallaza.breathholdbe.util.breathingCycles
import com.tallaza.breathholdbe.util.breathings
import com.tallaza.breathholdbe.util.categories
import com.tallaza.breathholdbe.util.co2sAndCycles
import com.tallaza.breathholdbe.util.messages
import com.tallaza.breathholdbe.util.o2sAndCycles
import com.tallaza.breathholdbe.util.wonkaCycles
import com.tallaza.breathholdbe.util.wonkas
import com.tallaza.breathholdbe.util.ioThread

/**
 * Room generates the concrete subclass and the DAO implementations behind these abstract
 * properties; code reaches them through the instance returned by getInstance.
 */
abstract class HoldsDatabase : RoomDatabase() {
    abstract val categoryDao: BreathingCategoryDao

    abstract val breathingDao: BreathingDao

    abstract val breathingCycleDao: BreathingCycleDao

    abstract val customDao: CustomDao

    abstract val customCycleDao: CustomCycleDao

    abstract val o2Dao: O2Dao

    abstract val o2CycleDao: O2CycleDao

    abstract val co2Dao: CO2Dao

    abstract val co2CycleDao: CO2CycleDao

    abstract val breathHoldDao: BreathHoldDao

    abstract val breathHoldCycleDao: BreathHoldCycleDao

    abstract val wonkaDao: WonkaDao

    abstract val wonkaCycleDao: WonkaCycleDao

    abstract val historyDao: HistoryDao

    abstract val cycleHistoryDao: CycleHistoryDao

    abstract val breathingHistoryDao: BreathingHistoryDao

    abstract val tableBestTimeHistoryDao: TableBestTimeHistoryDao

    abstract val reminderDao: ReminderDao

    abstract val messageDao: MessageDao

    companion object {
        /**
         * Volatile makes the stored instance visible to other threads as soon as it is assigned.
         */
        @Volatile
        private var INSTANCE: HoldsDatabase? = null
        /**
         * Returns the shared database, building it on the first call; any Context works because
         * only its application context is used.
         */
        fun getInstance(context: Context) : HoldsDatabase {
            // Locking on the companion object makes the null check and the build one step, so two
            // threads calling at once cannot create two databases over the same file.
            synchronized(lock = this) {
                var instance = INSTANCE
                if (instance == null) {
                    // Passing the application context keeps the cached database from holding on to
                    // whatever Activity or Service context the first caller supplied.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        HoldsDatabase::class.java,
                        "holds_database",
                        ).addMigrations(MIGRATION_1_2)
                            .addCallback(object : RoomDatabase.Callback() {
                            // Room calls this when the database file is first created, not on
                            // later opens or after a migration, so the seed data is written once
                            // per new database file.
                            override fun onCreate(db: SupportSQLiteDatabase) {
                                super.onCreate(db)
                                // The inserts run off the calling thread, and their getInstance
                                // calls take the same lock, so they wait for any running
                                // getInstance to finish and then get the cached instance. Each
                                // tables list is inserted before its matching cycles list. For o2
                                // and co2, each entry carries one table and its cycles: map takes
                                // the tables and flatMap joins the cycle lists, so entries with 3
                                // and 4 cycles give 2 table rows and 7 cycle rows.
                                ioThread {
                                    //Inits categories
                                    getInstance(context).categoryDao.insertAll(
                                        categories = categories)
                                    //Inits breathings
                                    getInstance(context).breathingDao.insertAll(
                                        breathings = breathings)
                                    //Inits breathing cycles
                                    getInstance(context).breathingCycleDao.insertAll(
                                        cycles = breathingCycles)
                                    //Inits breath hold tables
                                    getInstance(context).breathHoldDao.insertAll(
                                        breathHolds = breathHolds)
                                    //Inits breath hold cycles
                                    getInstance(context).breathHoldCycleDao.insertAll(
                                        breathHolds = breathHoldCycles)
                                    //Inits wonka tables
                                    getInstance(context).wonkaDao.insertAll(
                                        wonka = wonkas)
                                    //Inits wonka cycles
                                    getInstance(context).wonkaCycleDao.insertAll(
                                        cycles = wonkaCycles)
                                    //Inits o2 tables
                                    getInstance(context).o2Dao.insertAll(
                                        o2s = o2sAndCycles.map { it.o2 })
                                    //Inits o2 cycles
                                    getInstance(context).o2CycleDao.insertAll(
                                        o2Cycles = o2sAndCycles.flatMap { it.o2Cycles })
                                    //Inits co2 tables
                                    getInstance(context).co2Dao.insertAll(
                                        co2s = co2sAndCycles.map { it.co2 })
                                    //Inits co2 cycles
                                    getInstance(context).co2CycleDao.insertAll(
                                        co2Cycles = co2sAndCycles.flatMap { it.co2Cycles })
                                    //Inits messages
                                    getInstance(context).messageDao.insertAll(messages)
                                }
                            }
                        })
                        .build()
                    // Stored before returning, so every later call skips the build and shares this
                    // object.
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}

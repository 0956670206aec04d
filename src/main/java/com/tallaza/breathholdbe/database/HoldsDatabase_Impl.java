/*
 * Creates, checks, wipes and clears nineteen SQLite tables through Room, and hands out one cached
 * DAO per getter. createOpenHelper wraps a RoomOpenHelper delegate in the platform open helper. On
 * a new file, createAllTables builds the schema and stamps room_master_table. On later opens, the
 * stored identity hash is compared with the one passed to RoomOpenHelper, and after a migration
 * onValidateSchema compares every live table with its expected shape. The same table list appears
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables. A table added or renamed must change in all five places, together with the
 * identity hash written in createAllTables and passed to the helper.
 */
package com.tallaza.breathholdbe.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tallaza.breathholdbe.database.dao.TableBestTimeHistoryDao;
import com.tallaza.breathholdbe.database.dao.TableBestTimeHistoryDao_Impl;
import com.tallaza.breathholdbe.database.dao.breathhold.BreathHoldCycleDao;
import com.tallaza.breathholdbe.database.dao.breathhold.BreathHoldCycleDao_Impl;
import com.tallaza.breathholdbe.database.dao.breathhold.BreathHoldDao;
import com.tallaza.breathholdbe.database.dao.breathhold.BreathHoldDao_Impl;
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingCategoryDao;
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingCategoryDao_Impl;
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingCycleDao;
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingCycleDao_Impl;
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingDao;
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingDao_Impl;
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingHistoryDao;
import com.tallaza.breathholdbe.database.dao.breathingdao.BreathingHistoryDao_Impl;
import com.tallaza.breathholdbe.database.dao.co2.CO2CycleDao;
import com.tallaza.breathholdbe.database.dao.co2.CO2CycleDao_Impl;
import com.tallaza.breathholdbe.database.dao.co2.CO2Dao;
import com.tallaza.breathholdbe.database.dao.co2.CO2Dao_Impl;
import com.tallaza.breathholdbe.database.dao.customdao.CustomCycleDao;
import com.tallaza.breathholdbe.database.dao.customdao.CustomCycleDao_Impl;
import com.tallaza.breathholdbe.database.dao.customdao.CustomDao;
import com.tallaza.breathholdbe.database.dao.customdao.CustomDao_Impl;
import com.tallaza.breathholdbe.database.dao.history.CycleHistoryDao;
import com.tallaza.breathholdbe.database.dao.history.CycleHistoryDao_Impl;
import com.tallaza.breathholdbe.database.dao.history.HistoryDao;
import com.tallaza.breathholdbe.database.dao.history.HistoryDao_Impl;
import com.tallaza.breathholdbe.database.dao.o2.O2CycleDao;
import com.tallaza.breathholdbe.database.dao.o2.O2CycleDao_Impl;
import com.tallaza.breathholdbe.database.dao.o2.O2Dao;
import com.tallaza.breathholdbe.database.dao.o2.O2Dao_Impl;
import com.tallaza.breathholdbe.database.dao.reminder.MessageDao;
import com.tallaza.breathholdbe.database.dao.reminder.MessageDao_Impl;
import com.tallaza.breathholdbe.database.dao.reminder.ReminderDao;
import com.tallaza.breathholdbe.database.dao.reminder.ReminderDao_Impl;
import com.tallaza.breathholdbe.database.dao.wonkadao.WonkaCycleDao;
import com.tallaza.breathholdbe.database.dao.wonkadao.WonkaCycleDao_Impl;
import com.tallaza.breathholdbe.database.dao.wonkadao.WonkaDao;
import com.tallaza.breathholdbe.database.dao.wonkadao.WonkaDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete HoldsDatabase that supplies the open helper, the invalidation tracker, table clearing
 * and every overridden DAO getter. Its own mutable state is the nineteen volatile DAO fields
 * below. It also works with mDatabase and mCallbacks, which it inherits from the Room base class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HoldsDatabase_Impl extends HoldsDatabase {
  // Each DAO field starts null and is written at most once, by its getter, inside a block locked
  // on this database. volatile makes the fully built DAO visible to threads that read the field on
  // the getter's unlocked fast path.
  private volatile TableBestTimeHistoryDao _tableBestTimeHistoryDao;

  private volatile BreathingHistoryDao _breathingHistoryDao;

  private volatile BreathingDao _breathingDao;

  private volatile BreathingCycleDao _breathingCycleDao;

  // Cache for getCategoryDao, whose method name leaves out the word Breathing that this field and
  // its type carry.
  private volatile BreathingCategoryDao _breathingCategoryDao;

  private volatile WonkaDao _wonkaDao;

  private volatile WonkaCycleDao _wonkaCycleDao;

  private volatile BreathHoldDao _breathHoldDao;

  private volatile BreathHoldCycleDao _breathHoldCycleDao;

  private volatile O2Dao _o2Dao;

  private volatile O2CycleDao _o2CycleDao;

  // Cache for getCo2Dao; the field spells the prefix cO2 while the getter spells it Co2, so a text
  // search for one will not find the other.
  private volatile CO2Dao _cO2Dao;

  private volatile CO2CycleDao _cO2CycleDao;

  private volatile CustomDao _customDao;

  private volatile CustomCycleDao _customCycleDao;

  private volatile HistoryDao _historyDao;

  private volatile CycleHistoryDao _cycleHistoryDao;

  private volatile MessageDao _messageDao;

  // Last of the nineteen cache fields, one for each getter at the end of the class.
  private volatile ReminderDao _reminderDao;

  // Called by the Room base class while the database object is set up. The returned helper has not
  // yet opened a file. The RoomOpenHelper callbacks below run only when a caller first asks the
  // helper for a readable or writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate carries schema version 2, the table SQL and the lifecycle hooks. The first
    // string after the delegate is the identity hash that RoomOpenHelper compares with the row in
    // room_master_table, and the second is a legacy hash it also accepts. On a fresh file,
    // createAllTables runs first, then onCreate. On an upgrade, the configured migrations run
    // between onPreMigrate and onPostMigrate, and onValidateSchema checks the result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a TEXT primary key declared NOT NULL, so SQLite assigns no key and every insert
        // must supply one. minHr, maxHr, averageHr and hrValues are the only columns here that
        // accept NULL; the other ten reject it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TableBestTimeHistory` (`totalHoldTime` INTEGER NOT NULL, `contractionStartedInMillis` INTEGER NOT NULL, `recordType` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `color` INTEGER NOT NULL, `name` TEXT NOT NULL, `quality` INTEGER NOT NULL, `note` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `minHr` INTEGER, `maxHr` INTEGER, `averageHr` INTEGER, `hrValues` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // No table in this schema declares a FOREIGN KEY. Columns such as categoryOwnerId are
        // plain TEXT, so SQLite neither checks that the referenced row exists nor removes rows
        // here when another table's rows go. Any such link is kept by the code that writes the
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Breathing` (`name` TEXT NOT NULL, `inhaleColor` INTEGER NOT NULL, `retainColor` INTEGER NOT NULL, `exhaleColor` INTEGER NOT NULL, `sustainColor` INTEGER NOT NULL, `inhaleTime` INTEGER NOT NULL, `retainTime` INTEGER NOT NULL, `exhaleTime` INTEGER NOT NULL, `sustainTime` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `cycles` INTEGER NOT NULL, `categoryOwnerId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `isComplex` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // A unique index, so a plain INSERT of a second Breathing row whose name is already used
        // fails with a constraint error, even if its id is new. onValidateSchema expects this
        // exact index name, uniqueness and column, so renaming it needs the matching change there.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Breathing_name` ON `Breathing` (`name`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BreathingCategory` (`name` TEXT NOT NULL, `color` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same rule for BreathingCategory: two rows cannot share a name even with different ids,
        // and the validator expects this index by name.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BreathingCategory_name` ON `BreathingCategory` (`name`)");
        // Eighteen columns. As in TableBestTimeHistory, only the four heart-rate columns are
        // nullable. workoutId is NOT NULL, so every row must carry some string there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BreathingHistory` (`name` TEXT NOT NULL, `totalHoldTime` INTEGER NOT NULL, `inhaleMillis` INTEGER NOT NULL, `retainMillis` INTEGER NOT NULL, `exhaleMillis` INTEGER NOT NULL, `sustainMillis` INTEGER NOT NULL, `category` TEXT NOT NULL, `categoryColor` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `workoutId` TEXT NOT NULL, `quality` INTEGER NOT NULL, `note` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `minHr` INTEGER, `maxHr` INTEGER, `averageHr` INTEGER, `hrValues` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike every other table here, the primary key column is named cycleId, not id. The
        // validator's column map and any query on this table depend on that name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BreathingCycle` (`inhaleMillis` INTEGER NOT NULL, `retainMillis` INTEGER NOT NULL, `exhaleMillis` INTEGER NOT NULL, `sustainMillis` INTEGER NOT NULL, `breathingOwnerId` TEXT NOT NULL, `cycleId` TEXT NOT NULL, PRIMARY KEY(`cycleId`))");
        // WonkaCycle is created before Wonka. That order works only because wonkaOwnerId has no
        // FOREIGN KEY clause; the creation order has no other effect.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WonkaCycle` (`hold` INTEGER NOT NULL, `wonkaOwnerId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Wonka` (`name` TEXT NOT NULL, `preparationTime` INTEGER NOT NULL, `firstHold` INTEGER NOT NULL, `cycles` INTEGER NOT NULL, `everyCycle` INTEGER NOT NULL, `sign` TEXT NOT NULL, `bySecond` INTEGER NOT NULL, `breathingId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Twelve columns, all NOT NULL, including the text columns breathingId, breathingName and
        // sign, so inserts must fill each one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BreathHold` (`name` TEXT NOT NULL, `recovery` INTEGER NOT NULL, `breathingId` TEXT NOT NULL, `breathingName` TEXT NOT NULL, `breathingTime` INTEGER NOT NULL, `cycles` INTEGER NOT NULL, `holdTime` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `everyCycle` INTEGER NOT NULL, `sign` TEXT NOT NULL, `bySecond` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each row stores three integer durations plus breathHoldOwnerId, a plain TEXT column with
        // no constraint beyond NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BreathHoldCycle` (`breath` INTEGER NOT NULL, `hold` INTEGER NOT NULL, `breakBetween` INTEGER NOT NULL, `breathHoldOwnerId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // type and isAutoGenerated are NOT NULL, like every other column in O2, so no row can
        // leave them out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `O2` (`name` TEXT NOT NULL, `breath` INTEGER NOT NULL, `hold` INTEGER NOT NULL, `incrementHold` INTEGER NOT NULL, `cycles` INTEGER NOT NULL, `breathingId` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `isAutoGenerated` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `O2Cycle` (`breath` INTEGER NOT NULL, `hold` INTEGER NOT NULL, `o2OwnerId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // from must stay backquoted in any SQL written against CO2 or Custom, because an unquoted
        // from is parsed as the keyword and the statement fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CO2` (`name` TEXT NOT NULL, `breath` INTEGER NOT NULL, `decrementBreath` INTEGER NOT NULL, `hold` INTEGER NOT NULL, `cycles` INTEGER NOT NULL, `breathingId` TEXT NOT NULL, `from` TEXT NOT NULL, `decrementCycles` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `isAutoGenerated` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CO2Cycle` (`breath` INTEGER NOT NULL, `hold` INTEGER NOT NULL, `co2OwnerId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Custom has twelve columns and is the only table with both decrementBreath and
        // incrementHold. complexity is NOT NULL like the rest.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Custom` (`name` TEXT NOT NULL, `breath` INTEGER NOT NULL, `decrementBreath` INTEGER NOT NULL, `hold` INTEGER NOT NULL, `incrementHold` INTEGER NOT NULL, `cycles` INTEGER NOT NULL, `complexity` INTEGER NOT NULL, `breathingId` TEXT NOT NULL, `from` TEXT NOT NULL, `decrementCycles` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // fromCycle and toCycle are stored as two separate integers. SQLite keeps no rule between
        // them, such as one not exceeding the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomCycle` (`breath` INTEGER NOT NULL, `hold` INTEGER NOT NULL, `customOwnerId` TEXT NOT NULL, `fromCycle` INTEGER NOT NULL, `toCycle` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Seventeen columns. historyType, workoutId and breathingId are required TEXT, and the
        // same four heart-rate columns as the other history tables are the nullable ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`name` TEXT NOT NULL, `totalHoldTime` INTEGER NOT NULL, `averageContractionStarted` INTEGER NOT NULL, `averageHoldTime` INTEGER NOT NULL, `singleLongestHoldTime` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `historyType` TEXT NOT NULL, `workoutId` TEXT NOT NULL, `breathingId` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `quality` INTEGER NOT NULL, `note` TEXT NOT NULL, `minHr` INTEGER, `maxHr` INTEGER, `averageHr` INTEGER, `hrValues` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Rows point back through ownerHistoryId, a plain TEXT column, so deleting a History row
        // leaves its CycleHistory rows in place unless code removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CycleHistory` (`breathTime` INTEGER NOT NULL, `holdTime` INTEGER NOT NULL, `contractionStarted` INTEGER NOT NULL, `ownerHistoryId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // text is nullable, so a Message row may exist with only its id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`text` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only hour, minutes, isEnabled and id are NOT NULL. The six other columns, including
        // workoutId and days, may be NULL, so readers must handle missing values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reminder` (`hour` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `workoutId` TEXT, `workoutName` TEXT, `breathingId` TEXT, `workoutType` TEXT, `isEnabled` INTEGER NOT NULL, `message` TEXT, `days` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table that RoomOpenHelper reads on later opens to compare the stored
        // identity hash with the one passed to it. It is never dropped or cleared by this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps the table to one row. Rerunning createAllTables
        // after a destructive drop therefore overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '895dfb3d6d56a5bbef601db35c4d6c9e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TableBestTimeHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `Breathing`");
        _db.execSQL("DROP TABLE IF EXISTS `BreathingCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `BreathingHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `BreathingCycle`");
        _db.execSQL("DROP TABLE IF EXISTS `WonkaCycle`");
        _db.execSQL("DROP TABLE IF EXISTS `Wonka`");
        _db.execSQL("DROP TABLE IF EXISTS `BreathHold`");
        _db.execSQL("DROP TABLE IF EXISTS `BreathHoldCycle`");
        _db.execSQL("DROP TABLE IF EXISTS `O2`");
        _db.execSQL("DROP TABLE IF EXISTS `O2Cycle`");
        _db.execSQL("DROP TABLE IF EXISTS `CO2`");
        _db.execSQL("DROP TABLE IF EXISTS `CO2Cycle`");
        _db.execSQL("DROP TABLE IF EXISTS `Custom`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomCycle`");
        _db.execSQL("DROP TABLE IF EXISTS `History`");
        _db.execSQL("DROP TABLE IF EXISTS `CycleHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `Reminder`");
        // mCallbacks is inherited and may be null, so it is checked before the loop. The indexed
        // loop calls the callbacks in list order and reads the size once, before the first call.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback receives the same connection, now holding no user tables, so it can
            // react to the data loss.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection in the inherited field before the tracker and callbacks use
        // it.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before any user callback runs, so
        // the tracker is ready by the time an onOpen callback touches the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The HashMap argument is only an initial capacity set to the column count, 14 here, not a
        // limit. Each TableInfo.Column takes the name, declared type, a NOT NULL flag, the
        // primary-key position (0 for none), a default value (null here) and where the definition
        // came from.
        final HashMap<String, TableInfo.Column> _columnsTableBestTimeHistory = new HashMap<String, TableInfo.Column>(14);
        _columnsTableBestTimeHistory.put("totalHoldTime", new TableInfo.Column("totalHoldTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("contractionStartedInMillis", new TableInfo.Column("contractionStartedInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("recordType", new TableInfo.Column("recordType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // minHr through hrValues pass false for NOT NULL, matching the nullable columns in the
        // CREATE TABLE. Changing nullability on one side only makes this table fail validation.
        _columnsTableBestTimeHistory.put("minHr", new TableInfo.Column("minHr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("maxHr", new TableInfo.Column("maxHr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("averageHr", new TableInfo.Column("averageHr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBestTimeHistory.put("hrValues", new TableInfo.Column("hrValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the first, and only, primary-key column; every other column
        // passes 0.
        _columnsTableBestTimeHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBestTimeHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableBestTimeHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableBestTimeHistory = new TableInfo("TableBestTimeHistory", _columnsTableBestTimeHistory, _foreignKeysTableBestTimeHistory, _indicesTableBestTimeHistory);
        final TableInfo _existingTableBestTimeHistory = TableInfo.read(_db, "TableBestTimeHistory");
        // Returning on the first mismatch means tables after it are never checked, so one failure
        // message describes exactly one table.
        if (! _infoTableBestTimeHistory.equals(_existingTableBestTimeHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "TableBestTimeHistory(com.tallaza.breathholdbe.domain.history.TableBestTimeHistory).\n"
                  + " Expected:\n" + _infoTableBestTimeHistory + "\n"
                  + " Found:\n" + _existingTableBestTimeHistory);
        }
        // Expected shape of Breathing: 15 columns, all NOT NULL, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsBreathing = new HashMap<String, TableInfo.Column>(15);
        _columnsBreathing.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("inhaleColor", new TableInfo.Column("inhaleColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("retainColor", new TableInfo.Column("retainColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("exhaleColor", new TableInfo.Column("exhaleColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("sustainColor", new TableInfo.Column("sustainColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("inhaleTime", new TableInfo.Column("inhaleTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("retainTime", new TableInfo.Column("retainTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("exhaleTime", new TableInfo.Column("exhaleTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("sustainTime", new TableInfo.Column("sustainTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("cycles", new TableInfo.Column("cycles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("categoryOwnerId", new TableInfo.Column("categoryOwnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("isComplex", new TableInfo.Column("isComplex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathing.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreathing = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single index this table is expected to have.
        final HashSet<TableInfo.Index> _indicesBreathing = new HashSet<TableInfo.Index>(1);
        // Expected to equal index_Breathing_name from createAllTables in name, the true uniqueness
        // flag and the one-column list of name. Any difference fails validation.
        _indicesBreathing.add(new TableInfo.Index("index_Breathing_name", true, Arrays.asList("name")));
        final TableInfo _infoBreathing = new TableInfo("Breathing", _columnsBreathing, _foreignKeysBreathing, _indicesBreathing);
        final TableInfo _existingBreathing = TableInfo.read(_db, "Breathing");
        if (! _infoBreathing.equals(_existingBreathing)) {
          return new RoomOpenHelper.ValidationResult(false, "Breathing(com.tallaza.breathholdbe.domain.workout.Breathing).\n"
                  + " Expected:\n" + _infoBreathing + "\n"
                  + " Found:\n" + _existingBreathing);
        }
        // BreathingCategory is expected to have three columns and one unique index, with the same
        // id key layout as the others.
        final HashMap<String, TableInfo.Column> _columnsBreathingCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsBreathingCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingCategory.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreathingCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreathingCategory = new HashSet<TableInfo.Index>(1);
        // Must match index_BreathingCategory_name exactly, as the Breathing index must above.
        _indicesBreathingCategory.add(new TableInfo.Index("index_BreathingCategory_name", true, Arrays.asList("name")));
        final TableInfo _infoBreathingCategory = new TableInfo("BreathingCategory", _columnsBreathingCategory, _foreignKeysBreathingCategory, _indicesBreathingCategory);
        final TableInfo _existingBreathingCategory = TableInfo.read(_db, "BreathingCategory");
        if (! _infoBreathingCategory.equals(_existingBreathingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "BreathingCategory(com.tallaza.breathholdbe.domain.relations.BreathingCategory).\n"
                  + " Expected:\n" + _infoBreathingCategory + "\n"
                  + " Found:\n" + _existingBreathingCategory);
        }
        // Eighteen expected columns; as in TableBestTimeHistory, the four heart-rate ones pass
        // false for NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBreathingHistory = new HashMap<String, TableInfo.Column>(18);
        _columnsBreathingHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("totalHoldTime", new TableInfo.Column("totalHoldTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("inhaleMillis", new TableInfo.Column("inhaleMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("retainMillis", new TableInfo.Column("retainMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("exhaleMillis", new TableInfo.Column("exhaleMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("sustainMillis", new TableInfo.Column("sustainMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("categoryColor", new TableInfo.Column("categoryColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("workoutId", new TableInfo.Column("workoutId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("minHr", new TableInfo.Column("minHr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("maxHr", new TableInfo.Column("maxHr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("averageHr", new TableInfo.Column("averageHr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("hrValues", new TableInfo.Column("hrValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreathingHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreathingHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreathingHistory = new TableInfo("BreathingHistory", _columnsBreathingHistory, _foreignKeysBreathingHistory, _indicesBreathingHistory);
        final TableInfo _existingBreathingHistory = TableInfo.read(_db, "BreathingHistory");
        if (! _infoBreathingHistory.equals(_existingBreathingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "BreathingHistory(com.tallaza.breathholdbe.domain.history.BreathingHistory).\n"
                  + " Expected:\n" + _infoBreathingHistory + "\n"
                  + " Found:\n" + _existingBreathingHistory);
        }
        // Six columns are expected for BreathingCycle, with no indices.
        final HashMap<String, TableInfo.Column> _columnsBreathingCycle = new HashMap<String, TableInfo.Column>(6);
        _columnsBreathingCycle.put("inhaleMillis", new TableInfo.Column("inhaleMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingCycle.put("retainMillis", new TableInfo.Column("retainMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingCycle.put("exhaleMillis", new TableInfo.Column("exhaleMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingCycle.put("sustainMillis", new TableInfo.Column("sustainMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathingCycle.put("breathingOwnerId", new TableInfo.Column("breathingOwnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // For this table, cycleId rather than id carries primary-key position 1, matching its
        // CREATE TABLE.
        _columnsBreathingCycle.put("cycleId", new TableInfo.Column("cycleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreathingCycle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreathingCycle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreathingCycle = new TableInfo("BreathingCycle", _columnsBreathingCycle, _foreignKeysBreathingCycle, _indicesBreathingCycle);
        final TableInfo _existingBreathingCycle = TableInfo.read(_db, "BreathingCycle");
        if (! _infoBreathingCycle.equals(_existingBreathingCycle)) {
          return new RoomOpenHelper.ValidationResult(false, "BreathingCycle(com.tallaza.breathholdbe.domain.relations.BreathingCycle).\n"
                  + " Expected:\n" + _infoBreathingCycle + "\n"
                  + " Found:\n" + _existingBreathingCycle);
        }
        // Three expected columns, no foreign keys and no indices; the owner column is checked only
        // for type and nullability.
        final HashMap<String, TableInfo.Column> _columnsWonkaCycle = new HashMap<String, TableInfo.Column>(3);
        _columnsWonkaCycle.put("hold", new TableInfo.Column("hold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWonkaCycle.put("wonkaOwnerId", new TableInfo.Column("wonkaOwnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWonkaCycle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWonkaCycle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWonkaCycle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWonkaCycle = new TableInfo("WonkaCycle", _columnsWonkaCycle, _foreignKeysWonkaCycle, _indicesWonkaCycle);
        final TableInfo _existingWonkaCycle = TableInfo.read(_db, "WonkaCycle");
        if (! _infoWonkaCycle.equals(_existingWonkaCycle)) {
          return new RoomOpenHelper.ValidationResult(false, "WonkaCycle(com.tallaza.breathholdbe.domain.relations.WonkaCycle).\n"
                  + " Expected:\n" + _infoWonkaCycle + "\n"
                  + " Found:\n" + _existingWonkaCycle);
        }
        // Nine expected columns for Wonka, all NOT NULL; a column added to the entity would also
        // raise this count and the CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsWonka = new HashMap<String, TableInfo.Column>(9);
        _columnsWonka.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWonka.put("preparationTime", new TableInfo.Column("preparationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWonka.put("firstHold", new TableInfo.Column("firstHold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWonka.put("cycles", new TableInfo.Column("cycles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWonka.put("everyCycle", new TableInfo.Column("everyCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWonka.put("sign", new TableInfo.Column("sign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWonka.put("bySecond", new TableInfo.Column("bySecond", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWonka.put("breathingId", new TableInfo.Column("breathingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWonka.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWonka = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWonka = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWonka = new TableInfo("Wonka", _columnsWonka, _foreignKeysWonka, _indicesWonka);
        final TableInfo _existingWonka = TableInfo.read(_db, "Wonka");
        if (! _infoWonka.equals(_existingWonka)) {
          return new RoomOpenHelper.ValidationResult(false, "Wonka(com.tallaza.breathholdbe.domain.workout.Wonka).\n"
                  + " Expected:\n" + _infoWonka + "\n"
                  + " Found:\n" + _existingWonka);
        }
        // Twelve expected columns for BreathHold, all NOT NULL, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsBreathHold = new HashMap<String, TableInfo.Column>(12);
        _columnsBreathHold.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("recovery", new TableInfo.Column("recovery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("breathingId", new TableInfo.Column("breathingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("breathingName", new TableInfo.Column("breathingName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("breathingTime", new TableInfo.Column("breathingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("cycles", new TableInfo.Column("cycles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("holdTime", new TableInfo.Column("holdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("everyCycle", new TableInfo.Column("everyCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("sign", new TableInfo.Column("sign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("bySecond", new TableInfo.Column("bySecond", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHold.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreathHold = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreathHold = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreathHold = new TableInfo("BreathHold", _columnsBreathHold, _foreignKeysBreathHold, _indicesBreathHold);
        final TableInfo _existingBreathHold = TableInfo.read(_db, "BreathHold");
        if (! _infoBreathHold.equals(_existingBreathHold)) {
          return new RoomOpenHelper.ValidationResult(false, "BreathHold(com.tallaza.breathholdbe.domain.workout.BreathHold).\n"
                  + " Expected:\n" + _infoBreathHold + "\n"
                  + " Found:\n" + _existingBreathHold);
        }
        // Five expected columns; breakBetween, like breath and hold, is a NOT NULL integer.
        final HashMap<String, TableInfo.Column> _columnsBreathHoldCycle = new HashMap<String, TableInfo.Column>(5);
        _columnsBreathHoldCycle.put("breath", new TableInfo.Column("breath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHoldCycle.put("hold", new TableInfo.Column("hold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHoldCycle.put("breakBetween", new TableInfo.Column("breakBetween", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHoldCycle.put("breathHoldOwnerId", new TableInfo.Column("breathHoldOwnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreathHoldCycle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreathHoldCycle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreathHoldCycle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreathHoldCycle = new TableInfo("BreathHoldCycle", _columnsBreathHoldCycle, _foreignKeysBreathHoldCycle, _indicesBreathHoldCycle);
        final TableInfo _existingBreathHoldCycle = TableInfo.read(_db, "BreathHoldCycle");
        if (! _infoBreathHoldCycle.equals(_existingBreathHoldCycle)) {
          return new RoomOpenHelper.ValidationResult(false, "BreathHoldCycle(com.tallaza.breathholdbe.domain.relations.BreathHoldCycle).\n"
                  + " Expected:\n" + _infoBreathHoldCycle + "\n"
                  + " Found:\n" + _existingBreathHoldCycle);
        }
        // Ten expected columns for O2; type is checked as TEXT and isAutoGenerated as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsO2 = new HashMap<String, TableInfo.Column>(10);
        _columnsO2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2.put("breath", new TableInfo.Column("breath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2.put("hold", new TableInfo.Column("hold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2.put("incrementHold", new TableInfo.Column("incrementHold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2.put("cycles", new TableInfo.Column("cycles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2.put("breathingId", new TableInfo.Column("breathingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2.put("isAutoGenerated", new TableInfo.Column("isAutoGenerated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysO2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesO2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoO2 = new TableInfo("O2", _columnsO2, _foreignKeysO2, _indicesO2);
        final TableInfo _existingO2 = TableInfo.read(_db, "O2");
        if (! _infoO2.equals(_existingO2)) {
          return new RoomOpenHelper.ValidationResult(false, "O2(com.tallaza.breathholdbe.domain.workout.O2).\n"
                  + " Expected:\n" + _infoO2 + "\n"
                  + " Found:\n" + _existingO2);
        }
        // O2Cycle is expected to have the same four-column shape as CO2Cycle, differing only in
        // the owner column's name.
        final HashMap<String, TableInfo.Column> _columnsO2Cycle = new HashMap<String, TableInfo.Column>(4);
        _columnsO2Cycle.put("breath", new TableInfo.Column("breath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Cycle.put("hold", new TableInfo.Column("hold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Cycle.put("o2OwnerId", new TableInfo.Column("o2OwnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Cycle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysO2Cycle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesO2Cycle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoO2Cycle = new TableInfo("O2Cycle", _columnsO2Cycle, _foreignKeysO2Cycle, _indicesO2Cycle);
        final TableInfo _existingO2Cycle = TableInfo.read(_db, "O2Cycle");
        if (! _infoO2Cycle.equals(_existingO2Cycle)) {
          return new RoomOpenHelper.ValidationResult(false, "O2Cycle(com.tallaza.breathholdbe.domain.relations.O2Cycle).\n"
                  + " Expected:\n" + _infoO2Cycle + "\n"
                  + " Found:\n" + _existingO2Cycle);
        }
        // Twelve expected columns for CO2, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCO2 = new HashMap<String, TableInfo.Column>(12);
        _columnsCO2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2.put("breath", new TableInfo.Column("breath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2.put("decrementBreath", new TableInfo.Column("decrementBreath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2.put("hold", new TableInfo.Column("hold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2.put("cycles", new TableInfo.Column("cycles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2.put("breathingId", new TableInfo.Column("breathingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the bare name from. Backquotes are needed only in SQL text, not in
        // TableInfo.
        _columnsCO2.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2.put("decrementCycles", new TableInfo.Column("decrementCycles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2.put("isAutoGenerated", new TableInfo.Column("isAutoGenerated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCO2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCO2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCO2 = new TableInfo("CO2", _columnsCO2, _foreignKeysCO2, _indicesCO2);
        final TableInfo _existingCO2 = TableInfo.read(_db, "CO2");
        if (! _infoCO2.equals(_existingCO2)) {
          return new RoomOpenHelper.ValidationResult(false, "CO2(com.tallaza.breathholdbe.domain.workout.CO2).\n"
                  + " Expected:\n" + _infoCO2 + "\n"
                  + " Found:\n" + _existingCO2);
        }
        final HashMap<String, TableInfo.Column> _columnsCO2Cycle = new HashMap<String, TableInfo.Column>(4);
        _columnsCO2Cycle.put("breath", new TableInfo.Column("breath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2Cycle.put("hold", new TableInfo.Column("hold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2Cycle.put("co2OwnerId", new TableInfo.Column("co2OwnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCO2Cycle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCO2Cycle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCO2Cycle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCO2Cycle = new TableInfo("CO2Cycle", _columnsCO2Cycle, _foreignKeysCO2Cycle, _indicesCO2Cycle);
        final TableInfo _existingCO2Cycle = TableInfo.read(_db, "CO2Cycle");
        if (! _infoCO2Cycle.equals(_existingCO2Cycle)) {
          return new RoomOpenHelper.ValidationResult(false, "CO2Cycle(com.tallaza.breathholdbe.domain.relations.CO2Cycle).\n"
                  + " Expected:\n" + _infoCO2Cycle + "\n"
                  + " Found:\n" + _existingCO2Cycle);
        }
        // Twelve expected columns for Custom, including from, which, as in CO2, is stored under
        // its bare name.
        final HashMap<String, TableInfo.Column> _columnsCustom = new HashMap<String, TableInfo.Column>(12);
        _columnsCustom.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("breath", new TableInfo.Column("breath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("decrementBreath", new TableInfo.Column("decrementBreath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("hold", new TableInfo.Column("hold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("incrementHold", new TableInfo.Column("incrementHold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("cycles", new TableInfo.Column("cycles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("complexity", new TableInfo.Column("complexity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("breathingId", new TableInfo.Column("breathingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("decrementCycles", new TableInfo.Column("decrementCycles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustom.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustom = new TableInfo("Custom", _columnsCustom, _foreignKeysCustom, _indicesCustom);
        final TableInfo _existingCustom = TableInfo.read(_db, "Custom");
        if (! _infoCustom.equals(_existingCustom)) {
          return new RoomOpenHelper.ValidationResult(false, "Custom(com.tallaza.breathholdbe.domain.workout.Custom).\n"
                  + " Expected:\n" + _infoCustom + "\n"
                  + " Found:\n" + _existingCustom);
        }
        // Six expected columns for CustomCycle; fromCycle and toCycle are checked only as NOT NULL
        // integers.
        final HashMap<String, TableInfo.Column> _columnsCustomCycle = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomCycle.put("breath", new TableInfo.Column("breath", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomCycle.put("hold", new TableInfo.Column("hold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomCycle.put("customOwnerId", new TableInfo.Column("customOwnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomCycle.put("fromCycle", new TableInfo.Column("fromCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomCycle.put("toCycle", new TableInfo.Column("toCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomCycle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomCycle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomCycle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomCycle = new TableInfo("CustomCycle", _columnsCustomCycle, _foreignKeysCustomCycle, _indicesCustomCycle);
        final TableInfo _existingCustomCycle = TableInfo.read(_db, "CustomCycle");
        if (! _infoCustomCycle.equals(_existingCustomCycle)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomCycle(com.tallaza.breathholdbe.domain.relations.CustomCycle).\n"
                  + " Expected:\n" + _infoCustomCycle + "\n"
                  + " Found:\n" + _existingCustomCycle);
        }
        // Seventeen expected columns for History; the heart-rate columns are again the only
        // nullable ones.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(17);
        _columnsHistory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("totalHoldTime", new TableInfo.Column("totalHoldTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("averageContractionStarted", new TableInfo.Column("averageContractionStarted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("averageHoldTime", new TableInfo.Column("averageHoldTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("singleLongestHoldTime", new TableInfo.Column("singleLongestHoldTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("historyType", new TableInfo.Column("historyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("workoutId", new TableInfo.Column("workoutId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("breathingId", new TableInfo.Column("breathingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("minHr", new TableInfo.Column("minHr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("maxHr", new TableInfo.Column("maxHr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("averageHr", new TableInfo.Column("averageHr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("hrValues", new TableInfo.Column("hrValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("History", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "History");
        if (! _infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "History(com.tallaza.breathholdbe.domain.history.History).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // Five expected columns for CycleHistory, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCycleHistory = new HashMap<String, TableInfo.Column>(5);
        _columnsCycleHistory.put("breathTime", new TableInfo.Column("breathTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCycleHistory.put("holdTime", new TableInfo.Column("holdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCycleHistory.put("contractionStarted", new TableInfo.Column("contractionStarted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCycleHistory.put("ownerHistoryId", new TableInfo.Column("ownerHistoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCycleHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCycleHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCycleHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCycleHistory = new TableInfo("CycleHistory", _columnsCycleHistory, _foreignKeysCycleHistory, _indicesCycleHistory);
        final TableInfo _existingCycleHistory = TableInfo.read(_db, "CycleHistory");
        if (! _infoCycleHistory.equals(_existingCycleHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "CycleHistory(com.tallaza.breathholdbe.domain.history.CycleHistory).\n"
                  + " Expected:\n" + _infoCycleHistory + "\n"
                  + " Found:\n" + _existingCycleHistory);
        }
        // Capacity 2 for Message's two columns; text is the one expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(2);
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.tallaza.breathholdbe.domain.reminder.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Reminder is the table with the most nullable columns: six pass false for NOT NULL, while
        // hour, minutes, isEnabled and id pass true.
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(10);
        _columnsReminder.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("workoutId", new TableInfo.Column("workoutId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("workoutName", new TableInfo.Column("workoutName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("breathingId", new TableInfo.Column("breathingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("workoutType", new TableInfo.Column("workoutType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("days", new TableInfo.Column("days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminder.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminder = new TableInfo("Reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(_db, "Reminder");
        if (! _infoReminder.equals(_existingReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "Reminder(com.tallaza.breathholdbe.domain.reminder.Reminder).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
        // Reached only when all nineteen tables matched. A valid result needs no message, so null
        // is passed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "895dfb3d6d56a5bbef601db35c4d6c9e", "742217ee2a97fbe7b31f6b6afe90e522");
    // The configured name picks the database file, and a null name gives an in-memory database.
    // The callback is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory from the configuration decides which SQLite implementation opens the
    // file. The helper is returned unopened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // An observer that asks for a table missing from this list is rejected by the tracker, so a
    // new table must be added here as well as to the schema.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TableBestTimeHistory","Breathing","BreathingCategory","BreathingHistory","BreathingCycle","WonkaCycle","Wonka","BreathHold","BreathHoldCycle","O2","O2Cycle","CO2","CO2Cycle","Custom","CustomCycle","History","CycleHistory","Message","Reminder");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws on the main thread unless the builder allowed main-thread
    // queries, so callers must run this in the background.
    super.assertNotMainThread();
    // Gets the writable connection; if nothing has opened the file yet, this is the call that runs
    // the RoomOpenHelper callbacks.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class so its own bookkeeping, including syncing the invalidation
      // tracker, runs with the SQLite transaction.
      super.beginTransaction();
      // Rows are deleted rather than tables dropped. The order of the nineteen deletes does not
      // matter, because no foreign keys link the tables.
      _db.execSQL("DELETE FROM `TableBestTimeHistory`");
      _db.execSQL("DELETE FROM `Breathing`");
      _db.execSQL("DELETE FROM `BreathingCategory`");
      _db.execSQL("DELETE FROM `BreathingHistory`");
      _db.execSQL("DELETE FROM `BreathingCycle`");
      _db.execSQL("DELETE FROM `WonkaCycle`");
      _db.execSQL("DELETE FROM `Wonka`");
      _db.execSQL("DELETE FROM `BreathHold`");
      _db.execSQL("DELETE FROM `BreathHoldCycle`");
      _db.execSQL("DELETE FROM `O2`");
      _db.execSQL("DELETE FROM `O2Cycle`");
      _db.execSQL("DELETE FROM `CO2`");
      _db.execSQL("DELETE FROM `CO2Cycle`");
      _db.execSQL("DELETE FROM `Custom`");
      _db.execSQL("DELETE FROM `CustomCycle`");
      _db.execSQL("DELETE FROM `History`");
      _db.execSQL("DELETE FROM `CycleHistory`");
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `Reminder`");
      // Marks success only after all nineteen deletes have run. If any execSQL throws, this line
      // is skipped and endTransaction rolls back every delete, leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed whether the deletes commit or roll back.
      // Ending it through the base class also lets the tracker refresh observers once no
      // transaction remains.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller had opened an
      // outer transaction. In that case, the pages freed by the deletes stay in the file.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TableBestTimeHistoryDao getTableBestTimeHistoryDao() {
    // Fast path: because the field is volatile, a non-null read is always a fully built DAO.
    if (_tableBestTimeHistoryDao != null) {
      return _tableBestTimeHistoryDao;
    } else {
      // The lock is the database object itself, so all nineteen getters share one monitor, and
      // first-time creation of different DAOs on different threads runs one at a time.
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and taking the lock. Without this, two instances could be built and one
        // would overwrite the other.
        if(_tableBestTimeHistoryDao == null) {
          // Built with this database object as its only argument.
          _tableBestTimeHistoryDao = new TableBestTimeHistoryDao_Impl(this);
        }
        // Returned inside the block, so the caller gets the value that was set or seen under the
        // lock.
        return _tableBestTimeHistoryDao;
      }
    }
  }

  @Override
  public BreathingHistoryDao getBreathingHistoryDao() {
    if (_breathingHistoryDao != null) {
      return _breathingHistoryDao;
    } else {
      synchronized(this) {
        if(_breathingHistoryDao == null) {
          _breathingHistoryDao = new BreathingHistoryDao_Impl(this);
        }
        return _breathingHistoryDao;
      }
    }
  }

  @Override
  public BreathingDao getBreathingDao() {
    if (_breathingDao != null) {
      return _breathingDao;
    } else {
      synchronized(this) {
        if(_breathingDao == null) {
          _breathingDao = new BreathingDao_Impl(this);
        }
        return _breathingDao;
      }
    }
  }

  @Override
  public BreathingCycleDao getBreathingCycleDao() {
    if (_breathingCycleDao != null) {
      return _breathingCycleDao;
    } else {
      synchronized(this) {
        if(_breathingCycleDao == null) {
          _breathingCycleDao = new BreathingCycleDao_Impl(this);
        }
        return _breathingCycleDao;
      }
    }
  }

  @Override
  public BreathingCategoryDao getCategoryDao() {
    if (_breathingCategoryDao != null) {
      return _breathingCategoryDao;
    } else {
      synchronized(this) {
        if(_breathingCategoryDao == null) {
          _breathingCategoryDao = new BreathingCategoryDao_Impl(this);
        }
        return _breathingCategoryDao;
      }
    }
  }

  @Override
  public WonkaDao getWonkaDao() {
    if (_wonkaDao != null) {
      return _wonkaDao;
    } else {
      synchronized(this) {
        if(_wonkaDao == null) {
          _wonkaDao = new WonkaDao_Impl(this);
        }
        return _wonkaDao;
      }
    }
  }

  @Override
  public WonkaCycleDao getWonkaCycleDao() {
    if (_wonkaCycleDao != null) {
      return _wonkaCycleDao;
    } else {
      synchronized(this) {
        if(_wonkaCycleDao == null) {
          _wonkaCycleDao = new WonkaCycleDao_Impl(this);
        }
        return _wonkaCycleDao;
      }
    }
  }

  @Override
  public BreathHoldDao getBreathHoldDao() {
    if (_breathHoldDao != null) {
      return _breathHoldDao;
    } else {
      synchronized(this) {
        if(_breathHoldDao == null) {
          _breathHoldDao = new BreathHoldDao_Impl(this);
        }
        return _breathHoldDao;
      }
    }
  }

  @Override
  public BreathHoldCycleDao getBreathHoldCycleDao() {
    if (_breathHoldCycleDao != null) {
      return _breathHoldCycleDao;
    } else {
      synchronized(this) {
        if(_breathHoldCycleDao == null) {
          _breathHoldCycleDao = new BreathHoldCycleDao_Impl(this);
        }
        return _breathHoldCycleDao;
      }
    }
  }

  @Override
  public O2Dao getO2Dao() {
    if (_o2Dao != null) {
      return _o2Dao;
    } else {
      synchronized(this) {
        if(_o2Dao == null) {
          _o2Dao = new O2Dao_Impl(this);
        }
        return _o2Dao;
      }
    }
  }

  @Override
  public O2CycleDao getO2CycleDao() {
    if (_o2CycleDao != null) {
      return _o2CycleDao;
    } else {
      synchronized(this) {
        if(_o2CycleDao == null) {
          _o2CycleDao = new O2CycleDao_Impl(this);
        }
        return _o2CycleDao;
      }
    }
  }

  @Override
  public CO2Dao getCo2Dao() {
    if (_cO2Dao != null) {
      return _cO2Dao;
    } else {
      synchronized(this) {
        if(_cO2Dao == null) {
          _cO2Dao = new CO2Dao_Impl(this);
        }
        return _cO2Dao;
      }
    }
  }

  @Override
  public CO2CycleDao getCo2CycleDao() {
    if (_cO2CycleDao != null) {
      return _cO2CycleDao;
    } else {
      synchronized(this) {
        if(_cO2CycleDao == null) {
          _cO2CycleDao = new CO2CycleDao_Impl(this);
        }
        return _cO2CycleDao;
      }
    }
  }

  @Override
  public CustomDao getCustomDao() {
    if (_customDao != null) {
      return _customDao;
    } else {
      synchronized(this) {
        if(_customDao == null) {
          _customDao = new CustomDao_Impl(this);
        }
        return _customDao;
      }
    }
  }

  @Override
  public CustomCycleDao getCustomCycleDao() {
    if (_customCycleDao != null) {
      return _customCycleDao;
    } else {
      synchronized(this) {
        if(_customCycleDao == null) {
          _customCycleDao = new CustomCycleDao_Impl(this);
        }
        return _customCycleDao;
      }
    }
  }

  @Override
  public HistoryDao getHistoryDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public CycleHistoryDao getCycleHistoryDao() {
    if (_cycleHistoryDao != null) {
      return _cycleHistoryDao;
    } else {
      synchronized(this) {
        if(_cycleHistoryDao == null) {
          _cycleHistoryDao = new CycleHistoryDao_Impl(this);
        }
        return _cycleHistoryDao;
      }
    }
  }

  @Override
  public MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public ReminderDao getReminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }
}

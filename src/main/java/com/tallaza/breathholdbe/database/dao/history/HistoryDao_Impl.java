/*
 * Reads and writes History rows through a Room database and turns each row into a History object,
 * with one query that also loads the CycleHistory rows that point at each History. Writes go
 * through two prepared adapters built once in the constructor, each wrapped in a begin,
 * mark-successful, end transaction so a thrown error rolls the write back. Blocking reads bind
 * their argument, walk a cursor column by column into the History constructor, then close the
 * cursor and release the statement in finally. The LiveData reads keep their statement alive
 * across the re-runs that table changes trigger and release it only when the callable is
 * finalized. One DateConverter turns dateCreated between Date and the stored long for every read
 * and write.
 */
package com.tallaza.breathholdbe.database.dao.history;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.history.CycleHistory;
import com.tallaza.breathholdbe.domain.history.History;
import com.tallaza.breathholdbe.domain.history.HistoryAndCycles;
import com.tallaza.breathholdbe.util.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements HistoryDao against one RoomDatabase. Reads look columns up by name and writes bind by
 * position, so the SQL strings, column names and bind numbers here must all stay in step with the
 * History and CycleHistory table layouts.
 */
public final class HistoryDao_Impl implements HistoryDao {
  /**
   * The database every query, compiled statement and transaction in this class runs on; both
   * adapters below are built against it as well.
   */
  private final RoomDatabase __db;

  /**
   * One shared instance: fromDate is used on every write of column 10 and toDate on every read of
   * dateCreated, so both directions go through the same conversion.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Built once and reused for every insert; its statement binds 17 values in the exact order of
   * the column list in its createQuery.
   */
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  /**
   * Reused for every update; binds 17 SET values and then the id a second time for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<History> __updateAdapterOfHistory;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means that inserting a History which clashes with an existing row on a unique
    // constraint replaces that row instead of failing, so insert also serves as an overwrite.
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `History` (`name`,`totalHoldTime`,`averageContractionStarted`,`averageHoldTime`,`singleLongestHoldTime`,`totalTime`,`historyType`,`workoutId`,`breathingId`,`dateCreated`,`quality`,`note`,`minHr`,`maxHr`,`averageHr`,`hrValues`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getTotalHoldTime());
        stmt.bindLong(3, value.getAverageContractionStarted());
        stmt.bindLong(4, value.getAverageHoldTime());
        stmt.bindLong(5, value.getSingleLongestHoldTime());
        stmt.bindLong(6, value.getTotalTime());
        if (value.getHistoryType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHistoryType());
        }
        if (value.getWorkoutId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWorkoutId());
        }
        if (value.getBreathingId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBreathingId());
        }
        // dateCreated is stored as whatever long fromDate returns; unlike the text and heart-rate
        // columns this position has no null branch.
        stmt.bindLong(10, __dateConverter.fromDate(value.getDateCreated()));
        stmt.bindLong(11, value.getQuality());
        if (value.getNote() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNote());
        }
        // The heart-rate fields are nullable numbers: null becomes SQL NULL, otherwise the value
        // is bound as a long.
        if (value.getMinHr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMinHr());
        }
        if (value.getMaxHr() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMaxHr());
        }
        if (value.getAverageHr() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getAverageHr());
        }
        if (value.getHrValues() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHrValues());
        }
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // Update adapter: the same field mapping as the insert, but matched against an existing row
    // instead of adding one.
    this.__updateAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint clash aborts this statement and throws, which makes
        // update's transaction roll back. The row is matched on its id, and the id column is
        // rewritten with that same value.
        return "UPDATE OR ABORT `History` SET `name` = ?,`totalHoldTime` = ?,`averageContractionStarted` = ?,`averageHoldTime` = ?,`singleLongestHoldTime` = ?,`totalTime` = ?,`historyType` = ?,`workoutId` = ?,`breathingId` = ?,`dateCreated` = ?,`quality` = ?,`note` = ?,`minHr` = ?,`maxHr` = ?,`averageHr` = ?,`hrValues` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getTotalHoldTime());
        stmt.bindLong(3, value.getAverageContractionStarted());
        stmt.bindLong(4, value.getAverageHoldTime());
        stmt.bindLong(5, value.getSingleLongestHoldTime());
        stmt.bindLong(6, value.getTotalTime());
        if (value.getHistoryType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHistoryType());
        }
        if (value.getWorkoutId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWorkoutId());
        }
        if (value.getBreathingId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBreathingId());
        }
        stmt.bindLong(10, __dateConverter.fromDate(value.getDateCreated()));
        stmt.bindLong(11, value.getQuality());
        if (value.getNote() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNote());
        }
        if (value.getMinHr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMinHr());
        }
        if (value.getMaxHr() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMaxHr());
        }
        if (value.getAverageHr() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getAverageHr());
        }
        if (value.getHrValues() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHrValues());
        }
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        // A null id binds NULL to the WHERE clause; in SQL id = NULL is never true, so such an
        // update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final History history) {
    // Room's check that this blocking call is not being made from inside a suspending transaction;
    // it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistory.insert(history);
      // Marks the transaction for commit; endTransaction in finally commits only when this line
      // was reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final History history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public History findById(final String id) {
    final String _sql = "SELECT * FROM History WHERE id = ?";
    // The second argument is the number of bind slots the statement holds: one, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL never matches, so findById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Column indices are resolved by name once, before any row is read; getColumnIndexOrThrow
    // throws if the result lacks a column, so a schema mismatch fails here rather than producing a
    // half-filled object.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTotalHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoldTime");
      final int _cursorIndexOfAverageContractionStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "averageContractionStarted");
      final int _cursorIndexOfAverageHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHoldTime");
      final int _cursorIndexOfSingleLongestHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLongestHoldTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "historyType");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
      final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final History _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpTotalHoldTime;
        _tmpTotalHoldTime = _cursor.getLong(_cursorIndexOfTotalHoldTime);
        final long _tmpAverageContractionStarted;
        _tmpAverageContractionStarted = _cursor.getLong(_cursorIndexOfAverageContractionStarted);
        final long _tmpAverageHoldTime;
        _tmpAverageHoldTime = _cursor.getLong(_cursorIndexOfAverageHoldTime);
        final long _tmpSingleLongestHoldTime;
        _tmpSingleLongestHoldTime = _cursor.getLong(_cursorIndexOfSingleLongestHoldTime);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final String _tmpHistoryType;
        _tmpHistoryType = _cursor.getString(_cursorIndexOfHistoryType);
        final String _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final Date _tmpDateCreated;
        // dateCreated is read as a long and passed through toDate, with no isNull check, unlike
        // the heart-rate columns.
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        _tmpDateCreated = __dateConverter.toDate(_tmp);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final Integer _tmpMinHr;
        // isNull is checked first because getInt cannot express NULL; the boxed Integer keeps a
        // missing heart rate distinct from a real 0.
        if (_cursor.isNull(_cursorIndexOfMinHr)) {
          _tmpMinHr = null;
        } else {
          _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        }
        final Integer _tmpMaxHr;
        if (_cursor.isNull(_cursorIndexOfMaxHr)) {
          _tmpMaxHr = null;
        } else {
          _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        }
        final Integer _tmpAverageHr;
        if (_cursor.isNull(_cursorIndexOfAverageHr)) {
          _tmpAverageHr = null;
        } else {
          _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
        }
        final String _tmpHrValues;
        _tmpHrValues = _cursor.getString(_cursorIndexOfHrValues);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        // The argument order must match History's constructor: name first and id last, the same
        // order as the insert column list.
        _result = new History(_tmpName,_tmpTotalHoldTime,_tmpAverageContractionStarted,_tmpAverageHoldTime,_tmpSingleLongestHoldTime,_tmpTotalTime,_tmpHistoryType,_tmpWorkoutId,_tmpBreathingId,_tmpDateCreated,_tmpQuality,_tmpNote,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpHrValues,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool on every path, including
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<History> findAllByWorkoutId(final String workoutId) {
    final String _sql = "SELECT * FROM History WHERE workoutId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTotalHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoldTime");
      final int _cursorIndexOfAverageContractionStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "averageContractionStarted");
      final int _cursorIndexOfAverageHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHoldTime");
      final int _cursorIndexOfSingleLongestHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLongestHoldTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "historyType");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
      final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count; moveToNext starts from before the first row, so the loop visits
      // each row exactly once.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final History _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpTotalHoldTime;
        _tmpTotalHoldTime = _cursor.getLong(_cursorIndexOfTotalHoldTime);
        final long _tmpAverageContractionStarted;
        _tmpAverageContractionStarted = _cursor.getLong(_cursorIndexOfAverageContractionStarted);
        final long _tmpAverageHoldTime;
        _tmpAverageHoldTime = _cursor.getLong(_cursorIndexOfAverageHoldTime);
        final long _tmpSingleLongestHoldTime;
        _tmpSingleLongestHoldTime = _cursor.getLong(_cursorIndexOfSingleLongestHoldTime);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final String _tmpHistoryType;
        _tmpHistoryType = _cursor.getString(_cursorIndexOfHistoryType);
        final String _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final Date _tmpDateCreated;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        _tmpDateCreated = __dateConverter.toDate(_tmp);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final Integer _tmpMinHr;
        if (_cursor.isNull(_cursorIndexOfMinHr)) {
          _tmpMinHr = null;
        } else {
          _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        }
        final Integer _tmpMaxHr;
        if (_cursor.isNull(_cursorIndexOfMaxHr)) {
          _tmpMaxHr = null;
        } else {
          _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        }
        final Integer _tmpAverageHr;
        if (_cursor.isNull(_cursorIndexOfAverageHr)) {
          _tmpAverageHr = null;
        } else {
          _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
        }
        final String _tmpHrValues;
        _tmpHrValues = _cursor.getString(_cursorIndexOfHrValues);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new History(_tmpName,_tmpTotalHoldTime,_tmpAverageContractionStarted,_tmpAverageHoldTime,_tmpSingleLongestHoldTime,_tmpTotalTime,_tmpHistoryType,_tmpWorkoutId,_tmpBreathingId,_tmpDateCreated,_tmpQuality,_tmpNote,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpHrValues,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<History>> getAllHistory() {
    final String _sql = "SELECT * FROM History ORDER BY dateCreated DESC";
    // Acquired once here and reused by every run of call, so it cannot be released at the end of a
    // single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"History"}, false, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        // Each run opens and closes its own cursor, while the statement outlives it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTotalHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoldTime");
          final int _cursorIndexOfAverageContractionStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "averageContractionStarted");
          final int _cursorIndexOfAverageHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHoldTime");
          final int _cursorIndexOfSingleLongestHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLongestHoldTime");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "historyType");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
          final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
          final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Same row-to-History mapping as the blocking reads. Each run builds a fresh list, so
          // observers get a new list object for each change.
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final History _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpTotalHoldTime;
            _tmpTotalHoldTime = _cursor.getLong(_cursorIndexOfTotalHoldTime);
            final long _tmpAverageContractionStarted;
            _tmpAverageContractionStarted = _cursor.getLong(_cursorIndexOfAverageContractionStarted);
            final long _tmpAverageHoldTime;
            _tmpAverageHoldTime = _cursor.getLong(_cursorIndexOfAverageHoldTime);
            final long _tmpSingleLongestHoldTime;
            _tmpSingleLongestHoldTime = _cursor.getLong(_cursorIndexOfSingleLongestHoldTime);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            final String _tmpHistoryType;
            _tmpHistoryType = _cursor.getString(_cursorIndexOfHistoryType);
            final String _tmpWorkoutId;
            _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            final String _tmpBreathingId;
            _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
            final Date _tmpDateCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
            _tmpDateCreated = __dateConverter.toDate(_tmp);
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final Integer _tmpMinHr;
            if (_cursor.isNull(_cursorIndexOfMinHr)) {
              _tmpMinHr = null;
            } else {
              _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            }
            final Integer _tmpMaxHr;
            if (_cursor.isNull(_cursorIndexOfMaxHr)) {
              _tmpMaxHr = null;
            } else {
              _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            }
            final Integer _tmpAverageHr;
            if (_cursor.isNull(_cursorIndexOfAverageHr)) {
              _tmpAverageHr = null;
            } else {
              _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
            }
            final String _tmpHrValues;
            _tmpHrValues = _cursor.getString(_cursorIndexOfHrValues);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new History(_tmpName,_tmpTotalHoldTime,_tmpAverageContractionStarted,_tmpAverageHoldTime,_tmpSingleLongestHoldTime,_tmpTotalTime,_tmpHistoryType,_tmpWorkoutId,_tmpBreathingId,_tmpDateCreated,_tmpQuality,_tmpNote,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpHrValues,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HistoryAndCycles>> getAllHistoryWithCyclesByType(final String historyType) {
    final String _sql = "SELECT * FROM History WHERE historyType = ? ORDER BY dateCreated DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL and matches no row, so the LiveData emits an empty list.
    if (historyType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, historyType);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"CycleHistory",
        "History"}, true, new Callable<List<HistoryAndCycles>>() {
      @Override
      public List<HistoryAndCycles> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is walked twice: the first pass collects History ids and the second builds
          // the results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTotalHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoldTime");
            final int _cursorIndexOfAverageContractionStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "averageContractionStarted");
            final int _cursorIndexOfAverageHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHoldTime");
            final int _cursorIndexOfSingleLongestHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLongestHoldTime");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "historyType");
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
            final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
            final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
            final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
            final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Maps each History id to the list that will receive its cycles; a repeated id would
            // share one list.
            final ArrayMap<String, ArrayList<CycleHistory>> _collectionCycles = new ArrayMap<String, ArrayList<CycleHistory>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // First pass: one empty list per distinct id, so the fetch below can load the cycles
              // for all of them in one IN query instead of one query per History.
              if (!_collectionCycles.containsKey(_tmpKey)) {
                _collectionCycles.put(_tmpKey, new ArrayList<CycleHistory>());
              }
            }
            // Rewinds to before the first row so that the second loop's moveToNext starts again at
            // row 0.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; they are the same objects the second pass reads back by
            // id.
            __fetchRelationshipCycleHistoryAscomSilenci0BreathholdbeDomainHistoryCycleHistory(_collectionCycles);
            final List<HistoryAndCycles> _result = new ArrayList<HistoryAndCycles>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HistoryAndCycles _item;
              final History _tmpHistory;
              // A History is built only if at least one column is non-null; a row with every
              // column NULL yields a HistoryAndCycles whose History is null.
              if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTotalHoldTime) && _cursor.isNull(_cursorIndexOfAverageContractionStarted) && _cursor.isNull(_cursorIndexOfAverageHoldTime) && _cursor.isNull(_cursorIndexOfSingleLongestHoldTime) && _cursor.isNull(_cursorIndexOfTotalTime) && _cursor.isNull(_cursorIndexOfHistoryType) && _cursor.isNull(_cursorIndexOfWorkoutId) && _cursor.isNull(_cursorIndexOfBreathingId) && _cursor.isNull(_cursorIndexOfDateCreated) && _cursor.isNull(_cursorIndexOfQuality) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfMinHr) && _cursor.isNull(_cursorIndexOfMaxHr) && _cursor.isNull(_cursorIndexOfAverageHr) && _cursor.isNull(_cursorIndexOfHrValues) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpTotalHoldTime;
                _tmpTotalHoldTime = _cursor.getLong(_cursorIndexOfTotalHoldTime);
                final long _tmpAverageContractionStarted;
                _tmpAverageContractionStarted = _cursor.getLong(_cursorIndexOfAverageContractionStarted);
                final long _tmpAverageHoldTime;
                _tmpAverageHoldTime = _cursor.getLong(_cursorIndexOfAverageHoldTime);
                final long _tmpSingleLongestHoldTime;
                _tmpSingleLongestHoldTime = _cursor.getLong(_cursorIndexOfSingleLongestHoldTime);
                final long _tmpTotalTime;
                _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
                final String _tmpHistoryType;
                _tmpHistoryType = _cursor.getString(_cursorIndexOfHistoryType);
                final String _tmpWorkoutId;
                _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
                final String _tmpBreathingId;
                _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
                final Date _tmpDateCreated;
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
                _tmpDateCreated = __dateConverter.toDate(_tmp);
                final int _tmpQuality;
                _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final Integer _tmpMinHr;
                if (_cursor.isNull(_cursorIndexOfMinHr)) {
                  _tmpMinHr = null;
                } else {
                  _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
                }
                final Integer _tmpMaxHr;
                if (_cursor.isNull(_cursorIndexOfMaxHr)) {
                  _tmpMaxHr = null;
                } else {
                  _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
                }
                final Integer _tmpAverageHr;
                if (_cursor.isNull(_cursorIndexOfAverageHr)) {
                  _tmpAverageHr = null;
                } else {
                  _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
                }
                final String _tmpHrValues;
                _tmpHrValues = _cursor.getString(_cursorIndexOfHrValues);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _tmpHistory = new History(_tmpName,_tmpTotalHoldTime,_tmpAverageContractionStarted,_tmpAverageHoldTime,_tmpSingleLongestHoldTime,_tmpTotalTime,_tmpHistoryType,_tmpWorkoutId,_tmpBreathingId,_tmpDateCreated,_tmpQuality,_tmpNote,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpHrValues,_tmpId);
              } else {
                _tmpHistory = null;
              }
              final ArrayList<CycleHistory> _tmpCyclesCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // Reads back the list filled for this id; if the id is not in the map, the fallback
              // on the next line supplies an empty list, so the cycles list is never null.
              _tmpCyclesCollection = _collectionCycles.get(_tmpKey_1);
              _item = new HistoryAndCycles(_tmpHistory,_tmpCyclesCollection != null ? _tmpCyclesCollection : new ArrayList<CycleHistory>());
              _result.add(_item);
            }
            // Marked successful only after the whole list is built; an exception instead lets
            // endTransaction roll back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<History> getAllHistoryByType(final String historyType) {
    final String _sql = "SELECT * FROM History WHERE historyType = ? ORDER BY dateCreated ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (historyType == null) {
      // NULL binding for a null type, which matches no row, as in the other lookups.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, historyType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTotalHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoldTime");
      final int _cursorIndexOfAverageContractionStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "averageContractionStarted");
      final int _cursorIndexOfAverageHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHoldTime");
      final int _cursorIndexOfSingleLongestHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "singleLongestHoldTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfHistoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "historyType");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
      final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final History _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpTotalHoldTime;
        _tmpTotalHoldTime = _cursor.getLong(_cursorIndexOfTotalHoldTime);
        final long _tmpAverageContractionStarted;
        _tmpAverageContractionStarted = _cursor.getLong(_cursorIndexOfAverageContractionStarted);
        final long _tmpAverageHoldTime;
        _tmpAverageHoldTime = _cursor.getLong(_cursorIndexOfAverageHoldTime);
        final long _tmpSingleLongestHoldTime;
        _tmpSingleLongestHoldTime = _cursor.getLong(_cursorIndexOfSingleLongestHoldTime);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final String _tmpHistoryType;
        _tmpHistoryType = _cursor.getString(_cursorIndexOfHistoryType);
        final String _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final Date _tmpDateCreated;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        _tmpDateCreated = __dateConverter.toDate(_tmp);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final Integer _tmpMinHr;
        if (_cursor.isNull(_cursorIndexOfMinHr)) {
          _tmpMinHr = null;
        } else {
          _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        }
        final Integer _tmpMaxHr;
        if (_cursor.isNull(_cursorIndexOfMaxHr)) {
          _tmpMaxHr = null;
        } else {
          _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        }
        final Integer _tmpAverageHr;
        if (_cursor.isNull(_cursorIndexOfAverageHr)) {
          _tmpAverageHr = null;
        } else {
          _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
        }
        final String _tmpHrValues;
        _tmpHrValues = _cursor.getString(_cursorIndexOfHrValues);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new History(_tmpName,_tmpTotalHoldTime,_tmpAverageContractionStarted,_tmpAverageHoldTime,_tmpSingleLongestHoldTime,_tmpTotalTime,_tmpHistoryType,_tmpWorkoutId,_tmpBreathingId,_tmpDateCreated,_tmpQuality,_tmpNote,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpHrValues,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllById(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from History WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction opens and is executed inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; this method does not use it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private void __fetchRelationshipCycleHistoryAscomSilenci0BreathholdbeDomainHistoryCycleHistory(
      final ArrayMap<String, ArrayList<CycleHistory>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keeps each IN list to at most 999 bound parameters, which matches SQLite's long-standing
    // default cap on host parameters in one statement.
    if (_map.size() > 999) {
      // Split the keys into chunks of 999 and fetch each chunk separately
      ArrayMap<String, ArrayList<CycleHistory>> _tmpInnerMap = new ArrayMap<String, ArrayList<CycleHistory>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full chunk is fetched by a recursive call; that call has at most 999 keys, so it
        // goes straight to the query branch.
        if (_tmpIndex == 999) {
          __fetchRelationshipCycleHistoryAscomSilenci0BreathholdbeDomainHistoryCycleHistory(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CycleHistory>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; this is skipped when the key count is an exact multiple of
      // 999, so 1998 keys give two full chunks and no remainder.
      if (_tmpIndex > 0) {
        __fetchRelationshipCycleHistoryAscomSilenci0BreathholdbeDomainHistoryCycleHistory(_tmpInnerMap);
      }
      // Returns here so that the oversized map is never queried as a whole.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `breathTime`,`holdTime`,`contractionStarted`,`ownerHistoryId`,`id` FROM `CycleHistory` WHERE `ownerHistoryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key; the leading 0 is the count of other parameters in the query, which has
    // none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set order; the IN test does not depend on that order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. Without the owner column no row can be
      // matched to a History, so the method returns and every list stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ownerHistoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each remaining column falls back below to 0 or null when it is missing from the result.
      final int _cursorIndexOfBreathTime = CursorUtil.getColumnIndex(_cursor, "breathTime");
      final int _cursorIndexOfHoldTime = CursorUtil.getColumnIndex(_cursor, "holdTime");
      final int _cursorIndexOfContractionStarted = CursorUtil.getColumnIndex(_cursor, "contractionStarted");
      final int _cursorIndexOfOwnerHistoryId = CursorUtil.getColumnIndex(_cursor, "ownerHistoryId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose owner id has no list in the map are skipped. Within a list, cycles follow the
        // cursor order, which the query leaves unspecified because it has no ORDER BY.
        final ArrayList<CycleHistory> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CycleHistory _item_1;
          final long _tmpBreathTime;
          if (_cursorIndexOfBreathTime == -1) {
            _tmpBreathTime = 0;
          } else {
            _tmpBreathTime = _cursor.getLong(_cursorIndexOfBreathTime);
          }
          final long _tmpHoldTime;
          if (_cursorIndexOfHoldTime == -1) {
            _tmpHoldTime = 0;
          } else {
            _tmpHoldTime = _cursor.getLong(_cursorIndexOfHoldTime);
          }
          final long _tmpContractionStarted;
          if (_cursorIndexOfContractionStarted == -1) {
            _tmpContractionStarted = 0;
          } else {
            _tmpContractionStarted = _cursor.getLong(_cursorIndexOfContractionStarted);
          }
          final String _tmpOwnerHistoryId;
          if (_cursorIndexOfOwnerHistoryId == -1) {
            _tmpOwnerHistoryId = null;
          } else {
            _tmpOwnerHistoryId = _cursor.getString(_cursorIndexOfOwnerHistoryId);
          }
          final String _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // The argument order must match CycleHistory's constructor: breathTime, holdTime,
          // contractionStarted, ownerHistoryId, id.
          _item_1 = new CycleHistory(_tmpBreathTime,_tmpHoldTime,_tmpContractionStarted,_tmpOwnerHistoryId,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the owner column is
      // missing.
      _cursor.close();
    }
  }
}

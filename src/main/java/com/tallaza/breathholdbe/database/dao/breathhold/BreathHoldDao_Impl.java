/*
 * Maps rows of the BreathHold table in a Room-managed SQLite database to and from BreathHold
 * objects, and loads one hold together with its BreathHoldCycle rows. Writes go through two
 * insertion adapters that bind the same twelve columns in the same order and differ only in their
 * conflict clause, and each write is wrapped in a transaction. Reads acquire a pooled query, bind
 * arguments, walk a cursor column by column into constructors, and close the cursor and release
 * the query in finally blocks. The one-to-many read first collects hold ids into a map of empty
 * lists, then lets a private helper fill those lists from BreathHoldCycle in chunks that fit
 * SQLite's bind limit, then assembles the result. All methods share the database handle passed to
 * the constructor; getAllBreathHolds defers its query to LiveData, while every other method does
 * its work on the calling thread.
 */
package com.tallaza.breathholdbe.database.dao.breathhold;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle;
import com.tallaza.breathholdbe.domain.workout.BreathHold;
import com.tallaza.breathholdbe.domain.workout.BreathHoldAndCycles;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, so any code added here will
 * not report them either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BreathHoldDao_Impl implements BreathHoldDao {
  // Database handle used by both adapters, by every query and by every transaction in this class.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE and is used by insert, so a row that conflicts on a key or
  // unique column is removed and the new row takes its place.
  private final EntityInsertionAdapter<BreathHold> __insertionAdapterOfBreathHold;

  // Writes with INSERT OR IGNORE and is used by insertAll, so a row that conflicts on a key or
  // unique column is skipped and the stored row is kept.
  private final EntityInsertionAdapter<BreathHold> __insertIgnoreAdapterOfBreathHold;

  // Both adapters are created once here and reused by every later insert call.
  public BreathHoldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreathHold = new EntityInsertionAdapter<BreathHold>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders are filled by position in bind below, so the column list and the
        // bind indexes must change together; id is last, at index 12.
        return "INSERT OR REPLACE INTO `BreathHold` (`name`,`recovery`,`breathingId`,`breathingName`,`breathingTime`,`cycles`,`holdTime`,`totalTime`,`everyCycle`,`sign`,`bySecond`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreathHold value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getRecovery());
        if (value.getBreathingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBreathingId());
        }
        if (value.getBreathingName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBreathingName());
        }
        // Indexes 5 to 9 follow breathingTime, cycles, holdTime, totalTime and everyCycle, in that
        // order, as in the column list.
        stmt.bindLong(5, value.getBreathingTime());
        stmt.bindLong(6, value.getCycles());
        stmt.bindLong(7, value.getHoldTime());
        stmt.bindLong(8, value.getTotalTime());
        stmt.bindLong(9, value.getEveryCycle());
        if (value.getSign() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSign());
        }
        stmt.bindLong(11, value.getBySecond());
        // A null id is stored as NULL, and lookups of the form id = ? can never match that row,
        // because a comparison with NULL is never true.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    this.__insertIgnoreAdapterOfBreathHold = new EntityInsertionAdapter<BreathHold>(__db) {
      @Override
      public String createQuery() {
        // Uses the same twelve columns in the same order as the replacing adapter, so both must be
        // kept in step when the table changes.
        return "INSERT OR IGNORE INTO `BreathHold` (`name`,`recovery`,`breathingId`,`breathingName`,`breathingTime`,`cycles`,`holdTime`,`totalTime`,`everyCycle`,`sign`,`bySecond`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreathHold value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getRecovery());
        if (value.getBreathingId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBreathingId());
        }
        if (value.getBreathingName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBreathingName());
        }
        stmt.bindLong(5, value.getBreathingTime());
        stmt.bindLong(6, value.getCycles());
        stmt.bindLong(7, value.getHoldTime());
        stmt.bindLong(8, value.getTotalTime());
        stmt.bindLong(9, value.getEveryCycle());
        if (value.getSign() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSign());
        }
        stmt.bindLong(11, value.getBySecond());
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final BreathHold breathHold) {
    // Room's check is run before any blocking database work on this thread.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write atomic: if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBreathHold.insert(breathHold);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BreathHold> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so an exception partway through rolls back every row.
    // Rows skipped by OR IGNORE raise no exception, and an empty list commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertIgnoreAdapterOfBreathHold.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BreathHold findById(final String id) {
    // Selecting * means each column index is looked up by name below rather than assumed from its
    // position.
    final String _sql = "SELECT * FROM BreathHold WHERE id = ?";
    // acquire takes a pooled query object sized for one argument, and the release in finally
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL, the query then finds no row
    // and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the result lacks a column this mapping expects,
      // instead of reading the wrong column.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRecovery = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfBreathingName = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingName");
      final int _cursorIndexOfBreathingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingTime");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "holdTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfEveryCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "everyCycle");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfBySecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bySecond");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final BreathHold _result;
      // Only the first row is mapped, so if several rows share the id the rest are ignored; with
      // no rows the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        // Text columns are checked with isNull so that SQL NULL maps to a Java null; the numeric
        // columns are read directly, with no such check.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpRecovery;
        _tmpRecovery = _cursor.getLong(_cursorIndexOfRecovery);
        final String _tmpBreathingId;
        if (_cursor.isNull(_cursorIndexOfBreathingId)) {
          _tmpBreathingId = null;
        } else {
          _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        }
        final String _tmpBreathingName;
        if (_cursor.isNull(_cursorIndexOfBreathingName)) {
          _tmpBreathingName = null;
        } else {
          _tmpBreathingName = _cursor.getString(_cursorIndexOfBreathingName);
        }
        final long _tmpBreathingTime;
        _tmpBreathingTime = _cursor.getLong(_cursorIndexOfBreathingTime);
        final int _tmpCycles;
        // cycles, everyCycle and bySecond are read as ints and the time columns as longs, matching
        // the types the adapters bind.
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final long _tmpHoldTime;
        _tmpHoldTime = _cursor.getLong(_cursorIndexOfHoldTime);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final int _tmpEveryCycle;
        _tmpEveryCycle = _cursor.getInt(_cursorIndexOfEveryCycle);
        final String _tmpSign;
        if (_cursor.isNull(_cursorIndexOfSign)) {
          _tmpSign = null;
        } else {
          _tmpSign = _cursor.getString(_cursorIndexOfSign);
        }
        final int _tmpBySecond;
        _tmpBySecond = _cursor.getInt(_cursorIndexOfBySecond);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The constructor argument order matches the insert column order, with name first and id
        // last.
        _result = new BreathHold(_tmpName,_tmpRecovery,_tmpBreathingId,_tmpBreathingName,_tmpBreathingTime,_tmpCycles,_tmpHoldTime,_tmpTotalTime,_tmpEveryCycle,_tmpSign,_tmpBySecond,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BreathHold> findByBreatheAssistId(final String breathingId) {
    // Matches rows on breathingId, so a null argument matches no row and yields an empty list.
    final String _sql = "SELECT * FROM BreathHold WHERE breathingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (breathingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, breathingId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRecovery = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfBreathingName = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingName");
      final int _cursorIndexOfBreathingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingTime");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "holdTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfEveryCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "everyCycle");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfBySecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bySecond");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount presizes the list to the number of rows, so the list does not need to grow while
      // rows are added.
      final List<BreathHold> _result = new ArrayList<BreathHold>(_cursor.getCount());
      // moveToNext starts from before the first row and visits each row once; with an empty result
      // the loop never runs and an empty list is returned.
      while(_cursor.moveToNext()) {
        final BreathHold _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpRecovery;
        _tmpRecovery = _cursor.getLong(_cursorIndexOfRecovery);
        final String _tmpBreathingId;
        if (_cursor.isNull(_cursorIndexOfBreathingId)) {
          _tmpBreathingId = null;
        } else {
          _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        }
        final String _tmpBreathingName;
        if (_cursor.isNull(_cursorIndexOfBreathingName)) {
          _tmpBreathingName = null;
        } else {
          _tmpBreathingName = _cursor.getString(_cursorIndexOfBreathingName);
        }
        final long _tmpBreathingTime;
        _tmpBreathingTime = _cursor.getLong(_cursorIndexOfBreathingTime);
        final int _tmpCycles;
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final long _tmpHoldTime;
        _tmpHoldTime = _cursor.getLong(_cursorIndexOfHoldTime);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final int _tmpEveryCycle;
        _tmpEveryCycle = _cursor.getInt(_cursorIndexOfEveryCycle);
        final String _tmpSign;
        if (_cursor.isNull(_cursorIndexOfSign)) {
          _tmpSign = null;
        } else {
          _tmpSign = _cursor.getString(_cursorIndexOfSign);
        }
        final int _tmpBySecond;
        _tmpBySecond = _cursor.getInt(_cursorIndexOfBySecond);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The query has no ORDER BY, so the list follows whatever row order SQLite returns.
        _item = new BreathHold(_tmpName,_tmpRecovery,_tmpBreathingId,_tmpBreathingName,_tmpBreathingTime,_tmpCycles,_tmpHoldTime,_tmpTotalTime,_tmpEveryCycle,_tmpSign,_tmpBySecond,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllNames() {
    // Only name is selected, so it is always column 0 and no lookup by name is needed.
    final String _sql = "SELECT name FROM BreathHold";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL name is added as null rather than skipped, so the list size equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BreathHold>> getAllBreathHolds() {
    // The query is acquired once here and reused on every rerun of the callable, which is why call
    // does not release it.
    final String _sql = "SELECT * FROM BreathHold";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData watches the BreathHold table: while the LiveData has active observers, each
    // change to that table reruns the callable on a background executor and posts the new list.
    // The false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BreathHold"}, false, new Callable<List<BreathHold>>() {
      @Override
      public List<BreathHold> call() throws Exception {
        // Each run opens a fresh cursor from the same bound query; the cursor is closed in
        // finally, but the query stays held for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRecovery = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery");
          final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
          final int _cursorIndexOfBreathingName = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingName");
          final int _cursorIndexOfBreathingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingTime");
          final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
          final int _cursorIndexOfHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "holdTime");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfEveryCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "everyCycle");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfBySecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bySecond");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<BreathHold> _result = new ArrayList<BreathHold>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BreathHold _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpRecovery;
            _tmpRecovery = _cursor.getLong(_cursorIndexOfRecovery);
            final String _tmpBreathingId;
            if (_cursor.isNull(_cursorIndexOfBreathingId)) {
              _tmpBreathingId = null;
            } else {
              _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
            }
            final String _tmpBreathingName;
            if (_cursor.isNull(_cursorIndexOfBreathingName)) {
              _tmpBreathingName = null;
            } else {
              _tmpBreathingName = _cursor.getString(_cursorIndexOfBreathingName);
            }
            final long _tmpBreathingTime;
            _tmpBreathingTime = _cursor.getLong(_cursorIndexOfBreathingTime);
            final int _tmpCycles;
            _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
            final long _tmpHoldTime;
            _tmpHoldTime = _cursor.getLong(_cursorIndexOfHoldTime);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            final int _tmpEveryCycle;
            _tmpEveryCycle = _cursor.getInt(_cursorIndexOfEveryCycle);
            final String _tmpSign;
            if (_cursor.isNull(_cursorIndexOfSign)) {
              _tmpSign = null;
            } else {
              _tmpSign = _cursor.getString(_cursorIndexOfSign);
            }
            final int _tmpBySecond;
            _tmpBySecond = _cursor.getInt(_cursorIndexOfBySecond);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item = new BreathHold(_tmpName,_tmpRecovery,_tmpBreathingId,_tmpBreathingName,_tmpBreathingTime,_tmpCycles,_tmpHoldTime,_tmpTotalTime,_tmpEveryCycle,_tmpSign,_tmpBySecond,_tmpId);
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
  public List<BreathHold> getAllBreathHoldsList() {
    // Uses the same mapping as getAllBreathHolds, but reads once, synchronously, and releases the
    // query right away.
    final String _sql = "SELECT * FROM BreathHold";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRecovery = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfBreathingName = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingName");
      final int _cursorIndexOfBreathingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingTime");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "holdTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfEveryCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "everyCycle");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfBySecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bySecond");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<BreathHold> _result = new ArrayList<BreathHold>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BreathHold _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpRecovery;
        _tmpRecovery = _cursor.getLong(_cursorIndexOfRecovery);
        final String _tmpBreathingId;
        if (_cursor.isNull(_cursorIndexOfBreathingId)) {
          _tmpBreathingId = null;
        } else {
          _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        }
        final String _tmpBreathingName;
        if (_cursor.isNull(_cursorIndexOfBreathingName)) {
          _tmpBreathingName = null;
        } else {
          _tmpBreathingName = _cursor.getString(_cursorIndexOfBreathingName);
        }
        final long _tmpBreathingTime;
        _tmpBreathingTime = _cursor.getLong(_cursorIndexOfBreathingTime);
        final int _tmpCycles;
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final long _tmpHoldTime;
        _tmpHoldTime = _cursor.getLong(_cursorIndexOfHoldTime);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final int _tmpEveryCycle;
        _tmpEveryCycle = _cursor.getInt(_cursorIndexOfEveryCycle);
        final String _tmpSign;
        if (_cursor.isNull(_cursorIndexOfSign)) {
          _tmpSign = null;
        } else {
          _tmpSign = _cursor.getString(_cursorIndexOfSign);
        }
        final int _tmpBySecond;
        _tmpBySecond = _cursor.getInt(_cursorIndexOfBySecond);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new BreathHold(_tmpName,_tmpRecovery,_tmpBreathingId,_tmpBreathingName,_tmpBreathingTime,_tmpCycles,_tmpHoldTime,_tmpTotalTime,_tmpEveryCycle,_tmpSign,_tmpBySecond,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BreathHoldAndCycles findByIdWithCycles(final String id) {
    // The relation read runs in a transaction so that the BreathHold row and its BreathHoldCycle
    // rows come from one consistent database state.
    final String _sql = "SELECT * FROM BreathHold WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction spans both the parent query and the cycle query in the helper;
    // setTransactionSuccessful is reached only after both succeed.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfRecovery = CursorUtil.getColumnIndexOrThrow(_cursor, "recovery");
        final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
        final int _cursorIndexOfBreathingName = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingName");
        final int _cursorIndexOfBreathingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingTime");
        final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
        final int _cursorIndexOfHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "holdTime");
        final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
        final int _cursorIndexOfEveryCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "everyCycle");
        final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
        final int _cursorIndexOfBySecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bySecond");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Maps each hold id to the list its cycles will be appended to; the helper's chunking
        // relies on ArrayMap's keyAt and valueAt for positional access.
        final ArrayMap<String, ArrayList<BreathHoldCycle>> _collectionCycles = new ArrayMap<String, ArrayList<BreathHoldCycle>>();
        // The first pass over the rows only gathers ids, and a repeated id keeps its first list,
        // so each id is queried once.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          // Every id gets an empty list before the fetch, so an id with no cycles still ends with
          // an empty list rather than no entry.
          if (_collectionCycles.get(_tmpKey) == null) {
            _collectionCycles.put(_tmpKey, new ArrayList<BreathHoldCycle>());
          }
        }
        // Rewinds to before the first row so the cursor can be read again after the first pass
        // used it up.
        _cursor.moveToPosition(-1);
        // Fills the lists in _collectionCycles in place. It must run before the result is built,
        // because the result takes those same list objects.
        __fetchRelationshipBreathHoldCycleAscomSilenci0BreathholdbeDomainRelationsBreathHoldCycle(_collectionCycles);
        final BreathHoldAndCycles _result;
        // As in findById, only the first row forms the result, and no row at all gives null.
        if(_cursor.moveToFirst()) {
          final BreathHold _tmpBreathHold;
          // The hold itself is null only when all twelve of its columns are NULL; any non-NULL
          // column, even just id, yields a BreathHold object.
          if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRecovery) && _cursor.isNull(_cursorIndexOfBreathingId) && _cursor.isNull(_cursorIndexOfBreathingName) && _cursor.isNull(_cursorIndexOfBreathingTime) && _cursor.isNull(_cursorIndexOfCycles) && _cursor.isNull(_cursorIndexOfHoldTime) && _cursor.isNull(_cursorIndexOfTotalTime) && _cursor.isNull(_cursorIndexOfEveryCycle) && _cursor.isNull(_cursorIndexOfSign) && _cursor.isNull(_cursorIndexOfBySecond) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpRecovery;
            _tmpRecovery = _cursor.getLong(_cursorIndexOfRecovery);
            final String _tmpBreathingId;
            if (_cursor.isNull(_cursorIndexOfBreathingId)) {
              _tmpBreathingId = null;
            } else {
              _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
            }
            final String _tmpBreathingName;
            if (_cursor.isNull(_cursorIndexOfBreathingName)) {
              _tmpBreathingName = null;
            } else {
              _tmpBreathingName = _cursor.getString(_cursorIndexOfBreathingName);
            }
            final long _tmpBreathingTime;
            _tmpBreathingTime = _cursor.getLong(_cursorIndexOfBreathingTime);
            final int _tmpCycles;
            _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
            final long _tmpHoldTime;
            _tmpHoldTime = _cursor.getLong(_cursorIndexOfHoldTime);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            final int _tmpEveryCycle;
            _tmpEveryCycle = _cursor.getInt(_cursorIndexOfEveryCycle);
            final String _tmpSign;
            if (_cursor.isNull(_cursorIndexOfSign)) {
              _tmpSign = null;
            } else {
              _tmpSign = _cursor.getString(_cursorIndexOfSign);
            }
            final int _tmpBySecond;
            _tmpBySecond = _cursor.getInt(_cursorIndexOfBySecond);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpBreathHold = new BreathHold(_tmpName,_tmpRecovery,_tmpBreathingId,_tmpBreathingName,_tmpBreathingTime,_tmpCycles,_tmpHoldTime,_tmpTotalTime,_tmpEveryCycle,_tmpSign,_tmpBySecond,_tmpId);
          } else {
            _tmpBreathHold = null;
          }
          final String _tmpKey_1;
          // The id is read again to find the list that the fetch filled for this row.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          ArrayList<BreathHoldCycle> _tmpCyclesCollection = _collectionCycles.get(_tmpKey_1);
          // A missing list falls back to a new empty one, so the result never carries a null cycle
          // list.
          if (_tmpCyclesCollection == null) {
            _tmpCyclesCollection = new ArrayList<BreathHoldCycle>();
          }
          _result = new BreathHoldAndCycles(_tmpBreathHold,_tmpCyclesCollection);
        } else {
          _result = null;
        }
        // Success is marked inside the inner try, so a mapping exception skips it and the outer
        // finally rolls the transaction back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllById(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from BreathHold WHERE id IN (");
    // ids must not be null, because size is called on it before any check.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind indexes start at 1 and advance once per id, in list order, to line up with the
    // placeholders.
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id binds NULL, which matches no row because id = NULL is never true.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction begins and only the execution is wrapped, so removing
    // all the listed ids commits or fails as one.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Appends BreathHoldCycle rows to the existing list objects in _map, keyed by breathHoldOwnerId,
  // rather than replacing them. Callers must seed each key with a list first; rows whose owner is
  // not a key are dropped.
  private void __fetchRelationshipBreathHoldCycleAscomSilenci0BreathholdbeDomainRelationsBreathHoldCycle(
      final ArrayMap<String, ArrayList<BreathHoldCycle>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is no query, and the lists are left as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map holds at most the limit, so the recursive call takes the single-query path.
      // The chunks store the same list objects as _map, so cycles added per chunk appear in the
      // caller's lists. With a limit of 999, 2100 keys go out as 999, 999 and 102.
      ArrayMap<String, ArrayList<BreathHoldCycle>> _tmpInnerMap = new ArrayMap<String, ArrayList<BreathHoldCycle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and then replaced by a new empty map, and the counter
        // restarts from zero.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBreathHoldCycleAscomSilenci0BreathholdbeDomainRelationsBreathHoldCycle(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<BreathHoldCycle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. It is skipped when the key count is an exact multiple of the limit,
      // because the last full chunk has already been sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipBreathHoldCycleAscomSilenci0BreathholdbeDomainRelationsBreathHoldCycle(_tmpInnerMap);
      }
      // Returning here keeps the single-query path below from ever running with more keys than the
      // limit.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named in the order BreathHoldCycle's constructor takes them, followed by one
    // placeholder per key.
    _stringBuilder.append("SELECT `breath`,`hold`,`breakBetween`,`breathHoldOwnerId`,`id` FROM `BreathHoldCycle` WHERE `breathHoldOwnerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the number of keys, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order; an IN list is unordered, so this order does not change
    // which rows match.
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
      // getColumnIndex returns -1 for a missing column instead of throwing. Without the owner
      // column no row can be matched, so the lists are left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "breathHoldOwnerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // If a value column is missing, the loop below uses 0 for numbers and null for text.
      final int _cursorIndexOfBreath = CursorUtil.getColumnIndex(_cursor, "breath");
      final int _cursorIndexOfHold = CursorUtil.getColumnIndex(_cursor, "hold");
      final int _cursorIndexOfBreakBetween = CursorUtil.getColumnIndex(_cursor, "breakBetween");
      final int _cursorIndexOfBreathHoldOwnerId = CursorUtil.getColumnIndex(_cursor, "breathHoldOwnerId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose owner key has no list in the map is skipped.
        final ArrayList<BreathHoldCycle> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final BreathHoldCycle _item_1;
          final long _tmpBreath;
          if (_cursorIndexOfBreath == -1) {
            _tmpBreath = 0;
          } else {
            _tmpBreath = _cursor.getLong(_cursorIndexOfBreath);
          }
          final long _tmpHold;
          if (_cursorIndexOfHold == -1) {
            _tmpHold = 0;
          } else {
            _tmpHold = _cursor.getLong(_cursorIndexOfHold);
          }
          final long _tmpBreakBetween;
          if (_cursorIndexOfBreakBetween == -1) {
            _tmpBreakBetween = 0;
          } else {
            _tmpBreakBetween = _cursor.getLong(_cursorIndexOfBreakBetween);
          }
          final String _tmpBreathHoldOwnerId;
          if (_cursorIndexOfBreathHoldOwnerId == -1) {
            _tmpBreathHoldOwnerId = null;
          } else {
            _tmpBreathHoldOwnerId = _cursor.getString(_cursorIndexOfBreathHoldOwnerId);
          }
          final String _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // Each matching row is appended, so a hold's cycles keep the order in which SQLite
          // returns them.
          _item_1 = new BreathHoldCycle(_tmpBreath,_tmpHold,_tmpBreakBetween,_tmpBreathHoldOwnerId,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally frees the cursor even if mapping a row throws.
      _cursor.close();
    }
  }
}

/*
 * Saves, updates, looks up and deletes BreathingHistory rows in a Room database, and offers every
 * row newest first as LiveData. Insert and update each hand the entity to an adapter that binds
 * all eighteen fields in a fixed column order, turning dateCreated into a long through the shared
 * DateConverter, inside a transaction marked successful only after the statement returns, so any
 * exception rolls it back. findById and the LiveData query rebuild BreathingHistory from cursor
 * rows by column name, turning NULL text and heart-rate columns into null and the stored long back
 * into a Date. The LiveData re-runs its query when the BreathingHistory table changes, so writes
 * made through this class reach its observers.
 */
package com.tallaza.breathholdbe.database.dao.breathingdao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.history.BreathingHistory;
import com.tallaza.breathholdbe.util.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class BreathingHistoryDao_Impl implements BreathingHistoryDao {
  /**
   * Database shared by both adapters, every query and every transaction below.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE below; saving a history that clashes on a primary-key or unique
   * constraint replaces the stored row rather than failing, so insert can also overwrite.
   */
  private final EntityInsertionAdapter<BreathingHistory> __insertionAdapterOfBreathingHistory;

  /**
   * One converter used by both adapters and both readers, so dates are written with fromDate and
   * read back with toDate through the same instance.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Runs the UPDATE OR ABORT below, matched by id; a constraint violation aborts the statement and
   * the exception leaves the surrounding transaction unmarked, so it rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<BreathingHistory> __updateAdapterOfBreathingHistory;

  public BreathingHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreathingHistory = new EntityInsertionAdapter<BreathingHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order fixes the bind indices: 1 name, 2 totalHoldTime, 3 to 6 inhaleMillis,
        // retainMillis, exhaleMillis and sustainMillis, 7 category, 8 categoryColor, 9 totalTime,
        // 10 workoutId, 11 quality, 12 note, 13 dateCreated, 14 to 16 minHr, maxHr and averageHr,
        // 17 hrValues and 18 id.
        return "INSERT OR REPLACE INTO `BreathingHistory` (`name`,`totalHoldTime`,`inhaleMillis`,`retainMillis`,`exhaleMillis`,`sustainMillis`,`category`,`categoryColor`,`totalTime`,`workoutId`,`quality`,`note`,`dateCreated`,`minHr`,`maxHr`,`averageHr`,`hrValues`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BreathingHistory entity) {
        // Text columns are checked for null and stored as SQL NULL; the numeric fields at 2 to 6,
        // 8, 9 and 11 are bound with bindLong without any check.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getTotalHoldTime());
        statement.bindLong(3, entity.getInhaleMillis());
        statement.bindLong(4, entity.getRetainMillis());
        statement.bindLong(5, entity.getExhaleMillis());
        statement.bindLong(6, entity.getSustainMillis());
        if (entity.getCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategory());
        }
        statement.bindLong(8, entity.getCategoryColor());
        statement.bindLong(9, entity.getTotalTime());
        if (entity.getWorkoutId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWorkoutId());
        }
        statement.bindLong(11, entity.getQuality());
        if (entity.getNote() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNote());
        }
        // dateCreated is stored as the long that DateConverter.fromDate gives; both readers turn
        // it back with toDate.
        statement.bindLong(13, __dateConverter.fromDate(entity.getDateCreated()));
        // minHr, maxHr and averageHr may be null, so a missing reading is stored as NULL and reads
        // back as null rather than as a number.
        if (entity.getMinHr() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getMinHr());
        }
        if (entity.getMaxHr() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getMaxHr());
        }
        if (entity.getAverageHr() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getAverageHr());
        }
        if (entity.getHrValues() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getHrValues());
        }
        if (entity.getId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getId());
        }
      }
    };
    this.__updateAdapterOfBreathingHistory = new EntityDeletionOrUpdateAdapter<BreathingHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets the same 18 columns in the same order as the insert, then a 19th placeholder for
        // WHERE id = ?; SET id = ? writes back the very id it matched on, so the key stays the
        // same.
        return "UPDATE OR ABORT `BreathingHistory` SET `name` = ?,`totalHoldTime` = ?,`inhaleMillis` = ?,`retainMillis` = ?,`exhaleMillis` = ?,`sustainMillis` = ?,`category` = ?,`categoryColor` = ?,`totalTime` = ?,`workoutId` = ?,`quality` = ?,`note` = ?,`dateCreated` = ?,`minHr` = ?,`maxHr` = ?,`averageHr` = ?,`hrValues` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BreathingHistory entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getTotalHoldTime());
        statement.bindLong(3, entity.getInhaleMillis());
        statement.bindLong(4, entity.getRetainMillis());
        statement.bindLong(5, entity.getExhaleMillis());
        statement.bindLong(6, entity.getSustainMillis());
        if (entity.getCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategory());
        }
        statement.bindLong(8, entity.getCategoryColor());
        statement.bindLong(9, entity.getTotalTime());
        if (entity.getWorkoutId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWorkoutId());
        }
        statement.bindLong(11, entity.getQuality());
        if (entity.getNote() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNote());
        }
        statement.bindLong(13, __dateConverter.fromDate(entity.getDateCreated()));
        if (entity.getMinHr() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getMinHr());
        }
        if (entity.getMaxHr() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getMaxHr());
        }
        if (entity.getAverageHr() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getAverageHr());
        }
        if (entity.getHrValues() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getHrValues());
        }
        if (entity.getId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getId());
        }
        // Index 19 binds the id again for the WHERE clause; a null id gives id = NULL, which
        // matches no row, so nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getId());
        }
      }
    };
  }

  @Override
  public void insert(final BreathingHistory breathing) {
    // Room throws here if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only after insert returns; if binding or the insert throws,
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBreathingHistory.insert(breathing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BreathingHistory breathing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update, returning a row count that is ignored here,
      // so an id with no stored row changes nothing and raises no error.
      __updateAdapterOfBreathingHistory.handle(breathing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BreathingHistory findById(final String id) {
    final String _sql = "SELECT * FROM BreathingHistory WHERE id = ?";
    // Pooled one-argument query object, released together with the cursor in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so findById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, so the mapping below does not depend on the order
      // of SELECT *; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTotalHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoldTime");
      final int _cursorIndexOfInhaleMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleMillis");
      final int _cursorIndexOfRetainMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "retainMillis");
      final int _cursorIndexOfExhaleMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "exhaleMillis");
      final int _cursorIndexOfSustainMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainMillis");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColor");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
      final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final BreathingHistory _result;
      // Only the first row is read: no match returns null instead of throwing, and any further
      // matching rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpTotalHoldTime;
        _tmpTotalHoldTime = _cursor.getLong(_cursorIndexOfTotalHoldTime);
        final long _tmpInhaleMillis;
        _tmpInhaleMillis = _cursor.getLong(_cursorIndexOfInhaleMillis);
        final long _tmpRetainMillis;
        _tmpRetainMillis = _cursor.getLong(_cursorIndexOfRetainMillis);
        final long _tmpExhaleMillis;
        _tmpExhaleMillis = _cursor.getLong(_cursorIndexOfExhaleMillis);
        final long _tmpSustainMillis;
        _tmpSustainMillis = _cursor.getLong(_cursorIndexOfSustainMillis);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpCategoryColor;
        _tmpCategoryColor = _cursor.getInt(_cursorIndexOfCategoryColor);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final String _tmpWorkoutId;
        if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
          _tmpWorkoutId = null;
        } else {
          _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        }
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final Date _tmpDateCreated;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        // Rebuilds the Date from the stored long through the same converter that wrote it.
        _tmpDateCreated = __dateConverter.toDate(_tmp);
        final Integer _tmpMinHr;
        // isNull is checked first because getInt alone cannot tell NULL apart from a stored
        // number; NULL becomes a null Integer.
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
        if (_cursor.isNull(_cursorIndexOfHrValues)) {
          _tmpHrValues = null;
        } else {
          _tmpHrValues = _cursor.getString(_cursorIndexOfHrValues);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Values pass positionally in the same order as the insert's bind indices, from name to
        // id.
        _result = new BreathingHistory(_tmpName,_tmpTotalHoldTime,_tmpInhaleMillis,_tmpRetainMillis,_tmpExhaleMillis,_tmpSustainMillis,_tmpCategory,_tmpCategoryColor,_tmpTotalTime,_tmpWorkoutId,_tmpQuality,_tmpNote,_tmpDateCreated,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpHrValues,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BreathingHistory>> getAllBreathings() {
    final String _sql = "SELECT * FROM BreathingHistory ORDER BY dateCreated DESC";
    // This zero-argument query is acquired once and held for the life of the LiveData; it is
    // released in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the LiveData is observed and again whenever the BreathingHistory
    // table is invalidated, such as after insert, update or deleteAllById; false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BreathingHistory"}, false, new Callable<List<BreathingHistory>>() {
      @Override
      @Nullable
      public List<BreathingHistory> call() throws Exception {
        // Each run opens its own cursor on the same held statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTotalHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoldTime");
          final int _cursorIndexOfInhaleMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleMillis");
          final int _cursorIndexOfRetainMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "retainMillis");
          final int _cursorIndexOfExhaleMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "exhaleMillis");
          final int _cursorIndexOfSustainMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainMillis");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColor");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
          final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // An empty table yields an empty list, never null.
          final List<BreathingHistory> _result = new ArrayList<BreathingHistory>(_cursor.getCount());
          // Rows are appended in cursor order, so the list keeps the ORDER BY dateCreated DESC
          // order, newest first; rows with equal dates have no fixed order between them.
          while (_cursor.moveToNext()) {
            final BreathingHistory _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpTotalHoldTime;
            _tmpTotalHoldTime = _cursor.getLong(_cursorIndexOfTotalHoldTime);
            final long _tmpInhaleMillis;
            _tmpInhaleMillis = _cursor.getLong(_cursorIndexOfInhaleMillis);
            final long _tmpRetainMillis;
            _tmpRetainMillis = _cursor.getLong(_cursorIndexOfRetainMillis);
            final long _tmpExhaleMillis;
            _tmpExhaleMillis = _cursor.getLong(_cursorIndexOfExhaleMillis);
            final long _tmpSustainMillis;
            _tmpSustainMillis = _cursor.getLong(_cursorIndexOfSustainMillis);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmpCategoryColor;
            _tmpCategoryColor = _cursor.getInt(_cursorIndexOfCategoryColor);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            final int _tmpQuality;
            _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Date _tmpDateCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
            _tmpDateCreated = __dateConverter.toDate(_tmp);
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
            if (_cursor.isNull(_cursorIndexOfHrValues)) {
              _tmpHrValues = null;
            } else {
              _tmpHrValues = _cursor.getString(_cursorIndexOfHrValues);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Same positional mapping as findById; the two readers have to change together to stay
            // in step with the columns.
            _item = new BreathingHistory(_tmpName,_tmpTotalHoldTime,_tmpInhaleMillis,_tmpRetainMillis,_tmpExhaleMillis,_tmpSustainMillis,_tmpCategory,_tmpCategoryColor,_tmpTotalTime,_tmpWorkoutId,_tmpQuality,_tmpNote,_tmpDateCreated,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpHrValues,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired so the next invalidation
          // can run it again.
          _cursor.close();
        }
      }

      // Returns the held query object to Room's pool when the callable is garbage collected, which
      // ties its lifetime to the LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAllById(final List<String> breathingIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per id, e.g. two ids give DELETE from BreathingHistory WHERE id IN (?,?);
    // the text depends on the list size, so the statement is compiled on every call.
    _stringBuilder.append("DELETE from BreathingHistory WHERE id IN (");
    final int _inputSize = breathingIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind in list order from index 1; a null id binds NULL and matches no row.
    for (String _item : breathingIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete commits only when executeUpdateDelete returns normally; a thrown exception rolls
    // it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

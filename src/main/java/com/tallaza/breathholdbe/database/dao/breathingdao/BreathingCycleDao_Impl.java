/*
 * Stores, finds and deletes BreathingCycle rows in a Room database, by the owning breathing's id
 * or by each cycle's own id. Every write opens a transaction, runs one statement, marks it
 * successful and ends it in a finally block, so an exception before the mark rolls the change
 * back. Inserts bind six columns through an adapter, the delete by owner reuses one shared
 * prepared statement, and the delete by ids compiles a statement sized to its list.
 */
package com.tallaza.breathholdbe.database.dao.breathingdao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.relations.BreathingCycle;

import java.util.ArrayList;
import java.util.List;

public final class BreathingCycleDao_Impl implements BreathingCycleDao {
  /**
   * Database that the adapters, the shared statement and every transaction below run against.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE below for each entity given; a row that would break a primary-key
   * or unique constraint replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter<BreathingCycle> __insertionAdapterOfBreathingCycle;

  /**
   * Prepared DELETE by owner id, reused across calls; it must be acquired before binding and
   * released afterwards, as deleteAllByBreathingId does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByBreathingId;

  public BreathingCycleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreathingCycle = new EntityInsertionAdapter<BreathingCycle>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the bind indices in bind: 1 to 4 are the four millisecond fields,
        // 5 is breathingOwnerId and 6 is cycleId.
        return "INSERT OR REPLACE INTO `BreathingCycle` (`inhaleMillis`,`retainMillis`,`exhaleMillis`,`sustainMillis`,`breathingOwnerId`,`cycleId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BreathingCycle entity) {
        statement.bindLong(1, entity.getInhaleMillis());
        statement.bindLong(2, entity.getRetainMillis());
        statement.bindLong(3, entity.getExhaleMillis());
        statement.bindLong(4, entity.getSustainMillis());
        // A null owner id is stored as SQL NULL, and such a row never matches the breathingOwnerId
        // = ? filters of findByOwnerId and deleteAllByBreathingId.
        if (entity.getBreathingOwnerId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBreathingOwnerId());
        }
        if (entity.getCycleId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCycleId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByBreathingId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BreathingCycle WHERE breathingOwnerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<BreathingCycle> cycles) {
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the batch all-or-nothing: if a row throws,
    // endTransaction runs without setTransactionSuccessful and rows already written are rolled
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBreathingCycle.insert(cycles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByBreathingId(final String breathingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByBreathingId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and breathingOwnerId = NULL is never true in SQL, so the call deletes
    // no rows.
    if (breathingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, breathingId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block hands the shared statement back for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteAllByBreathingId.release(_stmt);
    }
  }

  @Override
  public List<BreathingCycle> findByOwnerId(final String ownerId) {
    final String _sql = "SELECT * FROM BreathingCycle WHERE breathingOwnerId = ?";
    // Pooled query object with room for one argument; it is released in the finally block together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once before the loop, so the order of SELECT * does not
      // matter; a missing column throws here.
      final int _cursorIndexOfInhaleMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleMillis");
      final int _cursorIndexOfRetainMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "retainMillis");
      final int _cursorIndexOfExhaleMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "exhaleMillis");
      final int _cursorIndexOfSustainMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainMillis");
      final int _cursorIndexOfBreathingOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingOwnerId");
      final int _cursorIndexOfCycleId = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleId");
      // No matching rows gives an empty list, never null.
      final List<BreathingCycle> _result = new ArrayList<BreathingCycle>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BreathingCycle _item;
        final long _tmpInhaleMillis;
        _tmpInhaleMillis = _cursor.getLong(_cursorIndexOfInhaleMillis);
        final long _tmpRetainMillis;
        _tmpRetainMillis = _cursor.getLong(_cursorIndexOfRetainMillis);
        final long _tmpExhaleMillis;
        _tmpExhaleMillis = _cursor.getLong(_cursorIndexOfExhaleMillis);
        final long _tmpSustainMillis;
        _tmpSustainMillis = _cursor.getLong(_cursorIndexOfSustainMillis);
        final String _tmpBreathingOwnerId;
        if (_cursor.isNull(_cursorIndexOfBreathingOwnerId)) {
          _tmpBreathingOwnerId = null;
        } else {
          _tmpBreathingOwnerId = _cursor.getString(_cursorIndexOfBreathingOwnerId);
        }
        final String _tmpCycleId;
        if (_cursor.isNull(_cursorIndexOfCycleId)) {
          _tmpCycleId = null;
        } else {
          _tmpCycleId = _cursor.getString(_cursorIndexOfCycleId);
        }
        _item = new BreathingCycle(_tmpInhaleMillis,_tmpRetainMillis,_tmpExhaleMillis,_tmpSustainMillis,_tmpBreathingOwnerId,_tmpCycleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllById(final List<String> cycleIds) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per id, so three ids give DELETE FROM BreathingCycle WHERE cycleId IN
    // (?,?,?); since the text depends on the list size, the statement is compiled anew on every
    // call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM BreathingCycle WHERE cycleId IN (");
    final int _inputSize = cycleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind to placeholders in list order from index 1; a null id binds NULL and matches no
    // row.
    for (String _item : cycleIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

/*
 * Reads and writes CycleHistory rows, each holding breathTime, holdTime and contractionStarted
 * longs tied to an ownerHistoryId. insert stores a list in one transaction, and
 * deleteAllByHistoryId clears one owner's rows; both reuse statements prepared in the constructor.
 * getAllByHistoryId builds a pooled query on each call, walks the cursor and turns each row back
 * into a CycleHistory through its constructor. A caller that deletes and then inserts for one
 * owner runs two separate transactions.
 */
package com.tallaza.breathholdbe.database.dao.history;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.history.CycleHistory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CycleHistoryDao_Impl implements CycleHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CycleHistory> __insertionAdapterOfCycleHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByHistoryId;

  public CycleHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCycleHistory = new EntityInsertionAdapter<CycleHistory>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes a stored row that clashes on a uniqueness constraint and
        // writes the new row in its place.
        return "INSERT OR REPLACE INTO `CycleHistory` (`breathTime`,`holdTime`,`contractionStarted`,`ownerHistoryId`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CycleHistory value) {
        stmt.bindLong(1, value.getBreathTime());
        stmt.bindLong(2, value.getHoldTime());
        stmt.bindLong(3, value.getContractionStarted());
        if (value.getOwnerHistoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOwnerHistoryId());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByHistoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from CycleHistory WHERE ownerHistoryId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<CycleHistory> cycleHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction makes the list atomic: one failing row rolls back every row written before
      // it.
      __insertionAdapterOfCycleHistory.insert(cycleHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByHistoryId(final String ownerHistoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByHistoryId.acquire();
    // A null owner binds NULL, which the = test never matches, so nothing is deleted.
    if (ownerHistoryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, ownerHistoryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByHistoryId.release(_stmt);
    }
  }

  @Override
  public List<CycleHistory> getAllByHistoryId(final String ownerHistoryId) {
    final String _sql = "SELECT * FROM CycleHistory WHERE ownerHistoryId = ? ORDER BY rowid";
    // The query comes from a shared pool, sized for one argument. It must be released once the
    // cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerHistoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerHistoryId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor as returned rather than copying it, and no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, before the loop, because SELECT * fixes no column order
      // here. A missing column throws before any row is read.
      final int _cursorIndexOfBreathTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breathTime");
      final int _cursorIndexOfHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "holdTime");
      final int _cursorIndexOfContractionStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "contractionStarted");
      final int _cursorIndexOfOwnerHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerHistoryId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the row count. It comes back empty, never null, when nothing matches,
      // including for a null id. Rows come back in the order they were stored.
      final List<CycleHistory> _result = new ArrayList<CycleHistory>(_cursor.getCount());
      // Each row becomes one object. Because inserts use REPLACE, a rewritten row normally gets a
      // new rowid and so sorts after rows it once came before.
      while(_cursor.moveToNext()) {
        final CycleHistory _item;
        final long _tmpBreathTime;
        _tmpBreathTime = _cursor.getLong(_cursorIndexOfBreathTime);
        final long _tmpHoldTime;
        _tmpHoldTime = _cursor.getLong(_cursorIndexOfHoldTime);
        final long _tmpContractionStarted;
        _tmpContractionStarted = _cursor.getLong(_cursorIndexOfContractionStarted);
        final String _tmpOwnerHistoryId;
        _tmpOwnerHistoryId = _cursor.getString(_cursorIndexOfOwnerHistoryId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new CycleHistory(_tmpBreathTime,_tmpHoldTime,_tmpContractionStarted,_tmpOwnerHistoryId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup also runs when the column lookup or the row mapping throws, so neither the cursor
      // nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }
}

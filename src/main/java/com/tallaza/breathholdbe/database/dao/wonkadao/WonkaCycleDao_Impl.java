/*
 * Saves WonkaCycle rows, each made of a hold, an owner id and an id, and deletes or lists them by
 * owner or by a list of ids. insertAll writes a batch in one transaction through an adapter the
 * constructor builds once. deleteAllByWonkaId reuses one shared prepared DELETE, while
 * deleteAllById compiles a new statement sized to its list. findByOwnerId reads once on the
 * calling thread. Because insertAll keeps rows whose id is already stored, new values for such an
 * id are written only if that row is deleted first.
 */
package com.tallaza.breathholdbe.database.dao.wonkadao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.relations.WonkaCycle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WonkaCycleDao_Impl implements WonkaCycleDao {
  private final RoomDatabase __db;

  // Used by insertAll; the statement is compiled once and rebound for each cycle in the batch.
  private final EntityInsertionAdapter<WonkaCycle> __insertionAdapterOfWonkaCycle;

  // Shared by all deleteAllByWonkaId calls; acquire and release must be paired around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByWonkaId;

  public WonkaCycleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWonkaCycle = new EntityInsertionAdapter<WonkaCycle>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a cycle whose id is already stored and keeps the stored row.
        return "INSERT OR IGNORE INTO `WonkaCycle` (`hold`,`wonkaOwnerId`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WonkaCycle value) {
        // hold is bound as a long with no null check, so this column is never written as NULL.
        stmt.bindLong(1, value.getHold());
        if (value.getWonkaOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWonkaOwnerId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByWonkaId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WonkaCycle WHERE wonkaOwnerId = ?";
        return _query;
      }
    };
  }

  // The whole batch commits together, and cycles skipped as duplicates do not fail it.
  @Override
  public void insertAll(final List<WonkaCycle> cycles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWonkaCycle.insert(cycles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByWonkaId(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is handed out here and returned in finally below, even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByWonkaId.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether it committed or rolled back.
      __preparedStmtOfDeleteAllByWonkaId.release(_stmt);
    }
  }

  @Override
  public void deleteAllById(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM WonkaCycle WHERE id IN (");
    final int _inputSize = ids.size();
    // The number of placeholders equals ids.size(): two ids give id IN (?,?), bound in list order
    // to 1 and 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call because its SQL text changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every cycle of one owner, and an empty list when the owner has none; a null id binds
  // NULL, which matches no row, so the list is empty too.
  @Override
  public List<WonkaCycle> findByOwnerId(final String id) {
    final String _sql = "SELECT * FROM WonkaCycle WHERE wonkaOwnerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHold = CursorUtil.getColumnIndexOrThrow(_cursor, "hold");
      final int _cursorIndexOfWonkaOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "wonkaOwnerId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<WonkaCycle> _result = new ArrayList<WonkaCycle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WonkaCycle _item;
        final long _tmpHold;
        // Read as a long to match the long hold that the WonkaCycle constructor takes.
        _tmpHold = _cursor.getLong(_cursorIndexOfHold);
        final String _tmpWonkaOwnerId;
        _tmpWonkaOwnerId = _cursor.getString(_cursorIndexOfWonkaOwnerId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new WonkaCycle(_tmpHold,_tmpWonkaOwnerId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Stores and reads best-time history entries in the TableBestTimeHistory SQLite table through
 * Room. It offers insert-or-replace, update by id, delete of one id or a list of ids, and three
 * reads: by id, all rows, and all rows of one recordType. The constructor builds the insert and
 * update adapters and a reusable delete statement once, each tied to the given RoomDatabase. Every
 * write then runs inside its own transaction, and every read maps cursor columns by name into the
 * entity's fourteen-argument constructor. One DateConverter instance serves all of them, turning
 * dateCreated into a long for storage and back into a Date when read.
 */
package com.tallaza.breathholdbe.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory;
import com.tallaza.breathholdbe.util.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableBestTimeHistoryDao_Impl implements TableBestTimeHistoryDao {
  // Database that compiles every statement and runs every query here; it also supplies the begin,
  // mark-successful and end calls that wrap each write.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE, so inserting an entity that clashes with an
  // existing row on a unique key replaces the stored row instead of failing.
  private final EntityInsertionAdapter<TableBestTimeHistory> __insertionAdapterOfTableBestTimeHistory;

  // Rewrites all fourteen columns, id included, of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<TableBestTimeHistory> __updateAdapterOfTableBestTimeHistory;

  // Compiled once and reused by every deleteById call; each use must pair acquire with release so
  // the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // One converter instance shared by both adapters and all three readers, so stored dates and read
  // dates always go through the same conversion.
  private final DateConverter __dateConverter = new DateConverter();

  public TableBestTimeHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableBestTimeHistory = new EntityInsertionAdapter<TableBestTimeHistory>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder positions that bind uses, from position 1 for
        // totalHoldTime to position 14 for id, so adding a column means changing this list and
        // every bind index together.
        return "INSERT OR REPLACE INTO `TableBestTimeHistory` (`totalHoldTime`,`contractionStartedInMillis`,`recordType`,`totalTime`,`color`,`name`,`quality`,`note`,`dateCreated`,`minHr`,`maxHr`,`averageHr`,`hrValues`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableBestTimeHistory value) {
        // Primitive fields (totalHoldTime, contractionStartedInMillis, totalTime, color, quality)
        // are bound directly. Each object field is checked for null first, because bindString and
        // bindLong need a value, and a null is stored as SQL NULL.
        stmt.bindLong(1, value.getTotalHoldTime());
        stmt.bindLong(2, value.getContractionStartedInMillis());
        if (value.getRecordType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecordType());
        }
        stmt.bindLong(4, value.getTotalTime());
        stmt.bindLong(5, value.getColor());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getQuality());
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
        // dateCreated is stored as the long the converter returns, and the readers turn it back
        // with toDate.
        stmt.bindLong(9, __dateConverter.fromDate(value.getDateCreated()));
        // Heart-rate fields are nullable Integers; storing NULL here is what lets the readers hand
        // back null rather than 0.
        if (value.getMinHr() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMinHr());
        }
        if (value.getMaxHr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMaxHr());
        }
        if (value.getAverageHr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAverageHr());
        }
        if (value.getHrValues() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHrValues());
        }
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
    this.__updateAdapterOfTableBestTimeHistory = new EntityDeletionOrUpdateAdapter<TableBestTimeHistory>(__db) {
      @Override
      public String createQuery() {
        // The fifteenth placeholder is the WHERE key. On a constraint conflict, UPDATE OR ABORT
        // aborts the statement rather than replacing rows, and if no row has the id, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `TableBestTimeHistory` SET `totalHoldTime` = ?,`contractionStartedInMillis` = ?,`recordType` = ?,`totalTime` = ?,`color` = ?,`name` = ?,`quality` = ?,`note` = ?,`dateCreated` = ?,`minHr` = ?,`maxHr` = ?,`averageHr` = ?,`hrValues` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableBestTimeHistory value) {
        stmt.bindLong(1, value.getTotalHoldTime());
        stmt.bindLong(2, value.getContractionStartedInMillis());
        if (value.getRecordType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRecordType());
        }
        stmt.bindLong(4, value.getTotalTime());
        stmt.bindLong(5, value.getColor());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getQuality());
        if (value.getNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNote());
        }
        stmt.bindLong(9, __dateConverter.fromDate(value.getDateCreated()));
        if (value.getMinHr() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMinHr());
        }
        if (value.getMaxHr() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMaxHr());
        }
        if (value.getAverageHr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAverageHr());
        }
        if (value.getHrValues() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHrValues());
        }
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        // Binds the WHERE id. An entity with id "a1" binds "a1" at both 14 and 15, updating row a1
        // in place. A null id binds NULL, which `id = ?` never matches, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single placeholder for the id; deleteById binds it on each use of the shared
        // statement.
        final String _query = "DELETE from TableBestTimeHistory WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TableBestTimeHistory bestTime) {
    // Room throws here if the call is made while a suspending transaction is open on this
    // database, before any write starts.
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the adapter returns. If the insert throws,
    // that step is skipped and the endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableBestTimeHistory.insert(bestTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TableBestTimeHistory bestTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this one entity. The count of rows it returns is not used, so
      // an unknown id leaves the table unchanged without any signal.
      __updateAdapterOfTableBestTimeHistory.handle(bestTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally after the
    // transaction ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` is never true in SQL, so the call deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public TableBestTimeHistory findById(final String id) {
    final String _sql = "SELECT * FROM TableBestTimeHistory WHERE id = ?";
    // The query object comes from Room's pool, sized for one argument. It goes back to the pool
    // through release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false and null asks for the cursor as returned, with no copying and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name, so the mapping does not depend on the column order
      // of SELECT *. A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfTotalHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoldTime");
      final int _cursorIndexOfContractionStartedInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "contractionStartedInMillis");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
      final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final TableBestTimeHistory _result;
      // Only the first row is read. If no row has the id, or id is null, the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpTotalHoldTime;
        _tmpTotalHoldTime = _cursor.getLong(_cursorIndexOfTotalHoldTime);
        final long _tmpContractionStartedInMillis;
        _tmpContractionStartedInMillis = _cursor.getLong(_cursorIndexOfContractionStartedInMillis);
        final String _tmpRecordType;
        _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final long _tmp;
        // The stored long is read back and handed to the converter to rebuild the Date.
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        final Date _tmpDateCreated;
        _tmpDateCreated = __dateConverter.toDate(_tmp);
        final Integer _tmpMinHr;
        // getInt returns 0 for a SQL NULL, so isNull is checked first to keep a missing heart-rate
        // value as null instead of 0.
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
        // Arguments follow the entity constructor's order, which here matches the INSERT column
        // order; reordering either side silently swaps fields of the same type.
        _result = new TableBestTimeHistory(_tmpTotalHoldTime,_tmpContractionStartedInMillis,_tmpRecordType,_tmpTotalTime,_tmpColor,_tmpName,_tmpQuality,_tmpNote,_tmpDateCreated,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpHrValues,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanup steps run on every exit path, including when mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableBestTimeHistory> getAllBestTimes() {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans the table.
    final String _sql = "SELECT * FROM TableBestTimeHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTotalHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoldTime");
      final int _cursorIndexOfContractionStartedInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "contractionStartedInMillis");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
      final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the row count. An empty table yields an empty list, never null.
      final List<TableBestTimeHistory> _result = new ArrayList<TableBestTimeHistory>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once and
      // stops after the last.
      while (_cursor.moveToNext()) {
        final TableBestTimeHistory _item;
        final long _tmpTotalHoldTime;
        _tmpTotalHoldTime = _cursor.getLong(_cursorIndexOfTotalHoldTime);
        final long _tmpContractionStartedInMillis;
        _tmpContractionStartedInMillis = _cursor.getLong(_cursorIndexOfContractionStartedInMillis);
        final String _tmpRecordType;
        _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        final Date _tmpDateCreated;
        _tmpDateCreated = __dateConverter.toDate(_tmp);
        final Integer _tmpMinHr;
        // Same null guard as in findById: a NULL minHr, maxHr or averageHr stays null instead of
        // becoming 0.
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
        // A new entity is built for each row and added in cursor order.
        _item = new TableBestTimeHistory(_tmpTotalHoldTime,_tmpContractionStartedInMillis,_tmpRecordType,_tmpTotalTime,_tmpColor,_tmpName,_tmpQuality,_tmpNote,_tmpDateCreated,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpHrValues,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableBestTimeHistory> getAllByType(final String type) {
    // Keeps only one recordType and sorts newest first by the stored dateCreated number. For
    // example, rows stored with 200 and 100 come back 200 first.
    final String _sql = "SELECT * FROM TableBestTimeHistory WHERE recordType = ? ORDER BY dateCreated DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, which `recordType = ?` never matches, so the method returns an empty
    // list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTotalHoldTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalHoldTime");
      final int _cursorIndexOfContractionStartedInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "contractionStartedInMillis");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
      final int _cursorIndexOfHrValues = CursorUtil.getColumnIndexOrThrow(_cursor, "hrValues");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the count of matching rows. A type with no rows gives an empty list.
      final List<TableBestTimeHistory> _result = new ArrayList<TableBestTimeHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TableBestTimeHistory _item;
        final long _tmpTotalHoldTime;
        _tmpTotalHoldTime = _cursor.getLong(_cursorIndexOfTotalHoldTime);
        final long _tmpContractionStartedInMillis;
        _tmpContractionStartedInMillis = _cursor.getLong(_cursorIndexOfContractionStartedInMillis);
        final String _tmpRecordType;
        _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        final Date _tmpDateCreated;
        _tmpDateCreated = __dateConverter.toDate(_tmp);
        final Integer _tmpMinHr;
        // The nullable heart-rate columns are checked with isNull before getInt, exactly as in the
        // other readers.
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
        // The constructor order must stay in step with the other two readers and with the INSERT
        // column list.
        _item = new TableBestTimeHistory(_tmpTotalHoldTime,_tmpContractionStartedInMillis,_tmpRecordType,_tmpTotalTime,_tmpColor,_tmpName,_tmpQuality,_tmpNote,_tmpDateCreated,_tmpMinHr,_tmpMaxHr,_tmpAverageHr,_tmpHrValues,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllById(final List<String> id) {
    // The SQL is built on each call, because the number of placeholders depends on the list size.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from TableBestTimeHistory WHERE id IN (");
    // id.size() dereferences the list, so a null list throws NullPointerException before any SQL
    // is built or compiled.
    final int _inputSize = id.size();
    // For three ids this appends "?,?,?", giving DELETE from TableBestTimeHistory WHERE id IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call instead of being shared like deleteById's, since its
    // text changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are filled in list order from 1. _argIndex advances for null entries too, so
    // positions stay aligned with the list. A null entry binds NULL, which matches no row, and a
    // duplicate id only repeats a value inside IN, so its row is deleted once.
    for (String _item : id) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The single statement runs in one transaction, so if it fails the endTransaction in finally
    // rolls back and no listed row is deleted.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

/*
 * Stores, updates, deletes and reads Breathing rows in a Room SQLite database, and joins each
 * Breathing with its BreathingCycle rows. Every write runs its adapter or statement between
 * beginTransaction and a finally-block endTransaction, and marks the transaction successful only
 * after the write returns, so a thrown exception rolls it back. Reads bind their arguments into a
 * pooled query, run it through DBUtil, look up column positions by name and map each row into a
 * Breathing through its 15-argument constructor, then close the cursor and release the query.
 * getBreathingWithCyclesById first gathers the returned ids as keys of a map of empty lists, lets
 * the fetch helper fill those lists from BreathingCycle, and then pairs the first row's Breathing
 * with its list. All methods share the one database handle passed to the constructor.
 */
package com.tallaza.breathholdbe.database.dao.breathingdao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.relations.BreathingCycle;
import com.tallaza.breathholdbe.domain.workout.Breathing;
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BreathingDao_Impl implements BreathingDao {
  // Shared by every method; all transactions, queries and compiled statements go through this
  // handle.
  private final RoomDatabase __db;

  // Used only by insert; the REPLACE conflict clause overwrites a conflicting row instead of
  // failing.
  private final EntityInsertionAdapter<Breathing> __insertionAdapterOfBreathing;

  // Used only by insertAll; the IGNORE conflict clause skips each conflicting row and lets the
  // rest of the batch go in.
  private final EntityInsertionAdapter<Breathing> __insertionAdapterOfBreathing_1;

  // Used only by update, which matches the target row by id.
  private final EntityDeletionOrUpdateAdapter<Breathing> __updateAdapterOfBreathing;

  // All three adapters are built up front. The column list in each adapter's SQL and the bind
  // calls in its bind method must stay in the same order, because values are bound by position 1
  // to 15, and 16 for the update.
  public BreathingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreathing = new EntityInsertionAdapter<Breathing>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Breathing` (`name`,`inhaleColor`,`retainColor`,`exhaleColor`,`sustainColor`,`inhaleTime`,`retainTime`,`exhaleTime`,`sustainTime`,`totalTime`,`cycles`,`categoryOwnerId`,`categoryName`,`isComplex`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Breathing value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        statement.bindLong(2, value.getInhaleColor());
        statement.bindLong(3, value.getRetainColor());
        statement.bindLong(4, value.getExhaleColor());
        statement.bindLong(5, value.getSustainColor());
        statement.bindLong(6, value.getInhaleTime());
        statement.bindLong(7, value.getRetainTime());
        statement.bindLong(8, value.getExhaleTime());
        statement.bindLong(9, value.getSustainTime());
        statement.bindLong(10, value.getTotalTime());
        statement.bindLong(11, value.getCycles());
        if (value.getCategoryOwnerId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCategoryOwnerId());
        }
        if (value.getCategoryName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCategoryName());
        }
        // The boolean is stored as 1 or 0, and every reader in this class turns any nonzero value
        // back into true.
        final int _tmp = value.isComplex() ? 1 : 0;
        statement.bindLong(14, _tmp);
        if (value.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getId());
        }
      }
    };
    this.__insertionAdapterOfBreathing_1 = new EntityInsertionAdapter<Breathing>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Breathing` (`name`,`inhaleColor`,`retainColor`,`exhaleColor`,`sustainColor`,`inhaleTime`,`retainTime`,`exhaleTime`,`sustainTime`,`totalTime`,`cycles`,`categoryOwnerId`,`categoryName`,`isComplex`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Breathing value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        statement.bindLong(2, value.getInhaleColor());
        statement.bindLong(3, value.getRetainColor());
        statement.bindLong(4, value.getExhaleColor());
        statement.bindLong(5, value.getSustainColor());
        statement.bindLong(6, value.getInhaleTime());
        statement.bindLong(7, value.getRetainTime());
        statement.bindLong(8, value.getExhaleTime());
        statement.bindLong(9, value.getSustainTime());
        statement.bindLong(10, value.getTotalTime());
        statement.bindLong(11, value.getCycles());
        if (value.getCategoryOwnerId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCategoryOwnerId());
        }
        if (value.getCategoryName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCategoryName());
        }
        final int _tmp = value.isComplex() ? 1 : 0;
        statement.bindLong(14, _tmp);
        if (value.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getId());
        }
      }
    };
    this.__updateAdapterOfBreathing = new EntityDeletionOrUpdateAdapter<Breathing>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Breathing` SET `name` = ?,`inhaleColor` = ?,`retainColor` = ?,`exhaleColor` = ?,`sustainColor` = ?,`inhaleTime` = ?,`retainTime` = ?,`exhaleTime` = ?,`sustainTime` = ?,`totalTime` = ?,`cycles` = ?,`categoryOwnerId` = ?,`categoryName` = ?,`isComplex` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Breathing value) {
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        statement.bindLong(2, value.getInhaleColor());
        statement.bindLong(3, value.getRetainColor());
        statement.bindLong(4, value.getExhaleColor());
        statement.bindLong(5, value.getSustainColor());
        statement.bindLong(6, value.getInhaleTime());
        statement.bindLong(7, value.getRetainTime());
        statement.bindLong(8, value.getExhaleTime());
        statement.bindLong(9, value.getSustainTime());
        statement.bindLong(10, value.getTotalTime());
        statement.bindLong(11, value.getCycles());
        if (value.getCategoryOwnerId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCategoryOwnerId());
        }
        if (value.getCategoryName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCategoryName());
        }
        final int _tmp = value.isComplex() ? 1 : 0;
        statement.bindLong(14, _tmp);
        if (value.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getId());
        }
        // Parameter 16 feeds WHERE `id` = ?. A null id binds NULL, which SQL equality never
        // matches, so no row changes.
        if (value.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Breathing value) {
    // Room throws here if a suspending transaction is open on this thread, which keeps this
    // blocking call out of coroutine transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The write and the commit share one transaction, so an exception from the insert skips
      // setTransactionSuccessful and endTransaction rolls back.
      __insertionAdapterOfBreathing.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Breathing> breathings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so the rows become visible together. Under
      // IGNORE a duplicate does not stop the batch; it is simply left out.
      __insertionAdapterOfBreathing_1.insert(breathings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Breathing value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped. A Breathing whose id matches no row changes
      // nothing and raises no error. Under ABORT a constraint violation throws before the commit
      // is marked.
      __updateAdapterOfBreathing.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Breathing findById(final String id) {
    final String _sql = "SELECT * FROM Breathing WHERE id = ?";
    // acquire takes a pooled query sized for one argument. release in the finally block returns it
    // to the pool, so _statement must not be kept past this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` is never true in SQL, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here instead of reading the wrong field.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInhaleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleColor");
      final int _cursorIndexOfRetainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "retainColor");
      final int _cursorIndexOfExhaleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "exhaleColor");
      final int _cursorIndexOfSustainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainColor");
      final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
      final int _cursorIndexOfRetainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "retainTime");
      final int _cursorIndexOfExhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exhaleTime");
      final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfCategoryOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOwnerId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfIsComplex = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplex");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Breathing _result;
      // Only the first row is read. No row yields null, and if several rows shared the id the rest
      // would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpInhaleColor;
        _tmpInhaleColor = _cursor.getInt(_cursorIndexOfInhaleColor);
        final int _tmpRetainColor;
        _tmpRetainColor = _cursor.getInt(_cursorIndexOfRetainColor);
        final int _tmpExhaleColor;
        _tmpExhaleColor = _cursor.getInt(_cursorIndexOfExhaleColor);
        final int _tmpSustainColor;
        _tmpSustainColor = _cursor.getInt(_cursorIndexOfSustainColor);
        final long _tmpInhaleTime;
        _tmpInhaleTime = _cursor.getLong(_cursorIndexOfInhaleTime);
        final long _tmpRetainTime;
        _tmpRetainTime = _cursor.getLong(_cursorIndexOfRetainTime);
        final long _tmpExhaleTime;
        _tmpExhaleTime = _cursor.getLong(_cursorIndexOfExhaleTime);
        final long _tmpSustainTime;
        _tmpSustainTime = _cursor.getLong(_cursorIndexOfSustainTime);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final int _tmpCycles;
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final String _tmpCategoryOwnerId;
        _tmpCategoryOwnerId = _cursor.getString(_cursorIndexOfCategoryOwnerId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final boolean _tmpIsComplex;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplex);
        _tmpIsComplex = _tmp != 0;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        // Argument order follows the column order of the insert SQL. Swapping two same-typed
        // values, such as two of the four colors, would compile and silently mix them up.
        _result = new Breathing(_tmpName,_tmpInhaleColor,_tmpRetainColor,_tmpExhaleColor,_tmpSustainColor,_tmpInhaleTime,_tmpRetainTime,_tmpExhaleTime,_tmpSustainTime,_tmpTotalTime,_tmpCycles,_tmpCategoryOwnerId,_tmpCategoryName,_tmpIsComplex,_tmpId);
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
  public List<String> getAllNames() {
    final String _sql = "SELECT name FROM Breathing";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count. An empty table returns an empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Index 0 works because the query selects only the name column. A NULL name is added as a
        // null entry.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Breathing> getAllBreathings() {
    final String _sql = "SELECT * FROM Breathing";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInhaleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleColor");
      final int _cursorIndexOfRetainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "retainColor");
      final int _cursorIndexOfExhaleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "exhaleColor");
      final int _cursorIndexOfSustainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainColor");
      final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
      final int _cursorIndexOfRetainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "retainTime");
      final int _cursorIndexOfExhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exhaleTime");
      final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfCategoryOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOwnerId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfIsComplex = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplex");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // One Breathing per row. The query has no ORDER BY, so list order is whatever SQLite
      // returns.
      final List<Breathing> _result = new ArrayList<Breathing>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Breathing _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpInhaleColor;
        _tmpInhaleColor = _cursor.getInt(_cursorIndexOfInhaleColor);
        final int _tmpRetainColor;
        _tmpRetainColor = _cursor.getInt(_cursorIndexOfRetainColor);
        final int _tmpExhaleColor;
        _tmpExhaleColor = _cursor.getInt(_cursorIndexOfExhaleColor);
        final int _tmpSustainColor;
        _tmpSustainColor = _cursor.getInt(_cursorIndexOfSustainColor);
        final long _tmpInhaleTime;
        _tmpInhaleTime = _cursor.getLong(_cursorIndexOfInhaleTime);
        final long _tmpRetainTime;
        _tmpRetainTime = _cursor.getLong(_cursorIndexOfRetainTime);
        final long _tmpExhaleTime;
        _tmpExhaleTime = _cursor.getLong(_cursorIndexOfExhaleTime);
        final long _tmpSustainTime;
        _tmpSustainTime = _cursor.getLong(_cursorIndexOfSustainTime);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final int _tmpCycles;
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final String _tmpCategoryOwnerId;
        _tmpCategoryOwnerId = _cursor.getString(_cursorIndexOfCategoryOwnerId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final boolean _tmpIsComplex;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplex);
        _tmpIsComplex = _tmp != 0;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new Breathing(_tmpName,_tmpInhaleColor,_tmpRetainColor,_tmpExhaleColor,_tmpSustainColor,_tmpInhaleTime,_tmpRetainTime,_tmpExhaleTime,_tmpSustainTime,_tmpTotalTime,_tmpCycles,_tmpCategoryOwnerId,_tmpCategoryName,_tmpIsComplex,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BreathingAndCycles getBreathingWithCyclesById(final String id) {
    final String _sql = "SELECT * FROM Breathing WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction spans both this query and the cycle query in the fetch helper, so the
    // Breathing and its cycles come from one consistent read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfInhaleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleColor");
        final int _cursorIndexOfRetainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "retainColor");
        final int _cursorIndexOfExhaleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "exhaleColor");
        final int _cursorIndexOfSustainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainColor");
        final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
        final int _cursorIndexOfRetainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "retainTime");
        final int _cursorIndexOfExhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exhaleTime");
        final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sustainTime");
        final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
        final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
        final int _cursorIndexOfCategoryOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOwnerId");
        final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
        final int _cursorIndexOfIsComplex = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplex");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Keys are Breathing ids, each mapped to a list the fetch helper fills. This lets a single
        // batched query serve every returned row instead of one query per row.
        final ArrayMap<String, ArrayList<BreathingCycle>> _collectionCycles = new ArrayMap<String, ArrayList<BreathingCycle>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          // An id seen again reuses its existing list, so duplicate rows share one list rather
          // than overwriting it.
          ArrayList<BreathingCycle> _tmpCyclesCollection = _collectionCycles.get(_tmpKey);
          if (_tmpCyclesCollection == null) {
            _tmpCyclesCollection = new ArrayList<BreathingCycle>();
            _collectionCycles.put(_tmpKey, _tmpCyclesCollection);
          }
        }
        // Rewinds the cursor after the key pass so the row can be read again below.
        _cursor.moveToPosition(-1);
        // After this call, each list holds the BreathingCycle rows whose breathingOwnerId equals
        // its key. Keys with no cycles keep an empty list.
        __fetchRelationshipBreathingCycleAscomSilenci0BreathholdbeDomainRelationsBreathingCycle(_collectionCycles);
        final BreathingAndCycles _result;
        // Only the first row becomes the result. No matching row returns null, not a relation with
        // an empty list.
        if (_cursor.moveToFirst()) {
          final Breathing _tmpBreathing;
          List<BreathingCycle> _tmpCyclesCollection;
          final String _tmpName;
          // A row with every column null has no embedded Breathing
          if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfInhaleColor) && _cursor.isNull(_cursorIndexOfRetainColor) && _cursor.isNull(_cursorIndexOfExhaleColor) && _cursor.isNull(_cursorIndexOfSustainColor) && _cursor.isNull(_cursorIndexOfInhaleTime) && _cursor.isNull(_cursorIndexOfRetainTime) && _cursor.isNull(_cursorIndexOfExhaleTime) && _cursor.isNull(_cursorIndexOfSustainTime) && _cursor.isNull(_cursorIndexOfTotalTime) && _cursor.isNull(_cursorIndexOfCycles) && _cursor.isNull(_cursorIndexOfCategoryOwnerId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfIsComplex) && _cursor.isNull(_cursorIndexOfId))) {
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpInhaleColor;
            _tmpInhaleColor = _cursor.getInt(_cursorIndexOfInhaleColor);
            final int _tmpRetainColor;
            _tmpRetainColor = _cursor.getInt(_cursorIndexOfRetainColor);
            final int _tmpExhaleColor;
            _tmpExhaleColor = _cursor.getInt(_cursorIndexOfExhaleColor);
            final int _tmpSustainColor;
            _tmpSustainColor = _cursor.getInt(_cursorIndexOfSustainColor);
            final long _tmpInhaleTime;
            _tmpInhaleTime = _cursor.getLong(_cursorIndexOfInhaleTime);
            final long _tmpRetainTime;
            _tmpRetainTime = _cursor.getLong(_cursorIndexOfRetainTime);
            final long _tmpExhaleTime;
            _tmpExhaleTime = _cursor.getLong(_cursorIndexOfExhaleTime);
            final long _tmpSustainTime;
            _tmpSustainTime = _cursor.getLong(_cursorIndexOfSustainTime);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            final int _tmpCycles;
            _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
            final String _tmpCategoryOwnerId;
            _tmpCategoryOwnerId = _cursor.getString(_cursorIndexOfCategoryOwnerId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final boolean _tmpIsComplex;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplex);
            _tmpIsComplex = _tmp != 0;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _tmpBreathing = new Breathing(_tmpName,_tmpInhaleColor,_tmpRetainColor,_tmpExhaleColor,_tmpSustainColor,_tmpInhaleTime,_tmpRetainTime,_tmpExhaleTime,_tmpSustainTime,_tmpTotalTime,_tmpCycles,_tmpCategoryOwnerId,_tmpCategoryName,_tmpIsComplex,_tmpId);
          } else {
            _tmpBreathing = null;
          }
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpCyclesCollection = _collectionCycles.get(_tmpKey_1);
          // Falls back to a fresh empty list, so the result never carries a null cycle list.
          if (_tmpCyclesCollection == null) {
            _tmpCyclesCollection = new ArrayList<BreathingCycle>();
          }
          _result = new BreathingAndCycles(_tmpBreathing,_tmpCyclesCollection);
        } else {
          _result = null;
        }
        // Marked successful just before returning, and the outer finally ends the transaction. An
        // exception earlier skips this line, so the transaction rolls back instead.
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
    // Appends one placeholder per id, so three ids give DELETE from Breathing WHERE id IN (?,?,?).
    _stringBuilder.append("DELETE from Breathing WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on every call, because the SQL text grows with the list size. It is compiled before
    // the transaction begins and executed inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments bind in list order starting at 1. A null id binds NULL, which IN never matches, so
    // it deletes nothing.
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
      // Ids that match no row are skipped without error, and the deleted-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each list in _map, in place, with the BreathingCycle rows whose breathingOwnerId equals
  // that list's key. When there are more keys than bind parameters it splits the keys into chunks
  // and calls itself on each chunk. It returns nothing; the caller reads the results from its own
  // map.
  private void __fetchRelationshipBreathingCycleAscomSilenci0BreathholdbeDomainRelationsBreathingCycle(
      final ArrayMap<String, ArrayList<BreathingCycle>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means the parent query returned no rows, so no cycle query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map holds the same list objects as _map, so the recursive calls fill the
      // caller's lists directly. If the limit were 999, 2,000 keys would run as chunks of 999, 999
      // and 2.
      ArrayMap<String, ArrayList<BreathingCycle>> _tmpInnerMap = new ArrayMap<String, ArrayList<BreathingCycle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBreathingCycleAscomSilenci0BreathholdbeDomainRelationsBreathingCycle(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<BreathingCycle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. The check avoids a call with an empty map when the key count
      // is an exact multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipBreathingCycleAscomSilenci0BreathholdbeDomainRelationsBreathingCycle(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the six columns a BreathingCycle is built from, with one placeholder per key.
    _stringBuilder.append("SELECT `inhaleMillis`,`retainMillis`,`exhaleMillis`,`sustainMillis`,`breathingOwnerId`,`cycleId` FROM `BreathingCycle` WHERE `breathingOwnerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in the key set's iteration order. That order does not matter, because rows are
    // matched back to lists by breathingOwnerId, not by position.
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
      // Without the owner column no row can be matched to a list, so the lists stay as they were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "breathingOwnerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These lookups use getColumnIndex rather than the throwing variant. A missing column gives
      // -1 and falls back below to 0 or null instead of failing.
      final int _cursorIndexOfInhaleMillis = CursorUtil.getColumnIndex(_cursor, "inhaleMillis");
      final int _cursorIndexOfRetainMillis = CursorUtil.getColumnIndex(_cursor, "retainMillis");
      final int _cursorIndexOfExhaleMillis = CursorUtil.getColumnIndex(_cursor, "exhaleMillis");
      final int _cursorIndexOfSustainMillis = CursorUtil.getColumnIndex(_cursor, "sustainMillis");
      final int _cursorIndexOfBreathingOwnerId = CursorUtil.getColumnIndex(_cursor, "breathingOwnerId");
      final int _cursorIndexOfCycleId = CursorUtil.getColumnIndex(_cursor, "cycleId");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose owner is not a key of this map gets null here and is skipped.
        final ArrayList<BreathingCycle> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final BreathingCycle _item_2;
          final long _tmpInhaleMillis;
          if (_cursorIndexOfInhaleMillis == -1) {
            _tmpInhaleMillis = 0L;
          } else {
            _tmpInhaleMillis = _cursor.getLong(_cursorIndexOfInhaleMillis);
          }
          final long _tmpRetainMillis;
          if (_cursorIndexOfRetainMillis == -1) {
            _tmpRetainMillis = 0L;
          } else {
            _tmpRetainMillis = _cursor.getLong(_cursorIndexOfRetainMillis);
          }
          final long _tmpExhaleMillis;
          if (_cursorIndexOfExhaleMillis == -1) {
            _tmpExhaleMillis = 0L;
          } else {
            _tmpExhaleMillis = _cursor.getLong(_cursorIndexOfExhaleMillis);
          }
          final long _tmpSustainMillis;
          if (_cursorIndexOfSustainMillis == -1) {
            _tmpSustainMillis = 0L;
          } else {
            _tmpSustainMillis = _cursor.getLong(_cursorIndexOfSustainMillis);
          }
          final String _tmpBreathingOwnerId;
          if (_cursorIndexOfBreathingOwnerId == -1) {
            _tmpBreathingOwnerId = null;
          } else {
            _tmpBreathingOwnerId = _cursor.getString(_cursorIndexOfBreathingOwnerId);
          }
          final String _tmpCycleId;
          if (_cursorIndexOfCycleId == -1) {
            _tmpCycleId = null;
          } else {
            _tmpCycleId = _cursor.getString(_cursorIndexOfCycleId);
          }
          _item_2 = new BreathingCycle(_tmpInhaleMillis,_tmpRetainMillis,_tmpExhaleMillis,_tmpSustainMillis,_tmpBreathingOwnerId,_tmpCycleId);
          // Cycles are appended in cursor order. The query has no ORDER BY, so order within a list
          // is whatever SQLite returns.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      // Only the cursor is closed here; the lists it filled stay with the caller's map.
      _cursor.close();
    }
  }
}

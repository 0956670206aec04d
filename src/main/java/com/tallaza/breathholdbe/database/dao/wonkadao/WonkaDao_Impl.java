/*
 * Reads and writes rows of the Wonka table and their child WonkaCycle rows through a Room
 * RoomDatabase. Writes go through three statement adapters built once in the constructor, and each
 * write runs inside a begin, mark-successful, end transaction, so an exception leaves nothing
 * committed. Plain reads take a pooled RoomSQLiteQuery, bind the argument, map cursor columns by
 * name into Wonka objects, then close the cursor and release the query in finally.
 * findByIdWithCycles reads the parent row, gathers its ids into a map, and has the private
 * relation fetcher fill one WonkaCycle list per id, all under one transaction. getAllWonka instead
 * hands back LiveData that reruns its query whenever the Wonka table changes.
 */
package com.tallaza.breathholdbe.database.dao.wonkadao;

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

import com.tallaza.breathholdbe.domain.relations.WonkaCycle;
import com.tallaza.breathholdbe.domain.workout.Wonka;
import com.tallaza.breathholdbe.domain.workout.WonkaAndCycles;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WonkaDao_Impl implements WonkaDao {
  // Shared by every adapter and query here; all transactions, compiled statements and cursors come
  // from it.
  private final RoomDatabase __db;

  // Used by insert: under SQLite's REPLACE rule, a row that breaks a uniqueness or primary-key
  // constraint is deleted and the new row takes its place.
  private final EntityInsertionAdapter<Wonka> __insertionAdapterOfWonka;

  // Used by insertAll: under SQLite's IGNORE rule, a conflicting row is skipped without error and
  // the stored row keeps its values.
  private final EntityInsertionAdapter<Wonka> __insertionAdapterOfWonkaIgnore;

  // Used by update; the row is matched on its id column.
  private final EntityDeletionOrUpdateAdapter<Wonka> __updateAdapterOfWonka;

  // Each adapter pairs one SQL text with a bind method. The adapters are reused for every call, so
  // their bind order must stay aligned with the column order in their SQL.
  public WonkaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWonka = new EntityInsertionAdapter<Wonka>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 9 follow the column list; adding or reordering a column means changing
        // both this text and every bind method below.
        return "INSERT OR REPLACE INTO `Wonka` (`name`,`preparationTime`,`firstHold`,`cycles`,`everyCycle`,`sign`,`bySecond`,`breathingId`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wonka value) {
        // Text fields bind SQL NULL when the getter returns null; numeric fields are bound with
        // bindLong directly, with int values widened to long.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getPreparationTime());
        stmt.bindLong(3, value.getFirstHold());
        stmt.bindLong(4, value.getCycles());
        stmt.bindLong(5, value.getEveryCycle());
        if (value.getSign() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSign());
        }
        // bySecond is written as a long but read back with getInt, like cycles and everyCycle, so
        // a stored value outside the int range would come back truncated.
        stmt.bindLong(7, value.getBySecond());
        if (value.getBreathingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBreathingId());
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // Binds exactly as the REPLACE adapter does; only the conflict clause differs, so the two bind
    // methods must be changed together.
    this.__insertionAdapterOfWonkaIgnore = new EntityInsertionAdapter<Wonka>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Wonka` (`name`,`preparationTime`,`firstHold`,`cycles`,`everyCycle`,`sign`,`bySecond`,`breathingId`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wonka value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getPreparationTime());
        stmt.bindLong(3, value.getFirstHold());
        stmt.bindLong(4, value.getCycles());
        stmt.bindLong(5, value.getEveryCycle());
        if (value.getSign() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSign());
        }
        stmt.bindLong(7, value.getBySecond());
        if (value.getBreathingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBreathingId());
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.__updateAdapterOfWonka = new EntityDeletionOrUpdateAdapter<Wonka>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a constraint violation throw and undo this statement. The tenth placeholder
        // is the WHERE key, so the id column is set to the same value it is matched on.
        return "UPDATE OR ABORT `Wonka` SET `name` = ?,`preparationTime` = ?,`firstHold` = ?,`cycles` = ?,`everyCycle` = ?,`sign` = ?,`bySecond` = ?,`breathingId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wonka value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getPreparationTime());
        stmt.bindLong(3, value.getFirstHold());
        stmt.bindLong(4, value.getCycles());
        stmt.bindLong(5, value.getEveryCycle());
        if (value.getSign() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSign());
        }
        stmt.bindLong(7, value.getBySecond());
        if (value.getBreathingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBreathingId());
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
        // Parameter 10 repeats the id for the WHERE clause. A null id binds NULL, and `id = NULL`
        // is never true in SQL, so such an update changes no row and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Wonka wonka) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWonka.insert(wonka);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Wonka> wonkaList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWonkaIgnore.insert(wonkaList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Wonka wonka) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows changed, but it is discarded, so callers cannot tell
      // whether a row with that id existed.
      __updateAdapterOfWonka.handle(wonka);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Wonka findById(final String id) {
    final String _sql = "SELECT * FROM Wonka WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction; false asks DBUtil not to copy the cursor, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the rows are read; getColumnIndexOrThrow
      // throws if the result lacks one of these columns.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationTime");
      final int _cursorIndexOfFirstHold = CursorUtil.getColumnIndexOrThrow(_cursor, "firstHold");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfEveryCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "everyCycle");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfBySecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bySecond");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Wonka _result;
      // moveToFirst is false for an empty result, which gives the null return below.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        // For a NULL column, Android cursors return null from getString and 0 from getLong and
        // getInt, so numeric fields never come back null.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpPreparationTime;
        _tmpPreparationTime = _cursor.getLong(_cursorIndexOfPreparationTime);
        final long _tmpFirstHold;
        _tmpFirstHold = _cursor.getLong(_cursorIndexOfFirstHold);
        final int _tmpCycles;
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final int _tmpEveryCycle;
        _tmpEveryCycle = _cursor.getInt(_cursorIndexOfEveryCycle);
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        final int _tmpBySecond;
        _tmpBySecond = _cursor.getInt(_cursorIndexOfBySecond);
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result = new Wonka(_tmpName,_tmpPreparationTime,_tmpFirstHold,_tmpCycles,_tmpEveryCycle,_tmpSign,_tmpBySecond,_tmpBreathingId,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool; the query object must not
      // be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Wonka> findByBreatheAssistId(final String breathingId) {
    final String _sql = "SELECT * FROM Wonka WHERE breathingId = ?";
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
      final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationTime");
      final int _cursorIndexOfFirstHold = CursorUtil.getColumnIndexOrThrow(_cursor, "firstHold");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfEveryCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "everyCycle");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfBySecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bySecond");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the row count so the list does not grow while rows are added.
      final List<Wonka> _result = new ArrayList<Wonka>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wonka _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpPreparationTime;
        _tmpPreparationTime = _cursor.getLong(_cursorIndexOfPreparationTime);
        final long _tmpFirstHold;
        _tmpFirstHold = _cursor.getLong(_cursorIndexOfFirstHold);
        final int _tmpCycles;
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final int _tmpEveryCycle;
        _tmpEveryCycle = _cursor.getInt(_cursorIndexOfEveryCycle);
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        final int _tmpBySecond;
        _tmpBySecond = _cursor.getInt(_cursorIndexOfBySecond);
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new Wonka(_tmpName,_tmpPreparationTime,_tmpFirstHold,_tmpCycles,_tmpEveryCycle,_tmpSign,_tmpBySecond,_tmpBreathingId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WonkaAndCycles findByIdWithCycles(final String id) {
    final String _sql = "SELECT * FROM Wonka WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Parent and child reads share this transaction so both see the same database state.
    __db.beginTransaction();
    try {
      final WonkaAndCycles _result;
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationTime");
        final int _cursorIndexOfFirstHold = CursorUtil.getColumnIndexOrThrow(_cursor, "firstHold");
        final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
        final int _cursorIndexOfEveryCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "everyCycle");
        final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
        final int _cursorIndexOfBySecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bySecond");
        final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Keys are parent ids and values are the lists the fetcher fills in place; ArrayMap keeps
        // each key once, so repeated ids share one list.
        final ArrayMap<String, ArrayList<WonkaCycle>> _collectionMutableList = new ArrayMap<String, ArrayList<WonkaCycle>>();
        // This pass only gathers keys; no Wonka objects are built yet.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionMutableList.containsKey(_tmpKey)) {
            _collectionMutableList.put(_tmpKey, new ArrayList<WonkaCycle>());
          }
        }
        // Resets the cursor to before the first row after the key pass, before the rows are read
        // again.
        _cursor.moveToPosition(-1);
        // Fills each list in the map with the WonkaCycle rows whose wonkaOwnerId equals that key.
        __fetchRelationshipWonkaCycleAscomSilenci0BreathholdbeDomainRelationsWonkaCycle(_collectionMutableList);
        final Wonka _item;
        if (_cursor.moveToFirst()) {
          // The parent is left null only when every one of the nine columns is NULL; a row with
          // any non-null column is built in full.
          if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPreparationTime) && _cursor.isNull(_cursorIndexOfFirstHold) && _cursor.isNull(_cursorIndexOfCycles) && _cursor.isNull(_cursorIndexOfEveryCycle) && _cursor.isNull(_cursorIndexOfSign) && _cursor.isNull(_cursorIndexOfBySecond) && _cursor.isNull(_cursorIndexOfBreathingId) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpPreparationTime;
            _tmpPreparationTime = _cursor.getLong(_cursorIndexOfPreparationTime);
            final long _tmpFirstHold;
            _tmpFirstHold = _cursor.getLong(_cursorIndexOfFirstHold);
            final int _tmpCycles;
            _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
            final int _tmpEveryCycle;
            _tmpEveryCycle = _cursor.getInt(_cursorIndexOfEveryCycle);
            final String _tmpSign;
            _tmpSign = _cursor.getString(_cursorIndexOfSign);
            final int _tmpBySecond;
            _tmpBySecond = _cursor.getInt(_cursorIndexOfBySecond);
            final String _tmpBreathingId;
            _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new Wonka(_tmpName,_tmpPreparationTime,_tmpFirstHold,_tmpCycles,_tmpEveryCycle,_tmpSign,_tmpBySecond,_tmpBreathingId,_tmpId);
          } else {
            _item = null;
          }
          final ArrayList<WonkaCycle> _tmpCyclesCollection;
          final String _tmpKey_1;
          // The cycle list is looked up with the same id used as the map key. A null id binds NULL
          // in the child query, which matches nothing, so its list stays empty.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          final ArrayList<WonkaCycle> _tmpCyclesCollection_1 = _collectionMutableList.get(_tmpKey_1);
          // Falls back to a fresh empty list, so the result never carries a null cycle list.
          if (_tmpCyclesCollection_1 != null) {
            _tmpCyclesCollection = _tmpCyclesCollection_1;
          } else {
            _tmpCyclesCollection = new ArrayList<WonkaCycle>();
          }
          // Only the first row is used; the result is non-null even when the parent is null, and
          // null only when no row matched.
          _result = new WonkaAndCycles(_item,_tmpCyclesCollection);
        } else {
          _result = null;
        }
        // Marks the transaction successful only after mapping completes; the inner finally closes
        // the cursor and releases the query before the outer finally ends the transaction.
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
  public List<String> getAllNames() {
    final String _sql = "SELECT name FROM Wonka";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is safe because the query selects only the name column.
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
  public LiveData<List<Wonka>> getAllWonka() {
    final String _sql = "SELECT * FROM Wonka";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Wonka"}, false, new Callable<List<Wonka>>() {
      @Override
      public List<Wonka> call() throws Exception {
        // Only the cursor is closed after each run; the query stays acquired because later reruns
        // reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationTime");
          final int _cursorIndexOfFirstHold = CursorUtil.getColumnIndexOrThrow(_cursor, "firstHold");
          final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
          final int _cursorIndexOfEveryCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "everyCycle");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfBySecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bySecond");
          final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Wonka> _result = new ArrayList<Wonka>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Wonka _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpPreparationTime;
            _tmpPreparationTime = _cursor.getLong(_cursorIndexOfPreparationTime);
            final long _tmpFirstHold;
            _tmpFirstHold = _cursor.getLong(_cursorIndexOfFirstHold);
            final int _tmpCycles;
            _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
            final int _tmpEveryCycle;
            _tmpEveryCycle = _cursor.getInt(_cursorIndexOfEveryCycle);
            final String _tmpSign;
            _tmpSign = _cursor.getString(_cursorIndexOfSign);
            final int _tmpBySecond;
            _tmpBySecond = _cursor.getInt(_cursorIndexOfBySecond);
            final String _tmpBreathingId;
            _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new Wonka(_tmpName,_tmpPreparationTime,_tmpFirstHold,_tmpCycles,_tmpEveryCycle,_tmpSign,_tmpBySecond,_tmpBreathingId,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is released only when the Callable object is finalized by the garbage
      // collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Wonka> getAllWonkaList() {
    final String _sql = "SELECT * FROM Wonka";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationTime");
      final int _cursorIndexOfFirstHold = CursorUtil.getColumnIndexOrThrow(_cursor, "firstHold");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfEveryCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "everyCycle");
      final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
      final int _cursorIndexOfBySecond = CursorUtil.getColumnIndexOrThrow(_cursor, "bySecond");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Wonka> _result = new ArrayList<Wonka>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wonka _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpPreparationTime;
        _tmpPreparationTime = _cursor.getLong(_cursorIndexOfPreparationTime);
        final long _tmpFirstHold;
        _tmpFirstHold = _cursor.getLong(_cursorIndexOfFirstHold);
        final int _tmpCycles;
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final int _tmpEveryCycle;
        _tmpEveryCycle = _cursor.getInt(_cursorIndexOfEveryCycle);
        final String _tmpSign;
        _tmpSign = _cursor.getString(_cursorIndexOfSign);
        final int _tmpBySecond;
        _tmpBySecond = _cursor.getInt(_cursorIndexOfBySecond);
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new Wonka(_tmpName,_tmpPreparationTime,_tmpFirstHold,_tmpCycles,_tmpEveryCycle,_tmpSign,_tmpBySecond,_tmpBreathingId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllById(final List<String> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from Wonka WHERE id IN (");
    final int _inputSize = idList.size();
    // Appends one comma-separated placeholder per element: for ["a", "b", "c"] the SQL becomes
    // "DELETE from Wonka WHERE id IN (?,?,?)", with a, b and c bound to parameters 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : idList) {
      // A null element binds NULL, which matches no row under IN.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction starts; only its execution runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private void __fetchRelationshipWonkaCycleAscomSilenci0BreathholdbeDomainRelationsWonkaCycle(
      final ArrayMap<String, ArrayList<WonkaCycle>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and an empty IN clause is never built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches to stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into chunks of at most the limit L and recurses on each; for 2L + 5 keys
      // that is two full chunks followed by a final chunk of 5.
      ArrayMap<String, ArrayList<WonkaCycle>> _tmpInnerMap = new ArrayMap<String, ArrayList<WonkaCycle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      final int _mapIndexMax = _map.size();
      int _mapIndex = 0;
      while (_mapIndex < _mapIndexMax) {
        // The same list objects are put into the chunk map, so filling a chunk fills the caller's
        // lists as well.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipWonkaCycleAscomSilenci0BreathholdbeDomainRelationsWonkaCycle(_tmpInnerMap);
          // A fresh map is started after each full chunk so the next recursion sees only the next
          // L keys.
          _tmpInnerMap = new ArrayMap<String, ArrayList<WonkaCycle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; when the key count is an exact multiple of L this is
      // skipped, because the counter was already reset to zero.
      if (_tmpIndex > 0) {
        __fetchRelationshipWonkaCycleAscomSilenci0BreathholdbeDomainRelationsWonkaCycle(_tmpInnerMap);
      }
      // Returns here because the chunks have already filled every list.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the three WonkaCycle columns are selected, and one placeholder is appended per key.
    _stringBuilder.append("SELECT `hold`,`wonkaOwnerId`,`id` FROM `WonkaCycle` WHERE `wonkaOwnerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, in the map's key order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // No transaction is opened here, so for a consistent read this relies on the caller's
    // transaction, as in findByIdWithCycles.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; without the owner column rows cannot be
      // matched to keys, so the lists are left as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "wonkaOwnerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfHold = CursorUtil.getColumnIndex(_cursor, "hold");
      final int _cursorIndexOfWonkaOwnerId = CursorUtil.getColumnIndex(_cursor, "wonkaOwnerId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose owner id is not a key in this map gets null here and is skipped.
        final ArrayList<WonkaCycle> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final WonkaCycle _item_1;
          final long _tmpHold;
          // A missing column yields 0 for hold and null for the text fields instead of failing.
          if (_cursorIndexOfHold == -1) {
            _tmpHold = 0;
          } else {
            _tmpHold = _cursor.getLong(_cursorIndexOfHold);
          }
          final String _tmpWonkaOwnerId;
          if (_cursorIndexOfWonkaOwnerId == -1) {
            _tmpWonkaOwnerId = null;
          } else {
            _tmpWonkaOwnerId = _cursor.getString(_cursorIndexOfWonkaOwnerId);
          }
          final String _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _item_1 = new WonkaCycle(_tmpHold,_tmpWonkaOwnerId,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed in this finally block.
      _cursor.close();
    }
  }
}

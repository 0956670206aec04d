/*
 * Maps rows of the Custom table to and from Custom objects through Room's database API, and also
 * loads a Custom together with its CustomCycle rows. Writes go through two reusable statement
 * adapters built once in the constructor, and each write runs in its own transaction. Most reads
 * bind their argument into a pooled RoomSQLiteQuery, look up column positions by name, and build
 * one object per cursor row. They then close the cursor and release the query in finally blocks.
 * The LiveData read instead reruns its query whenever the Custom table changes. findByIdWithCycles
 * first gathers owner ids from the parent rows, then fills their cycle lists through the batched
 * relation helper at the end of the class, all inside one transaction.
 */
package com.tallaza.breathholdbe.database.dao.customdao;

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

import com.tallaza.breathholdbe.domain.relations.CustomCycle;
import com.tallaza.breathholdbe.domain.workout.Custom;
import com.tallaza.breathholdbe.domain.workout.CustomAndCycles;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements CustomDao against one RoomDatabase. Every method shares the database and the two
 * adapters held in the fields, and no other state is kept between calls.
 */
public final class CustomDao_Impl implements CustomDao {
  /**
   * Database that every query, statement and transaction goes through. It is set once in the
   * constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for one Custom, and is reused by every insert call.
   */
  private final EntityInsertionAdapter<Custom> __insertionAdapterOfCustom;

  /**
   * Builds and binds the update statement, and its handle call writes one Custom matched by id.
   */
  private final EntityDeletionOrUpdateAdapter<Custom> __updateAdapterOfCustom;

  public CustomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the SQL fixes the bind indexes below: index 1 is name and index 12 is
    // id. Adding or moving a column means changing the query text and every bind index to match.
    this.__insertionAdapterOfCustom = new EntityInsertionAdapter<Custom>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that collides with an existing one on a unique or
        // primary key constraint deletes that row and takes its place instead of failing.
        return "INSERT OR REPLACE INTO `Custom` (`name`,`breath`,`decrementBreath`,`hold`,`incrementHold`,`cycles`,`complexity`,`breathingId`,`from`,`decrementCycles`,`totalTime`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The null checks send an absent name, breathingId, from or id to bindNull, so those columns
      // receive SQL NULL. The remaining fields are bound with bindLong without a null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, Custom value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getBreath());
        stmt.bindLong(3, value.getDecrementBreath());
        stmt.bindLong(4, value.getHold());
        stmt.bindLong(5, value.getIncrementHold());
        stmt.bindLong(6, value.getCycles());
        final int _tmp;
        // SQLite has no boolean type, so complexity is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        _tmp = value.getComplexity() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getBreathingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBreathingId());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrom());
        }
        stmt.bindLong(10, value.getDecrementCycles());
        stmt.bindLong(11, value.getTotalTime());
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    // Binds the same twelve SET values as the insert adapter, then binds the id a second time for
    // the WHERE clause.
    this.__updateAdapterOfCustom = new EntityDeletionOrUpdateAdapter<Custom>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT cancels just this statement and throws on a constraint conflict. SET
        // writes id back with its own value, so the key never changes through this path.
        return "UPDATE OR ABORT `Custom` SET `name` = ?,`breath` = ?,`decrementBreath` = ?,`hold` = ?,`incrementHold` = ?,`cycles` = ?,`complexity` = ?,`breathingId` = ?,`from` = ?,`decrementCycles` = ?,`totalTime` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Custom value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getBreath());
        stmt.bindLong(3, value.getDecrementBreath());
        stmt.bindLong(4, value.getHold());
        stmt.bindLong(5, value.getIncrementHold());
        stmt.bindLong(6, value.getCycles());
        final int _tmp;
        _tmp = value.getComplexity() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getBreathingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBreathingId());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrom());
        }
        stmt.bindLong(10, value.getDecrementCycles());
        stmt.bindLong(11, value.getTotalTime());
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
        // Index 13 is the WHERE id = ? argument. With a null id this becomes WHERE id = NULL,
        // which is never true in SQL, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
  }

  /**
   * Runs the single insert inside a transaction. If the adapter throws, setTransactionSuccessful
   * is skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final Custom Custom) {
    // Rejects a call made from inside a suspending transaction before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustom.insert(Custom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the fields of the Custom whose id matches. If no row has that id, nothing changes and
   * no error is raised, because the affected-row count from handle is not checked.
   */
  @Override
  public void update(final Custom Custom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustom.handle(Custom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the Custom with the given id, or null when no row matches. A null id is bound as NULL,
   * and id = NULL matches nothing, so findById(null) returns null.
   */
  @Override
  public Custom findById(final String id) {
    final String _sql = "SELECT * FROM Custom WHERE id = ?";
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
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks one of these columns, so a renamed column fails here rather
      // than reading the wrong field.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "breath");
      final int _cursorIndexOfDecrementBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "decrementBreath");
      final int _cursorIndexOfHold = CursorUtil.getColumnIndexOrThrow(_cursor, "hold");
      final int _cursorIndexOfIncrementHold = CursorUtil.getColumnIndexOrThrow(_cursor, "incrementHold");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfDecrementCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "decrementCycles");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Custom _result;
      // Only the first row is read. Any further matching rows are ignored, and an empty cursor
      // gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpBreath;
        _tmpBreath = _cursor.getLong(_cursorIndexOfBreath);
        final long _tmpDecrementBreath;
        _tmpDecrementBreath = _cursor.getLong(_cursorIndexOfDecrementBreath);
        final long _tmpHold;
        _tmpHold = _cursor.getLong(_cursorIndexOfHold);
        final long _tmpIncrementHold;
        _tmpIncrementHold = _cursor.getLong(_cursorIndexOfIncrementHold);
        // cycles and decrementCycles are read as int, while breath, hold, their step values and
        // totalTime are read as long, matching the order and types the Custom constructor
        // receives.
        final int _tmpCycles;
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final boolean _tmpComplexity;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfComplexity);
        _tmpComplexity = _tmp != 0;
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        final int _tmpDecrementCycles;
        _tmpDecrementCycles = _cursor.getInt(_cursorIndexOfDecrementCycles);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result = new Custom(_tmpName,_tmpBreath,_tmpDecrementBreath,_tmpHold,_tmpIncrementHold,_tmpCycles,_tmpComplexity,_tmpBreathingId,_tmpFrom,_tmpDecrementCycles,_tmpTotalTime,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when reading throws. Release hands the
      // RoomSQLiteQuery back to Room's pool, so it must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every Custom whose breathingId equals id, in no guaranteed order, or an empty list
   * when none match. A null id matches nothing, for the same reason as in findById.
   */
  @Override
  public List<Custom> findByBreatheAssistId(final String id) {
    final String _sql = "SELECT * FROM Custom WHERE breathingId = ?";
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "breath");
      final int _cursorIndexOfDecrementBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "decrementBreath");
      final int _cursorIndexOfHold = CursorUtil.getColumnIndexOrThrow(_cursor, "hold");
      final int _cursorIndexOfIncrementHold = CursorUtil.getColumnIndexOrThrow(_cursor, "incrementHold");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfDecrementCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "decrementCycles");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount sizes the list up front, so adding one Custom per row does not make it regrow.
      final List<Custom> _result = new ArrayList<Custom>(_cursor.getCount());
      // A fresh cursor sits before the first row, so this loop visits each row once and ends at
      // once on an empty result.
      while(_cursor.moveToNext()) {
        final Custom _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpBreath;
        _tmpBreath = _cursor.getLong(_cursorIndexOfBreath);
        final long _tmpDecrementBreath;
        _tmpDecrementBreath = _cursor.getLong(_cursorIndexOfDecrementBreath);
        final long _tmpHold;
        _tmpHold = _cursor.getLong(_cursorIndexOfHold);
        final long _tmpIncrementHold;
        _tmpIncrementHold = _cursor.getLong(_cursorIndexOfIncrementHold);
        final int _tmpCycles;
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final boolean _tmpComplexity;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfComplexity);
        _tmpComplexity = _tmp != 0;
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        final int _tmpDecrementCycles;
        _tmpDecrementCycles = _cursor.getInt(_cursorIndexOfDecrementCycles);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new Custom(_tmpName,_tmpBreath,_tmpDecrementBreath,_tmpHold,_tmpIncrementHold,_tmpCycles,_tmpComplexity,_tmpBreathingId,_tmpFrom,_tmpDecrementCycles,_tmpTotalTime,_tmpId);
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
    // Reads only the name column, so that single column is at index 0. A Custom whose name is NULL
    // adds a null entry, and names are not deduplicated.
    final String _sql = "SELECT name FROM Custom";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike the other reads, no query runs here. The returned LiveData runs call() when it is
   * observed, and again each time the invalidation tracker reports a change to the Custom table,
   * delivering a fresh list each time.
   */
  @Override
  public LiveData<List<Custom>> getAllCustom() {
    final String _sql = "SELECT * FROM Custom";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists what to watch, and false means call() is not wrapped in a transaction.
    // A query that read another table would need that table added here to refresh on its changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Custom"}, false, new Callable<List<Custom>>() {
      @Override
      public List<Custom> call() throws Exception {
        // There is no assertNotSuspendingTransaction here because the query runs inside call(),
        // not on the thread that called getAllCustom.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "breath");
          final int _cursorIndexOfDecrementBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "decrementBreath");
          final int _cursorIndexOfHold = CursorUtil.getColumnIndexOrThrow(_cursor, "hold");
          final int _cursorIndexOfIncrementHold = CursorUtil.getColumnIndexOrThrow(_cursor, "incrementHold");
          final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
          final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
          final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfDecrementCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "decrementCycles");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Custom> _result = new ArrayList<Custom>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Custom _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpBreath;
            _tmpBreath = _cursor.getLong(_cursorIndexOfBreath);
            final long _tmpDecrementBreath;
            _tmpDecrementBreath = _cursor.getLong(_cursorIndexOfDecrementBreath);
            final long _tmpHold;
            _tmpHold = _cursor.getLong(_cursorIndexOfHold);
            final long _tmpIncrementHold;
            _tmpIncrementHold = _cursor.getLong(_cursorIndexOfIncrementHold);
            final int _tmpCycles;
            _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
            final boolean _tmpComplexity;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfComplexity);
            _tmpComplexity = _tmp != 0;
            final String _tmpBreathingId;
            _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final int _tmpDecrementCycles;
            _tmpDecrementCycles = _cursor.getInt(_cursorIndexOfDecrementCycles);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new Custom(_tmpName,_tmpBreath,_tmpDecrementBreath,_tmpHold,_tmpIncrementHold,_tmpCycles,_tmpComplexity,_tmpBreathingId,_tmpFrom,_tmpDecrementCycles,_tmpTotalTime,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query is kept, because every rerun binds
          // and executes the same statement.
          _cursor.close();
        }
      }

      // The pooled query is released once, when this Callable is finalized by the garbage
      // collector, rather than after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same query and row mapping as getAllCustom, but runs once on the calling thread. It
   * returns a plain list that does not update on later changes.
   */
  @Override
  public List<Custom> getAllCustomList() {
    final String _sql = "SELECT * FROM Custom";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "breath");
      final int _cursorIndexOfDecrementBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "decrementBreath");
      final int _cursorIndexOfHold = CursorUtil.getColumnIndexOrThrow(_cursor, "hold");
      final int _cursorIndexOfIncrementHold = CursorUtil.getColumnIndexOrThrow(_cursor, "incrementHold");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
      final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfDecrementCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "decrementCycles");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Custom> _result = new ArrayList<Custom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Custom _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpBreath;
        _tmpBreath = _cursor.getLong(_cursorIndexOfBreath);
        final long _tmpDecrementBreath;
        _tmpDecrementBreath = _cursor.getLong(_cursorIndexOfDecrementBreath);
        final long _tmpHold;
        _tmpHold = _cursor.getLong(_cursorIndexOfHold);
        final long _tmpIncrementHold;
        _tmpIncrementHold = _cursor.getLong(_cursorIndexOfIncrementHold);
        final int _tmpCycles;
        _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
        final boolean _tmpComplexity;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfComplexity);
        _tmpComplexity = _tmp != 0;
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        final int _tmpDecrementCycles;
        _tmpDecrementCycles = _cursor.getInt(_cursorIndexOfDecrementCycles);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new Custom(_tmpName,_tmpBreath,_tmpDecrementBreath,_tmpHold,_tmpIncrementHold,_tmpCycles,_tmpComplexity,_tmpBreathingId,_tmpFrom,_tmpDecrementCycles,_tmpTotalTime,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the Custom with the given id together with every CustomCycle row whose customOwnerId
   * equals that id. The parent read and the cycle lookup share one transaction, so the cycles come
   * from the same database state as the row. Returns null when no Custom has that id, and a found
   * Custom with no cycles gets an empty list.
   */
  @Override
  public CustomAndCycles findByIdWithCycles(final String id) {
    final String _sql = "SELECT * FROM Custom WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "breath");
        final int _cursorIndexOfDecrementBreath = CursorUtil.getColumnIndexOrThrow(_cursor, "decrementBreath");
        final int _cursorIndexOfHold = CursorUtil.getColumnIndexOrThrow(_cursor, "hold");
        final int _cursorIndexOfIncrementHold = CursorUtil.getColumnIndexOrThrow(_cursor, "incrementHold");
        final int _cursorIndexOfCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "cycles");
        final int _cursorIndexOfComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "complexity");
        final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
        final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
        final int _cursorIndexOfDecrementCycles = CursorUtil.getColumnIndexOrThrow(_cursor, "decrementCycles");
        final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Keys are the Custom ids returned by the query, each mapped to an empty list that the
        // relation helper fills. ArrayMap keeps one entry per distinct id, so repeated ids share
        // one list.
        final ArrayMap<String, ArrayList<CustomCycle>> _collectionCustomCycles = new ArrayMap<String, ArrayList<CustomCycle>>();
        // This first pass only collects ids, and no Custom is built yet.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<CustomCycle> _tmpRelation = _collectionCustomCycles.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CustomCycle>();
            _collectionCustomCycles.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewinds the cursor, which the first pass left past the last row, so the rows can be read
        // again.
        _cursor.moveToPosition(-1);
        // Fills every list in the map in place. The map must already hold all owner ids, since an
        // id added afterwards would get no cycles.
        __fetchRelationshipCustomCycleAscomSilenci0BreathholdbeDomainRelationsCustomCycle(_collectionCustomCycles);
        final CustomAndCycles _result;
        if(_cursor.moveToFirst()) {
          final Custom _tmpCustom;
          // A Custom is built only if at least one column is non-null. A row with every column
          // NULL yields a CustomAndCycles whose Custom is null.
          if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBreath) && _cursor.isNull(_cursorIndexOfDecrementBreath) && _cursor.isNull(_cursorIndexOfHold) && _cursor.isNull(_cursorIndexOfIncrementHold) && _cursor.isNull(_cursorIndexOfCycles) && _cursor.isNull(_cursorIndexOfComplexity) && _cursor.isNull(_cursorIndexOfBreathingId) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfDecrementCycles) && _cursor.isNull(_cursorIndexOfTotalTime) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpBreath;
            _tmpBreath = _cursor.getLong(_cursorIndexOfBreath);
            final long _tmpDecrementBreath;
            _tmpDecrementBreath = _cursor.getLong(_cursorIndexOfDecrementBreath);
            final long _tmpHold;
            _tmpHold = _cursor.getLong(_cursorIndexOfHold);
            final long _tmpIncrementHold;
            _tmpIncrementHold = _cursor.getLong(_cursorIndexOfIncrementHold);
            final int _tmpCycles;
            _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
            final boolean _tmpComplexity;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfComplexity);
            _tmpComplexity = _tmp != 0;
            final String _tmpBreathingId;
            _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final int _tmpDecrementCycles;
            _tmpDecrementCycles = _cursor.getInt(_cursorIndexOfDecrementCycles);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _tmpCustom = new Custom(_tmpName,_tmpBreath,_tmpDecrementBreath,_tmpHold,_tmpIncrementHold,_tmpCycles,_tmpComplexity,_tmpBreathingId,_tmpFrom,_tmpDecrementCycles,_tmpTotalTime,_tmpId);
          } else {
            _tmpCustom = null;
          }
          // Pairs the row with the list filled for its id. The fallback to a new empty list keeps
          // the cycle collection non-null when the id is missing from the map.
          ArrayList<CustomCycle> _tmpCustomCyclesCollection = _collectionCustomCycles.get(_cursor.getString(_cursorIndexOfId));
          if (_tmpCustomCyclesCollection == null) {
            _tmpCustomCyclesCollection = new ArrayList<CustomCycle>();
          }
          _result = new CustomAndCycles(_tmpCustom,_tmpCustomCyclesCollection);
        } else {
          _result = null;
        }
        // Success is marked only after the result is fully built. Any exception above skips this
        // line, and endTransaction in the outer finally then ends the transaction without
        // committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and query are released while the transaction is still open, and
        // endTransaction runs afterwards in the outer finally.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every Custom whose id is in ids, with one statement in one transaction. For ids [a, b,
   * c] it builds DELETE from Custom WHERE id IN (?,?,?) and binds a, b and c to indexes 1 to 3. A
   * null entry is bound as NULL and removes nothing, and ids with no matching row are skipped
   * without error. ids itself must not be null, since size() is called on it.
   */
  @Override
  public void deleteAllById(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders equals ids.size(). For the
    // same reason, this statement is compiled each time rather than held in an adapter.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from Custom WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding follows the list's iteration order, so the nth id lands on the nth placeholder.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction begins, and only its execution
    // runs inside it. A failure there rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Appends to each list in _map the CustomCycle rows whose customOwnerId equals that list's key.
   * It returns at once for an empty map, and splits maps larger than the bind limit into batches
   * by calling itself. Otherwise it runs one SELECT ... IN query with one placeholder per key, and
   * skips rows whose owner id is not a key.
   */
  private void __fetchRelationshipCustomCycleAscomSilenci0BreathholdbeDomainRelationsCustomCycle(
      final ArrayMap<String, ArrayList<CustomCycle>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in batches so the IN clause stays within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds the same list objects as _map, so rows appended during a batch land
      // in the caller's lists. If the limit is 999, 2100 keys lead to calls with 999, 999 and then
      // 102 keys, the last from the check after the loop.
      ArrayMap<String, ArrayList<CustomCycle>> _tmpInnerMap = new ArrayMap<String, ArrayList<CustomCycle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCustomCycleAscomSilenci0BreathholdbeDomainRelationsCustomCycle(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CustomCycle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial batch. It is skipped when the key count is an exact multiple of
      // the limit, because the loop has already sent the last full batch.
      if(_tmpIndex > 0) {
        __fetchRelationshipCustomCycleAscomSilenci0BreathholdbeDomainRelationsCustomCycle(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the CustomCycle columns the constructor needs. customOwnerId is the link back
    // to the Custom id used as the map key.
    _stringBuilder.append("SELECT `breath`,`hold`,`customOwnerId`,`fromCycle`,`toCycle`,`id` FROM `CustomCycle` WHERE `customOwnerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The keys are the only arguments, so the argument count equals the key count.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a customOwnerId column, rows can't be matched to a parent, so the method returns
      // and leaves every list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customOwnerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for a missing column instead of throwing. Each field below then
      // falls back to 0 or null.
      final int _cursorIndexOfBreath = CursorUtil.getColumnIndex(_cursor, "breath");
      final int _cursorIndexOfHold = CursorUtil.getColumnIndex(_cursor, "hold");
      final int _cursorIndexOfCustomOwnerId = CursorUtil.getColumnIndex(_cursor, "customOwnerId");
      final int _cursorIndexOfFromCycle = CursorUtil.getColumnIndex(_cursor, "fromCycle");
      final int _cursorIndexOfToCycle = CursorUtil.getColumnIndex(_cursor, "toCycle");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the list for this row's owner, and skips rows whose owner is not in the map.
        final ArrayList<CustomCycle> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CustomCycle _item_1;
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
          final String _tmpCustomOwnerId;
          if (_cursorIndexOfCustomOwnerId == -1) {
            _tmpCustomOwnerId = null;
          } else {
            _tmpCustomOwnerId = _cursor.getString(_cursorIndexOfCustomOwnerId);
          }
          final int _tmpFromCycle;
          if (_cursorIndexOfFromCycle == -1) {
            _tmpFromCycle = 0;
          } else {
            _tmpFromCycle = _cursor.getInt(_cursorIndexOfFromCycle);
          }
          final int _tmpToCycle;
          if (_cursorIndexOfToCycle == -1) {
            _tmpToCycle = 0;
          } else {
            _tmpToCycle = _cursor.getInt(_cursorIndexOfToCycle);
          }
          final String _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // Each cycle is appended to its owner's list in cursor order, and the list is not sorted
          // by fromCycle or toCycle here.
          _item_1 = new CustomCycle(_tmpBreath,_tmpHold,_tmpCustomOwnerId,_tmpFromCycle,_tmpToCycle,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

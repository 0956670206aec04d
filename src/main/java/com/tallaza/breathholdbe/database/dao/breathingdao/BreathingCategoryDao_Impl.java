/*
 * Stores and reads breathing categories and loads each category together with the Breathing rows
 * that point at it through categoryOwnerId. Writes run the shared insertion or update adapter
 * inside a transaction on __db. Plain reads bind a pooled query, map the cursor row by row, then
 * close the cursor and release the statement. Relation reads take two passes over one cursor: the
 * first collects category ids as keys of an ArrayMap, the batching helper fills one Breathing list
 * per key, and the rewound second pass pairs each category row with its filled list.
 */
package com.tallaza.breathholdbe.database.dao.breathingdao;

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

import com.tallaza.breathholdbe.domain.relations.BreathingCategory;
import com.tallaza.breathholdbe.domain.workout.Breathing;
import com.tallaza.breathholdbe.domain.workout.BreathingAndCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room DAO for the BreathingCategory table. A category's breathings are the Breathing rows whose
 * categoryOwnerId equals the category id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BreathingCategoryDao_Impl implements BreathingCategoryDao {
  // Database shared by both adapters and every query below; all transactions and cursors in this
  // class go through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertAll.
  private final EntityInsertionAdapter<BreathingCategory> __insertionAdapterOfBreathingCategory;

  private final EntityDeletionOrUpdateAdapter<BreathingCategory> __updateAdapterOfBreathingCategory;

  // The adapters take __db, so the field is assigned first and both adapters are bound to the same
  // database.
  public BreathingCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreathingCategory = new EntityInsertionAdapter<BreathingCategory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a key or unique constraint, such as one with an id
        // already stored, is replaced by the new values instead of making the insert fail.
        return "INSERT OR REPLACE INTO `BreathingCategory` (`name`,`color`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreathingCategory value) {
        // Bind indexes follow the column order in createQuery: 1 is name, 2 is color and 3 is id;
        // a null string is bound as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // color is a primitive int, so it needs no null branch.
        stmt.bindLong(2, value.getColor());
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
    this.__updateAdapterOfBreathingCategory = new EntityDeletionOrUpdateAdapter<BreathingCategory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement; a category whose id matches
        // no row updates nothing and raises no error.
        return "UPDATE OR ABORT `BreathingCategory` SET `name` = ?,`color` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BreathingCategory value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getColor());
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        // Parameter 4 fills the WHERE clause; it gets the same id as parameter 3, so the row keeps
        // its id and only name and color change.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final BreathingCategory breathingCategory) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must run before endTransaction, or endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBreathingCategory.insert(breathingCategory);
      // If the insert throws, this line is skipped and the endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BreathingCategory> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either every row is written or, on a failure,
      // none is; an empty list commits nothing.
      __insertionAdapterOfBreathingCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BreathingCategory breathingCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this one entity with the update adapter and executes the UPDATE.
      __updateAdapterOfBreathingCategory.handle(breathingCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BreathingCategory findById(final String id) {
    final String _sql = "SELECT * FROM BreathingCategory WHERE id = ?";
    // The second argument is the number of bind parameters; the pooled statement goes back to the
    // pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` is never true in SQL, so a null id always yields a
    // null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These throw if the column is absent, unlike the getColumnIndex calls in the relation
      // helper, which fall back to defaults.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final BreathingCategory _result;
      // Only the first row is read; the method returns null when no row matches.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result = new BreathingCategory(_tmpName,_tmpColor,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the statement to the pool even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BreathingCategory findByName(final String name) {
    final String _sql = "SELECT * FROM BreathingCategory WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findById, a null name binds NULL and matches no row, so the result is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final BreathingCategory _result;
      // If several categories share the name, only the first row the cursor returns is used.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result = new BreathingCategory(_tmpName,_tmpColor,_tmpId);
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
  public List<BreathingCategory> getAll() {
    final String _sql = "SELECT * FROM BreathingCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<BreathingCategory> _result = new ArrayList<BreathingCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BreathingCategory _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new BreathingCategory(_tmpName,_tmpColor,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Re-run whenever BreathingCategory or Breathing changes. Each run reads the categories and their
   * breathings inside one transaction.
   */
  @Override
  public LiveData<List<BreathingAndCategory>> getAllWithBreathing() {
    // This statement is acquired once and reused by every re-run of the callable below, so it
    // cannot be released inside call.
    final String _sql = "SELECT * FROM BreathingCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable is run again when an active observer exists and either named table has been
    // invalidated; true asks Room to run it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Breathing","BreathingCategory"}, true, new Callable<List<BreathingAndCategory>>() {
      @Override
      public List<BreathingAndCategory> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same SELECT as getAll, but the rows are walked twice, so the cursor is kept open
          // across both passes.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Keys are category ids; each value list is later filled by the helper and then handed
            // as is to the BreathingAndCategory for that id.
            final ArrayMap<String, ArrayList<Breathing>> _collectionBreathingExercises = new ArrayMap<String, ArrayList<Breathing>>();
            // First pass: collect every category id once; a repeated id reuses the existing list,
            // so each id is queried only once.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // A NULL id becomes a null key, which ArrayMap accepts; the helper binds it as NULL,
              // which matches no owner, so that category gets an empty list.
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<Breathing> _tmpBreathingExercisesCollection = _collectionBreathingExercises.get(_tmpKey);
              if (_tmpBreathingExercisesCollection == null) {
                _tmpBreathingExercisesCollection = new ArrayList<Breathing>();
                _collectionBreathingExercises.put(_tmpKey, _tmpBreathingExercisesCollection);
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0
            // again; without it the second pass would read nothing.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because that pass attaches the lists exactly as the
            // helper leaves them.
            __fetchRelationshipBreathingAscomTallazaBreathholdbeDomainWorkoutBreathing(_collectionBreathingExercises);
            final List<BreathingAndCategory> _result = new ArrayList<BreathingAndCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final BreathingAndCategory _item;
              final BreathingCategory _tmpCategory;
              // The category is null only when name, color and id are all NULL; any one non-null
              // column is enough to build it.
              if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpColor;
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _tmpCategory = new BreathingCategory(_tmpName,_tmpColor,_tmpId);
              } else {
                _tmpCategory = null;
              }
              ArrayList<Breathing> _tmpBreathingExercisesCollection_1 = null;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              // The first pass put every id of this cursor into the map, so this lookup finds the
              // list the helper filled.
              _tmpBreathingExercisesCollection_1 = _collectionBreathingExercises.get(_tmpKey_1);
              if (_tmpBreathingExercisesCollection_1 == null) {
                _tmpBreathingExercisesCollection_1 = new ArrayList<Breathing>();
              }
              _item = new BreathingAndCategory(_tmpCategory,_tmpBreathingExercisesCollection_1);
              _result.add(_item);
            }
            // Marked successful only after both queries have been read, so a failure in either
            // ends the transaction without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Because the statement is shared by all runs, it is released only when the callable itself
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the category with this name and its breathings in one transaction. Returns null when no
   * category has the name.
   */
  @Override
  public BreathingAndCategory getAllHoldAssistBreathings(final String name) {
    final String _sql = "SELECT * FROM BreathingCategory WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // One transaction keeps the category row and its breathings from being changed between the two
    // queries.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final ArrayMap<String, ArrayList<Breathing>> _collectionBreathingExercises = new ArrayMap<String, ArrayList<Breathing>>();
        // All matching rows are collected, so if two categories share the name, breathings for
        // both are queried although only the first row is returned.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<Breathing> _tmpBreathingExercisesCollection = _collectionBreathingExercises.get(_tmpKey);
          if (_tmpBreathingExercisesCollection == null) {
            _tmpBreathingExercisesCollection = new ArrayList<Breathing>();
            _collectionBreathingExercises.put(_tmpKey, _tmpBreathingExercisesCollection);
          }
        }
        // Rewinding lets moveToFirst below read the first row again after the collecting pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshipBreathingAscomTallazaBreathholdbeDomainWorkoutBreathing(_collectionBreathingExercises);
        final BreathingAndCategory _result;
        // No row with this name yields null and skips building any pair.
        if(_cursor.moveToFirst()) {
          final BreathingCategory _tmpCategory;
          if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _tmpCategory = new BreathingCategory(_tmpName,_tmpColor,_tmpId);
          } else {
            _tmpCategory = null;
          }
          ArrayList<Breathing> _tmpBreathingExercisesCollection_1 = null;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpBreathingExercisesCollection_1 = _collectionBreathingExercises.get(_tmpKey_1);
          // Falls back to an empty list so the returned pair never holds a null list.
          if (_tmpBreathingExercisesCollection_1 == null) {
            _tmpBreathingExercisesCollection_1 = new ArrayList<Breathing>();
          }
          _result = new BreathingAndCategory(_tmpCategory,_tmpBreathingExercisesCollection_1);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released before endTransaction runs in the outer finally.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // The body matches getAllHoldAssistBreathings step for step; only the method name differs, and
  // the name to look up comes from the caller.
  @Override
  public BreathingAndCategory getAllTableAssistBreathings(final String name) {
    final String _sql = "SELECT * FROM BreathingCategory WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The category query and the helper's Breathing query both run inside the transaction opened
      // above.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final ArrayMap<String, ArrayList<Breathing>> _collectionBreathingExercises = new ArrayMap<String, ArrayList<Breathing>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<Breathing> _tmpBreathingExercisesCollection = _collectionBreathingExercises.get(_tmpKey);
          if (_tmpBreathingExercisesCollection == null) {
            _tmpBreathingExercisesCollection = new ArrayList<Breathing>();
            _collectionBreathingExercises.put(_tmpKey, _tmpBreathingExercisesCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipBreathingAscomTallazaBreathholdbeDomainWorkoutBreathing(_collectionBreathingExercises);
        final BreathingAndCategory _result;
        // With no matching row the result is null, and the transaction still commits the empty
        // read.
        if(_cursor.moveToFirst()) {
          final BreathingCategory _tmpCategory;
          if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _tmpCategory = new BreathingCategory(_tmpName,_tmpColor,_tmpId);
          } else {
            _tmpCategory = null;
          }
          ArrayList<Breathing> _tmpBreathingExercisesCollection_1 = null;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpBreathingExercisesCollection_1 = _collectionBreathingExercises.get(_tmpKey_1);
          if (_tmpBreathingExercisesCollection_1 == null) {
            _tmpBreathingExercisesCollection_1 = new ArrayList<Breathing>();
          }
          _result = new BreathingAndCategory(_tmpCategory,_tmpBreathingExercisesCollection_1);
        } else {
          _result = null;
        }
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

  /**
   * Not declared as a transaction, so the categories and their breathings are read by two separate
   * queries.
   */
  @Override
  public List<BreathingAndCategory> findAllById(final List<String> idList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id: for three ids the SQL ends with IN (?,?,?); with
    // zero ids no placeholder is appended.
    _stringBuilder.append("SELECT * FROM BreathingCategory WHERE id IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of ids, matching the placeholders just appended.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1 and follow the list order, matching the placeholders left to right.
    for (String _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // No transaction is opened here, so the helper's Breathing query can see data written after
    // this category query ran.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ArrayMap<String, ArrayList<Breathing>> _collectionBreathingExercises = new ArrayMap<String, ArrayList<Breathing>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<Breathing> _tmpBreathingExercisesCollection = _collectionBreathingExercises.get(_tmpKey);
        if (_tmpBreathingExercisesCollection == null) {
          _tmpBreathingExercisesCollection = new ArrayList<Breathing>();
          _collectionBreathingExercises.put(_tmpKey, _tmpBreathingExercisesCollection);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipBreathingAscomTallazaBreathholdbeDomainWorkoutBreathing(_collectionBreathingExercises);
      // One BreathingAndCategory per category row returned; ids that match no category simply
      // produce no entry.
      final List<BreathingAndCategory> _result = new ArrayList<BreathingAndCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BreathingAndCategory _item_1;
        final BreathingCategory _tmpCategory;
        if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfId))) {
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final int _tmpColor;
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _tmpCategory = new BreathingCategory(_tmpName,_tmpColor,_tmpId);
        } else {
          _tmpCategory = null;
        }
        ArrayList<Breathing> _tmpBreathingExercisesCollection_1 = null;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        _tmpBreathingExercisesCollection_1 = _collectionBreathingExercises.get(_tmpKey_1);
        // Keeps the returned pair's list non-null even if the lookup found nothing.
        if (_tmpBreathingExercisesCollection_1 == null) {
          _tmpBreathingExercisesCollection_1 = new ArrayList<Breathing>();
        }
        _item_1 = new BreathingAndCategory(_tmpCategory,_tmpBreathingExercisesCollection_1);
        _result.add(_item_1);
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
    // The placeholder SQL is built the same way as in findAllById, one ? per id.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM BreathingCategory WHERE id IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than taken from the query pool, and bound before the transaction
    // starts.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in a transaction; if executeUpdateDelete throws, endTransaction rolls it
    // back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds to each list in _map the Breathing rows whose categoryOwnerId is that list's key.
  private void __fetchRelationshipBreathingAscomTallazaBreathholdbeDomainWorkoutBreathing(
      final ArrayMap<String, ArrayList<Breathing>> _map) {
    // The keys are the category ids to look up; the lists are filled in place, which is how
    // results reach the caller.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to match, and no query with an empty IN list is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches to stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds the caller's own list objects, so filling a batch fills the caller's
      // lists directly.
      ArrayMap<String, ArrayList<Breathing>> _tmpInnerMap = new ArrayMap<String, ArrayList<Breathing>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // For example, with 2000 keys and a limit of 999 the loop sends batches of 999 and 999,
        // and the final check below sends the last 1; no batch exceeds the limit, so the recursive
        // call never batches again.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBreathingAscomTallazaBreathholdbeDomainWorkoutBreathing(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Breathing>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; it is skipped when the key count is an exact multiple of the
      // limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipBreathingAscomTallazaBreathholdbeDomainWorkoutBreathing(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed in the order the Breathing constructor below takes its arguments.
    _stringBuilder.append("SELECT `name`,`inhaleColor`,`retainColor`,`exhaleColor`,`sustainColor`,`inhaleTime`,`retainTime`,`exhaleTime`,`sustainTime`,`totalTime`,`cycles`,`categoryOwnerId`,`categoryName`,`isComplex`,`id` FROM `Breathing` WHERE `categoryOwnerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind order follows the key set; the order does not matter for IN, only that every key gets
    // one placeholder.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This query runs inside whatever transaction the calling method has open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without the owner column no row can be matched to a category, so the lists stay as they
      // are and the method returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryOwnerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfInhaleColor = CursorUtil.getColumnIndex(_cursor, "inhaleColor");
      final int _cursorIndexOfRetainColor = CursorUtil.getColumnIndex(_cursor, "retainColor");
      final int _cursorIndexOfExhaleColor = CursorUtil.getColumnIndex(_cursor, "exhaleColor");
      final int _cursorIndexOfSustainColor = CursorUtil.getColumnIndex(_cursor, "sustainColor");
      final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndex(_cursor, "inhaleTime");
      final int _cursorIndexOfRetainTime = CursorUtil.getColumnIndex(_cursor, "retainTime");
      final int _cursorIndexOfExhaleTime = CursorUtil.getColumnIndex(_cursor, "exhaleTime");
      final int _cursorIndexOfSustainTime = CursorUtil.getColumnIndex(_cursor, "sustainTime");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndex(_cursor, "totalTime");
      final int _cursorIndexOfCycles = CursorUtil.getColumnIndex(_cursor, "cycles");
      final int _cursorIndexOfCategoryOwnerId = CursorUtil.getColumnIndex(_cursor, "categoryOwnerId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "categoryName");
      final int _cursorIndexOfIsComplex = CursorUtil.getColumnIndex(_cursor, "isComplex");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose owner id is not a key of this map is skipped; in a batch the map holds only
        // that batch's keys, which are exactly the ones queried.
        final ArrayList<Breathing> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Breathing _item_1;
          final String _tmpName;
          // When the cursor has no such column the field takes a default: null for strings, 0 for
          // numbers and false for isComplex.
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpInhaleColor;
          if (_cursorIndexOfInhaleColor == -1) {
            _tmpInhaleColor = 0;
          } else {
            _tmpInhaleColor = _cursor.getInt(_cursorIndexOfInhaleColor);
          }
          final int _tmpRetainColor;
          if (_cursorIndexOfRetainColor == -1) {
            _tmpRetainColor = 0;
          } else {
            _tmpRetainColor = _cursor.getInt(_cursorIndexOfRetainColor);
          }
          final int _tmpExhaleColor;
          if (_cursorIndexOfExhaleColor == -1) {
            _tmpExhaleColor = 0;
          } else {
            _tmpExhaleColor = _cursor.getInt(_cursorIndexOfExhaleColor);
          }
          final int _tmpSustainColor;
          if (_cursorIndexOfSustainColor == -1) {
            _tmpSustainColor = 0;
          } else {
            _tmpSustainColor = _cursor.getInt(_cursorIndexOfSustainColor);
          }
          final long _tmpInhaleTime;
          if (_cursorIndexOfInhaleTime == -1) {
            _tmpInhaleTime = 0;
          } else {
            _tmpInhaleTime = _cursor.getLong(_cursorIndexOfInhaleTime);
          }
          final long _tmpRetainTime;
          if (_cursorIndexOfRetainTime == -1) {
            _tmpRetainTime = 0;
          } else {
            _tmpRetainTime = _cursor.getLong(_cursorIndexOfRetainTime);
          }
          final long _tmpExhaleTime;
          if (_cursorIndexOfExhaleTime == -1) {
            _tmpExhaleTime = 0;
          } else {
            _tmpExhaleTime = _cursor.getLong(_cursorIndexOfExhaleTime);
          }
          final long _tmpSustainTime;
          if (_cursorIndexOfSustainTime == -1) {
            _tmpSustainTime = 0;
          } else {
            _tmpSustainTime = _cursor.getLong(_cursorIndexOfSustainTime);
          }
          final long _tmpTotalTime;
          if (_cursorIndexOfTotalTime == -1) {
            _tmpTotalTime = 0;
          } else {
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
          }
          final int _tmpCycles;
          if (_cursorIndexOfCycles == -1) {
            _tmpCycles = 0;
          } else {
            _tmpCycles = _cursor.getInt(_cursorIndexOfCycles);
          }
          final String _tmpCategoryOwnerId;
          if (_cursorIndexOfCategoryOwnerId == -1) {
            _tmpCategoryOwnerId = null;
          } else {
            _tmpCategoryOwnerId = _cursor.getString(_cursorIndexOfCategoryOwnerId);
          }
          final String _tmpCategoryName;
          if (_cursorIndexOfCategoryName == -1) {
            _tmpCategoryName = null;
          } else {
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
          }
          final boolean _tmpIsComplex;
          if (_cursorIndexOfIsComplex == -1) {
            _tmpIsComplex = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplex);
            // isComplex is stored as an integer: 0 reads as false and any other value, such as 1,
            // as true.
            _tmpIsComplex = _tmp != 0;
          }
          final String _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // The argument order must match the Breathing constructor; swapping two long durations
          // would still compile but would store the wrong values.
          _item_1 = new Breathing(_tmpName,_tmpInhaleColor,_tmpRetainColor,_tmpExhaleColor,_tmpSustainColor,_tmpInhaleTime,_tmpRetainTime,_tmpExhaleTime,_tmpSustainTime,_tmpTotalTime,_tmpCycles,_tmpCategoryOwnerId,_tmpCategoryName,_tmpIsComplex,_tmpId);
          // Appends to the list shared with the caller's map, so the breathings end up in the
          // BreathingAndCategory built from that list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, including on the early return when the owner column is
      // absent.
      _cursor.close();
    }
  }
}

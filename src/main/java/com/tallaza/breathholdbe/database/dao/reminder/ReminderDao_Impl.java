/*
 * Saves, updates, deletes and reads Reminder rows, turning the days list into a text column with
 * DaysOfWeekConverter and isEnabled into 1 or 0. Insert and update use adapters that the
 * constructor builds once. Delete by id reuses one shared prepared statement, which each call
 * acquires and releases. Reads take three forms: LiveData over all reminders that reruns when the
 * Reminder table changes, a one-time list filtered on isEnabled, and a lookup by id that gives
 * null when no row matches. All three read columns by name and pass the values to the Reminder
 * constructor in the same order.
 */
package com.tallaza.breathholdbe.database.dao.reminder;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.reminder.Reminder;
import com.tallaza.breathholdbe.util.DaysOfWeekConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDao_Impl implements ReminderDao {
  // The database that every method of this DAO writes to and reads from, and whose transactions
  // wrap each write.
  private final RoomDatabase __db;

  // Used by addReminder; OR REPLACE means that adding a reminder whose key is already stored
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  // days is stored as a JSON array of day names. A null list is written as the text "null".
  private final DaysOfWeekConverter __daysOfWeekConverter = new DaysOfWeekConverter();

  private final EntityDeletionOrUpdateAdapter<Reminder> __updateAdapterOfReminder;

  // One compiled DELETE shared by all deleteReminder calls; every acquire must be paired with a
  // release so that the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReminder;

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // There are ten placeholders in column order, from hour to id; bind fills them by these
        // positions, so reordering either side puts values in the wrong columns.
        return "INSERT OR REPLACE INTO `Reminder` (`hour`,`minutes`,`workoutId`,`workoutName`,`breathingId`,`workoutType`,`isEnabled`,`message`,`days`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        // hour and minutes are primitive ints, so they are always bound and need no NULL branch.
        stmt.bindLong(1, value.getHour());
        stmt.bindLong(2, value.getMinutes());
        if (value.getWorkoutId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkoutId());
        }
        if (value.getWorkoutName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWorkoutName());
        }
        if (value.getBreathingId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBreathingId());
        }
        if (value.getWorkoutType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorkoutType());
        }
        final int _tmp;
        // SQLite has no boolean type, so isEnabled is stored as 1 for true and 0 for false.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessage());
        }
        final String _tmp_1;
        // The converter's result, not the list, decides whether the days column gets NULL or text.
        _tmp_1 = __daysOfWeekConverter.listToJson(value.getDays());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__updateAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is set from the object, and the eleventh placeholder picks
        // the row by that same id.
        return "UPDATE OR ABORT `Reminder` SET `hour` = ?,`minutes` = ?,`workoutId` = ?,`workoutName` = ?,`breathingId` = ?,`workoutType` = ?,`isEnabled` = ?,`message` = ?,`days` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        stmt.bindLong(1, value.getHour());
        stmt.bindLong(2, value.getMinutes());
        if (value.getWorkoutId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkoutId());
        }
        if (value.getWorkoutName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWorkoutName());
        }
        if (value.getBreathingId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBreathingId());
        }
        if (value.getWorkoutType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorkoutType());
        }
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessage());
        }
        final String _tmp_1;
        _tmp_1 = __daysOfWeekConverter.listToJson(value.getDays());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
        // A null id binds NULL here, and id = NULL is never true in SQL, so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteReminder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Reminder WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void addReminder(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReminder.insert(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReminder(final Reminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A reminder whose id matches no row changes nothing and raises no error.
      __updateAdapterOfReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReminder(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is handed out here and returned in finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReminder.acquire();
    // A null id binds NULL, which matches no row, so the delete removes nothing.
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
      // The statement is released after endTransaction, so it goes back to the pool whether the
      // delete committed or rolled back.
      __preparedStmtOfDeleteReminder.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Reminder>> getAllReminder() {
    final String _sql = "SELECT * FROM Reminder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the Reminder table is watched; each insert, update or delete on it runs call() again,
    // which posts a newly built list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reminder"}, false, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each run looks up column indexes once by name, so the column order of SELECT * does
          // not matter; a missing column throws.
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
          final int _cursorIndexOfWorkoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutName");
          final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
          final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reminder _item;
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinutes;
            _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
            final String _tmpWorkoutId;
            _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            final String _tmpWorkoutName;
            _tmpWorkoutName = _cursor.getString(_cursorIndexOfWorkoutName);
            final String _tmpBreathingId;
            _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
            final String _tmpWorkoutType;
            _tmpWorkoutType = _cursor.getString(_cursorIndexOfWorkoutType);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            // Any nonzero stored value becomes true, which matches the 1 written for enabled
            // reminders.
            _tmpIsEnabled = _tmp != 0;
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final List<String> _tmpDays;
            // jsonToList cannot take null, so a NULL days column stays a null list.
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmpDays = null;
            } else {
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfDays);
              _tmpDays = __daysOfWeekConverter.jsonToList(_tmp_1);
            }
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            // The arguments must follow the Reminder constructor's order: hour, minutes,
            // workoutId, workoutName, breathingId, workoutType, isEnabled, message, days, id.
            _item = new Reminder(_tmpHour,_tmpMinutes,_tmpWorkoutId,_tmpWorkoutName,_tmpBreathingId,_tmpWorkoutType,_tmpIsEnabled,_tmpMessage,_tmpDays,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is collected, since the LiveData may
        // run it many times.
        _statement.release();
      }
    });
  }

  // Returns the reminders whose isEnabled equals the argument: true binds 1 and gives the enabled
  // ones, false binds 0 and gives the disabled ones, and the list is empty when none match.
  @Override
  public List<Reminder> getAllEnabledReminder(final boolean isEnable) {
    final String _sql = "SELECT * FROM Reminder WHERE isEnabled = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isEnable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs once on the caller's thread and returns a snapshot, so later changes to the table are
    // not reflected in it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final int _cursorIndexOfWorkoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutName");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reminder _item;
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinutes;
        _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
        final String _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        final String _tmpWorkoutName;
        _tmpWorkoutName = _cursor.getString(_cursorIndexOfWorkoutName);
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final String _tmpWorkoutType;
        _tmpWorkoutType = _cursor.getString(_cursorIndexOfWorkoutType);
        final boolean _tmpIsEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_2 != 0;
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final List<String> _tmpDays;
        // jsonToList cannot take null, so a NULL days column stays a null list.
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfDays);
          _tmpDays = __daysOfWeekConverter.jsonToList(_tmp_1);
        }
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new Reminder(_tmpHour,_tmpMinutes,_tmpWorkoutId,_tmpWorkoutName,_tmpBreathingId,_tmpWorkoutType,_tmpIsEnabled,_tmpMessage,_tmpDays,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally after the cursor is closed, so the pooled query goes back to the pool
      // even if mapping a row throws.
      _statement.release();
    }
  }

  // Returns the matching row or null when none matches; a null id binds NULL and so always gives
  // null.
  @Override
  public Reminder getReminderById(final String id) {
    final String _sql = "SELECT * FROM Reminder WHERE id = ?";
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
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final int _cursorIndexOfWorkoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutName");
      final int _cursorIndexOfBreathingId = CursorUtil.getColumnIndexOrThrow(_cursor, "breathingId");
      final int _cursorIndexOfWorkoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Reminder _result;
      // Only the first row is read; moveToFirst returning false is the not-found case.
      if(_cursor.moveToFirst()) {
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinutes;
        _tmpMinutes = _cursor.getInt(_cursorIndexOfMinutes);
        final String _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        final String _tmpWorkoutName;
        _tmpWorkoutName = _cursor.getString(_cursorIndexOfWorkoutName);
        final String _tmpBreathingId;
        _tmpBreathingId = _cursor.getString(_cursorIndexOfBreathingId);
        final String _tmpWorkoutType;
        _tmpWorkoutType = _cursor.getString(_cursorIndexOfWorkoutType);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final List<String> _tmpDays;
        // jsonToList cannot take null, so a NULL days column stays a null list.
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfDays);
          _tmpDays = __daysOfWeekConverter.jsonToList(_tmp_1);
        }
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result = new Reminder(_tmpHour,_tmpMinutes,_tmpWorkoutId,_tmpWorkoutName,_tmpBreathingId,_tmpWorkoutType,_tmpIsEnabled,_tmpMessage,_tmpDays,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Keeps Message rows (a text and an id) in the database and reads them back as Message objects.
 * Inserts and updates go through two adapters that the constructor builds once and every call
 * reuses; reads and the bulk delete build their statement on each call. Each write runs in its own
 * transaction, and each method first asserts it is not inside a suspending transaction.
 * getAllMessages returns LiveData that runs the SELECT again whenever the Message table changes,
 * while getAllMessagesList runs the same SELECT once on the calling thread.
 */
package com.tallaza.breathholdbe.database.dao.reminder;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.reminder.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Shared by every method; its begin, success and end calls wrap each write, so a write that
  // throws leaves no partial change behind.
  private final RoomDatabase __db;

  // Used by addMessage and insertAll alike; the statement is compiled once and rebound for each
  // message.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Used by updateMessage; it binds the same message twice, once for the SET values and once for
  // the WHERE id.
  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict OR REPLACE overwrites the stored row instead of failing, so adding a
        // message that already exists acts as a save.
        return "INSERT OR REPLACE INTO `Message` (`text`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // text is the only nullable column of Message and is stored as SQL NULL when absent.
        if (value.getText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getText());
        }
        // The order of the placeholders must match the column list above: text is bound to 1 and
        // id to 2.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
      }
    };
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // If a row's id matches nothing, the update changes no row and raises no error; OR ABORT
        // applies only to constraint violations.
        return "UPDATE OR ABORT `Message` SET `text` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.getText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getText());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // The WHERE placeholder is bound from the same getId as the SET value, so an update never
        // changes a row's id.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public void addMessage(final Message message) {
    // Room's guard, run before any blocking database work on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
      // If the insert throws, this line is skipped and endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every message in the list commits together, so a failure partway through undoes the rows
      // already written; an empty list writes nothing.
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessage(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the message and runs the UPDATE; this method discards the count of changed
      // rows.
      __updateAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Message>> getAllMessages() {
    final String _sql = "SELECT * FROM Message";
    // The query has no arguments; the pooled query object lives as long as the LiveData and is
    // returned in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the Message table is watched, and false means the query is not wrapped in a
    // transaction; each change to the table runs call() again and posts a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Message"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sizing the list from getCount means adding each row never grows it.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new Message(_tmpText,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the statement stays open for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage-collected, because the
        // LiveData may run it many times before then.
        _statement.release();
      }
    });
  }

  // The mapping matches getAllMessages, but the query runs once on the caller's thread and gives
  // an empty list when the table has no rows.
  @Override
  public List<Message> getAllMessagesList() {
    final String _sql = "SELECT * FROM Message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new Message(_tmpText,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released after the cursor is closed, in finally, so it goes back to the pool
      // even if mapping a row throws.
      _statement.release();
    }
  }

  // The IN list is built to fit the number of ids: three ids give DELETE FROM Message WHERE id IN
  // (?,?,?), and the ids are bound in list order to 1, 2 and 3.
  @Override
  public void deleteMessages(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Message WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled anew on each call because its SQL text changes with the list size,
    // so no shared statement fits.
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
}

/*
 * Writes and deletes O2Cycle rows in Room, each holding breath and hold values and an o2OwnerId
 * that links it to its owner. insertAll stores a list atomically in one transaction, and
 * deleteAllByO2Id removes every row for one owner. Both use statements prepared once in the
 * constructor.
 */
package com.tallaza.breathholdbe.database.dao.o2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.relations.O2Cycle;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class O2CycleDao_Impl implements O2CycleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<O2Cycle> __insertionAdapterOfO2Cycle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByO2Id;

  public O2CycleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfO2Cycle = new EntityInsertionAdapter<O2Cycle>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes: breath is 1, hold 2, o2OwnerId 3 and id 4.
        return "INSERT OR REPLACE INTO `O2Cycle` (`breath`,`hold`,`o2OwnerId`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, O2Cycle value) {
        stmt.bindLong(1, value.getBreath());
        stmt.bindLong(2, value.getHold());
        if (value.getO2OwnerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getO2OwnerId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByO2Id = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM O2Cycle WHERE o2OwnerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<O2Cycle> cycles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is bound and executed on one reused statement. A failure in any item leaves the
      // transaction unmarked, so none of the list stays.
      __insertionAdapterOfO2Cycle.insert(cycles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByO2Id(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a fresh one if that is already in use,
    // and the release in the finally gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByO2Id.acquire();
    // With a null id the delete still runs but removes nothing, since NULL never equals a stored
    // value.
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
      __preparedStmtOfDeleteAllByO2Id.release(_stmt);
    }
  }
}

/*
 * Persists CustomCycle rows through Room. insertAll writes a list in one transaction, and
 * deleteAllByCustomId clears every row for one customOwnerId. Each row holds breath and hold
 * values plus a fromCycle to toCycle span, all bound as longs next to the string owner and id. The
 * statements are prepared once in the constructor and reused on each call.
 */
package com.tallaza.breathholdbe.database.dao.customdao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.relations.CustomCycle;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomCycleDao_Impl implements CustomCycleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomCycle> __insertionAdapterOfCustomCycle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByCustomId;

  public CustomCycleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomCycle = new EntityInsertionAdapter<CustomCycle>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders map in order to the bind indexes below. Adding a column means
        // changing both this column list and every index after it.
        return "INSERT OR REPLACE INTO `CustomCycle` (`breath`,`hold`,`customOwnerId`,`fromCycle`,`toCycle`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomCycle value) {
        stmt.bindLong(1, value.getBreath());
        stmt.bindLong(2, value.getHold());
        // Owner and id may be null and are then stored as SQL NULL. The four numeric fields are
        // bound directly as longs.
        if (value.getCustomOwnerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomOwnerId());
        }
        stmt.bindLong(4, value.getFromCycle());
        stmt.bindLong(5, value.getToCycle());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByCustomId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CustomCycle WHERE customOwnerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<CustomCycle> cycles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All cycles are written or none are: a failing row leaves the transaction unmarked, so
      // endTransaction rolls back the rows written before it.
      __insertionAdapterOfCustomCycle.insert(cycles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByCustomId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByCustomId.acquire();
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
      // The statement is released only after the transaction ends, and it returns to the shared
      // slot even when the delete throws.
      __preparedStmtOfDeleteAllByCustomId.release(_stmt);
    }
  }
}

/*
 * Stores and removes CO2Cycle rows in a Room database. insertAll writes a whole list inside one
 * transaction, and deleteAllByCO2Id removes every row that has a given co2OwnerId. Both work on
 * the database handle passed to the constructor, and both reuse statements that are built once
 * there rather than on each call.
 */
package com.tallaza.breathholdbe.database.dao.co2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.relations.CO2Cycle;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CO2CycleDao_Impl implements CO2CycleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CO2Cycle> __insertionAdapterOfCO2Cycle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByCO2Id;

  public CO2CycleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCO2Cycle = new EntityInsertionAdapter<CO2Cycle>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint overwrites the stored row
        // instead of aborting the batch.
        return "INSERT OR REPLACE INTO `CO2Cycle` (`breath`,`hold`,`co2OwnerId`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CO2Cycle value) {
        stmt.bindLong(1, value.getBreath());
        stmt.bindLong(2, value.getHold());
        // Null owner and id values are bound as SQL NULL, because bindString does not accept null.
        if (value.getCo2OwnerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCo2OwnerId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByCO2Id = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CO2Cycle WHERE co2OwnerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<CO2Cycle> cycles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails, endTransaction runs without setTransactionSuccessful, so the whole list
      // is rolled back. An empty list commits nothing.
      __insertionAdapterOfCO2Cycle.insert(cycles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByCO2Id(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByCO2Id.acquire();
    // A null id binds NULL. In SQL, NULL = NULL is not true, so the delete then matches no rows.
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
      __preparedStmtOfDeleteAllByCO2Id.release(_stmt);
    }
  }
}

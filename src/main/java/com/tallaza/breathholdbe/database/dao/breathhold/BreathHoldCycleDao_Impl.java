/*
 * Persists BreathHoldCycle rows through Room with a batch insert that overwrites conflicting rows,
 * and a bulk delete of every cycle owned by one breath-hold id. Each method runs its SQL inside a
 * database transaction that commits only if the statement finishes without throwing. Both methods
 * refuse to run inside a suspending transaction. The insert adapter and the shared delete
 * statement are built once in the constructor and reused by every call.
 */
package com.tallaza.breathholdbe.database.dao.breathhold;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle;

import java.util.List;

public final class BreathHoldCycleDao_Impl implements BreathHoldCycleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BreathHoldCycle> __insertionAdapterOfBreathHoldCycle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByBreathHoldId;

  public BreathHoldCycleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreathHoldCycle = new EntityInsertionAdapter<BreathHoldCycle>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a cycle that conflicts with a stored row on a unique or primary key
        // replace that row instead of failing the batch.
        return "INSERT OR REPLACE INTO `BreathHoldCycle` (`breath`,`hold`,`breakBetween`,`breathHoldOwnerId`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BreathHoldCycle entity) {
        statement.bindLong(1, entity.getBreath());
        statement.bindLong(2, entity.getHold());
        statement.bindLong(3, entity.getBreakBetween());
        // Null owner ids and ids are bound as SQL NULL, so a missing value never reaches
        // bindString.
        if (entity.getBreathHoldOwnerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBreathHoldOwnerId());
        }
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByBreathHoldId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BreathHoldCycle WHERE breathHoldOwnerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<BreathHoldCycle> cycles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any element also rolls back the
      // rows inserted before it.
      __insertionAdapterOfBreathHoldCycle.insert(cycles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByBreathHoldId(final String breathHoldId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByBreathHoldId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and "= NULL" is never true in SQL, so the call deletes no rows.
    if (breathHoldId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, breathHoldId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the shared statement back even when the delete throws, so later
      // calls can reuse it.
      __preparedStmtOfDeleteAllByBreathHoldId.release(_stmt);
    }
  }
}

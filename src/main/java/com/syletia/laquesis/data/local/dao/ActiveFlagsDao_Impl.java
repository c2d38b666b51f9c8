/*
 * Reads and writes the active_flags table, where each row holds only a name and a channel. The
 * constructor builds one insert, one delete and one update adapter, plus one reusable delete-all
 * statement, all bound to the same RoomDatabase. Each write method runs its statement inside a
 * transaction that is marked successful only after the statement returns, so an exception rolls
 * back the whole call. fetchFlagList reads every row through a cursor and rebuilds
 * ActiveFlagEntity objects. Each interface method first asserts it is not inside a suspending
 * transaction.
 */
package com.syletia.laquesis.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ActiveFlagsDao_Impl implements ActiveFlagsDao {
  /**
   * Database that supplies every statement, transaction and cursor used here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActiveFlagEntity> __insertionAdapterOfActiveFlagEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveFlagEntity> __deletionAdapterOfActiveFlagEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveFlagEntity> __updateAdapterOfActiveFlagEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFlags;

  public ActiveFlagsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveFlagEntity = new EntityInsertionAdapter<ActiveFlagEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with a unique constraint is deleted and replaced
        // by the new one, instead of failing the insert.
        return "INSERT OR REPLACE INTO `active_flags` (`name`,`channel`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveFlagEntity value) {
        // A null field is bound as SQL NULL through bindNull and is never handed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannel());
        }
      }
    };
    this.__deletionAdapterOfActiveFlagEntity = new EntityDeletionOrUpdateAdapter<ActiveFlagEntity>(__db) {
      @Override
      public String createQuery() {
        // The match uses both key columns. In SQL, "= NULL" is never true, so an entity with a
        // null name or channel deletes nothing.
        return "DELETE FROM `active_flags` WHERE `name` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveFlagEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannel());
        }
      }
    };
    this.__updateAdapterOfActiveFlagEntity = new EntityDeletionOrUpdateAdapter<ActiveFlagEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which leaves the caller's transaction
        // unmarked so that it rolls back.
        return "UPDATE OR ABORT `active_flags` SET `name` = ?,`channel` = ? WHERE `name` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveFlagEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannel());
        }
        // Parameters 3 and 4 fill the WHERE clause from the same getters as SET, so the row is
        // found by the entity's current name and channel.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannel());
        }
      }
    };
    // The statement is compiled once and shared. acquire and release must always be paired.
    this.__preparedStmtOfDeleteAllFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM active_flags";
        return _query;
      }
    };
  }

  @Override
  public long[] insertFlagList(final List<ActiveFlagEntity> flagList) {
    // Guards against a blocking call made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in list order. Two flags give an array of length 2,
      // and an empty list gives an empty array.
      final long[] _result = __insertionAdapterOfActiveFlagEntity.insertAndReturnIdsArray(flagList);
      // If the insert throws, this line is skipped and endTransaction rolls back every row of the
      // list, not just the failing one.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFlagList(final List<ActiveFlagEntity> flagList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows each entity deleted. Three entities where one has no
      // stored row give 2.
      final int _total = __deletionAdapterOfActiveFlagEntity.handleMultiple(flagList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFlags() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, in finally, so
    // it goes back to the shared slot even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFlags.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFlags.release(_stmt);
    }
  }

  @Override
  public void updateFlag(final ActiveFlagEntity flag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a flag with no matching row is updated silently as
      // a no-op.
      __updateAdapterOfActiveFlagEntity.handle(flag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ActiveFlagEntity> fetchFlagList() {
    final String _sql = "SELECT * FROM active_flags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name. The call throws if the table lacks either
      // column.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      // The list is sized to the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<ActiveFlagEntity> _result = new ArrayList<ActiveFlagEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveFlagEntity _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _item = new ActiveFlagEntity(_tmpName,_tmpChannel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool, even if mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are required, because every column maps directly to a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

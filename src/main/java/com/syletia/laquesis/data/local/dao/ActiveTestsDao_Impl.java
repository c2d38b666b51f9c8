/*
 * Persists and reads active_tests rows, each keyed by name, variation and channel and carrying an
 * executed flag stored as an integer. The constructor builds insert, delete and update adapters
 * plus two reusable statements: one clears every executed flag and one empties the table. Each
 * write method runs inside a transaction that commits only if the statement returns normally.
 * fetchTestList turns the integer back into a boolean when rebuilding entities. Each interface
 * method first asserts it is not inside a suspending transaction.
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

import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ActiveTestsDao_Impl implements ActiveTestsDao {
  /**
   * Database that owns every statement and transaction used by this DAO.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActiveAbTestEntity> __insertionAdapterOfActiveAbTestEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveAbTestEntity> __deletionAdapterOfActiveAbTestEntity;

  private final EntityDeletionOrUpdateAdapter<ActiveAbTestEntity> __updateAdapterOfActiveAbTestEntity;

  private final SharedSQLiteStatement __preparedStmtOfSetNotExecuted;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllActiveTests;

  public ActiveTestsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActiveAbTestEntity = new EntityInsertionAdapter<ActiveAbTestEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets re-inserting a test that conflicts on a unique constraint overwrite the
        // stored row, including its executed value.
        return "INSERT OR REPLACE INTO `active_tests` (`name`,`variation`,`channel`,`executed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveAbTestEntity value) {
        // A null string field is bound as SQL NULL, not passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getVariation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVariation());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannel());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isExecuted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfActiveAbTestEntity = new EntityDeletionOrUpdateAdapter<ActiveAbTestEntity>(__db) {
      @Override
      public String createQuery() {
        // executed is not part of the match, so a test row is deleted whatever its executed state.
        // A null key field matches nothing.
        return "DELETE FROM `active_tests` WHERE `name` = ? AND `variation` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveAbTestEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getVariation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVariation());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannel());
        }
      }
    };
    this.__updateAdapterOfActiveAbTestEntity = new EntityDeletionOrUpdateAdapter<ActiveAbTestEntity>(__db) {
      @Override
      public String createQuery() {
        // This is the only per-test way shown to change executed. For example, a stored row with
        // executed 0, updated from an entity whose isExecuted is true, binds 1 to parameter 4 and
        // the row becomes 1.
        return "UPDATE OR ABORT `active_tests` SET `name` = ?,`variation` = ?,`channel` = ?,`executed` = ? WHERE `name` = ? AND `variation` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveAbTestEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getVariation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVariation());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannel());
        }
        final int _tmp;
        _tmp = value.isExecuted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Parameters 5 to 7 fill the WHERE clause from the same getters, so the row is found by
        // its current key values.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getVariation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVariation());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannel());
        }
      }
    };
    // Statements are compiled once and reused through acquire and release.
    this.__preparedStmtOfSetNotExecuted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows holding exactly 1 are changed. Rows already at 0 are left untouched.
        final String _query = "UPDATE active_tests SET executed = 0 WHERE executed = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllActiveTests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM active_tests";
        return _query;
      }
    };
  }

  @Override
  public long[] insertTestList(final List<ActiveAbTestEntity> experimentList) {
    // Guards against a blocking call made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per test, in list order. An empty list gives an empty array.
      final long[] _result = __insertionAdapterOfActiveAbTestEntity.insertAndReturnIdsArray(experimentList);
      // Skipped if the insert throws, so endTransaction then rolls back the whole list.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTestList(final List<ActiveAbTestEntity> experimentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums the rows removed for each entity. A test with no stored row adds 0.
      final int _total = __deletionAdapterOfActiveAbTestEntity.handleMultiple(experimentList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setNotExecuted() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, after it ends, so
    // it is always returned for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNotExecuted.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNotExecuted.release(_stmt);
    }
  }

  @Override
  public void deleteAllActiveTests() {
    __db.assertNotSuspendingTransaction();
    // The same acquire, transaction and release order as setNotExecuted. Every row is removed,
    // whatever its executed value.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllActiveTests.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllActiveTests.release(_stmt);
    }
  }

  @Override
  public void updateTest(final ActiveAbTestEntity test) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded. A test with no matching row makes no change and
      // raises no error.
      __updateAdapterOfActiveAbTestEntity.handle(test);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ActiveAbTestEntity> fetchTestList() {
    final String _sql = "SELECT * FROM active_tests";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once by name. The lookup throws if a column is missing.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfExecuted = CursorUtil.getColumnIndexOrThrow(_cursor, "executed");
      final List<ActiveAbTestEntity> _result = new ArrayList<ActiveAbTestEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveAbTestEntity _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVariation;
        if (_cursor.isNull(_cursorIndexOfVariation)) {
          _tmpVariation = null;
        } else {
          _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final boolean _tmpExecuted;
        final int _tmp;
        // Any nonzero integer reads back as true. For example, 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfExecuted);
        _tmpExecuted = _tmp != 0;
        _item = new ActiveAbTestEntity(_tmpName,_tmpVariation,_tmpChannel,_tmpExecuted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query object, even if building an entity threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are required. The boolean mapping is done inline above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

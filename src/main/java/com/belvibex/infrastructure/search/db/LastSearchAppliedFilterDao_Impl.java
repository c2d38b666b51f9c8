/*
 * Room-backed data access for the last_search_applied_filter table, which stores filter id and
 * value pairs per category. Each DAO method except replaceFilters runs through
 * CoroutinesRoom.execute. Writes set the transaction flag and wrap their statement in
 * beginTransaction and endTransaction. Reads carry a cancellation signal and map each cursor row
 * into a LastSearchAppliedFilterDbEntity. The insertion adapter and the two delete statements are
 * built once in the constructor against the same RoomDatabase and reused by later calls, while
 * replaceFilters runs the interface's default body inside withTransaction.
 */
package com.belvibex.infrastructure.search.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LastSearchAppliedFilterDao_Impl implements LastSearchAppliedFilterDao {
  private final RoomDatabase __db;

  /**
   * Compiled once; insert() uses it for every entity in the array, binding and executing each one
   * in turn.
   */
  private final EntityInsertionAdapter<LastSearchAppliedFilterDbEntity> __insertionAdapterOfLastSearchAppliedFilterDbEntity;

  /**
   * Unfiltered delete shared by deleteAllAppliedFilter() and deleteAllFilter();
   * SharedSQLiteStatement hands out one cached compiled statement, so every user must release it
   * after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppliedFilter;

  /**
   * Category-filtered delete with a single placeholder, bound by deleteAllAppliedFilter(int).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppliedFilter_1;

  public LastSearchAppliedFilterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastSearchAppliedFilterDbEntity = new EntityInsertionAdapter<LastSearchAppliedFilterDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the table can assign the key, and OR REPLACE
        // overwrites a row whose key clashes; for example, id 0 inserts NULL and id 7 replaces any
        // existing row 7.
        return "INSERT OR REPLACE INTO `last_search_applied_filter` (`id`,`filterId`,`filterValue`,`categoryId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LastSearchAppliedFilterDbEntity entity) {
        // Parameter positions 1 to 4 follow the column list above; the two text columns may be
        // NULL, while id and categoryId are primitives bound as longs.
        statement.bindLong(1, entity.getId());
        if (entity.getFilterId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilterId());
        }
        if (entity.getFilterValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFilterValue());
        }
        statement.bindLong(4, entity.getCategoryId());
      }
    };
    this.__preparedStmtOfDeleteAllAppliedFilter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM last_search_applied_filter";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAppliedFilter_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM last_search_applied_filter WHERE categoryId = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because all four columns map to plain long, int and String
    // values.
    return Collections.emptyList();
  }

  @Override
  public Object deleteAllAppliedFilter(final Continuation<? super Unit> $completion) {
    // true runs the callable as a write on Room's transaction executor, and the explicit
    // transaction inside commits or rolls back the delete as a unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppliedFilter.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally so the cached statement is unlocked for the next
          // caller even when the delete or the transaction throws.
          __preparedStmtOfDeleteAllAppliedFilter.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllFilter(final Continuation<? super Unit> $completion) {
    // Runs the same statement as deleteAllAppliedFilter() with no arguments, so both methods
    // remove every row regardless of category.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppliedFilter.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllAppliedFilter.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllAppliedFilter(final int categoryId,
      final Continuation<? super List<LastSearchAppliedFilterDbEntity>> $completion) {
    final String _sql = "SELECT * FROM last_search_applied_filter WHERE categoryId = ?";
    // acquire(_sql, 1) takes a pooled query object sized for one argument, and the finally block
    // below releases it after the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read that runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LastSearchAppliedFilterDbEntity>>() {
      @Override
      @NonNull
      public List<LastSearchAppliedFilterDbEntity> call() throws Exception {
        // The cursor is used as is rather than copied, so it stays open only until the finally
        // block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, so the loop does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
          final int _cursorIndexOfFilterValue = CursorUtil.getColumnIndexOrThrow(_cursor, "filterValue");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // The list is pre-sized to the row count, so no matching rows yields an empty list,
          // never null.
          final List<LastSearchAppliedFilterDbEntity> _result = new ArrayList<LastSearchAppliedFilterDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LastSearchAppliedFilterDbEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFilterId;
            // NULL text columns stay null rather than becoming empty strings, and the same applies
            // to filterValue below.
            if (_cursor.isNull(_cursorIndexOfFilterId)) {
              _tmpFilterId = null;
            } else {
              _tmpFilterId = _cursor.getString(_cursorIndexOfFilterId);
            }
            final String _tmpFilterValue;
            if (_cursor.isNull(_cursorIndexOfFilterValue)) {
              _tmpFilterValue = null;
            } else {
              _tmpFilterValue = _cursor.getString(_cursorIndexOfFilterValue);
            }
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item = new LastSearchAppliedFilterDbEntity(_tmpId,_tmpFilterId,_tmpFilterValue,_tmpCategoryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Both steps run even when mapping throws, so the cursor is closed and the pooled query
          // is handed back.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllFilters(
      final Continuation<? super List<LastSearchAppliedFilterDbEntity>> $completion) {
    final String _sql = "SELECT * FROM last_search_applied_filter";
    // With zero arguments every row is returned, in whatever order the database yields, since the
    // query has no ORDER BY.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LastSearchAppliedFilterDbEntity>>() {
      @Override
      @NonNull
      public List<LastSearchAppliedFilterDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
          final int _cursorIndexOfFilterValue = CursorUtil.getColumnIndexOrThrow(_cursor, "filterValue");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final List<LastSearchAppliedFilterDbEntity> _result = new ArrayList<LastSearchAppliedFilterDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LastSearchAppliedFilterDbEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFilterId;
            if (_cursor.isNull(_cursorIndexOfFilterId)) {
              _tmpFilterId = null;
            } else {
              _tmpFilterId = _cursor.getString(_cursorIndexOfFilterId);
            }
            final String _tmpFilterValue;
            if (_cursor.isNull(_cursorIndexOfFilterValue)) {
              _tmpFilterValue = null;
            } else {
              _tmpFilterValue = _cursor.getString(_cursorIndexOfFilterValue);
            }
            final int _tmpCategoryId;
            // This is the same mapping as in getAllAppliedFilter, so both must change together if
            // the entity gains a column.
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item = new LastSearchAppliedFilterDbEntity(_tmpId,_tmpFilterId,_tmpFilterValue,_tmpCategoryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final LastSearchAppliedFilterDbEntity[] filterDbEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole array, so if any row fails none of the batch is kept;
        // an empty array commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastSearchAppliedFilterDbEntity.insert(filterDbEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object replaceFilters(final List<LastSearchAppliedFilterDbEntity> search,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default replaceFilters body as one suspending
    // transaction, so the DAO calls it makes on this instance commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> LastSearchAppliedFilterDao.DefaultImpls.replaceFilters(LastSearchAppliedFilterDao_Impl.this, search, continuation), $completion);
  }

  @Override
  public Object deleteAllAppliedFilter(final int categoryId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppliedFilter_1.acquire();
        int _argIndex = 1;
        // Each call rebinds index 1 on the shared statement before the transaction starts, so a
        // previous category never carries over.
        _stmt.bindLong(_argIndex, categoryId);
        try {
          __db.beginTransaction();
          try {
            // Removes only rows whose categoryId matches; a category with no rows deletes nothing
            // and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllAppliedFilter_1.release(_stmt);
        }
      }
    }, $completion);
  }
}

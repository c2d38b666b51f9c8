/*
 * Implements the last-location DAO on a RoomDatabase. One insertion adapter binds
 * LastLocationEntity fields into an INSERT OR REPLACE statement, and getAll turns every row back
 * into an entity. Both suspend methods hand their work to CoroutinesRoom.execute. The insert runs
 * inside a transaction, and the read carries a cancellation signal so the query can stop if the
 * coroutine is cancelled.
 */
package com.belvibex.infrastructure.locations.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LastLocationDao_Impl implements LastLocationDao {
  /**
   * The database that every statement runs against. It is also passed to the adapter, which
   * compiles its statement from it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastLocationEntity> __insertionAdapterOfLastLocationEntity;

  public LastLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its statement once and reuses it for each entity it inserts.
    this.__insertionAdapterOfLastLocationEntity = new EntityInsertionAdapter<LastLocationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row with the same regionId, cityId and districtId, which together
        // form the table's primary key, is replaced rather than raising a conflict.
        return "INSERT OR REPLACE INTO `last_location_tbl` (`regionId`,`regionName`,`cityId`,`cityName`,`districtId`,`districtName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LastLocationEntity entity) {
        // Indices start at 1 and follow the column order of the INSERT above, with each field
        // bound as text.
        statement.bindString(1, entity.getRegionId());
        statement.bindString(2, entity.getRegionName());
        statement.bindString(3, entity.getCityId());
        statement.bindString(4, entity.getCityName());
        statement.bindString(5, entity.getDistrictId());
        statement.bindString(6, entity.getDistrictName());
      }
    };
  }

  @Override
  public Object insertAll(final LastLocationEntity[] locations,
      final Continuation<? super Unit> $completion) {
    // true marks the work as transactional, so Room runs it on its transaction executor and
    // suspends the caller until it is done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All the entities go in as one unit. If any insert throws, setTransactionSuccessful is
        // skipped and none of them are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastLocationEntity.insert(locations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<LastLocationEntity>> $completion) {
    // The query has no bind arguments, so the pooled statement is acquired with 0 slots and must
    // be released when the read is finished.
    final String _sql = "SELECT * FROM last_location_tbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom, so that cancelling the calling coroutine can cancel
    // the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LastLocationEntity>>() {
      @Override
      @NonNull
      public List<LastLocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, so the column order of SELECT * does not
          // matter. A missing column throws.
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          // The list is sized from the row count. An empty table gives an empty list, not null.
          final List<LastLocationEntity> _result = new ArrayList<LastLocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LastLocationEntity _item = new LastLocationEntity(
                _cursor.getString(_cursorIndexOfRegionId),
                _cursor.getString(_cursorIndexOfRegionName),
                _cursor.getString(_cursorIndexOfCityId),
                _cursor.getString(_cursorIndexOfCityName),
                _cursor.getString(_cursorIndexOfDistrictId),
                _cursor.getString(_cursorIndexOfDistrictName));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement is released back to the pool even if reading a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

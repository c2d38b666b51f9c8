/*
 * Stores and reads banned_flags rows: a name, a channel and an optional created_at timestamp kept
 * as a nullable Long. The constructor builds one insert adapter and one delete adapter on the
 * shared RoomDatabase. Each write method wraps its adapter call in a transaction that commits only
 * if the call returns normally, and fetchFlagList maps every row back into a BannedFlagEntity.
 * Unlike the active-flag table, this table has no update or delete-all method.
 */
package com.syletia.laquesis.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syletia.laquesis.data.local.entities.BannedFlagEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BannedFlagsDao_Impl implements BannedFlagsDao {
  /**
   * Database that supplies transactions and cursors for every method below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BannedFlagEntity> __insertionAdapterOfBannedFlagEntity;

  private final EntityDeletionOrUpdateAdapter<BannedFlagEntity> __deletionAdapterOfBannedFlagEntity;

  public BannedFlagsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannedFlagEntity = new EntityInsertionAdapter<BannedFlagEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes re-banning a flag that conflicts on a unique constraint overwrite the
        // stored row, including its created_at.
        return "INSERT OR REPLACE INTO `banned_flags` (`name`,`channel`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannedFlagEntity value) {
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
        // getCreatedAt returns a boxed Long. A null binds SQL NULL; otherwise the value is unboxed
        // for bindLong.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreatedAt());
        }
      }
    };
    this.__deletionAdapterOfBannedFlagEntity = new EntityDeletionOrUpdateAdapter<BannedFlagEntity>(__db) {
      @Override
      public String createQuery() {
        // created_at is ignored when matching, so a delete removes the row even if the entity's
        // timestamp differs from the stored one. A null name or channel matches nothing.
        return "DELETE FROM `banned_flags` WHERE `name` = ? AND `channel` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannedFlagEntity value) {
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
  }

  @Override
  public long[] insertFlagList(final List<BannedFlagEntity> flagList) {
    // Guards against a blocking call made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per flag, in list order. An empty list gives an empty array.
      final long[] _result = __insertionAdapterOfBannedFlagEntity.insertAndReturnIdsArray(flagList);
      // If the insert throws, this is skipped and the whole batch is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFlagList(final List<BannedFlagEntity> flagList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Adds up the rows removed for each entity. Two entities with only one stored match give 1.
      final int _total = __deletionAdapterOfBannedFlagEntity.handleMultiple(flagList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BannedFlagEntity> fetchFlagList() {
    final String _sql = "SELECT * FROM banned_flags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name. The lookup throws if a column is absent.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final List<BannedFlagEntity> _result = new ArrayList<BannedFlagEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannedFlagEntity _item;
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
        final Long _tmpCreatedAt;
        // isNull is checked first so that a missing timestamp comes back as null instead of being
        // read as 0 by getLong.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item = new BannedFlagEntity(_tmpName,_tmpChannel,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converters are required, because every column maps to a String or a Long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

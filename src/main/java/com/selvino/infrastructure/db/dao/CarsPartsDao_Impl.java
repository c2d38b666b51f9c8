/*
 * Reads and writes the four option tables of the car parts filters: part types, private or
 * business, new or used, and delivery. Each table gets an insert, a delete of all rows and a
 * select of all rows. Insert adapters and delete statements are made once in the constructor and
 * reused by every call, while each read acquires its query anew. Each write runs inside a
 * transaction, so the rows of one call are committed together or not at all. Every method blocks
 * the calling thread until SQLite answers.
 */
package com.selvino.infrastructure.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selvino.infrastructure.db.entities.PartTypeKeyValueEntity;
import com.selvino.infrastructure.db.entities.PrivateBusinessKeyValueEntity;
import com.selvino.infrastructure.db.entities.NewUsedKeyValueEntity;
import com.selvino.infrastructure.db.entities.DeliveryKeyValueEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarsPartsDao_Impl implements CarsPartsDao {
  // The database that every adapter and statement below is bound to; the begin, mark-successful
  // and end transaction calls all go through it.
  private final RoomDatabase __db;

  // Made once in the constructor and reused by every part type insert. Each adapter takes its SQL
  // from createQuery and its values from bind.
  private final EntityInsertionAdapter<PartTypeKeyValueEntity> __insertionAdapterOfPartTypeKeyValueEntity;

  private final EntityInsertionAdapter<PrivateBusinessKeyValueEntity> __insertionAdapterOfPrivateBusinessKeyValueEntity;

  private final EntityInsertionAdapter<NewUsedKeyValueEntity> __insertionAdapterOfNewUsedKeyValueEntity;

  private final EntityInsertionAdapter<DeliveryKeyValueEntity> __insertionAdapterOfDeliveryKeyValueEntity;

  // A DELETE that acquire lends out and release takes back, so repeated clears reuse one compiled
  // statement instead of compiling the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeletePartTypeQueryParametersTable;

  private final SharedSQLiteStatement __preparedStmtOfDeletePrivateBusinessQueryParametersTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNewUsedQueryParametersTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeliveryQueryParametersTable;

  // Everything is prepared against the database passed in, and nothing touches SQLite until a
  // method runs.
  public CarsPartsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartTypeKeyValueEntity = new EntityInsertionAdapter<PartTypeKeyValueEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The bind indices 1 to 4 follow this column list. nullif(?, 0) stores an id of 0 as NULL,
        // which SQLite fills with a new row id when Id is the integer primary key. OR REPLACE
        // deletes any row whose key clashes and keeps the new one. So, when Id is that key, saving
        // an entity with id 0 twice gives two rows, and saving one with id 5 twice gives one row.
        return "INSERT OR REPLACE INTO `part_types_key_value_options` (`Id`,`name`,`value`,`header`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartTypeKeyValueEntity entity) {
        statement.bindLong(1, entity.getId());
        // The name is bound with no null check, so the entity must carry a name; a null would make
        // the bind fail.
        statement.bindString(2, entity.getName());
        // A missing value is stored as SQL NULL. The read methods turn it back into null, and
        // getAllFilterFacetsQueryParameters leaves it out of its map.
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
        // SQLite has no boolean column, so the header flag is stored as 1 or 0.
        final int _tmp = entity.isHeader() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfPrivateBusinessKeyValueEntity = new EntityInsertionAdapter<PrivateBusinessKeyValueEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same pattern as the part type insert, with three columns and no header.
        return "INSERT OR REPLACE INTO `private_business_key_value_options` (`Id`,`name`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PrivateBusinessKeyValueEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
      }
    };
    this.__insertionAdapterOfNewUsedKeyValueEntity = new EntityInsertionAdapter<NewUsedKeyValueEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `new_used_key_value_options` (`Id`,`name`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewUsedKeyValueEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
      }
    };
    this.__insertionAdapterOfDeliveryKeyValueEntity = new EntityInsertionAdapter<DeliveryKeyValueEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `delivery_key_value_options` (`Id`,`name`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeliveryKeyValueEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
      }
    };
    // There is no WHERE clause, so each of these four statements empties its whole table.
    this.__preparedStmtOfDeletePartTypeQueryParametersTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM part_types_key_value_options";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePrivateBusinessQueryParametersTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM private_business_key_value_options";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNewUsedQueryParametersTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM new_used_key_value_options";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeliveryQueryParametersTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM delivery_key_value_options";
        return _query;
      }
    };
  }

  // Inserts one entity inside its own transaction; if the insert throws, endTransaction in the
  // finally rolls it back and the exception reaches the caller.
  @Override
  public void persistPartTypeOption(final PartTypeKeyValueEntity partTypeKvEntity) {
    // Guards against this blocking call running on a context carried over from a suspending Room
    // transaction, where it could not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartTypeKeyValueEntity.insert(partTypeKvEntity);
      // Without this mark, endTransaction would roll the insert back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction: if any row fails, none of the list is kept. An empty
  // list commits nothing.
  @Override
  public void persistPrivateBusinessOption(final List<PrivateBusinessKeyValueEntity> privateBusinessKeyValueEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrivateBusinessKeyValueEntity.insert(privateBusinessKeyValueEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same single-transaction list insert, here for the new or used options.
  @Override
  public void persistNewUsedOption(final List<NewUsedKeyValueEntity> newUsedKeyValueEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewUsedKeyValueEntity.insert(newUsedKeyValueEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void persistDeliveryOption(final List<DeliveryKeyValueEntity> deliveryKeyValueEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeliveryKeyValueEntity.insert(deliveryKeyValueEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The outer finally releases the shared statement even when the delete or the transaction
  // throws, so the next clear can acquire it again.
  @Override
  public void deletePartTypeQueryParametersTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts, so the outer finally always has a statement to
    // release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePartTypeQueryParametersTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePartTypeQueryParametersTable.release(_stmt);
    }
  }

  @Override
  public void deletePrivateBusinessQueryParametersTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePrivateBusinessQueryParametersTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePrivateBusinessQueryParametersTable.release(_stmt);
    }
  }

  @Override
  public void deleteNewUsedQueryParametersTable() {
    // Takes the same steps as the part type clear, on the new or used table.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewUsedQueryParametersTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNewUsedQueryParametersTable.release(_stmt);
    }
  }

  @Override
  public void deleteDeliveryQueryParametersTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeliveryQueryParametersTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDeliveryQueryParametersTable.release(_stmt);
    }
  }

  // Returns every row of the table. With no ORDER BY, rows come in the order SQLite returns them,
  // and that order decides which value wins when getAllFilterFacetsQueryParameters meets a name
  // twice. An empty table gives an empty list.
  @Override
  public List<PartTypeKeyValueEntity> getPartTypeQueryParameters() {
    final String _sql = "SELECT * FROM part_types_key_value_options";
    // A query with no arguments; the acquired object goes back in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      // The row count sizes the list up front.
      final List<PartTypeKeyValueEntity> _result = new ArrayList<PartTypeKeyValueEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PartTypeKeyValueEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final boolean _tmpIsHeader;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHeader);
        // Any nonzero stored header counts as true, which matches the 1 the insert writes.
        _tmpIsHeader = _tmp != 0;
        _item = new PartTypeKeyValueEntity(_tmpId,_tmpName,_tmpValue,_tmpIsHeader);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same read as for part types, with three columns and no header to map.
  @Override
  public List<PrivateBusinessKeyValueEntity> getPrivateBusinessQueryParameters() {
    final String _sql = "SELECT * FROM private_business_key_value_options";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<PrivateBusinessKeyValueEntity> _result = new ArrayList<PrivateBusinessKeyValueEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrivateBusinessKeyValueEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new PrivateBusinessKeyValueEntity(_tmpId,_tmpName,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NewUsedKeyValueEntity> getNewUsedQueryParameters() {
    final String _sql = "SELECT * FROM new_used_key_value_options";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<NewUsedKeyValueEntity> _result = new ArrayList<NewUsedKeyValueEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewUsedKeyValueEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new NewUsedKeyValueEntity(_tmpId,_tmpName,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The delivery read uses the same mapping as the other option tables.
  @Override
  public List<DeliveryKeyValueEntity> getDeliveryQueryParameters() {
    final String _sql = "SELECT * FROM delivery_key_value_options";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<DeliveryKeyValueEntity> _result = new ArrayList<DeliveryKeyValueEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeliveryKeyValueEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new DeliveryKeyValueEntity(_tmpId,_tmpName,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO converts no types, so it lists no converter classes.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

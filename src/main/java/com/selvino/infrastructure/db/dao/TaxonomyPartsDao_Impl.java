/*
 * Stores a parts taxonomy in three Room tables (items, the child keys each item owns, and root
 * keys), and reads items back with their child keys attached. Inserts use INSERT OR REPLACE with
 * nullif(?, 0), so an id of 0 gets a new row id and any other id replaces that row. Deletes clear
 * a whole table through a shared prepared statement, which is acquired before the transaction and
 * released after it. The three item reads share __readTaxonomyWithChildrens, which collects the
 * item ids from the cursor, loads all their child rows with one IN query, and then builds one
 * result per item row.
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
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.selvino.infrastructure.db.entities.TaxonomyChildren;
import com.selvino.infrastructure.db.entities.TaxonomyItem;
import com.selvino.infrastructure.db.entities.TaxonomyRoot;
import com.selvino.infrastructure.db.entities.TaxonomyWithChildrens;
import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaxonomyPartsDao_Impl implements TaxonomyPartsDao {
  // Every adapter and shared statement below is bound to this database, and every method opens and
  // ends its transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaxonomyItem> __insertionAdapterOfTaxonomyItem;

  private final EntityInsertionAdapter<TaxonomyChildren> __insertionAdapterOfTaxonomyChildren;

  private final EntityInsertionAdapter<TaxonomyRoot> __insertionAdapterOfTaxonomyRoot;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTaxonomyItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTaxonomyChildren;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTaxonomyRoot;

  public TaxonomyPartsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaxonomyItem = new EntityInsertionAdapter<TaxonomyItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds NULL when the id is 0, so SQLite assigns the next row id. For
        // example, inserting an item with id 0 twice gives two rows. An item with id 5 replaces
        // row 5 if that row exists.
        return "INSERT OR REPLACE INTO `taxonomy_item_parts` (`taxonomyItemId`,`label`,`key`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TaxonomyItem entity) {
        statement.bindLong(1, entity.getTaxonomyItemId());
        statement.bindString(2, entity.getLabel());
        statement.bindString(3, entity.getKey());
      }
    };
    this.__insertionAdapterOfTaxonomyChildren = new EntityInsertionAdapter<TaxonomyChildren>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The same id rule applies to child rows. taxonomyChildrenOwnerId is bound as given and is
        // what the relation fetch below matches on.
        return "INSERT OR REPLACE INTO `taxonomy_children_parts` (`taxonomyChildrendId`,`taxonomyChildrenOwnerId`,`children`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TaxonomyChildren entity) {
        statement.bindLong(1, entity.getTaxonomyChildrendId());
        statement.bindLong(2, entity.getTaxonomyChildrenOwnerId());
        statement.bindString(3, entity.getChildren());
      }
    };
    this.__insertionAdapterOfTaxonomyRoot = new EntityInsertionAdapter<TaxonomyRoot>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `taxonomy_parts_root` (`Id`,`key`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TaxonomyRoot entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getKey());
      }
    };
    // Each SharedSQLiteStatement compiles its DELETE once and lends the same statement to later
    // calls while it is free.
    this.__preparedStmtOfDeleteTaxonomyItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM taxonomy_item_parts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTaxonomyChildren = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM taxonomy_children_parts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTaxonomyRoot = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM taxonomy_parts_root";
        return _query;
      }
    };
  }

  @Override
  public long insertNewTaxonomyItem(final TaxonomyItem taxonomyItem) {
    // Room throws here when this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of the stored row, which for an id of 0 is the newly
      // assigned one. This is the value child rows need as their owner id.
      final long _result = __insertionAdapterOfTaxonomyItem.insertAndReturnId(taxonomyItem);
      // The transaction commits only when it is marked successful before endTransaction. If the
      // insert throws, the finally block ends it without the mark and the insert is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertNewTaxonomyChildren(final TaxonomyChildren taxonomyChildren) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTaxonomyChildren.insertAndReturnId(taxonomyChildren);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertNewTaxonomyRoot(final List<TaxonomyRoot> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per root, in the order of the list. All roots go in one transaction, so
      // a failure part way stores none of them.
      final List<Long> _result = __insertionAdapterOfTaxonomyRoot.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTaxonomyItems() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the outer finally, so it is
    // released even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaxonomyItems.acquire();
    try {
      __db.beginTransaction();
      try {
        // There is no WHERE clause, so every row of the table is removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTaxonomyItems.release(_stmt);
    }
  }

  @Override
  public void deleteTaxonomyChildren() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaxonomyChildren.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTaxonomyChildren.release(_stmt);
    }
  }

  @Override
  public void deleteTaxonomyRoot() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaxonomyRoot.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTaxonomyRoot.release(_stmt);
    }
  }

  @Override
  public List<TaxonomyWithChildrens> getTaxonomy() {
    final String _sql = "SELECT * FROM taxonomy_item_parts";
    // The query comes from Room's pool with no bind arguments and is returned by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The item query and the child query in __readTaxonomyWithChildrens run inside this one
    // transaction, so both see the same data.
    __db.beginTransaction();
    try {
      // Passing true lets Room copy the rows into memory when needed, since the reader walks this
      // cursor twice.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final List<TaxonomyWithChildrens> _result = __readTaxonomyWithChildrens(_cursor);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TaxonomyWithChildrens> getTaxonomyByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // appendPlaceholders adds one ? per id, so three ids give IN (?,?,?). An empty list gives IN
    // (), which SQLite accepts and which matches no rows.
    _stringBuilder.append("SELECT * FROM taxonomy_item_parts WHERE `key` IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // Ids bind from index 1 in list order, matching the placeholders one to one.
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Here the item query and the child query run without an enclosing transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      return __readTaxonomyWithChildrens(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaxonomyRoot> getTaxonomyRoot() {
    final String _sql = "SELECT * FROM taxonomy_parts_root";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false skips the copy, because this cursor is read only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws when the column is missing from the result, rather than reading from a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final List<TaxonomyRoot> _result = new ArrayList<TaxonomyRoot>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaxonomyRoot _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item = new TaxonomyRoot(_tmpId,_tmpKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TaxonomyWithChildrens getTaxonomyById(final String id) {
    final String _sql = "SELECT * FROM taxonomy_item_parts WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final List<TaxonomyWithChildrens> _list = __readTaxonomyWithChildrens(_cursor);
      final TaxonomyWithChildrens _result;
      // When several items share the key, only the first row returned is kept. When none match,
      // the result is null.
      if (!_list.isEmpty()) {
        _result = _list.get(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds results in two passes over the cursor. The first pass maps each item id to an empty
  // list, the child fetch fills those lists, and the second pass builds the items.
  private List<TaxonomyWithChildrens> __readTaxonomyWithChildrens(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfTaxonomyItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxonomyItemId");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    // Keyed by taxonomyItemId. Rows with the same id share one list, so each owner's children are
    // fetched once.
    final HashMap<Long, ArrayList<String>> _collectionChildrens = new HashMap<Long, ArrayList<String>>();
    while (_cursor.moveToNext()) {
      final Long _tmpKey_1;
      _tmpKey_1 = _cursor.getLong(_cursorIndexOfTaxonomyItemId);
      if (!_collectionChildrens.containsKey(_tmpKey_1)) {
        _collectionChildrens.put(_tmpKey_1, new ArrayList<String>());
      }
    }
    // Rewinds to before the first row, so the second loop starts from the beginning again.
    _cursor.moveToPosition(-1);
    // This must run before the second loop, because that loop hands out the filled lists.
    __fetchRelationshiptaxonomyChildrenPartsAsjavaLangString(_collectionChildrens);
    final List<TaxonomyWithChildrens> _result = new ArrayList<TaxonomyWithChildrens>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final TaxonomyWithChildrens _item;
      final TaxonomyItem _tmpTaxonomyItem;
      final long _tmpTaxonomyItemId;
      _tmpTaxonomyItemId = _cursor.getLong(_cursorIndexOfTaxonomyItemId);
      final String _tmpLabel;
      _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
      final String _tmpKey;
      _tmpKey = _cursor.getString(_cursorIndexOfKey);
      _tmpTaxonomyItem = new TaxonomyItem(_tmpTaxonomyItemId,_tmpLabel,_tmpKey);
      final ArrayList<String> _tmpChildrensCollection;
      final Long _tmpKey_2;
      _tmpKey_2 = _cursor.getLong(_cursorIndexOfTaxonomyItemId);
      // Every id met in the first pass has an entry, so an item with no child rows gets an empty
      // list, never null.
      _tmpChildrensCollection = _collectionChildrens.get(_tmpKey_2);
      _item = new TaxonomyWithChildrens(_tmpTaxonomyItem,_tmpChildrensCollection);
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // None of these columns needs a type converter.
    return Collections.emptyList();
  }

  private void __fetchRelationshiptaxonomyChildrenPartsAsjavaLangString(
      @NonNull final HashMap<Long, ArrayList<String>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // With no ids there is nothing to fetch, so no query is issued.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more ids than SQLite bind parameters allowed, recursiveFetchHashMap splits
    // the map into smaller maps and calls this method on each. The child keys end up in the
    // caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshiptaxonomyChildrenPartsAsjavaLangString(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // children is selected first, so it is read from column 0. The owner column's index is looked
    // up by name below.
    _stringBuilder.append("SELECT `children`,`taxonomyChildrenOwnerId` FROM `taxonomy_children_parts` WHERE `taxonomyChildrenOwnerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind in key-set order, one per placeholder. For example, ids {4, 9} give IN (?,?) bound
    // to 4 and 9.
    for (Long _item : __mapKeySet) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "taxonomyChildrenOwnerId");
      // Without an owner column, child rows cannot be matched to items, so every list is left
      // empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<String> _tmpRelation = _map.get(_tmpKey);
        // A child row whose owner is not in the map is skipped. Child keys are added in the order
        // the query returns them.
        if (_tmpRelation != null) {
          final String _item_1;
          _item_1 = _cursor.getString(0);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}

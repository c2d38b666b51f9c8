/*
 * Reads stored value lists from the `value` table. Both queries bind their arguments into a pooled
 * RoomSQLiteQuery, run it, and build each row into a ValueEntity through one shared row reader,
 * which turns the `values` text back into a map through RoomConverters. The cursor and the
 * statement are released in finally blocks on every path.
 */
package com.belviria.infrastructure.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.belviria.infrastructure.db.RoomConverters;
import com.belviria.infrastructure.db.ValueEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ValuesDao_Impl implements ValuesDao {
  private final RoomDatabase __db;

  private final RoomConverters __roomConverters = new RoomConverters();

  public ValuesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  @Nullable
  public ValueEntity getValues(final String field, final int catId, final String key) {
    final String _sql = "SELECT * FROM `value` WHERE `name` = ? AND `category` = ? AND `parent` = ? LIMIT 1";
    // Takes a statement from Room's pool with room for three arguments; the finally block returns
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, field);
    _argIndex = 2;
    _statement.bindLong(_argIndex, catId);
    _argIndex = 3;
    _statement.bindString(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ValueEntity> _result = __readValueEntities(_cursor);
      // No match gives null rather than an exception; LIMIT 1 keeps at most one row even if
      // several share field, category and parent.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ValueEntity> getValuesForCharacteristics(final int catId, final List<String> fields) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `value` WHERE `category` = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND `name` IN (");
    final int _inputSize = fields.size();
    // One placeholder per field: for fields [make, model] the SQL ends in IN (?,?), _argCount is
    // 3, catId binds at 1, make at 2 and model at 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    _argIndex = 2;
    // Binding starts at 2 because index 1 holds the category; the fields bind in the list's
    // iteration order.
    for (String _item : fields) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every matching row in the order SQLite returns them; no match gives an empty list.
      return __readValueEntities(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<ValueEntity> __readValueEntities(final Cursor _cursor) {
    // Column positions are looked up by name once, before the loop; a missing column throws
    // instead of reading the wrong one.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "values");
    final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
    // Sized to the cursor's row count, since every row is read.
    final List<ValueEntity> _result = new ArrayList<ValueEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final long _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpName = _cursor.getString(_cursorIndexOfName);
      final int _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
      // FormDao_Impl stored this column with fromStringMap; toStringMap turns it back into the
      // map.
      final Map<String, String> _tmpValues = __roomConverters.toStringMap(_cursor.getString(_cursorIndexOfValues));
      final String _tmpParent = _cursor.getString(_cursorIndexOfParent);
      _result.add(new ValueEntity(_tmpId, _tmpName, _tmpCategory, _tmpValues, _tmpParent));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

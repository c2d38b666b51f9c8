/*
 * Runs the survey_ids queries on a RoomDatabase. Each SurveyIdEntity is stored as its id, its t
 * value and its triggers list, the last turned into a string by TriggersTypeConverter and back
 * again on reading. The list insert and the list delete each run inside one transaction, so a
 * batch is written whole or not at all; the fetch reads every row through a pooled statement
 * released with its cursor.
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

import com.syletia.laquesis.data.local.entities.SurveyIdEntity;
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity;
import com.syletia.laquesis.data.local.mappers.TriggersTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SurveyIdDao_Impl implements SurveyIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurveyIdEntity> __insertionAdapterOfSurveyIdEntity;

  private final EntityDeletionOrUpdateAdapter<SurveyIdEntity> __deletionAdapterOfSurveyIdEntity;

  public SurveyIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyIdEntity = new EntityInsertionAdapter<SurveyIdEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind positions follow this column list: id 1, t 2, triggers 3.
        return "INSERT OR REPLACE INTO `survey_ids` (`id`,`t`,`triggers`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyIdEntity value) {
        // Each nullable value, including a null converter result, is bound with bindNull rather
        // than bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        final String _tmp;
        _tmp = TriggersTypeConverter.listToString(value.getTriggers());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSurveyIdEntity = new EntityDeletionOrUpdateAdapter<SurveyIdEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; t and triggers of the given entity are not read.
        return "DELETE FROM `survey_ids` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyIdEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public long[] insertSurveyIdList(final List<SurveyIdEntity> surveyIdList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one row id per entity in the list's order; an empty list gives an empty array.
      final long[] _result = __insertionAdapterOfSurveyIdEntity.insertAndReturnIdsArray(surveyIdList);
      // If any insert in the batch throws, this line is skipped and endTransaction rolls back
      // every row of the list.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSurveyIdList(final List<SurveyIdEntity> surveyIdList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Counts only rows actually deleted, so ids with no stored row add zero and the total can be
      // smaller than the list size.
      final int _total = __deletionAdapterOfSurveyIdEntity.handleMultiple(surveyIdList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SurveyIdEntity> fetchSurveyIdList() {
    final String _sql = "SELECT * FROM survey_ids";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in SELECT * does not matter, and a missing one
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfTriggers = CursorUtil.getColumnIndexOrThrow(_cursor, "triggers");
      final List<SurveyIdEntity> _result = new ArrayList<SurveyIdEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyIdEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final List<TriggersLocalEntity> _tmpTriggers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTriggers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTriggers);
        }
        // A NULL triggers column reaches the converter as null; the list it gives back is whatever
        // the converter returns for null.
        _tmpTriggers = TriggersTypeConverter.stringToList(_tmp);
        _item = new SurveyIdEntity(_tmpId,_tmpTime,_tmpTriggers);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Run in finally, so the cursor closes and the pooled statement is released even when a row
      // fails to read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * TriggersTypeConverter is called as a static method, so no converter has to be supplied to the
   * database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

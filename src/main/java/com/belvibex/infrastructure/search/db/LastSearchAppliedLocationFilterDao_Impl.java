/*
 * Room's implementation of the location-label DAO holds the database and declares no type
 * converters, because the interface has no queries.
 */
package com.belvibex.infrastructure.search.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class LastSearchAppliedLocationFilterDao_Impl implements LastSearchAppliedLocationFilterDao {
  private final RoomDatabase __db;

  public LastSearchAppliedLocationFilterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

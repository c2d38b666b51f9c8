package com.belvibex.infrastructure.search.db

import androidx.room.Dao

/**
 * Access to `last_search_location_name`; nothing reads or writes the labels through it yet.
 */
@Dao
internal interface LastSearchAppliedLocationFilterDao

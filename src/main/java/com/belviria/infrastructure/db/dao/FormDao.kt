package com.belviria.infrastructure.db.dao

import androidx.room.Dao

/**
 * A DAO of PostDatabase that nothing in the app queries yet.
 */
@Dao
interface FormDao

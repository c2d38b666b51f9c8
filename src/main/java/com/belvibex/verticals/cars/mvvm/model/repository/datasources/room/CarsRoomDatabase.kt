package com.belvibex.verticals.cars.mvvm.model.repository.datasources.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryCache

/**
 * Opens a Room database once per name and returns the same instance afterwards.
 */
class CarsRoomDatabase(
    private val context: Context,
    private val repositoryCache: RepositoryCache
) {

    fun <T : RoomDatabase> getRoomDatabase(databaseClass: Class<T>, name: String): T =
        repositoryCache.getOrCreate("room:$name") {
            Room.databaseBuilder(context, databaseClass, name).build()
        }
}

/*
 * Interface through which a CarsModel reaches its data sources: the four getters return the
 * preference store, the Room opener and the Retrofit helpers for the Cars and Google endpoints,
 * each of which caches what it builds in RepositoryCache.
 */
package com.belvibex.verticals.cars.mvvm.model.repository;

import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.CarsRetrofit;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.GoogleRetrofit;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.room.CarsRoomDatabase;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences;

/**
 * The data sources a model reaches: shared preferences, Room databases and Retrofit services.
 */
public interface RepositoryManager {

    CarsSharedPreferences getCarsSharedPreferences();

    CarsRoomDatabase getCarsRoomDatabase();

    CarsRetrofit getCarsRetrofit();

    GoogleRetrofit getGoogleRetrofit();
}

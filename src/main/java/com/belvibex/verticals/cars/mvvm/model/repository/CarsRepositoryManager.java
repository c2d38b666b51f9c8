/*
 * Holds four data-source objects handed in at construction and returns them unchanged through the
 * RepositoryManager getters, so every model sharing this manager reaches the same preference
 * store, Room opener and two Retrofit helpers. Nothing is created or cached in this class; that
 * happens inside the data-source classes themselves.
 */
package com.belvibex.verticals.cars.mvvm.model.repository;

import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.CarsRetrofit;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.GoogleRetrofit;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.room.CarsRoomDatabase;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences;

/**
 * Holds the data sources given by RepositoryModule.
 */
public class CarsRepositoryManager implements RepositoryManager {

    /**
     * Final fields, so the sources cannot be swapped after construction.
     */
    private final CarsSharedPreferences carsSharedPreferences;
    private final CarsRoomDatabase carsRoomDatabase;
    private final CarsRetrofit carsRetrofit;
    private final GoogleRetrofit googleRetrofit;

    /**
     * Arguments are stored as given, without null checks, so a null passed here is returned later
     * by its getter.
     */
    public CarsRepositoryManager(CarsSharedPreferences carsSharedPreferences,
                                 CarsRoomDatabase carsRoomDatabase,
                                 CarsRetrofit carsRetrofit,
                                 GoogleRetrofit googleRetrofit) {
        this.carsSharedPreferences = carsSharedPreferences;
        this.carsRoomDatabase = carsRoomDatabase;
        this.carsRetrofit = carsRetrofit;
        this.googleRetrofit = googleRetrofit;
    }

    @Override
    public CarsSharedPreferences getCarsSharedPreferences() {
        return carsSharedPreferences;
    }

    @Override
    public CarsRoomDatabase getCarsRoomDatabase() {
        return carsRoomDatabase;
    }

    @Override
    public CarsRetrofit getCarsRetrofit() {
        return carsRetrofit;
    }

    @Override
    public GoogleRetrofit getGoogleRetrofit() {
        return googleRetrofit;
    }
}

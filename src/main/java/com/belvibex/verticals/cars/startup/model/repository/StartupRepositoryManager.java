/*
 * Gives the startup models a repository manager that holds the shared preferences, the Room
 * database and both Retrofit clients, with no behavior added to CarsRepositoryManager.
 */
package com.belvibex.verticals.cars.startup.model.repository;

import com.belvibex.verticals.cars.mvvm.model.repository.CarsRepositoryManager;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.CarsRetrofit;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.GoogleRetrofit;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.room.CarsRoomDatabase;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences;

import javax.inject.Inject;

/**
 * The repository manager of the startup models.
 */
public class StartupRepositoryManager extends CarsRepositoryManager {

    /**
     * Dagger builds this from four injectable sources; the class carries no scope annotation, so
     * each request gets a new manager.
     */
    @Inject
    public StartupRepositoryManager(CarsSharedPreferences carsSharedPreferences,
                                    CarsRoomDatabase carsRoomDatabase,
                                    CarsRetrofit carsRetrofit,
                                    GoogleRetrofit googleRetrofit) {
        super(carsSharedPreferences, carsRoomDatabase, carsRetrofit, googleRetrofit);
    }
}

/*
 * Persists one search in the "search" shared-preferences file and reads it back as an Observable.
 * updateSearch writes the id and every field value as flat key-value pairs, clearSearch wipes the
 * file, and getSearch emits nothing until an id has been stored.
 */
package com.priridor.cars.ad.search.model.repository;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences;
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.utils.SharedPreferencesOperations;
import com.priridor.cars.ad.search.entity.SearchEntity;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class SearchRepository {

    private static final String SHARED_PREFERENCES_NAME = "search";

    private final CarsSharedPreferences carsSharedPreferences;

    @Inject
    public SearchRepository(@NonNull RepositoryManager repositoryManager) {
        this.carsSharedPreferences = repositoryManager.getCarsSharedPreferences();
    }

    public void clearSearch() {
        clearPreferences();
    }

    private void clearPreferences() {
        getSharedPreferencesOperations().clear();
    }

    public void updateSearch(@NonNull SearchEntity searchEntity) {
        saveIntoPreferences(searchEntity);
    }

    private void saveIntoPreferences(SearchEntity searchEntity) {
        SharedPreferencesOperations sharedPreferencesOperations = getSharedPreferencesOperations();
        // Field keys share the file with "id", so a field keyed "id" writes to the same entry;
        // nothing is removed here, so keys absent from this entity keep their earlier values.
        sharedPreferencesOperations.put("id", searchEntity.id);

        Set<Map.Entry<String, ParameterField>> fields = searchEntity.fields.entrySet();
        for (Map.Entry<String, ParameterField> field : fields) {
            sharedPreferencesOperations.put(field.getKey(), field.getValue().value);
        }
    }

    @NonNull
    public Observable<SearchEntity> getSearch() {
        return loadFromPreferences();
    }

    private Observable<SearchEntity> loadFromPreferences() {
        final SharedPreferencesOperations preferencesOperations = getSharedPreferencesOperations();

        // The presence check runs when getSearch is called, while the read itself waits for
        // subscription through fromCallable.
        if (!preferencesOperations.containsKey("id")) {
            return Observable.empty();
        }
        return Observable.fromCallable((Callable<SearchEntity>) () -> readSearch(preferencesOperations));
    }

    @SuppressLint("CheckResult")
    private static SearchEntity readSearch(SharedPreferencesOperations sharedPrefs) {
        String id = sharedPrefs.get("id", "");

        // Only the "category_id" field is rebuilt; other stored field values are not put back into
        // the entity.
        LinkedHashMap<String, ParameterField> fields = new LinkedHashMap<>();

        ParameterField categoryParamField =
            new ParameterField("category_id", "", "");
        // A missing key yields the default passed to get.
        categoryParamField.setValue(sharedPrefs.get(categoryParamField.key, ""));
        fields.put("category_id", categoryParamField);

        return new SearchEntity(id, fields);
    }

    @NonNull
    private SharedPreferencesOperations getSharedPreferencesOperations() {
        // Each call asks for the operations object of the same named file, so every method here
        // acts on one store.
        return carsSharedPreferences.getSharedPreferencesOperations(SHARED_PREFERENCES_NAME);
    }
}

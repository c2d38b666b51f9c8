/*
 * Holds the current car search for one search scope. load reads the stored search and falls back
 * to a new search whose only field is an empty category. update stores a search and then pushes it
 * to a subject. listen joins the two, emitting the loaded search followed by each later update.
 */
package com.priridor.cars.ad.search.model;

import androidx.annotation.NonNull;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.cars.mvvm.model.CarsModel;
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.belvibex.verticals.cars.startup.di.scopes.SearchScope;
import com.priridor.cars.ad.search.entity.SearchEntity;
import com.priridor.cars.ad.search.model.repository.SearchRepository;

import java.util.LinkedHashMap;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The current search: the stored one (or a new one with no category yet), then every search
 * saved through {@link #update(SearchEntity)}.
 */
@SearchScope
public class SearchModel implements CarsModel {

    private final SearchRepository searchRepository;
    private final PublishSubject<SearchEntity> updates = PublishSubject.create();

    @Inject
    public SearchModel(SearchRepository searchRepository) {
        this.searchRepository = searchRepository;
    }

    @Override
    public RepositoryManager getRepositoryManager() {
        return null;
    }

    @NonNull
    public Observable<SearchEntity> load() {
        // defaultIfEmpty only steps in when the repository completes without emitting; any stored
        // search passes through unchanged.
        return searchRepository.getSearch().defaultIfEmpty(newSearch());
    }

    @NonNull
    public Observable<SearchEntity> listen() {
        // Inside replay the subject is already subscribed while load runs, but concatWith reads
        // pendingUpdates only after load completes. With a buffer of one, if update(A) and then
        // update(B) happen during loading, listen emits the loaded search, then B, then every
        // later update.
        return updates.replay(pendingUpdates -> load().concatWith(pendingUpdates), 1);
    }

    public void update(@NonNull SearchEntity searchEntity) {
        searchRepository.updateSearch(searchEntity);
        updates.onNext(searchEntity);
    }

    private static SearchEntity newSearch() {
        LinkedHashMap<String, ParameterField> fields = new LinkedHashMap<>();
        ParameterField categoryParamField = new ParameterField("category_id", "", "");
        categoryParamField.setValue("");
        fields.put("category_id", categoryParamField);
        return new SearchEntity(fields);
    }
}

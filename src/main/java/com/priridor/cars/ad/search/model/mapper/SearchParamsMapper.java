/*
 * Flattens a search's parameter fields into a plain key-to-value string map, taking each field's
 * key and its value string.
 */
package com.priridor.cars.ad.search.model.mapper;

import android.annotation.SuppressLint;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.priridor.cars.ad.search.entity.SearchEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SearchParamsMapper {

    @Inject
    public SearchParamsMapper() {}

    @SuppressLint("CheckResult")
    public Map<String, String> getParams(SearchEntity searchEntity) {
        Map<String, String> mapOfParams = new HashMap<>();

        // fromIterable with no scheduler emits on the calling thread, so forEach fills the map
        // before the return; the result has one entry per key, since the source is itself a map.
        Observable.fromIterable(searchEntity.fields.entrySet())
                  .forEach(entry -> putParam(mapOfParams, entry))
                  .dispose();

        return mapOfParams;
    }

    private void putParam(Map<String, String> mapOfParams, Map.Entry<String, ParameterField> entry) {
        mapOfParams.put(entry.getKey(), entry.getValue().value);
    }
}

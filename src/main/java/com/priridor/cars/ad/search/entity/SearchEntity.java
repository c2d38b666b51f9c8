/*
 * Holds one search as an id plus a map of parameter fields keyed by field id. Two entities are
 * equal when their ids match and both maps have the same keys with equal values. The hash uses
 * only the id, which keeps it consistent with that rule.
 */
package com.priridor.cars.ad.search.entity;

import androidx.annotation.NonNull;

import com.belvibex.verticals.base.data.fields.ParameterField;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class SearchEntity {

    public final String id;

    public final HashMap<String, ParameterField> fields;

    /**
     * Gives the entity a fresh random UUID string as its id, so two entities built this way almost
     * surely differ in id and are not equal even with identical fields.
     */
    public SearchEntity(@NonNull HashMap<String, ParameterField> fields) {
        this(UUID.randomUUID().toString(), fields);
    }

    public SearchEntity(@NonNull String id, @NonNull HashMap<String, ParameterField> fields) {
        this.id = id;
        // The caller's map is kept by reference, not copied, so later changes through either
        // reference are seen by both.
        this.fields = fields;
    }

    public void addSearchField(String fieldId, ParameterField parameterField) {
        // An empty field id is dropped silently; a null one throws NullPointerException on
        // isEmpty.
        if (!fieldId.isEmpty()) {
            fields.put(fieldId, parameterField);
        }
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchEntity searchEntity = (SearchEntity) o;

        // Differing key sets already mean unequal; the loop below then compares values for keys
        // found in both maps.
        boolean fieldHasChanged = !fields.keySet().equals(searchEntity.fields.keySet());

        for (String key : fields.keySet()) {
            if (fields.containsKey(key) && searchEntity.fields.containsKey(key)) {
                // Two null values count as equal; a null on one side only, or values whose equals
                // returns false, marks a change. For example, model null on both sides matches,
                // but model "x3" against null does not.
                if (fields.get(key).value == null && searchEntity.fields.get(key).value == null) {
                    continue;
                }
                if (fields.get(key).value == null
                        || !fields.get(key).value.equals(searchEntity.fields.get(key).value)) {
                    fieldHasChanged = true;
                }
            }
        }

        return id.equals(searchEntity.id) && !fieldHasChanged;
    }

    public HashMap<String, ParameterField> getDependentField(String id, ParameterField parameterField) {

        // Keeps the fields whose parentId equals the given field's key, in the backing HashMap's
        // iteration order; every stored field needs a non-null parentId, since equals is called on
        // it.
        HashMap<String, ParameterField> fieldsMap = new LinkedHashMap<>();
        for (Map.Entry<String, ParameterField> entry : fields.entrySet()) {
            if (entry.getValue().parentId.equals(parameterField.key)) {
                fieldsMap.put(entry.getKey(), entry.getValue());
            }
        }

        return fieldsMap;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "SearchEntity{" +
                "id='" + id + '\'' +
                ", fields=" + fields +
                '}';
    }
}

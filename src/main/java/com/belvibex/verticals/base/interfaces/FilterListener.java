package com.belvibex.verticals.base.interfaces;

import com.belvibex.verticals.base.data.fields.ParameterField;

import java.util.HashMap;

/**
 * The host of a search form: receives the filter the user submitted, keyed by URL key.
 */
public interface FilterListener {

    void onFilterSelected(HashMap<String, ParameterField> params);
}

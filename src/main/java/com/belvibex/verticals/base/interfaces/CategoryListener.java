package com.belvibex.verticals.base.interfaces;

import com.belvibex.verticals.base.data.fields.ParameterField;

/**
 * A search form that takes a parameter field chosen elsewhere (a dialog or picker), and is told
 * when the parameter definitions it builds on are ready or failed to load.
 */
public interface CategoryListener {

    void setParameterField(ParameterField field);

    default void onParametersReady() {
    }

    default void onParametersError(String message) {
    }
}

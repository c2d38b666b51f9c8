/*
 * Defines the common contract of the form widgets that edit a ParameterField. It covers setting
 * and reading the value, validation and its error, messages, visibility, read-only mode, clearing,
 * and the names of the fields that depend on this one. Callers can also reach the widget's main
 * view and attach a tracker through it.
 */
package com.belvibex.verticals.base.widgets.v2;

import android.view.View;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;

import java.util.ArrayList;

/**
 * A widget of the search and posting forms that edits one {@link ParameterField}: its value, its
 * state (error, message, read-only, visible) and the fields that depend on it.
 */
public interface CarsBaseWidget {

    boolean validate();

    void hide();

    void show();

    boolean isError();

    String getError();

    void setTitleVisible(boolean visible);

    void setValue(String value);

    String getValue();

    void setDefaultValue();

    void clear();

    void reaplyMarkState();

    void showError(String message);

    void showMessage(String message);

    void touchDependentFields();

    boolean isCollapsedInHomepage();

    void setReadOnly(boolean readOnly);

    ParameterField getParameterField();

    void setParameterField(ParameterField parameterField);

    /**
     * Dependent fields are kept by name, as strings; getDependentFields returns those names as an
     * ArrayList.
     */
    void addDependentField(String dependentField);

    ArrayList<String> getDependentFields();

    /**
     * Takes the callback type that the input widgets of CarsInputBase use for their dependent
     * fields.
     */
    void setDependentFieldsInterface(CarsInputBase.DependentFieldsInterface dependentFieldsInterface);

    void setIsClearable(boolean isClearable);

    void onClearBtnClick();

    void setMandatoryVisibilityEnabled(boolean enabled);

    void setMandatoryVisibilityEnabledWithoutRefresh(boolean enabled);

    void setCarsTracker(CarsTracker carsTracker);

    View getMainView();

    void setDisableShifting(boolean disableShifting);
}

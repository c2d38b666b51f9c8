package com.belvibex.verticals.cars.quotes.presentation.form;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.SearchParameterFieldSortComparator;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.forms.CarsAccordionController;
import com.belvibex.verticals.base.logic.forms.DependantParametersController;
import com.belvibex.verticals.base.logic.search.SearchFieldFactory;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.forms.FormSection;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.otomoto.R;

/**
 * The price quote form: the quotation fields as search widgets in one section per quote group,
 * keyed by their quotation keys (the keys of the request and of the server's form errors).
 */
public class QuoteFormView extends DependantParametersController {
    private final ParametersController parametersController;
    private final CategoriesController categoriesController;
    private final CarsAccordionController accordionController;
    private final CarsNetworkFacade carsNetworkFacade;
    private final Map<String, CarsBaseWidget> inputsByQuotationKey = new HashMap<>();
    private SearchFieldFactory fieldFactory;

    @Inject
    public QuoteFormView(ParametersController parametersController, CategoriesController categoriesController,
                         CarsAccordionController accordionController, CarsNetworkFacade carsNetworkFacade) {
        this.parametersController = parametersController;
        this.categoriesController = categoriesController;
        this.accordionController = accordionController;
        this.carsNetworkFacade = carsNetworkFacade;
    }

    /**
     * The quote form shows no live count, so a cleared or changed input tells no one: the fragment
     * reads the inputs when the quote is asked for (saveState).
     */
    public void init(View parentView, Fragment fragment, Activity activity, CarsTracker carsTracker) {
        CarsInputBase.OnClearListener onClear = () -> { };
        CarsInputBase.OnChangeListener onChange = () -> { };
        CarsInputBase.OnStateChangedListener onStateChange = (field, nextState) -> { };
        super.init(parentView, fragment, activity, onClear, onChange, null, onStateChange, carsTracker);
        fieldFactory = new SearchFieldFactory(fragment, carsTracker, onStateChange, onClear, onChange);
    }

    public void setFields(List<ParameterField> fields) {
        inputsByQuotationKey.clear();
        buildForm(new ArrayList<>(fields), null);
    }

    public void openAllGroups() {
        ViewGroup container = parentView.findViewById(R.id.formContainer);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof FormSection) {
                ((FormSection) container.getChildAt(i)).open();
            }
        }
    }

    /**
     * Writes the fields the inputs edit back into params, by quotation key.
     */
    @Override
    public void saveState(Map<String, ParameterField> params) {
        Map<String, ParameterField> byKey = new LinkedHashMap<>();
        super.saveState(byKey);
        for (ParameterField field : byKey.values()) {
            params.put(field.getQuotationKey(), field);
        }
    }

    /**
     * Shows each error (by quotation key) on its field's input.
     */
    public void setErrors(Map<String, String> errors) {
        for (Map.Entry<String, String> error : errors.entrySet()) {
            CarsBaseWidget input = inputsByQuotationKey.get(error.getKey());
            if (input != null) {
                input.showError(error.getValue());
            }
        }
    }

    @Override
    public CarsBaseWidget getInputForParameterField(ParameterField parameterField) {
        CarsBaseWidget input = fieldFactory.getNewField(parameterField);
        inputsByQuotationKey.put(parameterField.getQuotationKey(), input);
        return input;
    }

    @Override
    public ParameterField prepareField(ParameterField expectedParams) {
        return expectedParams;
    }

    @Override
    public int getRequiredFieldsNumber() {
        return 0;
    }

    @Override
    public boolean isPostAd() {
        return false;
    }

    @Override
    public Comparator<ParameterField> getComparator() {
        return new SearchParameterFieldSortComparator();
    }

    @Override
    public CategoriesController getCategoriesController() {
        return categoriesController;
    }

    @Override
    public int getCurrencyFieldGroup() {
        return parametersController.getPrimaryGroupId();
    }

    @Override
    public int getFreeTextFieldGroup() {
        return parametersController.getSecondaryGroupId();
    }

    @Override
    public boolean showMandatory() {
        return false;
    }

    @Override
    public CarsAccordionController getAccordionController() {
        return accordionController;
    }

    @Override
    public String getAccordionKey() {
        return "quotes";
    }

    @Override
    public boolean isQuoteAd() {
        return true;
    }

    @Override
    public CarsNetworkFacade getCarsNetworkFacade() {
        return carsNetworkFacade;
    }

    @Override
    public ParametersController getParametersController() {
        return parametersController;
    }
}

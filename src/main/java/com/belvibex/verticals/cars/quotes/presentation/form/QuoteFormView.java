package com.belvibex.verticals.cars.quotes.presentation.form;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.forms.CarsAccordionController;
import com.belvibex.verticals.base.logic.search.SearchDependantParametersController;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.forms.FormSection;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.otomoto.R;

/**
 * The price quote form: the search form's widgets and settings over the quotation fields, in one
 * section per quote group (named as the parameters name it), keyed by their quotation keys (the
 * keys of the request and of the server's form errors).
 */
public class QuoteFormView extends SearchDependantParametersController {
    private final Map<String, CarsBaseWidget> inputsByQuotationKey = new HashMap<>();

    @Inject
    public QuoteFormView(ParametersController parametersController, CategoriesController categoriesController,
                         CarsAccordionController accordionController, CarsNetworkFacade carsNetworkFacade) {
        super(parametersController, categoriesController, accordionController, carsNetworkFacade);
    }

    /**
     * The quote form shows no live count, so a cleared or changed input tells no one: the fragment
     * reads the inputs when the quote is asked for (saveState).
     */
    public void init(View parentView, Fragment fragment, Activity activity, CarsTracker carsTracker) {
        super.init(parentView, fragment, activity, () -> { }, () -> { }, null, (field, nextState) -> { }, carsTracker);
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
        CarsBaseWidget input = super.getInputForParameterField(parameterField);
        inputsByQuotationKey.put(parameterField.getQuotationKey(), input);
        return input;
    }

    /**
     * Every quotation field shows: none is folded away as the home search folds fields outside its
     * simplified groups.
     */
    @Override
    public ParameterField prepareField(ParameterField expectedParams) {
        return expectedParams;
    }

    /**
     * Quote groups keep the names the parameters give them (the search names group 0 its main filters).
     */
    @Override
    public String getGroupName(Integer groupId) {
        String name = getParametersController().getGroupName(groupId);
        return name != null ? name : "";
    }

    @Override
    public String getAccordionKey() {
        return "quotes";
    }

    @Override
    public boolean isQuoteAd() {
        return true;
    }
}

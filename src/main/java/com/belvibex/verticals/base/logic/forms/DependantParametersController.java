package com.belvibex.verticals.base.logic.forms;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.data.parameters.Value;
import com.belvibex.verticals.base.data.parameters.ValueValues;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.widgets.forms.FormSection;
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase;
import com.belvibex.verticals.base.widgets.inputs.FormField;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.otomoto.R;

/**
 * Builds the dynamic form of a category's parameters into the view's formContainer: one widget
 * per field that passes the form field filter, sorted by the subclass comparator and grouped into
 * accordion blocks by parameter group. The widgets edit the ParameterField objects they were given,
 * keyed by URL key. Fields collapsed in the home page stay hidden until showCollapsedFields.
 */
public abstract class DependantParametersController {

    /** The view of a built form field was laid out (the segments tooltip anchors on it). */
    public interface AttachTooltip {
        void attach(View view);
    }

    /** The user asked for the collapsed fields. */
    public interface OnExpandSimplifiedSearchInterface {
        void onExpand();
    }

    /** The free-text input changed. */
    public interface AfterFreeTextChangedInterface {
        void freeTextChanged();
    }

    /** Which fields the form shows. */
    public interface FormFieldFilter {
        boolean accept(ParameterField field);
    }

    protected Activity activity;
    protected Fragment fragment;
    protected View parentView;
    protected CarsInputBase.OnClearListener onClearListener;
    protected CarsInputBase.OnChangeListener onChangeListener;
    protected OnExpandSimplifiedSearchInterface onExpandListener;
    protected CarsInputBase.OnStateChangedListener onStateChangeListener;
    protected CarsTracker carsTracker;
    protected String categoryId;

    private final LinkedHashMap<String, CarsBaseWidget> inputs = new LinkedHashMap<>();
    private FormFieldFilter formFieldFilter = field -> true;
    private boolean collapsedFieldsShown;

    public abstract int getRequiredFieldsNumber();

    public abstract boolean isPostAd();

    public abstract Comparator<ParameterField> getComparator();

    public abstract CategoriesController getCategoriesController();

    public abstract int getCurrencyFieldGroup();

    public abstract int getFreeTextFieldGroup();

    public abstract boolean showMandatory();

    public abstract CarsBaseWidget getInputForParameterField(ParameterField parameterField);

    public abstract ParameterField prepareField(ParameterField expectedParams);

    public abstract CarsAccordionController getAccordionController();

    public abstract String getAccordionKey();

    public abstract boolean isQuoteAd();

    public abstract CarsNetworkFacade getCarsNetworkFacade();

    public abstract ParametersController getParametersController();

    public void init(View parentView, Fragment fragment, Activity activity,
                     CarsInputBase.OnClearListener onClearListener,
                     CarsInputBase.OnChangeListener onChangeListener,
                     OnExpandSimplifiedSearchInterface onExpandListener,
                     CarsInputBase.OnStateChangedListener onStateChangeListener,
                     CarsTracker carsTracker) {
        this.parentView = parentView;
        this.fragment = fragment;
        this.activity = activity;
        this.onClearListener = onClearListener;
        this.onChangeListener = onChangeListener;
        this.onExpandListener = onExpandListener;
        this.onStateChangeListener = onStateChangeListener;
        this.carsTracker = carsTracker;
    }

    public void setFormFieldFilter(FormFieldFilter formFieldFilter) {
        this.formFieldFilter = formFieldFilter;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The name of a parameter group from the downloaded definitions; "" when unknown.
     */
    public String getGroupName(Integer groupId) {
        String name = getParametersController().getGroupName(groupId);
        return name != null ? name : "";
    }

    /**
     * Replaces the form with one built from the schema. The tooltip callback gets the view of the
     * first field built.
     */
    public void buildForm(ArrayList<ParameterField> schema, AttachTooltip callback) {
        ViewGroup container = parentView.findViewById(R.id.formContainer);
        container.removeAllViews();
        inputs.clear();
        getAccordionController().clear();

        ArrayList<ParameterField> fields = new ArrayList<>();
        for (ParameterField field : schema) {
            if (field != null && field.isVisible && formFieldFilter.accept(field)) {
                fields.add(prepareField(field));
            }
        }
        Collections.sort(fields, getComparator());

        for (ParameterField field : fields) {
            CarsBaseWidget input = getInputForParameterField(field);
            input.setParameterField(field);
            input.setCarsTracker(carsTracker);
            String label = getGroupName(field.groupId);
            FormSection block = getAccordionController().getAccordionBlockByLabel(label);
            if (block == null) {
                block = getAccordionController().getOrCreateAccordionBlock(activity, label);
                container.addView(block);
            }
            block.addView(input.getMainView(), block.isEmpty());
            if (field.collapsedInHomepage && !collapsedFieldsShown) {
                input.hide();
            }
            if (callback != null && inputs.isEmpty()) {
                callback.attach(input.getMainView());
            }
            inputs.put(field.getKey(false), input);
        }
        // A field with a parent (the model of a make) lists the values of the parent's picks.
        for (ParameterField field : fields) {
            for (ParameterField parent : fields) {
                if (parent.key != null && parent.key.equals(field.parentId)) {
                    CarsBaseWidget parentInput = inputs.get(parent.getKey(false));
                    parentInput.addDependentField(field.getKey(false));
                    parentInput.setDependentFieldsInterface(this::touchDependentField);
                    touchDependentField(parent, field.getKey(false));
                }
            }
        }
    }

    /**
     * The parent's picks changed: the dependent input lists only their values (all of them when
     * nothing is picked), and a picked value not among them is cleared.
     */
    private void touchDependentField(ParameterField parent, String key) {
        CarsBaseWidget input = inputs.get(key);
        if (input == null || !(input.getParameterField() instanceof ValueParameterField)) {
            return;
        }
        ValueParameterField field = (ValueParameterField) input.getParameterField();
        List<String> picked = picked(parent);
        for (Value all : getParametersController().getValues()) {
            if (all.keys.contains(field.key) && all.forParents != null) {
                ValueValues shown = new ValueValues();
                shown.icons = all.values.icons;
                shown.forParents = all.forParents;
                for (String code : all.values.keys) {
                    ArrayList<String> parents = all.forParents.get(code);
                    if (picked.isEmpty() || parents == null || !Collections.disjoint(parents, picked)) {
                        shown.keys.add(code);
                        shown.vals.put(code, all.values.vals.get(code));
                    }
                }
                field.values = shown;
                if (!shown.keys.containsAll(picked(field))) {
                    input.onClearBtnClick();
                }
                return;
            }
        }
    }

    /** The codes picked in a value field ("" stands for none). */
    private static List<String> picked(ParameterField field) {
        List<String> picked = new ArrayList<>();
        if (field instanceof ValueParameterField) {
            picked.addAll(((ValueParameterField) field).value);
            picked.removeAll(Collections.singleton(""));
        }
        return picked;
    }

    /**
     * Shows the fields collapsed in the home page, and tells the expand listener.
     */
    public void showCollapsedFields() {
        collapsedFieldsShown = true;
        for (CarsBaseWidget input : inputs.values()) {
            if (input.isCollapsedInHomepage()) {
                input.show();
            }
        }
        if (onExpandListener != null) {
            onExpandListener.onExpand();
        }
    }

    /**
     * The input of the field with the key, or null when the form has none.
     */
    public FormField getFormField(String key) {
        final CarsBaseWidget input = inputs.get(key);
        if (input == null) {
            return null;
        }
        return new FormField() {
            @Override
            public ParameterField getParameterField() {
                return input.getParameterField();
            }

            @Override
            public void setVisibility(int visibility) {
                if (visibility == View.VISIBLE) {
                    input.show();
                } else {
                    input.hide();
                }
            }
        };
    }

    /**
     * Puts the field into its input, if the form has one; with touchDependants the inputs that
     * depend on it are refreshed too.
     */
    public void setField(ParameterField field, boolean touchDependants) {
        CarsBaseWidget input = inputs.get(field.getKey(false));
        if (input != null) {
            input.setParameterField(field);
            if (touchDependants) {
                input.touchDependentFields();
            }
        }
    }

    /**
     * True when any field the form shows has a value.
     */
    public boolean isThereAnyValueFilled(Map<String, ParameterField> params) {
        for (ParameterField field : params.values()) {
            if (field != null && formFieldFilter.accept(field) && !TextUtils.isEmpty(field.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the fields the inputs edit back into params, by key.
     */
    public void saveState(Map<String, ParameterField> params) {
        for (Map.Entry<String, CarsBaseWidget> entry : inputs.entrySet()) {
            ParameterField field = entry.getValue().getParameterField();
            if (field != null) {
                params.put(entry.getKey(), field);
            }
        }
    }

    /**
     * The currency follows the category: a currency chosen for another category is cleared.
     */
    public void setCurrencyForCategory(String categoryId) {
        CarsBaseWidget currency = inputs.get("currency");
        if (currency != null && this.categoryId != null && !this.categoryId.equals(categoryId)) {
            currency.clear();
        }
    }

    /**
     * Stops the currency input from recounting the ads while the form is rebuilt.
     */
    public void clearListenerForCurrency() {
        CarsBaseWidget currency = inputs.get("currency");
        if (currency instanceof CarsInputBase) {
            ((CarsInputBase) currency).setOnChangeListener(null);
        }
    }

    /**
     * The currency input is shown only when there is more than one currency to pick, and a change
     * recounts the ads.
     */
    public void prepareCurrencyField(String categoryId, ParametersController parametersController) {
        CarsBaseWidget currency = inputs.get("currency");
        if (currency == null) {
            return;
        }
        if (parametersController.getCurrencies() != null && parametersController.getCurrencies().size() > 1) {
            currency.show();
        } else {
            currency.hide();
        }
        if (currency instanceof CarsInputBase) {
            ((CarsInputBase) currency).setOnChangeListener(onChangeListener);
        }
    }

    /**
     * A change of the free text ("q") input is passed to the callback.
     */
    public void prepareFreeTextField(AfterFreeTextChangedInterface callback, Map<String, ParameterField> params, Category category) {
        CarsBaseWidget freeText = inputs.get("q");
        if (freeText instanceof CarsInputBase) {
            ((CarsInputBase) freeText).setOnChangeListener(callback::freeTextChanged);
        }
    }
}

/*
 * Builds and drives the price block of an ad form: a digits-only price text field, optional
 * "negotiable" and gross/net switchers, and a currency spinner, all inflated from one layout when
 * the object is constructed. Nothing is bound to data until setParameterField receives a
 * PriceParameterField; that call reads the country's post-ad options, wires trackers, adjusts the
 * field's label and validators, and fills each sub-view from the field's value map. getValue works
 * the other way: it reads the views back, encodes them into a new value map through
 * DisplayValues.encodePrice, stores it on the field and hands the field to the fragment through
 * ParamReturnHelper. Most other widget calls are passed on to the price text field, and to each
 * switcher only when its option flag is set.
 */
package com.belvibex.verticals.base.widgets.inputs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.PriceParameterField;
import com.belvibex.verticals.base.data.parameters.DisplayValues;
import com.belvibex.verticals.base.fragments.dialogs.params.ParamReturnHelper;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.watchers.NumberTextWatcher;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.PostAdConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import pl.otomoto.R;

public class CarsPriceInput implements CarsBaseWidget {

    private static final String TAG = "CarsPriceInput";

    /**
     * Both flags are copied from the country's post-ad config in initializeParameters, so they
     * stay false until setParameterField has run, and every later show, hide or forwarding call
     * checks them.
     */
    private boolean grossNetPriceOptionAvailable;
    private boolean negotiablePriceOptionAvailable;

    private View priceView;

    private CarsInputTextEdit carsInputTextEditPrice;
    private CarsInputCheckTextView carsInputSwitcherTypeNegotiable;
    private CarsInputCheckTextView carsInputSwitcherTypeGross;
    private TintSpinner spinnerCurrency;

    private Context context;

    private PriceParameterField priceParameterField;
    /**
     * Set only when exactly one currency exists; getValue falls back to it whenever the spinner
     * has no selected item, which is the case while the spinner is hidden and has no adapter.
     */
    private String singleCurrency;

    private CarsTracker carsTracker;
    private CarsInputBase.TrackListener trackListener;

    private AppConfig appConfig;
    private ParametersController parametersController;
    private Fragment fragment;
    private UserManager userManager;

    /**
     * Formats what the user types into the price field, and is also what getValue uses to strip
     * that formatting again before encoding.
     */
    private NumberTextWatcher numberTextWatcher;

    /**
     * Inflates and looks up all views right away through initialize; the parameter-dependent setup
     * waits for setParameterField, which needs the collaborators stored below.
     */
    public CarsPriceInput(Activity activity, Fragment fragment,
                          ParametersController parametersController, CarsTracker carsTracker,
                          AppConfig appConfig, UserManager userManager) {
        initialize(activity, fragment);
        this.carsTracker = carsTracker;
        this.appConfig = appConfig;
        this.parametersController = parametersController;
        this.userManager = userManager;
    }

    private ArrayList<String> getCurrenciesSymbols() {
        return parametersController.getCurrenciesSymbolsAsArray();
    }

    private String getDisplayValue(HashMap<String, String> value) {
        return DisplayValues.decodePrice(context, value);
    }

    /**
     * Builds a throwaway switcher field named "gross" from the price map's "gross_net" entry; a
     * map without that key counts as gross, while a null map leaves the value as constructed.
     */
    private ParameterField getParameterFieldGross(PriceParameterField priceParameterField) {
        ParameterField field = new ParameterField("", context.getString(R.string.netto_gross), "");
        field.name = "gross";
        field.validators = null;
        if (priceParameterField.value != null) {
            field.value = priceParameterField.value.get("gross_net");
            if (field.value == null) {
                field.value = "gross";
            }
        }
        return field;
    }

    /**
     * Builds the switcher field for the negotiable option from the price map's "2" entry, which
     * isNegotiableValueSelected later compares with "1".
     */
    private ParameterField getParameterFieldNegotiable(PriceParameterField priceParameterField) {
        ParameterField field = new ParameterField("", context.getString(R.string.price_negotiable), "");
        field.name = "price_negotiable";
        field.validators = null;
        if (priceParameterField.value != null) {
            field.value = priceParameterField.value.get("2");
        }
        return field;
    }

    /**
     * True for every non-dealer whatever the country allows, and for dealers when the country
     * config turns the option off.
     */
    private boolean grossNetOptionNotAvailable() {
        return grossNetOptionNotAvailableForUser() || grossNetOptionNotAvailableForCountry();
    }

    private boolean grossNetOptionNotAvailableForCountry() {
        return !grossNetPriceOptionAvailable;
    }

    private boolean grossNetOptionNotAvailableForUser() {
        return !userManager.getLoggedInUserManager().isUserDealer();
    }

    /**
     * Takes the context from the fragment, so the fragment must already be attached when the
     * constructor runs.
     */
    @SuppressLint("InflateParams")
    private void initialize(Activity activity, Fragment fragment) {
        this.fragment = fragment;
        context = fragment.getContext();
        LayoutInflater mInflater = activity.getLayoutInflater();
        // Passing the fragment's parent with attachToRoot false lets the inflater apply layout
        // params from that parent without adding the view; before the fragment has a view there is
        // no parent to use, so it inflates with a null root.
        if (fragment.getView() != null) {
            priceView = mInflater.inflate(R.layout.widget_input_price, (ViewGroup) fragment
                    .getView().getParent(), false);
        } else {
            priceView = mInflater.inflate(R.layout.widget_input_price, null);
        }
        carsInputTextEditPrice = priceView.findViewById(R.id.widget_input_price_input);
        carsInputTextEditPrice.setInputType(CarsInputTextEdit.InputMethod.DIGIT);
        numberTextWatcher = new NumberTextWatcher(carsInputTextEditPrice.mTintEditText);
        carsInputTextEditPrice.addTextWatcher(numberTextWatcher);

        carsInputSwitcherTypeNegotiable = priceView.findViewById(R.id
                .widget_input_price_type_arranged);
        carsInputSwitcherTypeGross = priceView.findViewById(R.id.widget_input_price_type_gross);
        spinnerCurrency = priceView.findViewById(R.id.widget_input_price_currency);
    }

    /**
     * The two option flags are read first because setTrackers and every setFieldFor call below
     * branch on them.
     */
    private void initializeParameters() {
        PostAdConfig postAdConfig = appConfig.getCountry().getPostAdConfig();
        grossNetPriceOptionAvailable = postAdConfig.getGrossNetPriceOption();
        negotiablePriceOptionAvailable = postAdConfig.getNegotiablePriceOption();

        // Trackers and the track listener are pushed to the switchers only here, so
        // setTrackListener and setCarsTracker must be called before setParameterField to take
        // effect on the switchers.
        setTrackers();
        // Runs before setFieldForPrice so the field handed to the price input already has its
        // display value, the "float" validator and any currency label suffix.
        setParameterFieldPriceValues();

        setFieldForPrice(priceParameterField);
        setFieldForNegotiable(priceParameterField);
        setFieldForGrossPrice(priceParameterField);
        setFieldForCurrencies(priceParameterField);
    }

    private boolean isGrossValueSelected(ParameterField parameterField) {
        return parameterField.value != null && parameterField.value.equals("gross");
    }

    /**
     * Only the exact string "1" marks the option as chosen; null, empty or any other value leave
     * the switcher off.
     */
    private boolean isNegotiableValueSelected(ParameterField parameterField) {
        return parameterField.value != null && !TextUtils.isEmpty(parameterField.value)
                && parameterField.value.equals("1");
    }

    /**
     * Non-dealers always encode gross. A dealer encodes gross when the country does not allow the
     * option, or when the switcher reads "1". So a dealer in a country without the option encodes gross.
     */
    private boolean isPriceGross() {
        return grossNetOptionNotAvailable() ||
                carsInputSwitcherTypeGross.getValue().equals("1");
    }

    /**
     * Unchecking gross shows the net-price notice under the switcher, and checking it again
     * removes the notice.
     */
    private void onTypeGrossSelected(boolean selected) {
        if (selected) {
            carsInputSwitcherTypeGross.hideMessage();
        } else {
            carsInputSwitcherTypeGross.showMessage(context.getString(R.string.post_net_price_info));
        }
    }

    /**
     * Restores a saved gross choice by simulating a tap, so the switcher runs the same path as a
     * user click, including its selection listener if one is set.
     */
    private void restoreStateForInputSwitcherTypeGross(ParameterField parameterField) {
        if (isGrossValueSelected(parameterField)) {
            carsInputSwitcherTypeGross.performClick();
        }
    }

    /**
     * When the field has no value map this returns before touching the spinner, so its visibility
     * stays as the layout defines it.
     */
    private void setFieldForCurrencies(PriceParameterField priceParameterField) {
        if (priceParameterField.value != null) {
            ArrayList<String> currencies = getCurrenciesSymbols();
            // With zero or one currency there is nothing to choose; the single symbol is instead
            // carried in the label and in singleCurrency.
            if (currencies.size() <= 1) {
                spinnerCurrency.setVisibility(View.GONE);
            } else {
                spinnerCurrency.setVisibility(View.VISIBLE);
                spinnerCurrency.setIsGrayed(true);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getActivity(),
                        R.layout.item_spinner_currency, currencies);
                spinnerCurrency.setAdapter(adapter);
                // The saved map holds a currency key, which getCurrenciesAsHashMap turns into a
                // symbol; the symbol's position in the symbols list is then selected, so both
                // lists have to agree on the symbol text.
                if (priceParameterField.value.containsKey("currency") && !TextUtils.isEmpty(priceParameterField.value.get("currency"))) {
                    // select from parameter
                    spinnerCurrency.setSelection(currencies.indexOf(parametersController
                            .getCurrenciesAsHashMap()
                            .get(priceParameterField.value.get("currency"))));
                }
            }
        }
    }

    private void setFieldForGrossPrice(PriceParameterField priceParameterField) {
        if (grossNetOptionNotAvailable()) {
            carsInputSwitcherTypeGross.hide();
        } else {
            ParameterField parameterFieldGross = getParameterFieldGross(priceParameterField);
            carsInputSwitcherTypeGross.setParameterField(parameterFieldGross);
            restoreStateForInputSwitcherTypeGross(parameterFieldGross);

            // The listener is set after the saved state is restored.
            carsInputSwitcherTypeGross.setOnSelectedChangedListener(selected -> onTypeGrossSelected(selected));
        }
    }

    /**
     * When the country does not offer a negotiable price the switcher is hidden and keeps no
     * parameter field.
     */
    private void setFieldForNegotiable(PriceParameterField priceParameterField) {
        if (negotiablePriceOptionAvailable) {
            ParameterField parameterFieldNegotiable =
                    getParameterFieldNegotiable(priceParameterField);
            carsInputSwitcherTypeNegotiable.setParameterField(parameterFieldNegotiable);

            if (isNegotiableValueSelected(parameterFieldNegotiable)) {
                carsInputSwitcherTypeNegotiable.performClick();
            }
        } else {
            carsInputSwitcherTypeNegotiable.hide();
        }
    }

    /**
     * The saved amount is read from the map's "1" entry and written as raw text, which then passes
     * through numberTextWatcher like typed input.
     */
    private void setFieldForPrice(PriceParameterField priceParameterField) {
        carsInputTextEditPrice.setParameterField(priceParameterField);
        if (priceParameterField.value != null) {
            String priceValue = priceParameterField.value.get("1");
            if (priceValue != null) {
                carsInputTextEditPrice.setValue(priceValue);
            }
        }
    }

    private void setParameterFieldPriceValues() {
        // set display value for price
        if (priceParameterField.value != null) {
            priceParameterField.displayValue = DisplayValues.decodePrice(context,
                    priceParameterField.value);
        }

        // Adds a "float" validator only to an existing validators map; a field with null
        // validators gets none.
        if (priceParameterField.validators != null) {
            priceParameterField.validators.put("float", "1");
        }

        // set up label for price if only 1 currency is available (ie. label is "Price (EUR)")
        ArrayList<String> currencies = getCurrenciesSymbols();
        if (currencies.size() == 1) {
            singleCurrency = currencies.get(0);
            String defaultLabelSuffix = " (" + singleCurrency + ")";
            // The contains check keeps the suffix from being appended twice when setParameterField
            // is called again with the same field object.
            if (!priceParameterField.label.contains(defaultLabelSuffix)) {
                priceParameterField.label += defaultLabelSuffix;
            }
        }
    }

    /**
     * Both switchers always get the CarsTracker, but the track listener goes only to switchers
     * whose option the country enables.
     */
    private void setTrackers() {
        carsInputSwitcherTypeNegotiable.setCarsTracker(carsTracker);
        carsInputSwitcherTypeGross.setCarsTracker(carsTracker);

        if (negotiablePriceOptionAvailable) {
            carsInputSwitcherTypeNegotiable.setTrackListener(trackListener);
        }
        if (grossNetPriceOptionAvailable) {
            carsInputSwitcherTypeGross.setTrackListener(trackListener);
        }
    }

    /**
     * Only stores the tracker; switchers that were already set up keep the tracker they received
     * in setTrackers.
     */
    @Override
    public void setCarsTracker(CarsTracker carsTracker) {
        this.carsTracker = carsTracker;
    }

    public void setTrackListener(CarsInputBase.TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    @Override
    public void addDependentField(String dependency) {
        carsInputTextEditPrice.addDependentField(dependency);
    }

    /**
     * Empties only the price text; the switchers, the currency spinner and the stored value map
     * are left as they are.
     */
    @Override
    public void clear() {
        carsInputTextEditPrice.setValue("");
    }

    @Override
    public ArrayList<String> getDependentFields() {
        return carsInputTextEditPrice.getDependentFields();
    }

    @Override
    public String getError() {
        return carsInputTextEditPrice.getError();
    }

    @Override
    public View getMainView() {
        return priceView;
    }

    @Override
    public ParameterField getParameterField() {
        return priceParameterField;
    }

    /**
     * The value is set only through setParameterField; a plain string has no place for currency or
     * the switcher states.
     */
    @Override
    public void setValue(@NotNull String value) {
        //do nothing
    }

    /**
     * This getter has side effects: each call replaces the field's value map and display value and
     * returns the field to the fragment.
     */
    @Override
    public String getValue() {
        // get selected currency
        String currency = singleCurrency;
        // Whenever the spinner has a selected item, that item overrides singleCurrency.
        if (spinnerCurrency != null && spinnerCurrency.getSelectedItem() != null) {
            currency = spinnerCurrency.getSelectedItem().toString();
        }
        // get price
        String price = numberTextWatcher.getUnformattedValue(carsInputTextEditPrice.getValue());
        Log.d(TAG, "Price we have: " + price);
        // prepare data
        HashMap<String, String> priceMap = DisplayValues.encodePrice(price,
                currency, negotiablePriceOptionAvailable && carsInputSwitcherTypeNegotiable
                              .getValue()
                              .equals("1"), isPriceGross(),
                parametersController);
        priceParameterField.setValue(priceMap);


        // The display value is decoded from the map that was just encoded, so the label shown
        // elsewhere matches what is stored.
        priceParameterField.displayValue = getDisplayValue(priceParameterField.value);
        ParamReturnHelper.returnParameterField(fragment, priceParameterField);
        // return outcome
        return ((ParameterField) priceParameterField).value;
    }

    /**
     * The spinner is hidden even when it was visible for several currencies, and each switcher is
     * touched only when its country option flag is set.
     */
    @Override
    public void hide() {
        spinnerCurrency.setVisibility(View.GONE);

        carsInputTextEditPrice.hide();

        if (negotiablePriceOptionAvailable) {
            carsInputSwitcherTypeNegotiable.hide();
        }

        if (grossNetPriceOptionAvailable) {
            carsInputSwitcherTypeGross.hide();
        }
    }

    /**
     * True when the price text or any switcher whose option flag is set reports itself collapsed.
     */
    @Override
    public boolean isCollapsedInHomepage() {
        return carsInputTextEditPrice.isCollapsedInHomepage()
                || (negotiablePriceOptionAvailable && carsInputSwitcherTypeNegotiable.isCollapsedInHomepage())
                || (grossNetPriceOptionAvailable && carsInputSwitcherTypeGross.isCollapsedInHomepage());
    }

    @Override
    public boolean isError() {
        return carsInputTextEditPrice.isError();
    }

    @Override
    public void onClearBtnClick() {
        carsInputTextEditPrice.onClearBtnClick();

        if (negotiablePriceOptionAvailable) {
            carsInputSwitcherTypeNegotiable.onClearBtnClick();
        }

        if (grossNetPriceOptionAvailable) {
            carsInputSwitcherTypeGross.onClearBtnClick();
        }
    }

    @Override
    public void reaplyMarkState() {
        carsInputTextEditPrice.reaplyMarkState();
        if (negotiablePriceOptionAvailable) {
            carsInputSwitcherTypeNegotiable.reaplyMarkState();
        }
        if (grossNetPriceOptionAvailable) {
            carsInputSwitcherTypeGross.reaplyMarkState();
        }
    }

    /**
     * Sets the field's value, the visible text and the display value all from defaultValue; the
     * switchers and the spinner are not reset.
     */
    @Override
    public void setDefaultValue() {
        priceParameterField.setValue(priceParameterField.defaultValue);
        carsInputTextEditPrice.setValue(priceParameterField.defaultValue);
        ((ParameterField) priceParameterField).displayValue = ((ParameterField) priceParameterField).defaultValue;
    }

    @Override
    public void setDependentFieldsInterface(CarsInputBase.DependentFieldsInterface dependentFieldsInterface) {
        carsInputTextEditPrice.setDependentFieldsInterface(dependentFieldsInterface);
    }

    @Override
    public void setDisableShifting(boolean disableShifting) {
        carsInputTextEditPrice.setDisableShifting(disableShifting);

        if (negotiablePriceOptionAvailable) {
            carsInputSwitcherTypeNegotiable.setDisableShifting(disableShifting);
        }

        if (grossNetPriceOptionAvailable) {
            carsInputSwitcherTypeGross.setDisableShifting(disableShifting);
        }
    }

    @Override
    public void setIsClearable(boolean visible) {
        carsInputTextEditPrice.setIsClearable(visible);

        if (negotiablePriceOptionAvailable) {
            carsInputSwitcherTypeNegotiable.setIsClearable(visible);
        }
        if (grossNetPriceOptionAvailable) {
            carsInputSwitcherTypeGross.setIsClearable(visible);
        }
    }

    @Override
    public void setMandatoryVisibilityEnabled(boolean isMandatory) {
        carsInputTextEditPrice.setMandatoryVisibilityEnabled(isMandatory);

        if (negotiablePriceOptionAvailable) {
            carsInputSwitcherTypeNegotiable.setMandatoryVisibilityEnabled(isMandatory);
        }

        if (grossNetPriceOptionAvailable) {
            carsInputSwitcherTypeGross.setMandatoryVisibilityEnabled(isMandatory);
        }
    }

    /**
     * There is no separate no-refresh path here; it runs the same update as
     * setMandatoryVisibilityEnabled.
     */
    @Override
    public void setMandatoryVisibilityEnabledWithoutRefresh(boolean isMandatory) {
        setMandatoryVisibilityEnabled(isMandatory);
    }

    /**
     * The cast requires a PriceParameterField, and each call re-runs the whole setup against the
     * new field.
     */
    @Override
    public void setParameterField(ParameterField field) {
        priceParameterField = (PriceParameterField) field;
        initializeParameters();
    }

    @Override
    public void setReadOnly(boolean isReadOnly) {
        carsInputTextEditPrice.setReadOnly(isReadOnly);

        if (negotiablePriceOptionAvailable) {
            carsInputSwitcherTypeNegotiable.setReadOnly(isReadOnly);
        }

        if (grossNetPriceOptionAvailable) {
            carsInputSwitcherTypeGross.setReadOnly(isReadOnly);
        }
    }

    /**
     * Empty body: this widget does not change any title visibility.
     */
    @Override
    public void setTitleVisible(boolean isVisible) {

    }

    public void setStateChangedListener(CarsInputBase.OnStateChangedListener onStateChangedListener) {
        carsInputTextEditPrice.setStateChangedListener(onStateChangedListener);
    }

    @Override
    public void setVisibility(int visible) {
        priceView.setVisibility(visible);
    }

    /**
     * Shows the spinner whatever the currency count, so after show() a single-currency form also
     * displays it.
     */
    @Override
    public void show() {
        spinnerCurrency.setVisibility(View.VISIBLE);

        carsInputTextEditPrice.show();

        if (negotiablePriceOptionAvailable) {
            carsInputSwitcherTypeNegotiable.show();
        }

        if (grossNetPriceOptionAvailable) {
            carsInputSwitcherTypeGross.show();
        }
    }

    @Override
    public void showError(String message) {
        carsInputTextEditPrice.showError(message);
    }

    @Override
    public void showMessage(String message) {
        carsInputTextEditPrice.showMessage(message);

        if (negotiablePriceOptionAvailable) {
            carsInputSwitcherTypeNegotiable.showMessage(message);
        }

        if (grossNetPriceOptionAvailable) {
            carsInputSwitcherTypeGross.showMessage(message);
        }
    }

    @Override
    public void touchDependentFields() {
        carsInputTextEditPrice.touchDependentFields();
    }

    /**
     * Only the price text is validated; the switchers and the currency spinner are never checked.
     */
    @Override
    public boolean validate() {
        return carsInputTextEditPrice.validate();
    }

}

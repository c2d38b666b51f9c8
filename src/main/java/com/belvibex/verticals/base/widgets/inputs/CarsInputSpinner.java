/*
 * Presents a parameter field as a spinner form input: the field supplies either keyed options (a
 * key-to-text map plus key order) or a plain list of range texts. The options become the list in
 * objects, which goes to the spinner adapter, with a hint row at position 0 when the field has a
 * label. Values are applied by key or text through posted selections, and user picks flow through
 * the item listener into onValueSelected, which validates and notifies listeners. The
 * isChangedByUser flag is shared between setValue and onValueSelected so that code-driven
 * selections skip the change callback.
 */
package com.belvibex.verticals.base.widgets.inputs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.RangeParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.data.parameters.ValueValues;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.base.utils.validators.InputTextEditValidator;
import com.belvibex.verticals.base.utils.validators.ValidationException;

import belvibex.ds.widgets.dropdown.SpinnerHintAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.otomoto.R;

public class CarsInputSpinner extends CarsInputBase {

    private static final String TAG = "CarsInputSpinner";

    public CarsSpinnerWithHint mCarsSpinnerWithHint;
    /**
     * Maps option key to display text; null for range fields, which getValue relies on to return
     * the text itself.
     */
    protected HashMap<String, String> data;
    /**
     * Keys in display order; prepareData walks this list rather than the map, so order holds even
     * though HashMap has none.
     */
    protected ArrayList<String> order;
    protected boolean isEditing;
    protected List<String> objects;
    protected SpinnerHintAdapter adapter;
    /**
     * Cleared only just before a code-driven selection that will reach onValueSelected, which sets
     * it back to true.
     */
    protected boolean isChangedByUser = true;
    private boolean resetView;

    public CarsInputSpinner(Context context) {
        super(context);
    }

    public CarsInputSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarsInputSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyAttributes(Context context, AttributeSet attrs) {
        super.applyAttributes(context, attrs);
        // The clearable flag keeps its inherited value unless the attribute is present, and the
        // TypedArray is recycled after the read.
        final TypedArray attributes =
                context.obtainStyledAttributes(attrs, com.belvibex.verticals.cars.R.styleable.CarsPostEditText, 0,
                        0);
        if (attributes != null) {
            if (attributes.hasValue(com.belvibex.verticals.cars.R.styleable.CarsPostEditText_clearable)) {
                isClearable = attributes.getBoolean(com.belvibex.verticals.cars.R.styleable.CarsPostEditText_clearable, false);
            }
            attributes.recycle();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Inflated without attaching, then handed to setContents; it starts grayed until a value
        // is selected.
        mCarsSpinnerWithHint = (CarsSpinnerWithHint) layoutInflater.inflate(R.layout.widget_input_spinner_post, this, false);
        mCarsSpinnerWithHint.setIsGrayed(true);
        setContents(mCarsSpinnerWithHint);
        // On first bind, data is usually still null, so the list holds only the hint row, if the
        // field has a label.
        fillViews();
    }

    @Override
    public void buildValidator(HashMap<String, String> validators) {
        InputTextEditValidator.Builder validatorBuilder = new InputTextEditValidator.Builder();

        // Keys other than required, min and max are ignored. For "max" with "5", withMax gets 5
        // and the message formatted with "5"; a non-integer value makes Integer.parseInt throw
        // NumberFormatException.
        for (Map.Entry<String, String> validateEntry : validators.entrySet()) {
            String key = validateEntry.getKey();
            final String value = validateEntry.getValue();
            Resources resources = getContext().getResources();
            switch (key) {
                case "required":
                    validatorBuilder.withRequired(resources.getString(R.string.validation_field_required));
                    break;
                case "min":
                    validatorBuilder.withMin(Integer.parseInt(value), String.format(resources.getString(R.string.validation_min_value), value));
                    break;
                case "max":
                    validatorBuilder.withMax(Integer.parseInt(value), String.format(resources.getString(R.string.validation_max_value), value));
            }
        }

        mValidator = validatorBuilder.build();
    }

    @Override
    public void fillViews() {
        prepareData();
    }

    /**
     * With data present, the selected display text is mapped back to its key. Without data (range
     * fields), the display text itself is the value. The hint row gives no value.
     */
    @Override
    public String getValue() {

        if (mCarsSpinnerWithHint.getSelectedItem() != null
                && !(hasHintRow() && mCarsSpinnerWithHint.getSelectedItemPosition() == 0)) {
            if (this.data == null) {
                return (String) mCarsSpinnerWithHint.getSelectedItem();
            } else if (mCarsSpinnerWithHint.getSelectedItem() != null){
                return getKeyByValue(this.data, mCarsSpinnerWithHint.getSelectedItem().toString());
            }
        }

        return null;
    }

    public boolean isDataSetted() {
        // True only for a non-null, non-empty map; range fields never set data.
        return data != null && data.size() > 0;
    }

    @Override
    public void onClearBtnClick() {
        Log.d(TAG, "onClearBtnClick() - Start");
        // reset selects position 0, then the field value is cleared and dependent fields are
        // refreshed before the state listener hears false.
        reset();
        resetField();

        if (getStateChangedListener() != null) {
            getStateChangedListener().onStateChange(field, false);
        }

        super.onClearBtnClick();
    }

    public void onNoValueSelected() {
        validate();
    }

    public void onValueSelected() {
        validate();
        mCarsSpinnerWithHint.setIsGrayed(false);
        showTitle(field.label);
        showClearBtnIfClearable();
        // Any position from 0 up counts as editing; -1 means the spinner has no selection.
        isEditing = mCarsSpinnerWithHint.getSelectedItemPosition() > -1;

        if (isChangedByUser || isEditing) {
            touchDependentFields();
        }

        if (getStateChangedListener() != null) {
            getStateChangedListener().onStateChange(field, true);
        }

        if (onChangeListener != null && isChangedByUser) {
            onChangeListener.onChange();
        }

        getTrackListener().onValid(field);
        // Restored after each pass so the next pick counts as the user's unless setValue clears it
        // again.
        isChangedByUser = true;
    }

    @Override
    public void refreshMandatoryLabels() {
        setHint(field == null || field.label == null ? null : field.label);
        if (isMandatoryFieldIndicatorToShow()) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the title layout does not
            // shift when it hides.
            mMandatoryInTitle.setVisibility(isTitleVisible ? VISIBLE : INVISIBLE);
        } else {
            mMandatoryInTitle.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setDefaultValue() {
        // The field keeps the whole default string, while each ";"-separated part is selected in
        // turn.
        field.setValue(field.defaultValue);
        setValue(Arrays.asList(field.defaultValue.split(";")));
    }

    @Override
    public void setHint(String hint) {

    }

    @Override
    public void setParameterField(final ParameterField field) {
        super.setParameterField(field);
        Log.d(TAG, "Set parameter field: " + field.key + " values: " + field.getValue());
        if (field instanceof ValueParameterField && ((ValueParameterField) field).values != null) {
            ValueValues values = ((ValueParameterField) field).values;
            data = values.vals;
            order = values.keys;

            // Rebuilds objects and the adapter before any value is applied, since setValue looks
            // indexes up in objects.
            prepareData();

            if (field.getValue() != null && !field.getValue().equals("")) {
                // A stored value may hold several keys joined by ";"; each is selected in turn, so
                // the last one found in the options ends up shown.
                setValue(Arrays.asList(field.getValue().split(";")));
            } else if (!TextUtils.isEmpty(field.defaultValue)) {
                setDefaultValue();
            }
        } else if (field instanceof RangeParameterField) {
            // objects is the list prepareData built during bindViews; it is emptied and refilled
            // with the hint row and the range texts.
            objects.clear();
            List<String> values = ((RangeParameterField) field).range.get("");
            if (values != null) {
                if (hasHintRow()) {
                    objects.add(getHint(getLabel()).toString());
                }

                objects.addAll(values);

                setAdapter(objects);
                if (!TextUtils.isEmpty(field.getValue())) {
                    setValueForRangeField(field.getValue());
                }
            }
        }
    }

    @Override
    public void setReadOnly(boolean isReadOnly) {
        super.setReadOnly(isReadOnly);
        mCarsSpinnerWithHint.setEnabled(!isReadOnly);
    }

    @Override
    public void setValue(String value) {
        int index = -1;

        // Example: with order [a, b], data {a: Petrol, b: Diesel} and a label, objects is [hint,
        // Petrol, Diesel], so setValue("b") finds Diesel at index 2. An unknown key leaves index
        // at -1 and nothing changes.
        if (data != null && objects != null) {
            String selectedItem = data.get(value);
            if (selectedItem != null) {
                index = objects.indexOf(selectedItem);
            }
        }

        if (index >= 0) {
            // Marks the selection as programmatic so onValueSelected skips onChangeListener;
            // onValueSelected sets the flag back to true afterwards, so only when it will run.
            if (reachesValueSelected(index)) {
                isChangedByUser = false;
            }
            final int selectedIndex = index;
            // Posted to the spinner's message queue, so the selection is applied after the current
            // work, including the reset inside setAdapter; posts from one thread run in order.
            mCarsSpinnerWithHint.post(() -> applySelection(selectedIndex, value));
        }
    }

    @Override
    public void tintUnderline(boolean hasFocus, int color) {
        mCarsSpinnerWithHint.setColor(color);
    }

    /**
     * Returns false only when the validator throws; without a validator the result is always true
     * and only the mark icon changes.
     */
    @Override
    public boolean validate() {
        String value = getValue();

        if (mValidator != null) {
            // A missing selection is validated as an empty string, so a required rule reports it.
            if (value == null) {
                value = "";
            }

            try {
                mValidator.validate(value);
                hideError();

                if (!TextUtils.isEmpty(value)) {
                    setMarkIcon(MarkState.VALID);
                    postInvalidate();
                } else {
                    setMarkIcon(MarkState.EMPTY);
                    postInvalidate();
                }
            } catch (ValidationException e) {
                showError(e.getMessage());
                postInvalidate();
                return false;
            }
        } else {
            if (value != null && !value.equals("")) {
                hideError();
                setMarkIcon(MarkState.VALID);
            } else {
                setMarkIcon(MarkState.EMPTY);
            }
        }

        return true;
    }

    /**
     * The mark icon follows the value that was applied: EMPTY for an empty string, VALID
     * otherwise.
     */
    private void applySelection(int index, String value) {
        mCarsSpinnerWithHint.setSelection(index);
        setMarkIcon(value.equals("") ? MarkState.EMPTY : MarkState.VALID);
    }

    private void applySelectionForRangeField(int index, String value) {
        mCarsSpinnerWithHint.setSelection(index);
        setMarkIcon(value.equals("") ? MarkState.EMPTY : MarkState.VALID);
    }

    private void prepareData() {
        // The change listener is detached while the list and adapter are rebuilt and restored at
        // the end, so the rebuild's own calls do not reach onChange through it.
        OnChangeListener listener = onChangeListener;
        onChangeListener = null;
        boolean hasLabel = hasHintRow();
        objects = new ArrayList<>();
        if (hasLabel) {
            objects.add(getHint(getLabel()).toString());
        }
        if (data != null) {
            // Each key in order is looked up in data; a key missing from the map adds a null entry
            // to the list.
            for (String key : order) {
                objects.add(data.get(key));
            }
        }
        setHint(field == null || field.label == null ? null : field.label);
        // Returns false so the spinner still handles the touch and opens; only ACTION_DOWN reports
        // onStart to the track listener.
        mCarsSpinnerWithHint.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                getTrackListener().onStart(field);
            }
            return false;
        });
        Log.d("CarInputSpinner", "Spinner objects: " + objects + " code: " + hashCode());
        setAdapter(objects);
        onChangeListener = listener;
    }

    /**
     * True when position 0 holds the hint: prepareData and setParameterField add it only for a
     * field with a label, and getValue and the item listener read position 0 by the same rule.
     */
    private boolean hasHintRow() {
        return field != null && !TextUtils.isEmpty(field.label);
    }

    /**
     * True when selecting this index in code reaches onValueSelected: an index already selected
     * fires no selection, and the item listener passes the hint row by.
     */
    private boolean reachesValueSelected(int index) {
        // Example: with a hint row and position 2 already selected, index 2 gives false (no new
        // selection) and index 0 gives false (hint row), while index 1 gives true.
        return index != mCarsSpinnerWithHint.getSelectedItemPosition() && (index > 0 || !hasHintRow());
    }

    /**
     * True once the spinner has been given its options.
     */
    public boolean isConfigured() {
        return adapter != null;
    }

    public void reset() {
        mCarsSpinnerWithHint.setIsGrayed(true);
        hideTitle();
        // Position 0 is the hint with a label; without one it is the first option, which the item
        // listener counts as a selection once the spinner reports it.
        mCarsSpinnerWithHint.setSelection(0);
        hideClearBtn();
        setMarkIcon(MarkState.EMPTY);
    }

    private void resetField() {
        if (field != null) {
            field.setValue("");
        }

        touchDependentFields();
    }

    private void setAdapter(List<String> adapterContent) {
        // Each new adapter starts from the cleared, grayed state before any value is applied.
        reset();

        adapter = new SpinnerHintAdapter(
                getContext(),
                adapterContent,
                R.layout.input_spinner_item);

        // The old item listener is removed before the adapter swap and a new one attached after
        // it, so the swap itself runs with no listener set.
        mCarsSpinnerWithHint.setOnItemSelectedListener(null);
        mCarsSpinnerWithHint.setAdapter(adapter);
        mCarsSpinnerWithHint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped when it holds the hint, that is when the field has a label;
                // without a label it is the first option and counts as a selection.
                if ((position > 0 || !hasHintRow()) && position < objects.size()) {
                    onValueSelected();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                onNoValueSelected();
            }
        });
    }

    public void setValue(List<String> arrValues) {
        // An empty list changes nothing; otherwise each entry goes through the single-value
        // setValue.
        if (arrValues.size() > 0) {
            for (String value : arrValues) {
                setValue(value);
            }
        }
    }

    private void setValueForRangeField(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        int index = -1;

        if (objects != null) {
            // Range options are their own values, so the text is searched directly: for objects
            // [hint, 2010, 2011], "2011" gives index 2.
            index = objects.indexOf(value);
        }

        if (index >= 0) {
            if (reachesValueSelected(index)) {
                isChangedByUser = false;
            }
            final int selectedIndex = index;
            mCarsSpinnerWithHint.post(() -> applySelectionForRangeField(selectedIndex, value));
        }
    }
}

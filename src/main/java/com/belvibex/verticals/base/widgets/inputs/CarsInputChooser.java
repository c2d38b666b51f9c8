/*
 * Shows a form field's chosen value as text on a single button-style view and keeps that view's
 * look, the title, the clear button, the mark icon and the state listener in step with the value.
 * The caller handles the click itself through setClickListener. bindViews must run first, because
 * every visual method uses the button it inflates. setParameterField picks the text to show from
 * the field's display value, default, category path or range. setValue turns that text into the
 * filled or empty look. validate checks the raw field value against rules built by buildValidator
 * from a name-to-value map.
 */
package com.belvibex.verticals.base.widgets.inputs;

import static com.belvibex.verticals.base.widgets.inputs.CarsInputBase.MarkState.EMPTY;
import static com.belvibex.verticals.base.widgets.inputs.CarsInputBase.MarkState.VALID;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belvibex.verticals.base.data.fields.CategoryParameterField;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.PriceParameterField;
import com.belvibex.verticals.base.data.fields.RangeParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.data.parameters.DisplayValues;
import com.belvibex.verticals.base.utils.validators.InputTextEditValidator;
import com.belvibex.verticals.base.utils.views.ButtonWithPadding;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.base.utils.validators.ValidationException;

import java.util.HashMap;
import java.util.Map;

public class CarsInputChooser extends CarsInputBase {

    /**
     * Root of the inflated layout and the only view this class draws on. It is assigned only in
     * bindViews, so setValue, setHint, hideTitle or setClickListener throw a NullPointerException
     * if they run before that.
     */
    private ButtonWithPadding buttonWithPadding;

    public CarsInputChooser(Context context) {
        super(context);
    }

    public CarsInputChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarsInputChooser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Treats value as a key in the value field's vals map and returns the text stored for it. For
     * example, a map holding "petrol" to "Petrol" turns "petrol" into "Petrol". A null field, a
     * field that is not a ValueParameterField, or a missing key gives "".
     */
    private String getDisplayValue(String value) {

        if (field instanceof ValueParameterField) {

            ValueParameterField valueField = (ValueParameterField) this.field;
            if (valueField.values.vals.containsKey(value)) {
                return valueField.values.vals.get(value);
            }

        }
        return "";
    }

    /**
     * Packs a range into the map form stored in range fields. For example, "1000" and "5000"
     * become {from=1000, to=5000}.
     */
    private HashMap<String, String> getValue(String fromValue, String toValue) {
        HashMap<String, String> valuesMap = new HashMap<>();
        valuesMap.put("from", fromValue);
        valuesMap.put("to", toValue);
        return valuesMap;
    }

    @Override
    public void applyAttributes(final Context context, AttributeSet attrs) {
        super.applyAttributes(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CarsPostEditText,
            0, 0
        );

        // isClearable keeps its earlier value when the clearable attribute is absent, so only an
        // explicit attribute overrides it.
        if (a.hasValue(R.styleable.CarsPostEditText_clearable)) {
            isClearable = a.getBoolean(R.styleable.CarsPostEditText_clearable, false);
        }

        // The TypedArray must be recycled after reading. Nothing is read from it after this line.
        a.recycle();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The layout is inflated unattached and handed to setContents. The cast needs the layout's
        // root to be a ButtonWithPadding, or it throws a ClassCastException.
        View inflatedView = layoutInflater.inflate(pl.otomoto.R.layout.widget_input_chooser_new, this, false);
        buttonWithPadding = (ButtonWithPadding) inflatedView;

        setContents(inflatedView);
        // Runs after the button is assigned, because fillViews goes through setHint, which writes
        // to the button.
        fillViews();
    }

    @Override
    public void buildValidator(HashMap<String, String> validatorValues) {

        InputTextEditValidator.Builder builder = new InputTextEditValidator.Builder();
        // Only the rule names "required", "min" and "max" add a check. Any other name is skipped,
        // and a new validator replaces the old one on each call.
        for (Map.Entry<String, String> rule : validatorValues.entrySet()) {

            String ruleName = rule.getKey();
            String ruleValue = rule.getValue();
            Resources resources = getContext().getResources();

            switch (ruleName) {
                case "required":
                    builder.withRequired(
                        resources.getString(pl.otomoto.R.string.validation_field_required)
                    );
                    break;
                case "min":
                    // The value must be an integer string, or parseInt throws a
                    // NumberFormatException. The error message is formatted with the raw string,
                    // so "18" is both the limit and the number shown.
                    builder.withMin(
                        Integer.parseInt(ruleValue),
                        String.format(resources.getString(pl.otomoto.R.string.validation_min_value), ruleValue)
                    );
                    break;
                case "max":
                    builder.withMax(
                        Integer.parseInt(ruleValue),
                        String.format(resources.getString(pl.otomoto.R.string.validation_max_value), ruleValue)
                    );
                    break;
            }
        }

        mValidator = builder.build();
    }

    @Override
    public void fillViews() {
        // Uses the field title as the hint. A null title leaves the button text untouched.
        setHint(mFieldTitle);
    }

    @Override
    public void hideTitle() {
        super.hideTitle();
        // Besides the base behaviour, the button is greyed and the mandatory markers are redrawn.
        buttonWithPadding.setIsGrayed(true);
        refreshMandatoryLabels();
    }

    @Override
    public void onClearBtnClick() {

        // Does nothing without a field, including skipping the base handler.
        if (field != null) {

            field.setValue("");

            // Category fields clear their parent chain and keep "0" as their stored value. Other
            // fields end up with "".
            if (field instanceof CategoryParameterField) {
                ((CategoryParameterField) field).clearParentCategories();
                field.value = "0";
            } else {
                field.setValue("");
            }

            field.displayValue = "";

            // An empty value makes setValue show the label or the "choose" text and switch to the
            // grey, empty look.
            setValue("");
            buttonWithPadding.setIsGrayed(true);


            hideTitle();
            hideClearBtn();
            setMarkIcon(EMPTY);
            touchDependentFields();

            super.onClearBtnClick();
        }

    }

    @Override
    public String getValue() {
        if (field != null) {
            // Returns the stored key or value, not the text on the button. It can be null when the
            // field holds null, which validate treats as "".
            return field.value;
        }
        return "";
    }

    public void setClickListener(View.OnClickListener listener) {
        // Needs bindViews to have run. The click itself does nothing here beyond what the listener
        // does.
        buttonWithPadding.setOnClickListener(listener);
    }

    @Override
    public void setDefaultValue() {

        if (field instanceof ValueParameterField) {

            // The default is stored as the key, and its text comes from the vals map. setValue
            // then shows the default string itself, not that looked-up text.
            field.setValue(field.defaultValue);
            field.setDisplayValue(getDisplayValue(field.defaultValue));

            setValue(field.defaultValue);

        } else if (field instanceof RangeParameterField) {

            String[] values;
            // The default must hold two parts separated by a comma, such as "1000,5000" giving
            // from 1000 and to 5000. split drops trailing empty parts, so "1000," or a default
            // without a comma leaves one element and values[1] throws.
            values = field.defaultValue.split(",");
            field.setValue(getValue(values[0], values[1]));

            String displayValue;

            // Price fields decode the field's own value with decodePriceFromTo. Other range fields
            // decode the two split strings.
            if (field instanceof PriceParameterField) {
                displayValue = DisplayValues.decodePriceFromTo(
                    getContext(),
                    ((PriceParameterField) field).value
                );
            } else {
                displayValue = DisplayValues.decodeFromTo(
                    getContext(),
                    values[0],
                    values[1]
                );
            }

            field.displayValue = displayValue;

            // An empty decoded range hides the title before setValue shows the placeholder.
            if (displayValue.length() <= 0) {
                hideTitle();
            }

            setValue(displayValue);

        }
    }

    @Override
    public void setHint(String hint) {
        // A null hint is ignored. A non-null hint is written only when the mandatory indicator
        // should show, coloured with the widget value colour.
        if (hint == null) {
            return;
        }
        if (isMandatoryFieldIndicatorToShow()) {
            buttonWithPadding.setText(CarsInputBase.getColoredSpannedHintWithMandatoryIndicator(
                hint,
                ContextCompat.getColor(getContext(), pl.otomoto.R.color.widget_value_color)
            ));
        }
    }

    @Override
    public void setParameterField(ParameterField field) {
        // The base handling runs first, then the visible state is derived from the same field.
        super.setParameterField(field);
        setStateBaseOnField(field);
    }

    /**
     * Branches in priority order: a non-null display value, then a non-empty default, then a
     * category path, then a range value, then the plain display value. The field must not be null,
     * because displayValue is read at once.
     */
    public void setStateBaseOnField(ParameterField field) {

        if (field.displayValue != null) {

            // A '>' marks a category path. The name ends one character before the marker and the
            // level starts two after it. With '>' as the first character, the end index is
            // negative and substring throws.
            if (field.displayValue.contains(">")) {

                // For "Cars > Sedan" the marker sits at 5, so the name is substring(0, 4) = "Cars"
                // and the level is substring(7) = "Sedan". They are joined across two lines.
                String categoryName = field.displayValue
                    .substring(0, field.displayValue.indexOf(">") - 1);
                String categoryLevelName = field.displayValue
                    .substring(
                        field.displayValue.indexOf(">") + 2,
                        field.displayValue.length()
                    );

                String categoryPath = categoryName + System.getProperty("line.separator") +
                    categoryLevelName;

                setValue(categoryPath);

            } else {

                if (field instanceof RangeParameterField) {

                    // Range fields show text decoded from their stored value, not the display
                    // string.
                    String rangeValue = DisplayValues.decodeFromTo(
                        getContext(),
                        ((RangeParameterField) field).value
                    );
                    setValue(rangeValue);

                } else {

                    // The display value may itself be a key in the vals map. If the lookup finds
                    // text, that text is shown, otherwise the display value as it stands.
                    String displayValue = getDisplayValue(field.displayValue);

                    if (!TextUtils.isEmpty(displayValue)) {
                        setValue(displayValue);
                    } else {
                        setValue(field.displayValue);
                    }
                }
            }

            // An error is cleared only when the field already carried a display value.
            hideError();

        } else if (!TextUtils.isEmpty(field.defaultValue)) {

            setDefaultValue();

        } else if (field instanceof CategoryParameterField) {

            CategoryParameterField categoryParameterField = (CategoryParameterField) field;
            String categoryLevelName = field.getDisplayValue();
            String categoryParentName = categoryParameterField.getParentCategoryName();

            String categoryPath;

            //if more than one level deep
            if (categoryParentName != null && !categoryParentName.equals(categoryLevelName)) {

                // A parent that differs from the level name gives two lines, for example
                // "Cars\nSedan". A null parent or an equal name shows only the level.
                categoryPath = categoryParentName +
                    "\n" +
                    categoryLevelName;

            } else {
                categoryPath = categoryLevelName;
            }

            setValue(categoryPath);

        } else if (field instanceof RangeParameterField) {

            String rangeValue = DisplayValues.decodeFromTo(
                getContext(),
                ((RangeParameterField) field).value
            );

            if (rangeValue.length() <= 0) {
                hideTitle();
            }

            setValue(rangeValue);

        } else {

            // The grey state set here is overwritten by setValue, which greys or ungreys by
            // whether the text is empty.
            buttonWithPadding.setIsGrayed(true);
            setValue(field.getDisplayValue());
        }

        if (isClearable && !isReadOnly) {
            // displayValue is read again here because setDefaultValue may have filled it. The
            // button needs clearable, not read-only and a non-empty display value.
            if (field.displayValue != null && !field.displayValue.equals("")) {
                showClearBtn();
            }
        }
    }

    public void setTextInComponent(CharSequence text) {
        // Writes arbitrary text in the neutral grey style and hides the clear button. Unlike
        // setValue, it leaves the field, title, mark icon, listener and dependent fields alone.
        buttonWithPadding.setText(text);
        buttonWithPadding.setTextColor(ContextCompat.getColor(
            getContext(),
            pl.otomoto.R.color.input_field_normal
        ));
        buttonWithPadding.setBackgroundDrawable(new StateListDrawableWithTint(
            ContextCompat.getDrawable(
                getContext(),
                pl.otomoto.R.drawable.fake_spinner_layout
            ),
            ContextCompat.getColorStateList(
                getContext(),
                pl.otomoto.R.color.selector_fake_state_grey
            ),
            PorterDuff.Mode.SRC_ATOP
        ));
        buttonWithPadding.setIsGrayed(true);

        hideClearBtn();
    }

    @Override
    public void setValue(String value) {

        // Emptiness is judged on the value passed in, before the placeholder replaces it, so the
        // label or "choose" text never counts as a value.
        boolean isEmpty = value == null || value.equals("");

        if (isEmpty) {
            if (field != null && field.label != null) {
                value = getLabel();
            } else {
                value = getContext().getString(pl.otomoto.R.string.choose);
            }
        }

        buttonWithPadding.setText(value);

        if (!isEmpty) {
            showTitle(getLabel());
            showClearBtnIfClearable();

            buttonWithPadding.setTextColor(ContextCompat.getColor(
                getContext(),
                pl.otomoto.R.color.input_field_text
            ));
            // Each call builds a new background: the spinner drawable tinted with the green state
            // list using SRC_ATOP.
            buttonWithPadding.setBackgroundDrawable(new StateListDrawableWithTint(
                ContextCompat.getDrawable(
                    getContext(),
                    pl.otomoto.R.drawable.fake_spinner_layout
                ),
                ContextCompat.getColorStateList(
                    getContext(),
                    pl.otomoto.R.color.selector_fake_state_green
                ),
                PorterDuff.Mode.SRC_ATOP
            ));
            buttonWithPadding.setIsGrayed(false);

            if (getStateChangedListener() != null) {
                // The listener hears true for any non-empty text, whether it came from the user, a
                // default or a restored field.
                getStateChangedListener().onStateChange(field, true);
            }

        } else {
            buttonWithPadding.setTextColor(ContextCompat.getColor(
                getContext(),
                pl.otomoto.R.color.input_field_normal
            ));
            buttonWithPadding.setBackgroundDrawable(new StateListDrawableWithTint(
                ContextCompat.getDrawable(
                    getContext(),
                    pl.otomoto.R.drawable.fake_spinner_layout
                ),
                ContextCompat.getColorStateList(
                    getContext(),
                    pl.otomoto.R.color.selector_fake_state_grey
                ),
                PorterDuff.Mode.SRC_ATOP
            ));
            buttonWithPadding.setIsGrayed(true);

            hideClearBtn();
            hideTitle();

            if (getStateChangedListener() != null) {
                getStateChangedListener().onStateChange(field, false);
            }
        }

        // Runs on both paths, so every setValue also updates the mark icon and touches dependent
        // fields.
        setMarkIcon(isEmpty ? EMPTY : VALID);
        touchDependentFields();
    }

    @Override
    public void tintUnderline(boolean isFocused, int color) {
        buttonWithPadding.setColor(color);
    }

    @Override
    public boolean validate() {
        // Validates the stored value from getValue, not the button text.
        String value = getValue();
        if (mValidator != null) {
            try {
                mValidator.validate(value == null ? "" : value);
                hideError();

                if (!TextUtils.isEmpty(value)) {
                    setMarkIcon(VALID);
                    postInvalidate();
                } else {
                    setMarkIcon(EMPTY);
                    postInvalidate();
                }
            } catch (ValidationException e) {
                // Only a ValidationException returns false. Every other path returns true.
                showError(e.getMessage());
                postInvalidate();
                return false;
            }

        } else if (value != null && !TextUtils.isEmpty(value)) {
            hideError();
            setMarkIcon(VALID);

        } else {
            setMarkIcon(EMPTY);
        }

        return true;
    }
}

/*
 * A free-text input that wraps an EditText in the shared input frame. A text watcher copies every
 * change of the text into the field and notifies the change listener. The rules come either from a
 * field's validators map through buildValidator or directly from setValidator, and the latest call
 * wins. validate runs those rules. On failure it shows the rule's message; on success it hides the
 * error and sets the mark to empty or valid.
 */
package com.belvibex.verticals.base.widgets.inputs;

import static com.belvibex.verticals.base.widgets.inputs.CarsInputBase.MarkState.EMPTY;
import static com.belvibex.verticals.base.widgets.inputs.CarsInputBase.MarkState.VALID;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.belvibex.verticals.base.utils.validators.InputTextEditValidator;
import com.belvibex.verticals.base.utils.validators.ValidationException;

import java.util.HashMap;
import java.util.Map;

/**
 * A free-text input: an edit field in the shared input frame. Its value is the typed text; every
 * change is written to the field and told to the change listener. Validation follows the field's
 * required, min and max rules and shows the rule's message under the input.
 */
public class CarsInputTextEdit extends CarsInputBase {

    private EditText editText;

    public CarsInputTextEdit(Context context) {
        super(context);
    }

    public CarsInputTextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarsInputTextEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        editText = new EditText(getContext());
        // The watcher also fires on programmatic changes, so setValue and fillViews write the
        // field and notify the change listener just as typing does.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (field != null) {
                    field.setValue(getValue());
                }
                if (onChangeListener != null) {
                    onChangeListener.onChange();
                }
            }
        });
        setContents(editText);
    }

    @Override
    public void buildValidator(HashMap<String, String> validatorValues) {
        // A new builder each time, so the previous validator, including one passed to
        // setValidator, is replaced entirely.
        InputTextEditValidator.Builder builder = new InputTextEditValidator.Builder();
        for (Map.Entry<String, String> rule : validatorValues.entrySet()) {
            String ruleValue = rule.getValue();
            switch (rule.getKey()) {
                // The presence of the key is what makes the field required; the value stored with
                // it is not read.
                case "required":
                    builder.withRequired(getResources().getString(pl.otomoto.R.string.validation_field_required));
                    break;
                case "min":
                    // A rule value that is not an integer makes Integer.parseInt throw
                    // NumberFormatException. The message shows the raw string: for {"min":
                    // "1000"}, the minimum is 1000 and the template gets "1000". Keys other than
                    // required, min and max are ignored.
                    builder.withMin(Integer.parseInt(ruleValue),
                            String.format(getResources().getString(pl.otomoto.R.string.validation_min_value), ruleValue));
                    break;
                case "max":
                    builder.withMax(Integer.parseInt(ruleValue),
                            String.format(getResources().getString(pl.otomoto.R.string.validation_max_value), ruleValue));
                    break;
            }
        }
        mValidator = builder.build();
    }

    @Override
    public void fillViews() {
        if (field != null) {
            setHint(getLabel());
            setValue(field.getValue());
        }
    }

    @Override
    public void setHint(String hint) {
        editText.setHint(hint);
    }

    @Override
    public String getValue() {
        return editText.getText().toString();
    }

    @Override
    public void setValue(String value) {
        editText.setText(value);
    }

    @Override
    public void setDefaultValue() {
        // Requires a non-null field. Through the watcher, setValue writes the same value to the
        // field again and notifies the change listener.
        field.setValue(field.defaultValue);
        setValue(field.defaultValue);
    }

    @Override
    public void tintUnderline(boolean mode, int color) {
        // The colour is applied to every state of the edit text's background; the mode argument is
        // not read.
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
    }

    @Override
    public boolean validate() {
        String value = getValue();
        // Without a validator, every value passes and only the mark is updated.
        if (mValidator != null) {
            try {
                mValidator.validate(value);
                hideError();
            } catch (ValidationException e) {
                showError(e.getMessage());
                // On failure the mark is left as it was and only the error is shown.
                return false;
            }
        }
        // Text that passes but is empty, such as in an optional field, gets the EMPTY mark rather
        // than VALID.
        setMarkIcon(TextUtils.isEmpty(value) ? EMPTY : VALID);
        return true;
    }

    /**
     * The kinds of text an account form field takes; each sets the keyboard and, for passwords,
     * hides the typed text.
     */
    public enum InputMethod {
        /**
         * Each constant combines the text class with a variation, which chooses the keyboard
         * layout and, for passwords, masks the typed text.
         */
        EMAIL(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        PASSWORD(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        private final int inputType;

        InputMethod(int inputType) {
            this.inputType = inputType;
        }
    }

    public void setInputType(InputMethod inputMethod) {
        // Replaces the EditText's whole input type with the constant's value.
        editText.setInputType(inputMethod.inputType);
    }

    /**
     * Sets the rules validate() checks the value against, instead of those of a parameter field.
     */
    public void setValidator(InputTextEditValidator validator) {
        // Accepts any InputTextEditValidator, including the account form Validator. A later
        // buildValidator call replaces it.
        mValidator = validator;
    }
}

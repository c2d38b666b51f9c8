/*
 * Shows a field's label as a checkable text with a check box mark. The checked state is its value,
 * "1" when checked and "" otherwise. A tap toggles the check, writes the new value to the field
 * and then notifies the selection listener and the change listener, in that order. fillViews and
 * setValue set the check from a value. That path does not go through the tap handler.
 */
package com.belvibex.verticals.base.widgets.inputs;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.belvibex.verticals.base.utils.views.TintCheckTextView;

import java.util.HashMap;

/**
 * A yes/no input: a checkable text showing the field label. Its value is "1" when checked and ""
 * otherwise; a tap toggles it and tells the selection listener and the change listener.
 */
public class CarsInputCheckTextView extends CarsInputBase {

    public interface OnSelectedListener {
        void onSelected(boolean selected);
    }

    private TintCheckTextView checkTextView;
    private OnSelectedListener onSelectedListener;

    public CarsInputCheckTextView(Context context) {
        super(context);
    }

    public CarsInputCheckTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarsInputCheckTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        checkTextView = new TintCheckTextView(getContext());
        StateListDrawable checkMark = new StateListDrawable();
        // The checked state must be added before the empty state. StateListDrawable takes the
        // first matching entry, and the empty state set matches every state.
        checkMark.addState(new int[]{android.R.attr.state_checked},
                getResources().getDrawable(android.R.drawable.checkbox_on_background));
        checkMark.addState(new int[]{},
                getResources().getDrawable(android.R.drawable.checkbox_off_background));
        checkTextView.setCheckMarkDrawable(checkMark);
        checkTextView.setOnClickListener(v -> {
            // Toggling comes first, so that getValue and isChecked below already report the new
            // state.
            checkTextView.toggle();
            if (field != null) {
                field.setValue(getValue());
            }
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(checkTextView.isChecked());
            }
            if (onChangeListener != null) {
                onChangeListener.onChange();
            }
        });
        setContents(checkTextView);
    }

    public void setOnSelectedChangedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    @Override
    public boolean performClick() {
        // Clicks on the whole input are routed to the check text, so they toggle it exactly as a
        // tap would.
        return checkTextView.performClick();
    }

    /**
     * The yes/no input has no rules, so mValidator keeps whatever it had and the validators map is
     * ignored.
     */
    @Override
    public void buildValidator(HashMap<String, String> validators) {
    }

    @Override
    public void fillViews() {
        // Without a field, neither the label nor the check is changed.
        if (field != null) {
            checkTextView.setText(getLabel());
            setValue(field.getValue());
        }
    }

    @Override
    public void setHint(String hint) {
        checkTextView.setText(hint);
    }

    @Override
    public String getValue() {
        return checkTextView.isChecked() ? "1" : "";
    }

    @Override
    public void setValue(String value) {
        // Only the exact string "1" checks the box. Any other value, including null and "true",
        // unchecks it.
        checkTextView.setChecked("1".equals(value));
    }

    @Override
    public void setDefaultValue() {
        // Requires a non-null field. Its default value is written to the field and also shown in
        // the check.
        field.setValue(field.defaultValue);
        setValue(field.defaultValue);
    }

    /**
     * No underline is drawn here, so the tint request has nothing to act on.
     */
    @Override
    public void tintUnderline(boolean mode, int color) {
    }
}

/*
 * Builds a survey option row: a radio button with a hidden single-line text field under it that is
 * revealed once the button becomes checked. Construction creates and styles both children and
 * sends the radio button's change callback through dispatchCheckChanged to handleCheckChanged.
 * That handler flips the field's visibility and then forwards the event to the optional
 * OnCheckChangedListener. setupRadioButton supplies the label and row background afterwards.
 */
package com.syletia.laquesis.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.syletia.laquesis.surveys.R;


public class RadioButtonEditText extends LinearLayout {
    private Context context;
    private OnCheckChangedListener listener;
    public AppCompatRadioButton radioButton;
    public EditText editText;

    /**
     * An empty or null hint is replaced by the laquesis_please_specify_other string.
     */
    public RadioButtonEditText(Context context, String hint) {
        super(context);
        this.context = context;
        this.radioButton = new AppCompatRadioButton(context);
        this.editText = new EditText(context);
        setBackgroundResource(R.color.transparent);
        addView(this.radioButton);
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.radioButton.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextLayoutParams.setMargins(40, 0, 40, 40);
        this.editText.setLayoutParams(editTextLayoutParams);
        this.editText.setBackgroundResource(R.color.transparent);
        if (hint == null || hint.equals("")) {
            this.editText.setHint(context.getString(R.string.laquesis_please_specify_other));
        } else {
            this.editText.setHint(hint);
        }
        this.editText.setHintTextColor(context.getResources()
                .getColor(R.color.laquesis_colorEditTextHint));
        this.editText.setTextColor(context.getResources()
                .getColor(R.color.laquesis_colorSurveyText));
        this.editText.setSingleLine(true);
        // The field begins GONE and fading to alpha 0, which is what handleCheckChanged reads as
        // hidden.
        this.editText.setVisibility(GONE);
        this.editText.setHorizontallyScrolling(true);
        this.editText.animate().alpha(0);
        addView(this.editText);
        setLayoutParams(layoutParams);
        // The lambda captures this row, so each radio button drives only its own text field.
        this.radioButton.setOnCheckedChangeListener((button, checked) -> dispatchCheckChanged(this, button, checked));
    }

    public static void dispatchCheckChanged(RadioButtonEditText view, CompoundButton button, boolean checked) {
        view.handleCheckChanged(button, checked);
    }

    /**
     * The field is shown only when checked arrives while it is GONE; any other change hides a
     * visible field. For example, checked false with the field visible hides it, and checked true
     * with the field already visible also hides it, so visibility flips per event rather than
     * strictly following the checked value.
     */
    private void handleCheckChanged(CompoundButton compoundButton, boolean checked) {
        if (checked && this.editText.getVisibility() == GONE) {
            this.editText.animate().alpha(1);
            this.editText.setVisibility(VISIBLE);
        } else if (this.editText.getVisibility() == VISIBLE) {
            this.editText.animate().alpha(0);
            this.editText.setVisibility(GONE);
        }
        // The listener is called after the visibility change, with the radio button as the button
        // argument.
        OnCheckChangedListener onCheckChangedListener = this.listener;
        if (onCheckChangedListener != null) {
            onCheckChangedListener.onCheckChanged(compoundButton, checked);
        }
    }

    public boolean isChecked() {
        return this.radioButton.isChecked();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When this layout's onTouchEvent returns true, the gesture is intercepted and the radio
        // button and field stop receiving it.
        return onTouchEvent(motionEvent);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Tapping a checked radio button does not uncheck it, so the field hides again only when the
     * button is unchecked programmatically, for example through setChecked(false).
     */
    public void setChecked(boolean checked) {
        this.radioButton.setChecked(checked);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener onCheckChangedListener) {
        this.listener = onCheckChangedListener;
    }

    /**
     * Sets the label at 16 scaled pixels with pixel padding and an end ellipsis, then swaps the
     * transparent row background for the selector drawable.
     */
    public void setupRadioButton(String text) {
        this.radioButton.setText(text);
        this.radioButton.setTextSize(16.0f);
        this.radioButton.setTextColor(this.context.getResources()
                .getColor(
                        R.color.laquesis_colorSurveyText));
        this.radioButton.setEllipsize(TextUtils.TruncateAt.END);
        this.radioButton.setPadding(20, 40, 0, 40);
        setBackgroundResource(R.drawable.selector_bottom);
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(CompoundButton compoundButton, boolean checked);
    }
}

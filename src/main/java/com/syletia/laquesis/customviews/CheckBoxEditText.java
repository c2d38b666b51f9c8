/*
 * Builds a survey answer row: a checkbox with a single-line text field beneath it that appears
 * when the box becomes checked and hides again on the next change. The constructor creates and
 * styles both children, then routes the checkbox's change callback through dispatchCheckChanged
 * into handleCheckChanged. That handler toggles the field first and then notifies the optional
 * OnCheckChangedListener. setupCheckBox must be called separately to give the checkbox its label
 * and the row its selector background.
 */
package com.syletia.laquesis.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.syletia.laquesis.surveys.R;


public class CheckBoxEditText extends LinearLayout {
    /**
     * Kept so setupCheckBox can resolve colours after construction.
     */
    private Context context;
    private OnCheckChangedListener listener;
    public AppCompatCheckBox checkBox;
    public EditText editText;

    /**
     * A null or empty hint falls back to the laquesis_please_specify_other string resource.
     */
    public CheckBoxEditText(Context context, String hint) {
        super(context);
        this.context = context;
        this.checkBox = new AppCompatCheckBox(context);
        this.editText = new EditText(context);
        setBackgroundResource(R.color.transparent);
        addView(this.checkBox);
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.checkBox.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 40 on the left, right and bottom and none on top, so the field
        // sits directly under the checkbox.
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
        this.editText.setHorizontallyScrolling(true);
        // The field starts GONE and fading to alpha 0, the state handleCheckChanged treats as
        // hidden.
        this.editText.setVisibility(GONE);
        this.editText.animate().alpha(0);
        addView(this.editText);
        // The row reuses the checkbox's params object, so it also fills the parent's width and
        // wraps its height.
        setLayoutParams(layoutParams);
        this.checkBox.setOnCheckedChangeListener((button, checked) -> dispatchCheckChanged(this, button, checked));
    }

    /**
     * Public static bridge that the constructor's lambda uses to reach the private handler.
     */
    public static void dispatchCheckChanged(CheckBoxEditText view, CompoundButton button, boolean checked) {
        view.handleCheckChanged(button, checked);
    }

    private void handleCheckChanged(CompoundButton compoundButton, boolean checked) {
        // Reveals the field only when checked while hidden; otherwise a visible field is hidden,
        // whatever checked is.
        if (checked && this.editText.getVisibility() == GONE) {
            this.editText.animate().alpha(1);
            this.editText.setVisibility(VISIBLE);
        } else if (this.editText.getVisibility() == VISIBLE) {
            this.editText.animate().alpha(0);
            this.editText.setVisibility(GONE);
        }
        // The listener runs only after the field's visibility has been updated, and it receives
        // the checkbox as the button.
        OnCheckChangedListener onCheckChangedListener = this.listener;
        if (onCheckChangedListener != null) {
            onCheckChangedListener.onCheckChanged(compoundButton, checked);
        }
    }

    public boolean isChecked() {
        return this.checkBox.isChecked();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Whenever this layout's own onTouchEvent reports the event as handled, the gesture is
        // taken away from the checkbox and the text field.
        return onTouchEvent(motionEvent);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * An actual change of state fires the checkbox callback, so the field toggles and the listener
     * is told, just as for a tap.
     */
    public void setChecked(boolean checked) {
        this.checkBox.setChecked(checked);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener onCheckChangedListener) {
        this.listener = onCheckChangedListener;
    }

    /**
     * Text size 16 is in scaled pixels and the padding is in pixels; long labels are cut with an
     * ellipsis at the end.
     */
    public void setupCheckBox(String text) {
        this.checkBox.setText(text);
        this.checkBox.setTextSize(16.0f);
        this.checkBox.setTextColor(this.context.getResources()
                .getColor(
                        R.color.laquesis_colorSurveyText));
        this.checkBox.setEllipsize(TextUtils.TruncateAt.END);
        this.checkBox.setPadding(20, 40, 0, 40);
        setBackgroundResource(R.drawable.selector_bottom);
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(CompoundButton compoundButton, boolean checked);
    }
}

/*
 * Adapts radio-button and picker callbacks to static handlers that act on one stored target
 * object.
 */
package com.syletia.laquesis.surveys.viewholder;

import android.widget.CompoundButton;

import com.syletia.laquesis.customviews.HorizontalPicker;
import com.syletia.laquesis.customviews.RadioButtonEditText;

/* Forwards radio and picker callbacks to the wrapped holder or helper. */
public final class ListenerForwarder implements RadioButtonEditText.OnCheckChangedListener,
        HorizontalPicker.OnSelectionChangeListener {

    /**
     * The target is cast on each callback. onCheckChanged requires a
     * GenericViewHolder.RadioGroupViewHelper and onItemSelect requires a
     * HorizontalPickerViewHolder, so a forwarder only serves the callback that matches its
     * target's type; the other callback throws ClassCastException.
     */
    public final Object target;

    public ListenerForwarder(Object target) {
        this.target = target;
    }

    @Override
    public final void onCheckChanged(CompoundButton compoundButton, boolean checked) {
        GenericViewHolder.RadioGroupViewHelper.handleRadioButtonChecked((GenericViewHolder.RadioGroupViewHelper) this.target, compoundButton, checked);
    }

    @Override
    public final void onItemSelect(HorizontalPicker horizontalPicker, int index) {
        HorizontalPickerViewHolder.onRatingSelected((HorizontalPickerViewHolder) this.target, horizontalPicker, index);
    }
}

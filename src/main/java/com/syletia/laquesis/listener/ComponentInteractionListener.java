package com.syletia.laquesis.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.syletia.laquesis.customviews.HorizontalPicker;

/** What the user does with one answer component of a survey question. */
public interface ComponentInteractionListener {
    void onCheckBoxSelectionListener(CompoundButton compoundButton, boolean isChecked, boolean isOther);

    void onRadioButtonSelectionListener(View view, int index, boolean isOther);

    void onRatingSelectionListener(HorizontalPicker.PickerItem pickerItem, int index, boolean isOther);

    void onTextChangeListener(String text, boolean isOther);
}

/*
 * AppCompat spinner that hands its colour, grayed state and press state to a GrayableDecorator,
 * which each of the three constructors creates, so none of the overrides below finds it null.
 * Subclasses can replace the decorator and keep a hint through the protected fields.
 */
package com.belvibex.verticals.base.widgets.inputs;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.belvibex.verticals.base.utils.views.GrayChangeListener;
import com.belvibex.verticals.base.utils.views.GrayableDecorator;

public class TintSpinner extends AppCompatSpinner implements GrayChangeListener {

    protected GrayableDecorator decorator;

    protected Spanned hint;

    public TintSpinner(Context context) {
        super(context);
        decorator = new GrayableDecorator(this);
    }

    public TintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        decorator = new GrayableDecorator(this);
    }

    public TintSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        decorator = new GrayableDecorator(this);
    }

    @Override
    public void setColor(int color) {
        decorator.setColor(color);
    }

    @Override
    public void setIsGrayed(boolean isGrayed) {
        decorator.setIsGrayed(isGrayed);
    }

    @Override
    public void setPressed(boolean pressed) {
        // The base press handling runs first, then the decorator is told about the change so it
        // can update its look for the new press state.
        super.setPressed(pressed);

        decorator.onPressChange(pressed);
    }
}

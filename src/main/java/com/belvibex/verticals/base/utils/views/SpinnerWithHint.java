/*
 * Spinner that starts with no selected item after each adapter change, keeps its padding when the
 * background drawable is replaced, and hands tint color, gray state and press releases to a
 * GrayableDecorator. The selection is cleared by calling AdapterView's non-public position setters
 * through reflection.
 */
package com.belvibex.verticals.base.utils.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.lang.reflect.Method;

public class SpinnerWithHint extends AppCompatSpinner implements GrayChangeListener {

    protected GrayableDecorator decorator;

    public SpinnerWithHint(Context context) {
        super(context);
        decorator = new GrayableDecorator(this);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Padding is captured before the super call, which applies the new drawable's padding, and
        // is put back afterward.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        super.setBackgroundDrawable(background);

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void setColor(int colorAccent) {
        decorator.setColor(colorAccent);
    }

    @Override
    public void setIsGrayed(boolean isGrayed) {
        decorator.setIsGrayed(isGrayed);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        decorator.onPressChange(pressed);
    }

    public SpinnerWithHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        decorator = new GrayableDecorator(this);
    }

    public SpinnerWithHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        decorator = new GrayableDecorator(this);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Super must run first, because it sets a selection for the new adapter that the
        // reflective calls then overwrite with -1, AdapterView's invalid position.
        super.setAdapter(adapter);

        try {
            // Both the pending and the current position are cleared, so neither one points at an
            // item.
            Method m = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);

            m = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            m.setAccessible(true);
            m.invoke(this, -1);
        } catch (Exception e) {
            // A missing method or refused access comes out as an unchecked RuntimeException
            // wrapping the cause, so setAdapter fails instead of keeping a selection.
            throw new RuntimeException(e);
        }
    }
}

/*
 * Checked text view whose check mark is tinted with brand_color, or with an error color while
 * setError reports an error, and whose background tint, gray state and press releases are handled
 * by a GrayableDecorator.
 */
package com.belvibex.verticals.base.utils.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import pl.otomoto.R;

public class TintCheckTextView extends AppCompatCheckedTextView implements GrayChangeListener {
    protected GrayableDecorator decorator = new GrayableDecorator(this);

    public TintCheckTextView(Context context) {
        this(context, null);
        setTint(ContextCompat.getColor(context, R.color.brand_color));
    }

    public TintCheckTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTint(ContextCompat.getColor(context, R.color.brand_color));
    }

    public TintCheckTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTint(ContextCompat.getColor(context, R.color.brand_color));
    }

    public void setError(boolean hasError, int errorColor) {
        // Clearing the error ignores errorColor and restores brand_color.
        int newColor = hasError ? errorColor : ContextCompat.getColor(getContext(), R.color.brand_color);
        setTint(newColor);
    }

    private void setTint(int color) {
        // The enabled and disabled entries share one color, so enabling or disabling the view
        // leaves the mark's tint as it is.
        ColorStateList checkBoxTint = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled}
                },
                new int[]{
                        color,
                        color
                }
        );
        setCheckMarkTintList(checkBoxTint);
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
        // Super updates the pressed state first, and on release the decorator then reapplies its
        // gray or stored background color.
        super.setPressed(pressed);
        decorator.onPressChange(pressed);
    }
}

package com.belvibex.verticals.base.widgets.inputs;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Shows one drawable tinted with the colour its tint list gives for the current view state
 * (pressed, focused ...), re-tinting whenever the state changes.
 */
public class StateListDrawableWithTint extends StateListDrawable {

    private final ColorStateList tint;
    private final PorterDuff.Mode mode;

    public StateListDrawableWithTint(Drawable drawable, ColorStateList tint, PorterDuff.Mode mode) {
        this.tint = tint;
        this.mode = mode;
        addState(new int[0], drawable);
        onStateChange(getState());
    }

    @Override
    protected boolean onStateChange(int[] states) {
        if (tint != null) {
            setColorFilter(new PorterDuffColorFilter(tint.getColorForState(states, tint.getDefaultColor()), mode));
        }
        return super.onStateChange(states);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}

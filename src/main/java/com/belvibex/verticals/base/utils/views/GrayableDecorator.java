/*
 * Tints a view's background with one color in every state and remembers the last non-gray color,
 * so it can switch between that color and a gray label color and restore it after a press is
 * released. The owning view forwards setColor, setIsGrayed and press changes here. Example:
 * setColor(red) followed by setIsGrayed(true) shows gray but keeps red stored, and
 * setIsGrayed(false) then shows red again.
 */
package com.belvibex.verticals.base.utils.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import utils.R;

public class GrayableDecorator {

    private Context context;
    private View viewToDecorate;
    private boolean isGrayed;
    /**
     * Null until a color is applied, and in that case resetColor falls back to black.
     */
    private Integer lastColorSet;

    public GrayableDecorator(View viewToDecorate) {
        this.viewToDecorate = viewToDecorate;
        this.context = viewToDecorate.getContext();

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
    }

    public void onPressChange(boolean pressed) {

        // Pressing changes nothing, while releasing reapplies the gray or the stored color.
        if (pressed) {
            //noop
        } else {
            resetColor();
        }
    }

    public void resetColor() {
        if (isGrayed) {
            setColor();
        } else {
            setColor(lastColorSet == null ? ContextCompat.getColor(this.context, android.R.color.black) : lastColorSet);
        }
    }

    public void setColor() {
        // Saves and restores lastColorSet around the call so the gray never replaces the
        // remembered color.
        Integer previousColor = lastColorSet;
        setColor(ContextCompat.getColor(this.context, pl.otomoto.R.color.widget_label_color));
        lastColorSet = previousColor;
    }

    public void setIsGrayed(boolean isGrayed) {
        // Repeating the current value does nothing, so no tint is reapplied.
        if (this.isGrayed != isGrayed) {
            this.isGrayed = isGrayed;
            resetColor();
        }
    }

    public void setColor(int color) {
        // Every applied color is kept here, except the gray one from setColor(), and resetColor reuses it.
        lastColorSet = color;
        // The empty state set matches any state, and all four colors are equal, so the tint stays
        // the same when the view is focused, active or pressed.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_active},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };

        int colors[] = new int[]{
                color,
                color,
                color,
                color
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        ViewCompat.setBackgroundTintList(viewToDecorate, colorStateList);
    }
}

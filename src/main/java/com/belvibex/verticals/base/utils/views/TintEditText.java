/*
 * Edit text that hands tint color, gray state and press releases to a GrayableDecorator, which
 * tints the field's background.
 */
package com.belvibex.verticals.base.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class TintEditText extends AppCompatEditText implements GrayChangeListener {
    /**
     * The initializer runs after the super constructor on every construction path, so the
     * decorator exists once construction ends.
     */
    protected GrayableDecorator decorator = new GrayableDecorator(this);

    public TintEditText(Context context) {
        this(context, null);
    }

    public TintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // On release the decorator reapplies its gray or stored color.
        decorator.onPressChange(pressed);
    }
}

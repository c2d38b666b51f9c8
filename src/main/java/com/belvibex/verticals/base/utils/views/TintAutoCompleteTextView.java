/*
 * Auto-complete text field that hands tint color, gray state and press releases to a
 * GrayableDecorator, and keeps its drop-down background whatever resource is requested.
 */
package com.belvibex.verticals.base.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class TintAutoCompleteTextView extends AppCompatAutoCompleteTextView implements GrayChangeListener {
    /**
     * The initializer runs right after the super constructor returns, so the view's context is
     * available to the decorator.
     */
    protected GrayableDecorator decorator = new GrayableDecorator(this);

    public TintAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setDropDownBackgroundResource(int id) {
        // Intentionally ignores any drop-down background resource.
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

        // On release the decorator reapplies its gray or stored background color.
        decorator.onPressChange(pressed);
    }

}

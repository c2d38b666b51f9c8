/*
 * Button whose background can be swapped through either setter without losing its padding, and
 * which hands its tint color, gray state and press releases to a GrayableDecorator that tints the
 * background. Each constructor builds the decorator after the super constructor returns, so the
 * decorator can read the view's context.
 */
package com.belvibex.verticals.base.utils.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Restores the padding set before a background change, as changing the background resets it.
 */
public class ButtonWithPadding extends AppCompatButton implements GrayChangeListener {

    /**
     * Created in every constructor, and receives the color, gray and press calls below.
     */
    private GrayableDecorator decorator;

    public ButtonWithPadding(Context context) {
        // Null attributes still go through AppCompatButton's two-argument constructor, so the
        // default button style applies.
        super(context, null);
        decorator = new GrayableDecorator(this);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Padding is read before the super call because afterwards the getters already report the
        // new background's padding.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        super.setBackgroundDrawable(background);

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // The same capture-then-restore order as above, for backgrounds given by resource id.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        super.setBackgroundResource(resid);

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
        // Super runs first so the pressed state is updated before the decorator reacts; on release
        // the decorator reapplies its gray or stored color.
        super.setPressed(pressed);

        decorator.onPressChange(pressed);
    }

    public ButtonWithPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        decorator = new GrayableDecorator(this);
    }

    public ButtonWithPadding(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        decorator = new GrayableDecorator(this);
    }
}

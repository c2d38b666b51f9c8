/*
 * A spinner that draws a stroked border over its content. The border is inset 6dp from the top and
 * bottom edges and spans the full width. Every constructor calls init, which binds the border
 * color before building the Paint. dispatchDraw then lays the rectangle over the drawn children on
 * each pass.
 */
package com.belvibex.verticals.cars.dealer.custom.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.belvibex.verticals.cars.R;
import com.views.ViewUtils;

public class StandsSpinner extends AppCompatSpinner {
    @BindColor(R.color.spinner_stands_border_color) int borderColor;
    private RectF borderRect;
    private Paint borderPaint;
    /**
     * Despite its name, this inset applies to both top and bottom of the border, not to the view's
     * padding.
     */
    private int paddingTop;

    public StandsSpinner(Context context) {
        super(context);
        init();
    }

    public StandsSpinner(Context context, int mode) {
        super(context, mode);
        init();
    }

    public StandsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StandsSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StandsSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public StandsSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, defStyleRes, popupTheme);
        init();
    }

    private void init() {
        // Must run before borderPaint.setColor, since borderColor is only filled by the binding.
        ButterKnife.bind(this);
        paddingTop = ViewUtils.dpToPx(6.0f, getContext());
        borderRect = new RectF();
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        // A 1.5dp stroke centered on the rectangle edges.
        borderPaint.setStrokeWidth(ViewUtils.convertDpToPixel(1.5f, getContext()));
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Rebuilt on every draw from measured size, so the border follows size changes. Example:
        // height 48px with a 6px inset gives a rectangle from y 6 to y 42.
        borderRect.set(0, paddingTop, getMeasuredWidth(), getMeasuredHeight() - paddingTop);
        canvas.drawRect(borderRect, borderPaint);
    }
}

/*
 * Spinner that draws a rectangular stroke border over its content after the normal drawing. The
 * border color comes from a color resource bound through ButterKnife, and the inset and stroke
 * width are converted from dp to pixels in init.
 */
package com.belvibex.verticals.cars.dealer.page.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.views.ViewUtils;

import pl.otomoto.R;

public class StandsSpinner extends AppCompatSpinner {

    @BindColor(R.color.spinner_stands_border_color)
    int borderColor;

    private int borderInset;
    private Paint borderPaint;
    private RectF borderRect;

    public StandsSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StandsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StandsSpinner(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Binding has to come before setColor below, otherwise the paint would get the field's
        // default 0.
        ButterKnife.bind(this);

        borderInset = ViewUtils.dpToPixelSize(6.0f, getContext());

        borderRect = new RectF();

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        // 1.5dp stroke, kept as a float so that fractional pixel widths survive.
        borderPaint.setStrokeWidth(ViewUtils.dpToPixels(1.5f, getContext()));
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super places the border on top of the spinner's children.
        super.dispatchDraw(canvas);

        // The rectangle spans the full width but is inset 6dp from the top and bottom. For
        // example, at 3 px per dp on a 150 px tall view, it runs from y 18 to y 132.
        borderRect.set(0, borderInset, getMeasuredWidth(), (getMeasuredHeight() - borderInset));

        canvas.drawRect(borderRect, borderPaint);
    }
}

/*
 * A RelativeLayout that paints a line across its full width at its top edge, colored from
 * quotes_ad_preview_border_color. All three constructors call initBorder, so the paint and line
 * height are ready before the first draw.
 */
package com.belvibex.verticals.cars.quotes.presentation.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.views.ViewUtils;

import pl.otomoto.R;

public class RelativeWithTopBorder extends RelativeLayout {
    private Paint borderPaint;

    private int borderHeight;

    public RelativeWithTopBorder(final Context context) {
        super(context);
        initBorder();
    }

    public RelativeWithTopBorder(final Context context,
                                 final AttributeSet attrs) {
        super(context, attrs);
        initBorder();
    }

    public RelativeWithTopBorder(final Context context,
                                 final AttributeSet attrs,
                                 final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBorder();
    }

    private void initBorder() {
        // The line is 1dp converted to pixels by ViewUtils.dpToPx; the cast truncates any
        // fraction.
        borderHeight = (int) ViewUtils.dpToPx(1.0F, getContext());

        final int borderColor = ContextCompat.getColor(getContext(), R.color.quotes_ad_preview_border_color);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(0, 0);

        // The line is drawn after super.onDraw so it sits over whatever the layout painted itself.
        canvas.drawRect(0, 0, canvas.getWidth(), borderHeight, borderPaint);
    }
}

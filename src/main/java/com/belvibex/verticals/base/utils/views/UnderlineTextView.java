/*
 * Text view that draws a thin grey_250 line across its full width along the bottom edge, on top of
 * the text, on every draw.
 */
package com.belvibex.verticals.base.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.views.ViewUtils;

import pl.otomoto.R;

public class UnderlineTextView extends AppCompatTextView {

    private Paint linePaint;
    private int lineSize;

    public UnderlineTextView(Context context) {
        super(context);
        init();
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int lineColor = ContextCompat.getColor(getContext(), R.color.grey_250);
        // The int cast drops any fraction of the converted value, so 2.75 becomes 2, and anything
        // below 1 gives 0, which draws no line.
        lineSize = (int) ViewUtils.convertDpToPixel(1.0F, getContext());

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Text is drawn first, so the line paints over anything in the bottom lineSize pixels.
        super.onDraw(canvas);

        // Moves the origin to lineSize above the bottom edge, so the rectangle below is measured from there,
        // lineSize tall.
        int saveCount = canvas.save();
        canvas.translate(0, getHeight() - lineSize);
        canvas.drawRect(0, 0, getWidth(), lineSize, linePaint);
        // Restoring the saved count undoes the translation for anything drawn later on this
        // canvas. Example: a height of 48 with a lineSize of 2 puts the rectangle on rows 46 and
        // 47.
        canvas.restoreToCount(saveCount);
    }
}

/*
 * Draws a fixed-size square view with a diagonal "promoted" ribbon. init turns dp and sp sizes
 * into pixels, sets up a fill paint, and pre-lays the label text into a StaticLayout. onDraw draws
 * the band and then the text, each under its own translate and a -38° rotation. onMeasure sets the
 * view's own dimensions from size, so any constructor path gives the same geometry.
 */
package com.belvibex.verticals.base.widgets.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.views.ViewUtils;

import pl.otomoto.R;

public class PromotedView extends View {

    private StaticLayout textLayout;
    private int labelHeight;
    private int labelWidth;
    private Paint backgroundPaint;
    private int size;
    private int translate;

    public PromotedView(Context context) {
        super(context);
        init();
    }

    private void init() {

        // size is 150 dp. It is used as the measured side of the view and as the width of the text
        // layout.
        size = (int) ViewUtils.convertDpToPixel(150, getContext());

        labelHeight = (int) ViewUtils.convertDpToPixel(30, getContext());
        // The band is 200 dp wide, which is wider than the 150 dp view, so that it still reaches
        // across the view after rotation.
        labelWidth = (int) ViewUtils.convertDpToPixel(200, getContext());

        // translate is a 5 dp vertical offset that onDraw applies only to the text, to move it
        // down inside the 30 dp band.
        translate = (int) ViewUtils.convertDpToPixel(5, getContext());
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#00A0E6"));
        backgroundPaint.setAntiAlias(true);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(convertSpToPixels(15, getContext()));
        textPaint.setFakeBoldText(true);

        String promotedLabel = getResources().getString(R.string.promoted_label);

        // The text is wrapped to size and centred, so the label's lines are centred across the 150
        // dp width before rotation.
        textLayout = new StaticLayout(promotedLabel, textPaint, size, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, true);

    }

    /**
     * Turns sp to pixels using the display metrics. The cast truncates the result, so a 15 sp size
     * at a scale of 2.5 gives 37 px, not 37.5.
     */
    public int convertSpToPixels(float sp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
        return (int) px;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int top = getPaddingTop();
        int left = getPaddingLeft();

        // Each layer is drawn between its own save and restore, so the band's translate and rotate
        // do not add to the text's. Without the restore, the text would be rotated twice.
        canvas.save();

        canvas.translate(left, top);
        // Rotates -38° about the canvas centre, after offsetting by the padding.
        canvas.rotate(-38, canvas.getWidth() / 2, canvas.getHeight() / 2);
        canvas.drawRect(0, 0, labelWidth, labelHeight, backgroundPaint);

        canvas.restore();
        canvas.save();

        // Same transform as the band, except the text starts translate pixels lower.
        canvas.translate(left, top + translate);
        canvas.rotate(-38, canvas.getWidth() / 2, canvas.getHeight() / 2);
        textLayout.draw(canvas);

        canvas.restore();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimensions measured by super are replaced, so the parent's width and height specs
        // have no effect on the final size; both axes come from size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredHeight = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        int measuredWidth = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public PromotedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromotedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PromotedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}

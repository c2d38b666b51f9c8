/*
 * Draws a half-ellipse gauge made of four colored 45-degree wedges (poor, medium, good, very
 * good), a white inner disc, percentage marks, category labels, a black needle and, once it
 * settles, the ranking value as text. Every draw helper measures from one origin: the bottom
 * center of the view, just above the bottom padding. onDraw recomputes the radii on each frame
 * before the helpers read them. When animated, a pre-draw hook waits 350 ms, then a spring swings
 * the needle while two 500 ms animators slide the labels up and fade in the percentages.
 */
package com.belvibex.verticals.cars.stats.common.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.belvibex.verticals.base.utils.util.CarsUtils;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.stats.common.entities.CallsRanking;
import com.views.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class GaugeView extends View {

    /**
     * Four wedges of this sweep, starting at -180, -135, -90 and -45 degrees, fill exactly the
     * upper half of the ellipse.
     */
    private static final float SWEEP_ANGLE = 45;

    /**
     * These colors and the label strings below are filled when init calls ButterKnife.bind, which
     * runs before the maps are built from them.
     */
    @BindColor(R.color.call_tracking_excellent)
    int colorExcellent;
    @BindColor(R.color.call_tracking_good)
    int colorGood;
    @BindColor(R.color.call_tracking_medium)
    int colorMedium;
    @BindColor(R.color.call_tracking_poor)
    int colorPoor;

    @BindString(R.string.calls_performance_excellent)
    String veryGoodLabel;
    @BindString(R.string.calls_performance_good)
    String goodLabel;
    @BindString(R.string.calls_performance_medium)
    String mediumLabel;
    @BindString(R.string.calls_performance_poor)
    String poorLabel;

    /**
     * Ellipse bounds, reset in every onDraw and centered on the canvas center; drawArcs shifts
     * them down to the gauge origin.
     */
    private RectF mArcBounds;
    private Paint mArcPaint;
    /**
     * Gap in pixels (3dp) by which each wedge is pushed outward; getPoint also adds it to both
     * radii.
     */
    private int mArcsSpace;
    /**
     * Vertical offset added to the y of every category label; it starts at 20dp and ends at -7dp,
     * either at once or through the labels animator.
     */
    private int mLabelsSpace;
    private Paint mTextPaint;
    private Paint mValuesTextPaint;
    /**
     * Width-to-height ratio read by onMeasure, where height = width / mRatio.
     */
    private float mRatio = 2.2F;
    /**
     * Half-axes of the gauge ellipse, recomputed at the start of each onDraw and read by every
     * draw helper and by getPoint.
     */
    private float mRadiusWidth;
    private float mRadiusHeight;
    private float mMaxWidth;
    /**
     * Alpha from 0 to 255 of the percentage marks; the fade animator raises it to 255.
     */
    private int mPercentageAlpha = 0;
    private boolean animate;

    /**
     * Whether drawValue paints the number; the spring clears it while moving and sets it once at
     * rest.
     */
    private boolean mDrawValue = false;
    private CallsRanking mRanking;
    /**
     * Holds a ranking percentage from 0 to 100, which calculateAngle turns into needle degrees.
     */
    private int mRotationAngle;
    /**
     * Set by drawArrow to 65% of mRadiusHeight and then read by drawValue as its radius, so
     * drawArrow must run first.
     */
    private int mArrowHeight;
    private Paint mEraserPaint;
    /**
     * Keyed by the label strings, so two equal labels would share one entry.
     */
    private Map<String, Integer> mColors = new HashMap<>();
    /**
     * Degrees counterclockwise from the right end of the dial, each near the middle of its label's
     * wedge.
     */
    private Map<String, Integer> mLabelAngles = new HashMap<>();
    private RectF mCircleInnerBounds;
    private Paint mArrowPaint;

    private static final String TAG = "GaugeView";

    /**
     * With no attributes, mRatio keeps its default of 2.2 and mMaxWidth its default of 0 unless
     * the setters are called.
     */
    public GaugeView(Context context, boolean animate) {
        super(context);
        this.animate = animate;
        init(null);
    }

    public GaugeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        animate = true;
        init(attrs);
    }

    public GaugeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animate = true;
        init(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GaugeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        animate = true;
        init(attrs);
    }

    /**
     * Builds a view without XML attributes. setRanking gets animate false because an animated view
     * already starts its own run from the pre-draw hook set in init.
     */
    public static GaugeView of(Context context, CallsRanking ranking, boolean isAnimated) {
        GaugeView gaugeView = new GaugeView(context, isAnimated);
        gaugeView.setRanking(ranking, false);
        return gaugeView;
    }

    // Static entry points used by the helper task and listener classes.
    public static void startAnimations(GaugeView view) {
        view.runAnimations();
    }

    public static void drawVeryGoodLabel(GaugeView view, Canvas canvas, Point p) {
        view.drawVeryGoodLabel(canvas, p);
    }

    public static void onLabelsSpaceUpdate(GaugeView view, ValueAnimator valueAnimator) {
        view.onLabelsSpaceUpdate(valueAnimator);
    }

    public static void drawPoorLabel(GaugeView view, Canvas canvas, Point p, Rect rect) {
        view.drawPoorLabel(canvas, p, rect);
    }

    public static void onPercentageAlphaUpdate(GaugeView view, ValueAnimator animation) {
        view.onPercentageAlphaUpdate(animation);
    }

    public static void drawMediumLabel(GaugeView view, Canvas canvas, Point p, Rect rect) {
        view.drawMediumLabel(canvas, p, rect);
    }

    public static void onDelayedStart(GaugeView view) {
        view.onDelayedStart();
    }

    public static void drawGoodLabel(GaugeView view, Canvas canvas, Point p) {
        view.drawGoodLabel(canvas, p);
    }

    public static void setDrawValue(GaugeView view, boolean drawValue) {
        view.mDrawValue = drawValue;
    }

    public static void setRotationAngle(GaugeView view, int angle) {
        view.mRotationAngle = angle;
    }

    /**
     * Moves the origin to the horizontal center just above the bottom padding: the needle pivot
     * and the center of the arcs and the inner disc. Callers wrap it in save and restore.
     */
    private void centerOrigin(Canvas canvas) {
        canvas.translate(canvas.getWidth() / 2, canvas.getHeight() - getPaddingBottom());
    }

    /**
     * Draws one filled pie wedge (useCenter true) of SWEEP_ANGLE degrees from startAngle, measured
     * clockwise from the positive x axis, after offsetting by tx, ty.
     */
    private void drawArc(Canvas canvas, float tx, float ty, float startAngle, @ColorInt int color) {
        mArcPaint.setColor(color);
        canvas.save();
        canvas.translate(tx, ty);
        canvas.drawArc(mArcBounds, startAngle, SWEEP_ANGLE, true, mArcPaint);
        canvas.restore();
    }

    private void drawArcs(Canvas canvas) {
        canvas.save();
        // mArcBounds is centered on the canvas center, so shifting by half the height minus the
        // bottom padding puts the ellipse center on the same origin centerOrigin uses.
        canvas.translate(0, canvas.getHeight() / 2 - getPaddingBottom());
        // Each wedge is nudged outward along its own direction by mArcsSpace, halved on both axes
        // for the diagonal ones, to open gaps between colors. Poor is leftmost and very good
        // rightmost.
        drawArc(canvas, -mArcsSpace, 0, -180, mColors.get(poorLabel));
        drawArc(canvas, -mArcsSpace / 2, -mArcsSpace / 2, -135, mColors.get(mediumLabel));
        drawArc(canvas, mArcsSpace / 2, -mArcsSpace / 2, -90, mColors.get(goodLabel));
        drawArc(canvas, mArcsSpace, 0, -45, mColors.get(veryGoodLabel));
        canvas.restore();
    }

    private void drawArrow(Canvas canvas, float angle) {
        final int fixedArrowWidth = 60;
        final int fixedArrowHeightPadding = 40;
        final int angleHeightRatio = 65;
        final int negativeOffset = 30;
        final int circleDrawRadius = 15;

        // The ratio is 0.65, so an mRadiusHeight of 200 gives a needle 130 px long.
        double ratio = angleHeightRatio * 0.01;
        mArrowHeight = (int) (mRadiusHeight * ratio);
        int minus = negativeOffset;

        // Triangle whose base runs along y = mArrowHeight from x 0 to 60, with its tip at (40, 0).
        Point p1 = new Point(fixedArrowHeightPadding, 0);
        Point p2 = new Point(0, mArrowHeight);
        Point p3 = new Point(fixedArrowWidth, mArrowHeight);

        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p1.x, p1.y);
        path.close();

        canvas.save();
        centerOrigin(canvas);
        mArrowPaint.setColor(Color.BLACK);
        canvas.drawCircle(0, 0, circleDrawRadius, mArrowPaint);
        canvas.restore();

        canvas.save();
        // Shifting by minus (30, half the base width) and by mArrowHeight puts the middle of the
        // base on the gauge origin, under the hub drawn above.
        canvas.translate(canvas.getWidth() / 2 - minus, canvas.getHeight() - getPaddingBottom() - mArrowHeight);
        Matrix matrix = new Matrix();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Rotating about (bounds center x, bounds height), the middle of the base, swings the tip
        // around the hub; 0 degrees points straight up and positive angles turn clockwise.
        matrix.postRotate(angle, bounds.centerX(), bounds.height());
        path.transform(matrix);
        canvas.drawPath(path, mArrowPaint);
        canvas.restore();
    }

    private void drawInnerCircle(Canvas canvas) {
        canvas.save();
        // Places the 60dp oval so its center sits on the gauge origin; filling it white over the
        // wedge tips turns the pie slices into a band.
        canvas.translate(canvas.getWidth() / 2 - mCircleInnerBounds.width() / 2,
                canvas.getHeight() - getPaddingBottom() - mCircleInnerBounds.height() / 2);
        canvas.drawOval(mCircleInnerBounds, mEraserPaint);
        canvas.restore();
    }

    private void drawLabels(Canvas canvas) {
        canvas.save();
        centerOrigin(canvas);
        Point p = new Point();
        Rect rect = new Rect();
        // p and rect are refilled for each label, and each task runs at once inside drawWithSave,
        // so one pair of objects serves all four. Poor and medium are shifted left by their width
        // so they end at their point.
        prepareToDrawLabel(p, rect, poorLabel);
        drawWithSave(canvas, new GaugeViewLabelTask(this, canvas, p, rect, 0));
        prepareToDrawLabel(p, rect, mediumLabel);
        drawWithSave(canvas, new GaugeViewLabelTask(this, canvas, p, rect, 1));
        prepareToDrawLabel(p, rect, goodLabel);
        drawWithSave(canvas, new GaugeDrawTask(this, canvas, p, 0));
        prepareToDrawLabel(p, rect, veryGoodLabel);
        drawWithSave(canvas, new GaugeDrawTask(this, canvas, p, 1));
        canvas.restore();
    }

    private void drawPercentageLabels(Canvas canvas) {

        canvas.save();
        centerOrigin(canvas);

        // getPoint uses maths orientation with y up, so y is negated to draw; angle 0 is the right
        // end of the dial and 180 the left.
        Point p = getPoint(mRadiusWidth, mRadiusHeight, 0);

        // setColor also replaces the alpha, so setAlpha must follow it each time.
        mValuesTextPaint.setColor(mColors.get(veryGoodLabel));
        mValuesTextPaint.setAlpha(mPercentageAlpha);
        // The dp offsets push the end marks off the arc, and the 80% mark is centered by
        // subtracting half its width.
        canvas.drawText("100%", p.x + ViewUtils.dpToPx(5, getContext()), -p.y, mValuesTextPaint);

        p = getPoint(mRadiusWidth, mRadiusHeight, 45);
        mValuesTextPaint.setColor(mColors.get(veryGoodLabel));
        mValuesTextPaint.setAlpha(mPercentageAlpha);
        canvas.drawText("90%", p.x, -p.y, mValuesTextPaint);

        p = getPoint(mRadiusWidth, mRadiusHeight, 90);
        mValuesTextPaint.setColor(mColors.get(goodLabel));
        mValuesTextPaint.setAlpha(mPercentageAlpha);
        canvas.drawText("80%", p.x - getTextBounds(mValuesTextPaint, "80%").width() / 2, -p.y, mValuesTextPaint);

        p = getPoint(mRadiusWidth, mRadiusHeight, 135);
        mValuesTextPaint.setColor(mColors.get(mediumLabel));
        mValuesTextPaint.setAlpha(mPercentageAlpha);
        canvas.drawText("70%", p.x - ViewUtils.dpToPx(25, getContext()), -p.y, mValuesTextPaint);

        p = getPoint(mRadiusWidth, mRadiusHeight, 180);
        mValuesTextPaint.setColor(mColors.get(poorLabel));
        mValuesTextPaint.setAlpha(mPercentageAlpha);
        canvas.drawText("0%", p.x - ViewUtils.dpToPx(20, getContext()), -p.y, mValuesTextPaint);

        canvas.restore();
    }

    private void drawTex(Canvas canvas, String text, float x, float y) {
        // Because mLabelsSpace is added here, animating it moves all four labels together.
        canvas.drawText(text, x, y + mLabelsSpace, mTextPaint);
    }

    private void drawValue(Canvas canvas, String text) {
        if (mDrawValue) {
            canvas.save();
            centerOrigin(canvas);
            // calculateAngle gives the needle rotation (0 is up, clockwise), and (angle - 90) * -1
            // turns it into getPoint's counterclockwise angle from the right. For example, ranking
            // 100 gives 90 and then 0, the right side. The number sits at the needle's length plus
            // mArcsSpace.
            Point p = getPoint(mArrowHeight, mArrowHeight, (int) ((calculateAngle(mRotationAngle) - 90) * -1));
            mValuesTextPaint.setColor(Color.WHITE);
            canvas.drawText(mRanking.getValue() + "%", p.x - getTextBounds(mValuesTextPaint, text).width() / 2, -p.y,
                    mValuesTextPaint);
            canvas.restore();
        }
    }

    private void drawWithSave(Canvas canvas, Runnable r) {
        canvas.save();
        r.run();
        canvas.restore();
    }

    private float calculateAngle(int rotationAngle) {
        // Maps a percentage to needle degrees in two linear pieces. Below 70 the slope is 0.64, so
        // 0 gives -90 and 50 gives -58. From 70 the slope is 4.5, so 70 gives -45, 80 gives 0, 90
        // gives 45 and 100 gives 90, matching the marks. Results are truncated to whole degrees.
        return rotationAngle < 70 ? (int) ((90 - rotationAngle * 0.64) * -1) : (int) (90 - ((100 - rotationAngle) * 4.5));
    }

    private Point getPoint(float rw, float rh, int angle) {
        Point point = new Point();
        // Point on an ellipse grown by mArcsSpace on both axes, in maths orientation; for example
        // rw 200, rh 150, space 3 and angle 90 give (0, 153).
        point.x = (int) ((rw + mArcsSpace) * Math.cos(Math.toRadians(angle)));
        point.y = (int) ((rh + mArcsSpace) * Math.sin(Math.toRadians(angle)));
        return point;
    }

    public static Rect getTextBounds(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    private void init(AttributeSet attrs) {
        // Binding must come first, because the strings and colors it fills are the keys and values
        // of the maps built below.
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GaugeView, 0, 0);
            // A max width of 0 means no cap.
            mRatio = a.getFloat(R.styleable.GaugeView_ratio, 2.2F);
            mMaxWidth = a.getDimensionPixelSize(R.styleable.GaugeView_gaugeMaxWidth, 0);
            animate = a.getBoolean(R.styleable.GaugeView_animate, true);
            a.recycle();
        }

        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setDither(true);
        mArcPaint.setStyle(Paint.Style.FILL);

        mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEraserPaint.setColor(Color.WHITE);
        mEraserPaint.setStyle(Paint.Style.FILL);

        mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArrowPaint.setColor(Color.BLACK);

        mTextPaint = new TextPaint(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(ViewUtils.dpToPx(11, getContext()));
        mTextPaint.setStyle(Paint.Style.FILL);

        mValuesTextPaint = new TextPaint(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mValuesTextPaint.setTextSize(ViewUtils.dpToPx(13, getContext()));
        mValuesTextPaint.setStyle(Paint.Style.FILL);

        int circleSize = ViewUtils.dpToPx(60, getContext());
        mCircleInnerBounds = new RectF(0, 0, circleSize, circleSize);
        mArcBounds = new RectF();
        mArcsSpace = ViewUtils.dpToPx(3, getContext());
        mLabelsSpace = ViewUtils.dpToPx(20, getContext());

        mColors.put(poorLabel, colorPoor);
        mColors.put(mediumLabel, colorMedium);
        mColors.put(goodLabel, colorGood);
        mColors.put(veryGoodLabel, colorExcellent);

        // Each angle lies near the middle of its 45-degree wedge.
        mLabelAngles.put(poorLabel, 157);
        mLabelAngles.put(mediumLabel, 112);
        mLabelAngles.put(goodLabel, 67);
        mLabelAngles.put(veryGoodLabel, 22);

        // Animated views start hidden (alpha 0, labels 20dp down, no value) and wait for the first
        // pre-draw. The others jump straight to the end state the animators would reach.
        if (animate) {
            ViewUtils.addOnPreDrawListener(this, new GaugeViewTask(this, 1));
        } else {
            mPercentageAlpha = 255;
            mLabelsSpace = -ViewUtils.dpToPx(7, getContext());
            mDrawValue = true;
        }
    }

    private void drawGoodLabel(Canvas canvas, Point p) {
        drawTex(canvas, goodLabel, p.x, -p.y);
    }

    private void drawMediumLabel(Canvas canvas, Point p, Rect rect) {
        drawTex(canvas, mediumLabel, p.x - rect.width(), -p.y);
    }

    private void drawPoorLabel(Canvas canvas, Point p, Rect rect) {
        drawTex(canvas, poorLabel, p.x - rect.width(), -p.y);
    }

    private void drawVeryGoodLabel(Canvas canvas, Point p) {
        drawTex(canvas, veryGoodLabel, p.x, -p.y);
    }

    private void onDelayedStart() {
        // Defers the needle and label animations by 350 ms after the pre-draw hook fires.
        postDelayed(new GaugeViewTask(this, 0), 350);
    }

    private void onLabelsSpaceUpdate(ValueAnimator valueAnimator) {
        // getAnimatedValue returns a Float because both animators come from ofFloat.
        mLabelsSpace = Math.round((Float) valueAnimator.getAnimatedValue());
        invalidate();
    }

    private void onPercentageAlphaUpdate(ValueAnimator animation) {
        mPercentageAlpha = Math.round((Float) animation.getAnimatedValue());
        invalidate();
    }

    private void prepareToDrawLabel(Point p, Rect rect, String label) {
        mTextPaint.setColor(mColors.get(label));
        // The rect holds the bounds of the upper-cased label, measured after the label's color is
        // set; drawPoorLabel and drawMediumLabel use its width.
        rect.set(getTextBounds(mTextPaint, label.toUpperCase()));
        p.set(getPoint(mRadiusWidth, mRadiusHeight, mLabelAngles.get(label)).x,
                getPoint(mRadiusWidth, mRadiusHeight, mLabelAngles.get(label)).y);
    }

    private void runAnimations() {
        // The ranking value must be integer text, or Integer.parseInt throws
        // NumberFormatException.
        final int ranking = Integer.parseInt(mRanking.getValue());
        SpringSystem springSystem = SpringSystem.create();
        Spring spring = springSystem.createSpring();

        SpringConfig springConfig = new SpringConfig(120, 15);
        spring.setSpringConfig(springConfig);

        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                GaugeView.setDrawValue(GaugeView.this, false);
                float value = (float) spring.getCurrentValue();
                GaugeView.setRotationAngle(GaugeView.this, (int) SpringUtil
                        .mapValueFromRangeToRange(value, 0, 1, 0, CarsUtils.clamp(ranking, 0.0f, 100.0f)));
                invalidate();
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                GaugeView.setDrawValue(GaugeView.this, true);
            }
        });
        spring.setEndValue(1);

        // Starts from the current mLabelsSpace (20dp on a first run) and overshoots slightly past
        // -7dp before settling, sliding the labels upward.
        ValueAnimator labelsSpaceAnimator = ValueAnimator.ofFloat(mLabelsSpace,
                -ViewUtils.dpToPx(7, getContext()));
        labelsSpaceAnimator.setDuration(500);
        labelsSpaceAnimator.setInterpolator(new OvershootInterpolator(1.3f));
        labelsSpaceAnimator.addUpdateListener(new GaugeViewAnimatorListener(this, 0));
        labelsSpaceAnimator.start();

        // Fades the percentage marks in over the same 500 ms.
        ValueAnimator percentageAlphaAnimator = ValueAnimator.ofFloat(0, 255);
        percentageAlphaAnimator.setDuration(500);
        percentageAlphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        percentageAlphaAnimator.addUpdateListener(new GaugeViewAnimatorListener(this, 1));
        percentageAlphaAnimator.start();
    }

    /**
     * Stores the ranking and clamps its integer value to 0-100 as the needle's resting percentage,
     * so "120" becomes 100. With animate true the spring then sweeps the needle up from 0.
     */
    public void setRanking(CallsRanking ranking, boolean animate) {
        mRanking = ranking;
        mRotationAngle = (int) CarsUtils.clamp(Integer.parseInt(ranking.getValue()), 0.0F, 100.0F);
        if (animate) {
            runAnimations();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radii come from the canvas: 90% of half the width and 85% of the full height, less the
        // gap and padding. A 400x200 canvas with no padding and a 3px gap gives 177 by 167.
        float centerX = canvas.getWidth() / 2;
        float centerY = canvas.getHeight() / 2;

        int offset = getPaddingLeft();
        mRadiusWidth = (float) ((canvas.getWidth() / 2 * 0.9) - mArcsSpace - offset);
        mRadiusHeight = (float) ((canvas.getHeight() * 0.85) - mArcsSpace - (getPaddingTop() * 2));
        mArcBounds.set(centerX - mRadiusWidth,
                centerY - mRadiusHeight,
                centerX + mRadiusWidth,
                centerY + mRadiusHeight);

        // Order matters: the white disc must cover the wedges, and drawArrow sets mArrowHeight
        // before drawValue reads it.
        drawArcs(canvas);
        drawInnerCircle(canvas);
        drawPercentageLabels(canvas);
        drawLabels(canvas);

        drawArrow(canvas, calculateAngle(mRotationAngle));
        drawValue(canvas, mRanking.getValue());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Caps the width at mMaxWidth when positive, removes horizontal padding, then derives the
        // height from mRatio plus the top padding. A measured 600 with no cap, 20 padding each
        // side and ratio 2.2 gives 560 by 254 plus the top padding.
        int width = getMeasuredWidth();
        if (mMaxWidth > 0) {
            width = (int) Math.min(mMaxWidth, getMeasuredWidth());
        }

        width = width - (getPaddingLeft() + getPaddingRight());
        Log.d(TAG, "Width: " + width);

        int height = (int) (width / mRatio);
        setMeasuredDimension(width, height + getPaddingTop());
    }


    /**
     * Read only in onMeasure, so the change applies at the next measure pass.
     */
    public void setMaxWidth(int maxWidth) {
        this.mMaxWidth = maxWidth;
    }

    public void setRatio(float mRatio) {
        this.mRatio = mRatio;
    }
}

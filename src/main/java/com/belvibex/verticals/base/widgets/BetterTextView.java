/*
 * A TextView that draws text in a Roboto weight loaded from app assets. The weight is chosen
 * through the robotoWeight XML attribute or setRobotoWeight. Typefaces are cached per asset path
 * in a static map shared by all instances. Alpha is applied to the text, hint and link colours
 * rather than to the view. A cleared selection is reset to the start, and on API 23 a
 * NullPointerException on touch-up is absorbed.
 */
package com.belvibex.verticals.base.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.belvibex.verticals.cars.R;

import java.text.MessageFormat;
import java.util.HashMap;

public class BetterTextView extends AppCompatTextView {
    /**
     * Keyed by asset path and kept for the life of the process.
     */
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();
    /**
     * Thin is the default only for the one-argument constructor, which never calls updateTypeface
     * and so keeps the inherited typeface.
     */
    private RobotoWeight robotoWeight = RobotoWeight.Thin;

    public BetterTextView(Context context) {
        super(context);
    }

    public BetterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BetterTextView, defStyle, 0);

        // The attribute value indexes RobotoWeight.values(): 0 (the default) is Regular and 4 is
        // Bold. A value outside 0..4 throws ArrayIndexOutOfBoundsException.
        robotoWeight = RobotoWeight.values()[typedArray.getInt(R.styleable.BetterTextView_robotoWeight, 0)];

        typedArray.recycle();

        updateTypeface();
    }

    public void setRobotoWeight(RobotoWeight weight) {
        robotoWeight = weight;
        updateTypeface();
    }

    private void updateTypeface() {
        // Keeps the current typeface's style flags, such as bold or italic, and falls back to
        // NORMAL when there is none.
        setTypeface(loadTypeface(getContext(), robotoWeight.getFontPath()), getTypeface() != null ? getTypeface()
                .getStyle() : Typeface.NORMAL);
    }

    @Override
    protected boolean onSetAlpha(int alpha) {
        // Returning true tells View the alpha has been handled by recolouring, so it does not
        // apply alpha itself.
        setTextColor(getTextColors().withAlpha(alpha));
        setHintTextColor(getHintTextColors().withAlpha(alpha));
        setLinkTextColor(getLinkTextColors().withAlpha(alpha));
        return true;
    }

    @Override
    public void setAlpha(float alpha) {
        ColorStateList textColorList = getTextColors();
        // Maps 0..1 to 0..255 by truncation, e.g. 0.5 becomes 127. super.setAlpha is not called,
        // so the view's own alpha stays unchanged.
        int alphaInt = (int) (alpha * 255);
        setTextColor(textColorList.withAlpha(alphaInt));
        setHintTextColor(getHintTextColors().withAlpha(alphaInt));
        setLinkTextColor(getLinkTextColors().withAlpha(alphaInt));
    }

    public static Typeface loadTypeface(Context context, String fontPath) throws IllegalArgumentException {
        Typeface tf = typefaceCache.get(fontPath);
        if (tf == null) {
            synchronized (typefaceCache) {
                // The lookup is repeated inside the lock so that two threads that both missed do
                // not both create the font.
                tf = typefaceCache.get(fontPath);
                if (tf == null) {
                    tf = Typeface.createFromAsset(context.getAssets(), fontPath);
                    typefaceCache.put(fontPath, tf);
                }
            }
        }

        return tf;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // -1 means there is no selection; on Spannable text the caret is then collapsed to
        // position 0.
        if (selStart == -1 || selEnd == -1) {
            CharSequence text = getText();
            if (text instanceof Spannable) {
                Selection.setSelection((Spannable) text, 0, 0);
            }
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only on API 23 and only for ACTION_UP, a NullPointerException is swallowed, focus is
        // cleared and the event is reported as consumed.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && event.getActionMasked() == MotionEvent.ACTION_UP) {
            try {
                return super.onTouchEvent(event);
            } catch(NullPointerException e) {
                clearFocus();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public enum RobotoWeight {
        Regular, Medium, Thin, Light, Bold;

        public String getFontPath() {
            // Bold gives "fonts/Roboto-Bold.ttf", so each constant name must match its asset file
            // name exactly.
            return MessageFormat.format("fonts/Roboto-{0}.ttf", this.name());
        }
    }
}

/*
 * Static view helpers built around a few core methods. The visibility helpers lead to
 * setVisible(View, boolean), the dp helpers to convertDpToPixel, and the message variants to
 * showSnackbar; several methods are aliases that only forward to another helper. Nothing is stored
 * between calls. Null views are skipped by the visibility and snackbar helpers, while most other
 * methods dereference their arguments directly.
 */
package com.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;

/**
 * Static helpers for views: visibility, dp conversions, keyboard, snackbars and layout listeners.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void show(View... views) {
        setVisible(true, views);
    }

    public static void hide(View... views) {
        setVisible(false, views);
    }

    /** Shows the view when {@code visible}, else removes it from the layout (GONE). */
    public static void show(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisible(View view, boolean visible) {
        // A null view is skipped. Hiding uses GONE, so the view also gives up its layout space,
        // unlike INVISIBLE.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setVisible(boolean visible, View... views) {
        // The array itself must not be null, but null entries in it are skipped by the single-view
        // overload.
        for (View view : views) {
            setVisible(view, visible);
        }
    }

    public static boolean isViewVisible(View view) {
        // A null view counts as not visible. Only VISIBLE passes, so INVISIBLE and GONE both give
        // false; only this view's own flag is checked.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * True when at least {@code minPercent} percent of {@code view}'s height shows inside the
     * visible area of {@code scrollView}.
     */
    public static boolean isViewVisible(View scrollView, View view, int minPercent) {
        // Without this check, a zero-height view would pass any minPercent, since 0 >= 0.
        if (view == null || scrollView == null || view.getHeight() == 0) {
            return false;
        }
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        Rect visible = new Rect();
        // getLocalVisibleRect fills visible with the part of the view that its parents do not
        // clip, and returns false when none of it shows.
        if (!view.getLocalVisibleRect(visible)) {
            return false;
        }
        // Integer form of visible/height >= minPercent/100. A 200 px view with 100 px showing
        // gives 10000 >= 200 * 50 = 10000, so it passes at 50 percent but fails at 51.
        return visible.height() * 100 >= view.getHeight() * minPercent;
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by the display density: on a 2.0 density screen, 16 dp gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(float dp, Context context) {
        // Rounds to the nearest pixel, so 0.3 px becomes 0; dpToPixelSize keeps such small sizes
        // at one pixel.
        return Math.round(convertDpToPixel(dp, context));
    }

    public static int dpToPxInt(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static float dpToPixels(float dp, Context context) {
        return convertDpToPixel(dp, context);
    }

    /** Like {@link #dpToPx} but never 0 for a non-zero size, as for Resources.getDimensionPixelSize. */
    public static int dpToPixelSize(float dp, Context context) {
        float px = convertDpToPixel(dp, context);
        // Rounds half away from zero: 2.5 gives 3 and -2.5 gives -3.
        int size = (int) (px >= 0 ? px + 0.5f : px - 0.5f);
        if (size != 0) {
            return size;
        }
        // A size that rounds to 0 is kept at one pixel with its sign: 0.3 px gives 1, -0.3 px
        // gives -1, and only exactly 0 gives 0.
        return px == 0 ? 0 : (px > 0 ? 1 : -1);
    }

    public static int getScreenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getToolbarSize(Context context) {
        // Resolves actionBarSize from the context's theme; the result is 0 when the theme does not
        // define it.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return size;
    }

    public static int getToolbarHeight(Context context) {
        return getToolbarSize(context);
    }

    public static Drawable getDrawableFromAttrRes(int attrRes, Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attrRes});
        try {
            return a.getDrawable(0);
        } finally {
            // finally recycles the array even when getDrawable throws. getDrawable gives null when
            // the attribute is unset.
            a.recycle();
        }
    }

    public static void setViewElevation(View view, int elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    public static void setTextColor(int color, TextView... views) {
        for (TextView view : views) {
            view.setTextColor(color);
        }
    }

    public static void applyColor(int color, TextView[] views) {
        setTextColor(color, views);
    }

    /** Enables or disables the group and every view inside it. */
    public static void enableDisableViewGroup(ViewGroup group, boolean enabled) {
        // The group is set first, then each child, and nested groups are walked recursively, so
        // the whole subtree gets the same state.
        group.setEnabled(enabled);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) child, enabled);
            }
        }
    }

    public static int findFirstVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one first-visible position per span. Passing null lets the
            // manager allocate the array, and the first span's position is used.
            int[] positions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            return positions.length > 0 ? positions[0] : RecyclerView.NO_POSITION;
        }
        // Other layout managers, or no manager at all, give NO_POSITION (-1).
        return RecyclerView.NO_POSITION;
    }

    public static void addOnPreDrawListener(View view, Runnable action) {
        // The action runs once before the view's next draw, then the listener removes itself.
        OneShotPreDrawListener.add(view, action);
    }

    public static boolean isViewTreeObserverAlive(View view) {
        // A null view counts as not alive. An observer that is no longer alive throws when used,
        // so this is the check to make before calling it.
        return view != null && view.getViewTreeObserver().isAlive();
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        removeOnGlobalLayoutListener(view, listener);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view supplies the window token, so the keyboard can
            // still be hidden.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // The keyboard needs a focused view to attach to; with none, nothing is shown.
        if (imm != null && focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static CharSequence stripHtml(String html) {
        if (html == null) {
            return "";
        }
        // Legacy mode parses the markup into styled text. toString drops the styling and trim
        // removes whitespace at the ends, so "<p> Hi </p>" gives "Hi". A null input gives an empty
        // string.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static SpannableString underlineString(String text) {
        SpannableString content = new SpannableString(text == null ? "" : text);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }

    public static void showSnackbar(View view, Context context, String message) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public static void showSnackbar(View view, Context context, int messageRes) {
        // The message is resolved from the resource, so both view and context must be non-null or
        // nothing is shown.
        if (view != null && context != null) {
            showSnackbar(view, context, context.getString(messageRes));
        }
    }

    public static void showMessage(View view, Context context, String message) {
        // The showMessage, showError, showErrorSnackbar and showSuccessSnackbar overloads all
        // forward to showSnackbar unchanged, so they look the same on screen.
        showSnackbar(view, context, message);
    }

    public static void showMessage(View view, Context context, int messageRes) {
        showSnackbar(view, context, messageRes);
    }

    public static void showError(View view, Context context, String message) {
        showSnackbar(view, context, message);
    }

    public static void showError(View view, Context context, int messageRes) {
        showSnackbar(view, context, messageRes);
    }

    public static void showErrorSnackbar(View view, Context context, String message) {
        showSnackbar(view, context, message);
    }

    public static void showErrorSnackbar(View view, Context context, int messageRes) {
        showSnackbar(view, context, messageRes);
    }

    public static void showSuccessSnackbar(View view, Context context, int messageRes) {
        showSnackbar(view, context, messageRes);
    }

    public static void showSuccessSnackbar(View view, Context context, String message) {
        showSnackbar(view, context, message);
    }
}

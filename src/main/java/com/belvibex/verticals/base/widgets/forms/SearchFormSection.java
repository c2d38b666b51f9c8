/*
 * A search-form block whose single container collapses and expands by animating its height. Two
 * flags track this: animating is set while a height animation runs, and closed is set once a
 * collapse has finished. The container's full height is unknown until it is laid out, so the first
 * showDetails only makes it visible and records the height through a global layout listener. Later
 * calls expand the container from 0 to that height. isOpened is false during any animation, so a
 * tap in the middle of one makes FormSection's handler ask for expansion.
 */
package com.belvibex.verticals.base.widgets.forms;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvibex.verticals.base.utils.animations.ResizeHeightAnimation;
import com.belvibex.verticals.base.utils.animations.SimpleAnimationListener;
import com.belvibex.verticals.base.utils.util.Log;
import com.views.ViewUtils;

import utils.R;

public class SearchFormSection extends FormSection {
    protected LinearLayout container;
    protected ImageView more;
    protected TextView title;
    private boolean animating;
    private boolean closed;
    /**
     * -1 means the expanded height has not been measured yet. It is set once, from the first
     * layout in which the container's height is not 0.
     */
    private int mTargetHeight = -1;

    public SearchFormSection(Context context) {
        super(context);
        buildView();
    }

    public SearchFormSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SearchFormSection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buildView();
    }

    @Override
    public int getLayout() {
        return pl.otomoto.R.layout.widget_form_accordion_block_search;
    }

    @Override
    public void addView(View view, boolean isFirstField) {
        // isFirstField is ignored, and each view is appended to the one container.
        container.addView(view);
    }

    @Override
    public void addView(View view, boolean isFirstField, int index) {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        container = findViewById(R.id.container);
    }

    @Override
    public void clearContainer() {
        container.removeAllViews();
    }

    public void close() {
        // Passing false only makes the icon rotation instant. The height collapse still takes 500
        // ms.
        hideDetails(false);
    }

    @Override
    public void hideDetails(boolean showAnimation) {
        // A collapse starts only when no animation is flagged, so calling this during an expansion
        // leaves the expansion running and only turns the icon back.
        if (!animating) {
            collapseBlockWithAnimation();
        }
        super.hideDetails(showAnimation);
    }

    @Override
    public boolean isAllItemsVisibleAdding() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return container.getChildCount() == 0;
    }

    @Override
    public boolean isOpened() {
        // Initially true. Right after a collapse starts, animating is true and this returns false.
        // After the collapse ends, closed is true, so it still returns false. It returns true
        // again only after an expansion ends and sets closed to false.
        return !animating && !closed;
    }

    @Override
    public boolean isSingleItem() {
        return container != null && container.getChildCount() == 1;
    }

    @Override
    public void removeAllViews() {
        container.removeAllViews();
    }

    @Override
    public void removeViewAtIndex(int index) {

    }

    @Override
    public void removeViewByKey(String key) {

    }

    @Override
    public void showDetails() {
        // Waits for a layout pass in which the container's height is not 0, stores that height as
        // the target and then unregisters itself.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ViewUtils.isViewTreeObserverAlive(container) && container.getHeight() != 0) {
                    setTargetHeight(SearchFormSection.this, container.getHeight());
                    ViewUtils.removeOnGlobalLayoutListener(container, this);
                }
            }
        };
        if (ViewUtils.isViewTreeObserverAlive(container) && mTargetHeight == -1) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        // While an expansion runs, no new one starts; the container is only made visible. A running
        // collapse (animating while not yet closed) is replaced by a new expansion.
        if (mTargetHeight != -1 && (!animating || !closed)) {
            // Example: with a 300 px target and a finished collapse (animating false, closed
            // true), the container grows from 0 to 300 px over 500 ms.
            expandBlockWithAnimation();
        } else {
            // On the first call the target height is still -1, so the container simply appears
            // without animation.
            container.setVisibility(VISIBLE);
        }
        super.showDetails();
    }

    private void collapseBlockWithAnimation() {
        // Set before the animation starts, so isOpened turns false and hideDetails cannot start a
        // second collapse until onAnimationEnd clears the flag.
        animating = true;
        ResizeHeightAnimation anim = new ResizeHeightAnimation(container, 0);
        anim.setDuration(500);
        anim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d("Expand", "Animation ended");
                clearAnimating(SearchFormSection.this);
                // closed is set only here, after the height has finished shrinking, and the
                // container is then hidden.
                setClosed(SearchFormSection.this, true);
                container.clearAnimation();
                container.setVisibility(GONE);
            }
        });
        container.clearAnimation();
        container.startAnimation(anim);
    }

    private void expandBlockWithAnimation() {
        animating = true;
        ResizeHeightAnimation anim = new ResizeHeightAnimation(container, mTargetHeight);
        // The start height is forced to 0, so an expansion that replaces a running collapse still
        // grows from zero.
        anim.setStartHeight(0);
        anim.setDuration(500);
        anim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d("Expand", "Animation ended");
                container.clearAnimation();
                clearAnimating(SearchFormSection.this);
                setClosed(SearchFormSection.this, false);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Log.d("Expand", "Animation started");
                // A finished collapse left the container GONE, so the container is shown again as
                // soon as the expansion begins.
                container.setVisibility(VISIBLE);
            }
        });
        // A collapse still running loses its listener first, so cancelling it below neither hides
        // the container nor marks the section closed.
        if (container.getAnimation() != null) {
            container.getAnimation().setAnimationListener(null);
        }
        container.clearAnimation();
        container.startAnimation(anim);
    }

    /**
     * The anonymous listeners use these static setters to update the section passed to them.
     */
    public static void clearAnimating(SearchFormSection searchFormSection) {
        searchFormSection.animating = false;
    }

    public static void setClosed(SearchFormSection searchFormSection, boolean closed) {
        searchFormSection.closed = closed;
    }

    public static void setTargetHeight(SearchFormSection searchFormSection, int height) {
        searchFormSection.mTargetHeight = height;
    }
}

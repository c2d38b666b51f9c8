/*
 * An abstract collapsible form block. Each constructor inflates the subclass's getLayout() into
 * the section and then runs bindViews, which finds the header title, the expand icon and the
 * icon's container. A tap on the title or the icon container reaches handleClick, which asks the
 * subclass's isOpened whether to call hideDetails or showDetails. Subclasses override those two
 * methods to change their field containers and then call up here, where only the icon's rotation
 * is animated.
 */
package com.belvibex.verticals.base.widgets.forms;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import pl.otomoto.R;

public abstract class FormSection extends LinearLayout {

    /**
     * Starts true. While it is false, handleClick always reaches showDetails, so taps can only
     * expand the section.
     */
    private boolean isOpenable = true;
    private FrameLayout moreIconContainer;
    private TextView title;
    private ImageView moreIcon;
    /**
     * This flag is only stored and returned, and nothing in this class reads it to collapse or
     * expand the section.
     */
    private boolean isCollapsed;

    public FormSection(Context context) {
        super(context);
        buildView();
    }

    public FormSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FormSection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buildView();
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public abstract void addView(View view, boolean isFirstField);

    public abstract void addView(View view, boolean isFirstField, int index);

    /**
     * Any of these IDs may be missing from a subclass layout. The icon is tinted only if it is
     * found, and the listener is set only when both the title and the icon container exist. Both
     * subclasses call this first and then bind their own containers.
     */
    public void bindViews() {
        moreIconContainer = findViewById(R.id.widget_form_accordion_block_more_container);
        moreIcon = findViewById(R.id.widget_form_accordion_block_more);
        title = findViewById(R.id.widget_form_accordion_block_title);
        if (moreIcon != null) {
            moreIcon.setImageDrawable(tintDrawable(com.belvibex.verticals.cars.R.drawable.accordion_open, R.color.brand_color));
        }
        if (title != null && moreIconContainer != null) {
            // The title and the icon container share one listener, so tapping either one toggles
            // the section the same way.
            View.OnClickListener onClickListener = view -> toggleOnClick(this, view);
            moreIconContainer.setOnClickListener(onClickListener);
            title.setOnClickListener(onClickListener);
        }
    }

    public void buildView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this section and the
        // findViewById calls in bindViews can reach them.
        inflater.inflate(getLayout(), this, true);
        bindViews();
    }

    public abstract void clearContainer();

    public void close(boolean showAnimation) {
        hideDetails(showAnimation);
    }

    public String getTitle() {
        return title.getText().toString();
    }

    /**
     * The icon turns from 180 back to 0 degrees. When showAnimation is false the duration is 0 ms,
     * so the icon jumps straight to 0.
     */
    public void hideDetails(boolean showAnimation) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(ObjectAnimator.ofFloat(moreIcon, "rotation", 180, 0));
        animatorSet.setDuration(showAnimation ? 250 : 0).start();
    }

    public void hideHeader() {
        title.setVisibility(GONE);
    }

    public void hideMoreButton() {
        moreIconContainer.setVisibility(GONE);
    }

    public abstract boolean isAllItemsVisibleAdding();

    public abstract boolean isEmpty();

    public abstract boolean isOpened();

    public abstract boolean isSingleItem();

    public void open() {
        showDetails();
    }

    public abstract void removeAllViews();

    public abstract void removeViewAtIndex(int index);

    public abstract void removeViewByKey(String key);

    public void replaceView(String key, View view) {

    }

    public abstract int getLayout();

    public void setIsCollapsed(boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
    }

    /**
     * Passing false expands the section and hides the icon container, so taps can no longer
     * collapse it. Passing true only shows the icon container again and does not collapse
     * anything.
     */
    public void setIsOpenable(boolean isOpenable) {
        this.isOpenable = isOpenable;

        if (!isOpenable) {
            showDetails();
        }

        moreIconContainer.setVisibility(isOpenable ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        if (this.title != null) {
            this.title.setText(title);
        }
    }

    public void showDetails() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(ObjectAnimator.ofFloat(moreIcon, "rotation", 0, 180));
        animatorSet.setDuration(250).start();
    }

    public void showHeader() {
        title.setVisibility(VISIBLE);
    }

    public void showMoreButton() {
        moreIconContainer.setVisibility(VISIBLE);
    }

    /**
     * The drawable is loaded with the current theme and wrapped by DrawableCompat so the tint also
     * applies on older API levels. color is a color resource ID resolved through ContextCompat,
     * not an ARGB value.
     */
    private Drawable tintDrawable(int drawableResId, int color) {
        Drawable drawable = getResources().getDrawable(drawableResId, getContext().getTheme());
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), color));

        return drawable;
    }

    /**
     * Example: an opened, openable section collapses with animation. A closed section, or any
     * section with isOpenable false, goes to showDetails, which in this class replays the rotation
     * from 0 to 180.
     */
    private void handleClick(View v) {
        if (isOpened() && isOpenable) {
            hideDetails(true);
        } else {
            showDetails();
        }
    }

    /**
     * The click listener set in bindViews uses this static method to reach the private
     * handleClick.
     */
    public static void toggleOnClick(FormSection viewSection, View view) {
        viewSection.handleClick(view);
    }
}

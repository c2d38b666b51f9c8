/*
 * A collapsible block for the post form, with two field containers. The first field always stays
 * visible, while the other fields sit in a second container whose visibility marks whether the
 * section is open. hideDetails shows only the first container and showDetails shows both, and each
 * then lets FormSection rotate the icon. Removal by key, replacement by key and removal by index
 * act only on the first-field container.
 */
package com.belvibex.verticals.base.widgets.forms;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import pl.otomoto.R;

public class PostFormSection extends FormSection {
    private LinearLayout containerOtherFields;
    private LinearLayout containerFirstField;

    public PostFormSection(Context context) {
        super(context);
        buildView();
    }

    public PostFormSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PostFormSection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buildView();
    }

    @Override
    public void addView(View view, boolean isFirstField) {
        // A view that already has a parent is treated as wrapped, and that parent group is added
        // instead of the view. The parent must itself be detached, or the container's addView
        // throws IllegalStateException.
        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            if (isFirstField) {
                containerFirstField.addView((ViewGroup) viewParent);
            } else {
                containerOtherFields.addView((ViewGroup) viewParent);
            }
        } else {
            if (isFirstField) {
                containerFirstField.addView(view);
            } else {
                containerOtherFields.addView(view);
            }
        }
    }

    /**
     * This picks the container and the wrapper the same way as the two-argument addView. index is
     * a position in the chosen container, or -1 to append.
     */
    public void addView(View view, boolean isFirstField, int index) {
        ViewParent viewParent = view.getParent();
        if (viewParent != null) {
            if (isFirstField) {
                containerFirstField.addView((ViewGroup) viewParent, index);
            } else {
                containerOtherFields.addView((ViewGroup) viewParent, index);
            }
        } else {
            if (isFirstField) {
                containerFirstField.addView(view, index);
            } else {
                containerOtherFields.addView(view, index);
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        containerFirstField = (LinearLayout) findViewById(R.id.widget_form_accordion_block_container_first_field);
        containerOtherFields = (LinearLayout) findViewById(R.id.widget_form_accordion_block_container_other_fields);
    }

    @Override
    public void clearContainer() {
        containerFirstField.removeAllViews();
        containerOtherFields.removeAllViews();
    }

    @Override
    public void close(boolean showAnimation) {
        hideDetails(showAnimation);
    }

    @Override
    public void hideDetails(boolean showAnimation) {
        containerFirstField.setVisibility(VISIBLE);
        containerOtherFields.setVisibility(GONE);
        super.hideDetails(showAnimation);
    }

    @Override
    public boolean isAllItemsVisibleAdding() {
        // Returns true when the hidden part holds nothing, that is when the other-fields container
        // is missing or has no children.
        return containerOtherFields == null || containerOtherFields.getChildCount() <= 0;
    }

    @Override
    public boolean isEmpty() {
        return containerFirstField.getChildCount() == 0 && containerOtherFields.getChildCount() == 0;
    }

    @Override
    public boolean isOpened() {
        // Only the visibility of the other-fields container counts, because hideDetails leaves the
        // first field visible.
        return containerOtherFields.getVisibility() == VISIBLE;
    }

    @Override
    public boolean isSingleItem() {
        // Example: one first field and no others gives true. One first field plus one other, or
        // two first fields, gives false.
        return containerFirstField != null && containerOtherFields != null
                && containerFirstField.getChildCount() == 1
                && containerOtherFields.getChildCount() == 0;
    }

    @Override
    public void removeAllViews() {
        containerFirstField.removeAllViews();
        containerOtherFields.removeAllViews();
    }

    @Override
    public void removeViewAtIndex(int index) {
        // index counts only the children of the first-field container.
        containerFirstField.removeViewAt(index);
    }

    @Override
    public void removeViewByKey(String key) {
        // Tags are cast to String, so any tagged child here must carry a String tag. Only the
        // first child with a matching tag is removed.
        for (int i = 0; i < containerFirstField.getChildCount(); i++) {
            View child = containerFirstField.getChildAt(i);

            if (child.getTag() != null && ((String) child.getTag()).equals(key)) {
                containerFirstField.removeViewAt(i);
                break;
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.widget_form_accordion_block_post;
    }

    @Override
    public void replaceView(final String key, final View view) {
        // The new view goes in at the index the old one had, so field order is kept. If no tag
        // matches, nothing changes.
        for (int i = 0; i < containerFirstField.getChildCount(); i++) {
            View child = containerFirstField.getChildAt(i);

            if (child.getTag() != null && ((String) child.getTag()).equals(key)) {
                containerFirstField.removeViewAt(i);
                containerFirstField.addView(view, i);
                break;
            }
        }
    }

    @Override
    public void showDetails() {
        containerFirstField.setVisibility(VISIBLE);
        containerOtherFields.setVisibility(VISIBLE);
        super.showDetails();
    }
}

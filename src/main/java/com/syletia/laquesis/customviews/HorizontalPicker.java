/*
 * Builds one equally weighted TextView per option and keeps the matching PickerItem list in the
 * same order, so a child's index is also its item's index. The selection is held as an index and
 * shown through each child's selected state; a touch updates it before the listener runs.
 */
package com.syletia.laquesis.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syletia.laquesis.domain.entities.Options;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of rating choices, one per option, of which one can be selected. Selecting by touch tells
 * the change listener; setSelectedIndex does not.
 */
public class HorizontalPicker extends LinearLayout {

    public interface OnSelectionChangeListener {
        void onItemSelect(HorizontalPicker horizontalPicker, int index);
    }

    public static class PickerItem {
        private final String id;
        private final String text;

        public PickerItem(String id, String text) {
            this.id = id;
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }

    private final List<PickerItem> items = new ArrayList<>();
    private OnSelectionChangeListener changeListener;
    /**
     * -1 means nothing is selected; createRatingWith resets it to that.
     */
    private int selectedIndex = -1;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void createRatingWith(List<Options> options) {
        // Views, items and selection are cleared first, so calling this again rebuilds the row
        // rather than appending to it.
        removeAllViews();
        items.clear();
        selectedIndex = -1;
        for (int i = 0; i < options.size(); i++) {
            Options option = options.get(i);
            PickerItem item = new PickerItem(option.getId(), option.getValue());
            items.add(item);
            TextView view = new TextView(getContext());
            view.setText(item.getText());
            view.setGravity(Gravity.CENTER);
            // Copied to a final local so each click handler keeps its own position.
            final int index = i;
            view.setOnClickListener(v -> {
                setSelectedIndex(index);
                if (changeListener != null) changeListener.onItemSelect(this, index);
            });
            // Width 0 with weight 1 splits the row evenly: four options each get a quarter of its
            // width.
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public List<PickerItem> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Any index outside the children, such as -1, leaves every child unselected; the change
     * listener is not called from here.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public void setChangeListener(OnSelectionChangeListener listener) {
        changeListener = listener;
    }
}

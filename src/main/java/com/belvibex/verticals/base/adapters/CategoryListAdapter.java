package com.belvibex.verticals.base.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvibex.verticals.base.data.category.SimpleCategory;

import java.util.List;

/**
 * Rows of one level of the category picker: the category name, followed by its ad counter when
 * one is known (only while searching, not when posting an ad).
 */
public class CategoryListAdapter extends ArrayAdapter<SimpleCategory> {

    private final int level;
    private final boolean isAdding;

    public CategoryListAdapter(Context context, int resource, List<SimpleCategory> categories, int level, boolean isAdding) {
        super(context, resource, android.R.id.text1, categories);
        this.level = level;
        this.isAdding = isAdding;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        SimpleCategory category = getItem(position);
        TextView text = row.findViewById(android.R.id.text1);
        if (!isAdding && !TextUtils.isEmpty(category.counter)) {
            text.setText(category.name + " (" + category.counter + ")");
        } else {
            text.setText(category.name);
        }
        return row;
    }
}

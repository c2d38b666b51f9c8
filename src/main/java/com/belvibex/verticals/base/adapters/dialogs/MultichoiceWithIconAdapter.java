/*
 * Each bind finds the value key whose label matches the row, takes that key's first icon address
 * and loads it into a target tied to the row by its tag. Recycled rows are cleared first, so a
 * load started for an earlier label cannot land on the new one.
 */
package com.belvibex.verticals.base.adapters.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Choice rows of a parameter dialog: each row shows a value's label with the first icon the
 * parameter gives for that value, loaded from its address and drawn before the text.
 */
public class MultichoiceWithIconAdapter extends ArrayAdapter<String> {

    /**
     * Value key to label; when two keys share a label, whichever the map iterates first is used.
     */
    private final HashMap<String, String> vals;
    private final HashMap<String, ArrayList<String>> icons;

    public MultichoiceWithIconAdapter(Context context, int resource, ArrayList<String> items,
                                      HashMap<String, String> vals, HashMap<String, ArrayList<String>> icons) {
        super(context, resource, items);
        this.vals = vals;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without a text view id, ArrayAdapter needs the row resource itself to be a TextView,
        // which this cast relies on.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        row.setTag(null);
        // E.g. vals {"a"="Red"} and icons {"a"=["u1","u2"]}: the label "Red" loads "u1".
        String icon = getIcon(getItem(position));
        if (icon != null) {
            IconTarget target = new IconTarget(row);
            row.setTag(target);
            Picasso.get().load(icon).into(target);
        }
        return row;
    }

    private String getIcon(String label) {
        if (icons == null || vals == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : vals.entrySet()) {
            if (entry.getValue().equals(label)) {
                ArrayList<String> valueIcons = icons.get(entry.getKey());
                // A key with no icon list, or an empty one, gives no icon, and the search ends at
                // the first matching label either way.
                return valueIcons != null && !valueIcons.isEmpty() ? valueIcons.get(0) : null;
            }
        }
        return null;
    }

    /**
     * Kept as the row's tag, so Picasso (which holds targets weakly) delivers to it.
     */
    private static class IconTarget implements Target {
        private final TextView row;

        IconTarget(TextView row) {
            this.row = row;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // A row bound again since the load started holds another tag or none, so a late bitmap
            // is dropped.
            if (row.getTag() == this) {
                row.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(row.getResources(), bitmap), null, null, null);
            }
        }

        /**
         * The row stays without an icon, as bind already cleared it.
         */
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}

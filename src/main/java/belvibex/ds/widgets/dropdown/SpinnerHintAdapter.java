/*
 * ArrayAdapter for a spinner whose list entry at index 0 serves as a placeholder. The closed
 * spinner shows entry 0 in the label color for positions of zero or less, or past the end. The
 * drop-down replaces that entry with an empty View, and isEnabled turns it off so only positions 1
 * and up can be chosen.
 */
package belvibex.ds.widgets.dropdown;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belvibex.ds.R;

import java.util.List;

/**
 * Adapter that shows its first item as a hint.
 */
public class SpinnerHintAdapter extends ArrayAdapter<String> {

    private static final String TAG = "SpinnerHintAdapter";

    private Spanned hint;

    /**
     * Keeps its own reference to the list passed to the superclass, so getCount can test it for
     * null or empty.
     */
    private List<String> objects;

    public SpinnerHintAdapter(Context context, List<String> objects, int resource) {
        super(context, resource, android.R.id.text1, objects);
        this.objects = objects;
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 instead of deferring to the superclass count.
        if (objects != null && !objects.isEmpty()) {
            return super.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (position == 0) {
            // An empty View with no content stands in for the hint row in the drop-down list.
            return new View(getContext());
        } else {
            // Inflates a fresh item layout instead of reusing convertView; the superclass then
            // binds the item's text into that layout's text1 view.
            View view = LayoutInflater.from(getContext()).inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent, false);

            return super.getDropDownView(position, view, parent);
        }
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (position >= getCount()) {
            // Positions past the end fall back to the hint item.
            position = 0;
        }
        // Uses <= so negative positions, not just 0, also render the hint entry.
        if (position <= 0) {
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.input_spinner_item, parent, false);
            view.setText(getItem(0));
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.widget_label_color));
            return view;
        } else {
            return super.getView(position, convertView, parent);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0 and any negative position report disabled, so the hint entry can't be picked.
        return position > 0;
    }

    public Spanned getHint() {
        return hint;
    }

    public void setHint(Spanned hint) {
        this.hint = hint;
    }
}

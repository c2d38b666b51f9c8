/*
 * Lays out a horizontally scrolling row of text items, highlights one at a time and scrolls the
 * chosen item toward the middle of the screen. It fills the row one of two ways. A
 * ValueParameterField gives a key-to-text map plus key order; prepareData builds the views, clicks
 * toggle a selection, and getValue maps the selected text back to its key. setData with Item
 * objects instead builds views whose clicks go to an OnValueSelectedListener. Both ways share
 * objects, the texts in child order, and selectedItemPosition, so a position indexes the
 * container's children and objects alike.
 */
package com.belvibex.verticals.base.widgets.inputs;

import static com.belvibex.verticals.base.widgets.inputs.CarsInputBase.MarkState.EMPTY;
import static com.belvibex.verticals.base.widgets.inputs.CarsInputBase.MarkState.VALID;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.belvibex.verticals.base.core.GlobalValues;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.data.parameters.ValueValues;
import com.belvibex.verticals.base.widgets.forms.ToggleHorizontalScrollView;
import com.views.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pl.otomoto.R;

public class CarsInputScrollableText extends CarsInputBase {

    /**
     * Filled with a resolved colour when ButterKnife.bind runs in buildView, as is
     * selectedTextColor below.
     */
    @BindColor(R.color.grey_600)
    int normalTextColor;
    @BindColor(android.R.color.white)
    int selectedTextColor;
    /**
     * Items from setData(List). An item's index matches its child position in textListContainer.
     */
    private List<Item> dataItems;
    /**
     * Keys in display order, taken from the field's values together with data.
     */
    private ArrayList<String> order;
    private int maximumScreenWidth;
    private ToggleHorizontalScrollView horizontalScrollView;
    /**
     * Twice the input left padding, added to every scroll target in setSelectedText.
     */
    private int padding;
    protected LinearLayout textListContainer;
    /**
     * Texts in child order, searched by getKeyPosition. prepareData adds each text once and
     * buildItemView appends it again, so it holds each text twice. indexOf returns the first copy,
     * whose index equals the child position.
     */
    private List<String> objects;
    private OnValueSelectedListener valueSelectedListener;
    private Item selectedItem;
    /**
     * Position last chosen by a click, -1 for none. Only click handling and unselectValue change
     * it.
     */
    private int currentSelectedPos = -1;
    private HashMap<String, String> data;
    /**
     * Highlighted position, null when nothing is selected. getValue reads it.
     */
    protected Integer selectedItemPosition;

    public CarsInputScrollableText(Context context) {
        super(context);
    }

    public CarsInputScrollableText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarsInputScrollableText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The view's tag holds the key or item id and its label holds the text. The text is also
     * appended to objects.
     */
    private View buildItemView(final String value, final String text) {
        View item = layoutInflater.inflate(R.layout.input_scrollable_text_item, this, false);

        TextView textView = (TextView) item.findViewById(utils.R.id.text);

        textView.setTag(value);
        textView.setText(text);
        objects.add(text);

        return item;
    }

    /**
     * Turns a key into a child position through its text. With data {"a"="One", "b"="Two"} and
     * order [a, b], "b" gives "Two", found at index 1. A missing map, list or key gives -1, and
     * two keys with the same text share the first position.
     */
    private int getKeyPosition(String value) {
        int keyPos = -1;
        if (data != null && objects != null) {
            String keyValue = data.get(value);
            if (keyValue != null) {
                keyPos = objects.indexOf(keyValue);
            }
        }
        return keyPos;
    }

    private void handlePrepareDataClick(View view) {
        String value = (String) view.getTag();
        int newSelectedPos = getKeyPosition(value);
        // Clicking the item chosen by the last click unselects it. A selection made through
        // setValue does not update currentSelectedPos, so the first click on that item selects it
        // again instead of toggling.
        if (currentSelectedPos == newSelectedPos) {
            unselectValue();
        } else {
            currentSelectedPos = newSelectedPos;
            setValue(value);
            onValueSelected();
        }
    }

    private void handleSetDataClick(View view) {
        // The clicked child's index picks the item. This path leaves data and currentSelectedPos
        // untouched, so getValue only reports a key when a data map was also set.
        selectedItem = dataItems.get(textListContainer.indexOfChild(view));
        unselectText();
        setSelectedText(textListContainer.indexOfChild(view));
        if (valueSelectedListener != null) {
            valueSelectedListener.onValueSelected(selectedItem);
        }
    }

    private void prepareData() {
        // The change listener is held aside and restored afterward, so nothing run during the
        // rebuild sees it.
        OnChangeListener onChangeListener = this.onChangeListener;
        this.onChangeListener = null;
        // An empty or null map leaves the existing views. A non-empty map needs order to be set,
        // or the loop throws.
        if (data != null && !data.isEmpty()) {
            textListContainer.removeAllViews();
            objects = new ArrayList<>();
            for (String key : order) {
                objects.add(data.get(key));
            }
            for (String key : order) {
                View textItem = buildItemView(key, data.get(key));
                textItem.findViewById(utils.R.id.text).setOnClickListener(view -> handlePrepareDataClick(view));
                textListContainer.addView(textItem);
            }
            onNoValueSelected();
        }
        this.onChangeListener = onChangeListener;
    }

    public void setData(HashMap<String, String> data) {
        // Only stores the map. The row is rebuilt the next time prepareData runs, through
        // fillViews or setParameterField.
        this.data = data;
    }

    private void unselectValue() {
        selectedItemPosition = null;
        currentSelectedPos = -1;
        unselectText();
        if (getStateChangedListener() != null) {
            getStateChangedListener().onStateChange(field, false);
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Read once at bind time and used as the screen width when centering the selected item.
        maximumScreenWidth = GlobalValues.getInstance(getContext()).retrieveMaximumScreenWidth();
        View inflatedView = layoutInflater.inflate(R.layout.input_scrollable_text, this, false);
        horizontalScrollView = (ToggleHorizontalScrollView) inflatedView.findViewById(R.id.horizontal_scroll_view);
        textListContainer = (LinearLayout) inflatedView.findViewById(R.id.input_scrollable_text_list_container);
        setContents(inflatedView);
        fillViews();
    }

    @Override
    public void buildValidator(HashMap<String, String> validatorValues) {

    }

    @Override
    public void buildView() {
        // Binding comes first so the two colours are set. The shifting flag and the padding are
        // set before the base build runs.
        ButterKnife.bind(this);
        disableShifting = true;
        padding = (int) (getResources().getDimension(R.dimen.input_left_padding) * 2.0F);
        super.buildView();
        setIsClearable(false);
    }

    @Override
    public void fillViews() {
        prepareData();
    }

    @Override
    public String getValue() {
        if (data != null && selectedItemPosition != null) {
            // getKeyByValue maps the selected text back to its key. With no map or no selection
            // the result is "".
            return getKeyByValue(data, objects.get(selectedItemPosition));
        }
        return "";
    }

    @Override
    public void onClearBtnClick() {
        hideTitle();
        hideClearBtn();
        setMarkIcon(EMPTY);
        super.onClearBtnClick();
    }

    public void onNoValueSelected() {
        validate();
    }

    public void onValueSelected() {
        validate();
        // field.label is read here without a check. The tracker tick needs a field, a field name
        // and a tracker.
        showTitle(field.label);
        showClearBtnIfClearable();
        if (onChangeListener != null) {
            onChangeListener.onChange();
        }
        if (field != null && field.name != null && carsTracker != null) {
            getTrackListener().onTick(field);
        }
    }

    @Override
    public void setDefaultValue() {
        field.setValue(field.defaultValue);
        // The default may list several keys separated by ";". Each is applied in turn, so with
        // "a;b" the item for "b" stays highlighted.
        setValue(Arrays.asList(field.defaultValue.split(";")));
    }

    @Override
    public void setHint(String hint) {
    }

    @Override
    public void setParameterField(ParameterField field) {
        super.setParameterField(field);
        // Only value fields with values set up the row. A stored value is restored the same
        // ";"-separated way as a default.
        if (field instanceof ValueParameterField) {
            ValueParameterField valueParameterField = (ValueParameterField) field;
            ValueValues values = valueParameterField.values;
            if (values != null) {
                data = values.vals;
                order = values.keys;
                prepareData();
                if (field.getValue() != null && !field.getValue().equals("")) {
                    setValue(Arrays.asList(field.getValue().split(";")));
                }
                showTitle(field.label);
            }
        }
    }

    @Override
    public void setReadOnly(boolean isReadOnly) {
        super.setReadOnly(isReadOnly);
        // Read-only turns off both the child views and scrolling.
        ViewUtils.enableDisableViewGroup(this, !isReadOnly);
        horizontalScrollView.setScrollingEnabled(!isReadOnly);
    }

    public void setSelectedItemPosition(int position) {
        setSelectedText(position);
    }

    public void setSelectedText(final Integer position) {
        int childCount = textListContainer.getChildCount();
        // The position must be non-null when the row has children, because comparing it with i
        // unboxes it.
        selectedItemPosition = position;
        for (int i = 0; i < childCount; i++) {
            final View view = textListContainer.getChildAt(i);
            TextView textView = (TextView) view.findViewById(utils.R.id.text);
            if (position == i) {
                textView.setTextColor(selectedTextColor);
                textView.setActivated(true);
                textView.setTypeface(null, Typeface.BOLD);
                int targetItemWidth = view.getWidth();

                if (targetItemWidth != 0) {
                    // The item's centre is moved to the screen's centre, plus padding. With left
                    // 600, screen 1080, width 200 and padding 32: 600 - 540 + 100 + 32 = 192.
                    int scrollTo = view.getLeft() - (maximumScreenWidth / 2) + (targetItemWidth / 2) + padding;
                    horizontalScrollView.smoothScrollTo(scrollTo, 0);

                } else {
                    // A width of 0 means the row is not laid out yet. The scroll waits for the
                    // next layout pass, and the listener removes itself so it runs only once.
                    rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(
                                    this);
                            int scrollTo = view.getLeft() - (maximumScreenWidth / 2) + (view.getWidth() / 2) + padding;
                            horizontalScrollView.smoothScrollTo(scrollTo, 0);
                        }
                    });
                }
            } else {
                textView.setTextColor(normalTextColor);
                textView.setActivated(false);
                textView.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    private void setValue(List<String> values) {
        // An empty list does nothing. Otherwise each value is applied, and the last key found
        // stays highlighted.
        if (values.size() > 0) {
            for (String val : values) {
                setValue(val);
            }
        }
    }

    @Override
    public void setValue(String value) {

        // An unknown key leaves the highlight as it was. The value must be non-null, because
        // equals is called on it below.
        int keyPosition = getKeyPosition(value);
        if (keyPosition >= 0) {
            setSelectedText(keyPosition);
            if (getStateChangedListener() != null) {
                getStateChangedListener().onStateChange(field, true);
            }
        }
        // Any non-empty value is marked valid even when no item matched it.
        setMarkIcon(value.equals("") ? EMPTY : VALID);
    }

    public void unselectText() {
        // Changes only how the items look. selectedItemPosition and currentSelectedPos keep their
        // values.
        int childCount = textListContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) textListContainer.getChildAt(i).findViewById(
                    utils.R.id.text);
            textView.setTextColor(normalTextColor);
            textView.setActivated(false);
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    public void setData(List<Item> data) {
        this.dataItems = data;
        // Children are appended, not replaced. handleSetDataClick indexes dataItems by child
        // position, so the two line up only when the container held no other children.
        objects = new ArrayList<>();
        for (Item item : dataItems) {
            View textItem = buildItemView(String.valueOf(item.getId()), item.getTitle());
            textItem.findViewById(utils.R.id.text).setOnClickListener(view -> handleSetDataClick(view));
            textListContainer.addView(textItem);
        }
    }

    public void setValueSelectedListener(OnValueSelectedListener valueSelectedListener) {
        this.valueSelectedListener = valueSelectedListener;
    }

    @Override
    public boolean validate() {
        // Never fails. Only the mark icon and the error display change.
        if (TextUtils.isEmpty(getValue())) {
            setMarkIcon(EMPTY);
        } else {
            hideError();
            setMarkIcon(VALID);
        }

        return true;
    }

    @Override
    public void tintUnderline(boolean hasFocus, int color) {

    }

    public interface OnValueSelectedListener {

        void onValueSelected(Item item);
    }

    public static class SimpleItem implements Item {

        int id;
        String title;

        public SimpleItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public interface Item {

        int getId();

        String getTitle();
    }
}

/*
 * Shows a dialog for picking a category, a sort order and a search text, and hands the picks to a
 * listener as new FilterCriteria. showDialog puts the category id and active categories into the
 * arguments and sets the listener and starting criteria on fields. onCreate injects the
 * controllers, reads the arguments, then lets StateSaver overwrite the @State fields from saved
 * state. onCreateDialog inflates and binds the views and fills the category spinner, the sort
 * spinner and the search field, preselecting from the starting criteria; picking a category
 * reloads the sort rows. The OK button builds criteria from the selected* fields, and the window
 * pops in with a scale and fade animation when resumed.
 */
package com.belvibex.verticals.cars.dealer.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evernote.android.state.State;
import com.evernote.android.state.StateSaver;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.PriceParameterField;
import com.belvibex.verticals.base.data.parameters.ValueValues;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.cars.dealer.FilterCriteria;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.otomoto.R;

import javax.inject.Inject;

public final class FilterDialog extends AppCompatDialogFragment {

    private FilterDialogListener listener;
    /**
     * Source of the category spinner's rows, in list order; createCurrentFilterCriteria also falls
     * back to its first entry.
     */
    @State protected ArrayList<Category> activeCategories;
    @State protected String categoryId;
    @BindView(R.id.sort) AppCompatSpinner sortSpinner;
    @BindView(R.id.filter) AppCompatSpinner filterSpinner;
    /**
     * Set only by the sort spinner listener; StateSaver keeps it across recreation, and OK sends
     * it, possibly null.
     */
    @State protected SortOption selectedSortOption;
    /**
     * Set only when the category spinner reports a selection whose category is non-null.
     */
    @State protected FilterDialog.FilterOption selectedFilterOption;
    @BindView(R.id.search) EditText searchEditText;
    /**
     * Starts as "" so that OK sends an empty search, not null, when nothing was typed or restored.
     */
    @State protected String selectedSearchOption = "";
    /**
     * The starting criteria, used only to preselect the spinners and search text; OK builds a new
     * object instead of changing this one.
     */
    private FilterCriteria filterCriteria;
    private Unbinder unbinder;
    private FilterDialog.SortOptionAdapter sortAdapter;
    @Inject protected ParametersController parametersController;
    @Inject protected ParamFieldsController paramFieldsController;
    @Inject protected CategoriesController categoriesController;
    @BindColor(R.color.color_accent) int colorAccent;

    /**
     * Builds the dialog, stores the listener and filter criteria in plain fields, and shows it under the
     * tag "FilterDialog". A copy recreated by the system gets neither through this path.
     */
    public static FilterDialog showDialog(final FragmentManager fragmentManager, final String categoryId,
                                          final ArrayList<Category> activeCategories,
                                          final FilterDialogListener listener,
                                          final FilterCriteria filterCriteria) {
        final FilterDialog filterDialog = new FilterDialog();

        final Bundle arguments = new Bundle();

        // These keys must match the ones read in restoreArguments.
        arguments.putString("category_id", categoryId);
        arguments.putSerializable("categories", activeCategories);
        filterDialog.setArguments(arguments);
        filterDialog.setListener(listener);
        filterDialog.setFilterCriteria(filterCriteria);

        filterDialog.show(fragmentManager, "FilterDialog");

        return filterDialog;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection runs first so that categoriesController is set before createDefaultFilterCriteria
        // reads it below.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Arguments are read before saved state is restored, so on recreation the saved categoryId
        // and activeCategories replace the argument values.
        restoreArguments(getArguments());
        restoreState(savedInstanceState);

        // Null here means setFilterCriteria was never called, as after recreation. The fallback selects
        // the first category from categoriesController and sets no sort or search option, so that
        // list must not be empty.
        if (filterCriteria == null) {
            filterCriteria = createDefaultFilterCriteria();
        }
    }

    private FilterCriteria createDefaultFilterCriteria() {
        return FilterCriteria.Builder.get()
                .withCategory(new FilterDialog.FilterOption(categoriesController.getCategories().get(0)))
                .create();
    }

    /**
     * Needs non-null arguments, so the dialog must be built through showDialog or given the same
     * keys; the cast back to ArrayList<Category> is unchecked.
     */
    private void restoreArguments(final Bundle arguments) {
        categoryId = arguments.getString("category_id");
        activeCategories = (ArrayList<Category>) arguments.getSerializable("categories");
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes every @State field through the StateSaver helper; restoreState reads them back in
        // onCreate.
        StateSaver.saveInstanceState(this, outState);
    }

    private void restoreState(@Nullable final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            StateSaver.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        // unbinder is set in onCreateDialog; unbinding nulls the bound view fields, so no view
        // work may follow this point.
        unbinder.unbind();
        super.onDestroyView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {

        // Inflated with no parent because the AlertDialog attaches it through setView.
        final View view = LayoutInflater
                .from(getContext())
                .inflate(R.layout.dealer_page_filter_dialog, null, false);

        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(R.string.dealer_page_filter_ok, new OkClickListener())
                .setNegativeButton(R.string.dealer_page_filter_cancel, new FilterDialog.CancelClickListener())
                .create();

        // Asked for before the dialog is shown, since window features cannot be requested after
        // its content exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Binding must come before the setup calls, which read sortSpinner, filterSpinner and
        // searchEditText.
        unbinder = ButterKnife.bind(this, view);

        // The category spinner is set up before sortAdapter exists; if its listener fires that
        // early, updateSortOptions simply returns.
        setupFilterSpinner(parametersController);
        // Sort options first load for the criteria's category, and getCategory() must not be
        // null here. The filter spinner listener reloads them when a category is selected.
        setupSortSpinner(getSortOptions(filterCriteria.getCategory().id, parametersController));
        setupSearch();

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window starts invisible at half size so the animation in onResume can grow and fade
        // it in.
        final View decorView = getDialog().getWindow().getDecorView();
        decorView.setAlpha(0);
        decorView.setScaleX(.5f);
        decorView.setScaleY(.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        animateDecorView(true, null);
    }

    /**
     * With open true the view scales to 1 and fades to full alpha, with false to 0.5 and
     * transparent. Scale runs through ViewCompat and alpha through an ObjectAnimator, both 350 ms,
     * and the callback hangs only on the alpha animator.
     */
    private void animateDecorView(boolean open, final Runnable onAnimationCompleted) {
        View decorView = getDialog().getWindow().getDecorView();
        ViewCompat.animate(decorView)
                .scaleX(open ? 1 : 0.5f)
                .scaleY(open ? 1 : 0.5f)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(350L);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(decorView, View.ALPHA, open ? 1f : 0f);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.setDuration(350L);

        if (onAnimationCompleted != null) alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationCompleted.run();
            }
        });
        alphaAnimator.start();
    }

    private void setupSearch() {

        searchEditText.setVisibility(View.VISIBLE);

        // The restored text is set before the watcher is attached, so it does not pass through it;
        // selectedSearchOption already holds it.
        if (selectedSearchOption != null && !TextUtils.isEmpty(selectedSearchOption))
            searchEditText.setText(selectedSearchOption);

        searchEditText.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Only changes made while the field has focus are recorded. The setText calls in
                // this method run without focus, so the value from the criteria is copied into
                // selectedSearchOption by hand below.
                if (!searchEditText.hasFocus()) {
                    return;
                }

                // Every focused edit stores the whole text, so selectedSearchOption follows the
                // field at any length, including empty.
                final int length = s.length();
                selectedSearchOption = s.toString();
                if (length >= 3) {
                    selectedSearchOption = s.toString();
                }

            }
        });

        // Dropping focus here keeps the setText below out of the watcher's recording path.
        searchEditText.clearFocus();

        // A non-empty search text from the criteria wins over the restored text.
        if (!TextUtils.isEmpty(filterCriteria.getSearchPredicate())) {
            selectedSearchOption = filterCriteria.getSearchPredicate();
            searchEditText.setText(filterCriteria.getSearchPredicate());
        }
    }

    private void setupFilterSpinner(@NonNull final ParametersController parametersController) {

        // One option per active category, same order, so spinner positions match list indexes.
        final List<FilterOption> options = new ArrayList<>();

        for (final Category category : this.activeCategories) {
            options.add(new FilterOption(category));
        }

        final FilterDialog.FilterOptionAdapter adapter = new FilterOptionAdapter(getContext(), options);
        adapter.setAdsCount(10);
        adapter.setShowAdsCount(true);
        filterSpinner.setAdapter(adapter);
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent,
                                       final View view,
                                       final int position,
                                       final long id) {

                // Picking a category records it and swaps the sort rows for that category's
                // orders. selectedSortOption is not cleared here and keeps its value until the
                // sort spinner reports a selection.
                final Category itemCategory = adapter.getItem(position).category;

                if (itemCategory != null) {
                    selectedFilterOption = adapter.getItem(position);
                    updateSortOptions(getSortOptions(itemCategory.id, parametersController));
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });
        // The selection is made without animation. The index comes from matching the criteria's
        // filter option, or 0 if nothing matches.
        filterSpinner.setSelection(findSelectedFilterIndex(options), false);
    }

    /**
     * Matching uses FilterOption.equals, so only id counts. Returns 0 when the criteria
     * has no filter option or no option matches.
     */
    private int findSelectedFilterIndex(List<FilterOption> options) {
        if (filterCriteria.getCategory() != null) {
            for (FilterOption option : options) {
                if (filterCriteria.getCategory().equals(option)) {
                    return options.indexOf(option);
                }
            }
        }
        return 0;
    }

    private void setupSortSpinner(List<SortOption> options) {

        // With no orders no adapter is made, so sortAdapter stays null and later category changes
        // never fill the sort spinner.
        if (options == null || options.isEmpty()) {
            return;
        }
        sortAdapter = new SortOptionAdapter(getContext(), options);

        sortSpinner.setAdapter(sortAdapter);

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent,
                                       final View view,
                                       final int position,
                                       final long id) {
                // This is the only place selectedSortOption changes besides state restore.
                selectedSortOption = (SortOption) sortAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        // Index 0, the first order, is chosen when the criteria have no order or its key is not
        // among the options.
        sortSpinner.setSelection(findSelectedSortIndex(options), false);
    }

    /**
     * Matching uses SortOption.equals, so only the key counts. Returns 0 when the criteria have no
     * sort option or no key matches.
     */
    private int findSelectedSortIndex(List<SortOption> options) {
        if (filterCriteria.getOrder() != null) {
            for (SortOption option : options) {
                if (filterCriteria.getOrder().equals(option)) {
                    return options.indexOf(option);
                }
            }
        }
        return 0;
    }

    /**
     * Reuses the existing adapter so the spinner keeps its listener; does nothing when
     * setupSortSpinner never created one.
     */
    private void updateSortOptions(List<SortOption> objects) {
        if (sortAdapter == null) {
            return;
        }
        sortAdapter.clear();
        sortAdapter.addAll(objects);
        sortAdapter.notifyDataSetChanged();
    }

    protected List<SortOption> getSortOptions(String categoryId, @NonNull final ParametersController parametersController) {

        // A null category id is looked up as "0".
        final ValueValues orders = parametersController.getOrders(categoryId != null ? categoryId : "0");

        if (orders != null) {

            int maxValueLength = 0;

            for (final String key : orders.keys) {
                final String value = orders.vals.get(key);
                if (value.length() > maxValueLength) {
                    maxValueLength = value.length();
                }
            }

            // When the price filter is not valid, keys containing "price" are dropped. For keys
            // [date, price_up, price_down] only date stays.
            boolean isPriceValid = isPriceValid();
            // A copy, so orders.keys itself is left as it was.
            List<String> modifiedKeys = new ArrayList<>(orders.keys);

            if (!isPriceValid) {
                // Walking backwards lets remove(i) shift only entries already checked.
                for (int i = modifiedKeys.size() - 1; i >= 0; i--) {
                    if (modifiedKeys.get(i).contains("price")) {
                        modifiedKeys.remove(i);
                    }
                }
            }

            List<SortOption> sortOptions = new ArrayList<>();

            // Options keep the order of orders.keys, each labelled by its value in orders.vals.
            for (String key : modifiedKeys) {
                sortOptions.add(new SortOption(key, orders.vals.get(key)));
            }
            return sortOptions;
        }
        // Null orders give an empty list, which makes setupSortSpinner return early.
        return new ArrayList<>();
    }

    /**
     * True when there is no price field or it is not a PriceParameterField. Otherwise true only if
     * at least one non-empty value parses as a float and none fails: {from "100", to ""} gives
     * true, {from "", to ""} gives false, {from "abc"} gives false, and a null value map gives
     * false.
     */
    protected boolean isPriceValid() {

        final ParameterField price = paramFieldsController.getPrice();

        if (price != null && price instanceof PriceParameterField) {
            PriceParameterField priceTemp = (PriceParameterField) price;
            boolean isSet = false;
            if (priceTemp.value != null) {
                for (Map.Entry<String, String> entry : priceTemp.value.entrySet()) {
                    if (TextUtils.isEmpty(entry.getValue())) {
                        continue;
                    }

                    try {

                        Float.parseFloat(entry.getValue());
                        isSet = true;

                    } catch (NumberFormatException e) {

                        // One unparsable non-empty value makes the whole price invalid, even if
                        // another value parsed.
                        return false;
                    }
                }
            }
            return isSet;
        }
        return true;
    }

    private FilterCriteria createCurrentFilterCriteria() {

        // When no category was ever reported, the first active category is sent, so
        // activeCategories must not be empty then.
        return FilterCriteria.Builder.get()
                                     .withCategory(selectedFilterOption == null ? new FilterOption(activeCategories.get(0)) : selectedFilterOption)
                                     .withOrder(selectedSortOption)
                                     .withSearch(selectedSearchOption)
                                     .create();
    }

    public void setFilterCriteria(final FilterCriteria filterCriteria) {
        this.filterCriteria = filterCriteria;
    }

    public void setListener(final FilterDialogListener listener) {
        this.listener = listener;
    }

    public interface FilterDialogListener {

        void onCancel();

        void onFilter(FilterCriteria filterCriteria);
    }

    public static class SortOption implements Parcelable {

        String key;
        String value;

        /**
         * Built in getSortOptions from an order key and its display label.
         */
        SortOption(final String key, final String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return "SortOption{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        /**
         * Reads in the same order writeToParcel writes: key, then value.
         */
        protected SortOption(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(key);
            dest.writeString(value);
        }

        /**
         * Two options are equal when their keys match, whatever their labels; key must not be null
         * here.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final SortOption that = (SortOption) o;

            return key.equals(that.key);

        }

        @Override
        public int hashCode() {
            // Hashes only the key, matching equals.
            return key.hashCode();
        }

        /**
         * Needed so the saved selectedSortOption can be read back from a Bundle.
         */
        public static final Parcelable.Creator<SortOption> CREATOR = new Parcelable.Creator<SortOption>() {
            @Override
            public SortOption createFromParcel(Parcel in) {
                return new SortOption(in);
            }

            @Override
            public SortOption[] newArray(final int size) {
                return new SortOption[size];
            }
        };

    }

    public static class FilterOption implements Parcelable {

        public String id;
        public String title;
        public Category category;

        /**
         * category must be non-null; id and title are copied from it once, so later changes to the
         * category do not show here.
         */
        public FilterOption(final Category category) {
            this.id = category.id;
            this.category = category;
            this.title = category.getName();
        }

        /**
         * Reads id, title, category in the order writeToParcel writes them; the category goes
         * through writeValue, so Category must be a type Parcel.writeValue accepts.
         */
        FilterOption(Parcel in) {
            id = in.readString();
            title = in.readString();
            category = (Category) in.readValue(Category.class.getClassLoader());
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeValue(category);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<FilterOption> CREATOR = new Parcelable.Creator<FilterOption>() {
            @Override
            public FilterDialog.FilterOption createFromParcel(Parcel in) {
                return new FilterDialog.FilterOption(in);
            }

            @Override
            public FilterDialog.FilterOption[] newArray(int size) {
                return new FilterDialog.FilterOption[size];
            }
        };

        /**
         * Equality is by id alone, and two options with null ids are equal; hashCode follows the
         * same rule.
         */
        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }

            final FilterOption that = (FilterOption) other;

            if (id != null) {
                return (id.equals(that.id));
            } else {
                return !(that.id != null);
            }
        }

        @Override
        public int hashCode() {
            return (id != null ? id.hashCode() : 0);
        }
    }

    /**
     * The resource id 0 passed to ArrayAdapter is never used for inflation, because both view
     * methods inflate their own layouts. Only the two-argument constructor sets inflater, so
     * getView needs an adapter built through it.
     */
    private static class SortOptionAdapter extends ArrayAdapter<SortOption> {

        private LayoutInflater inflater;

        SortOptionAdapter(final Context context, final List<SortOption> options) {
            this(context, 0, options);
            inflater = LayoutInflater.from(context);
        }

        SortOptionAdapter(final Context context, final int resource, final List<SortOption> options) {
            super(context, resource, options);
        }

        @SuppressLint("ViewHolder")
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored.
            final View root = inflater.inflate(R.layout.offers_sort_spinner_view, parent, false);

            final TextView title = root.findViewById(R.id.titleTv);
            title.setText(getItem(position).value);

            final ImageView imageView = root.findViewById(R.id.caret);
            imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.cars_blue));

            return root;
        }

        @NonNull
        @Override
        public View getDropDownView(final int position, final View convertView, @NonNull final ViewGroup parent) {

            // Dropdown rows use the platform one-line layout with the option's label.
            final TextView textView = (TextView) LayoutInflater
                    .from(getContext())
                    .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);

            textView.setText(getItem(position).value);
            return textView;
        }
    }

    /**
     * Same layout approach as SortOptionAdapter, showing the title in each row.
     */
    private static class FilterOptionAdapter extends ArrayAdapter<FilterOption> {

        private LayoutInflater inflater;
        private TextView adsCounterView;
        /**
         * Set once through setAdsCount before the adapter goes onto the spinner.
         */
        int adsCount = 0;
        private boolean showAdsCount = false;

        FilterOptionAdapter(final Context context, final List<FilterOption> options) {
            this(context, 0, options);
            inflater = LayoutInflater.from(context);
        }

        FilterOptionAdapter(Context context, int resource, @NonNull List<FilterOption> objects) {
            super(context, resource, objects);
        }

        @SuppressLint("ViewHolder")
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            final View root = inflater.inflate(R.layout.offers_filter_spinner_view, parent, false);

            final TextView title = root.findViewById(R.id.titleTv);
            title.setText(getItem(position).title);

            // Holds the counter view of the row most recently made.
            adsCounterView = root.findViewById(R.id.adsCounterTv);
            if (showAdsCount) {
                adsCounterView.setVisibility(View.VISIBLE);
                adsCounterView.setText(String.format("(%s)", String.valueOf(adsCount)));
            }
            adsCounterView.setVisibility(View.GONE);

            final ImageView imageView = root.findViewById(R.id.caret);
            imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.cars_blue));

            return root;
        }

        @NonNull
        @Override
        public View getDropDownView(final int position, final View convertView, @NonNull final ViewGroup parent) {

            final TextView textView = (TextView) LayoutInflater
                    .from(getContext())
                    .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);

            textView.setText(getItem(position).title);
            return textView;
        }

        void setAdsCount(final int adsCount) {
            this.adsCount = adsCount;
        }

        void setShowAdsCount(final boolean showAdsCount) {
            this.showAdsCount = showAdsCount;
        }
    }

    /**
     * No-op TextWatcher so an anonymous subclass can override just onTextChanged.
     */
    private static class EmptyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {

        }
    }

    /**
     * Sends filter criteria built from the current selections; nothing is sent without a listener.
     */
    private class OkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            if (listener != null) {
                listener.onFilter(createCurrentFilterCriteria());
            }
        }
    }

    /**
     * Only a click on the negative button reaches onCancel; closing the dialog another way does
     * not call it.
     */
    private class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
}

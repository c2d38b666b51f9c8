/*
 * Parcelable value that holds a category option, a sort option and a search text for filtering.
 * Instances come only from Builder, because both constructors are private, and callers get getters
 * but no setters. CREATOR rebuilds an instance from a Parcel in the same field order that
 * writeToParcel uses.
 */
package com.belvibex.verticals.cars.dealer;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvibex.verticals.cars.dealer.dialogs.FilterDialog;

public final class FilterCriteria implements Parcelable {
    /**
     * Android uses CREATOR to unparcel this type. newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<FilterCriteria> CREATOR = new Creator<FilterCriteria>() {
        @Override
        public FilterCriteria createFromParcel(final Parcel source) {
            return new FilterCriteria(source);
        }

        @Override
        public FilterCriteria[] newArray(final int size) {
            return new FilterCriteria[size];
        }
    };

    private FilterDialog.FilterOption category;
    private FilterDialog.SortOption order;
    private String searchPredicate = "";

    private FilterCriteria(final FilterDialog.FilterOption category, final FilterDialog.SortOption order,
                           final String searchPredicate) {
        this.category = category;
        this.order = order;
        this.searchPredicate = searchPredicate;
    }

    private FilterCriteria(final Parcel in) {
        // Reads must follow the write order in writeToParcel: category, then order, then the
        // search string. readValue also accepts a null entry.
        category = (FilterDialog.FilterOption) in.readValue(FilterDialog.FilterOption.class.getClassLoader());
        order = (FilterDialog.SortOption) in.readValue(FilterDialog.SortOption.class.getClassLoader());
        searchPredicate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeValue tags each value with its kind, so null options survive the round trip.
        dest.writeValue(category);
        dest.writeValue(order);
        dest.writeString(searchPredicate);
    }

    public FilterDialog.FilterOption getCategory() {
        return category;
    }

    public FilterDialog.SortOption getOrder() {
        return order;
    }

    public String getSearchPredicate() {
        return searchPredicate;
    }

    public static class Builder {
        private FilterDialog.FilterOption category;
        private FilterDialog.SortOption order;
        /**
         * Unset category and order stay null, while the search defaults to the empty string unless
         * withSearch replaces it.
         */
        private String searchPredicate = "";

        public static Builder get() {
            return new Builder();
        }

        public Builder withCategory(final FilterDialog.FilterOption category) {
            this.category = category;
            return this;
        }

        public Builder withOrder(final FilterDialog.SortOption order) {
            this.order = order;
            return this;
        }

        public Builder withSearch(final String searchPredicate) {
            this.searchPredicate = searchPredicate;
            return this;
        }

        /**
         * Each call makes a new instance from the current builder state, so one builder can
         * produce several criteria.
         */
        public FilterCriteria create() {
            return new FilterCriteria(category, order, searchPredicate);
        }
    }

}

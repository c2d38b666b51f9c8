package com.syletia.laquesis.devpanel.adapters;

/**
 * Called when the user taps a row of a dev panel list, with the item of that row.
 */
public interface AdapterItemClickListener<T> {
    void onAdapterItemClick(T item);
}

/*
 * Writes and reads the two paging counters of ListLoadDataFragmentRecycler in a Bundle, under the
 * keys "totalPages" and "totalRows". Each call first hands the same Bundle to the LoadDataFragment
 * saver, so the base fragment's fields travel with them.
 */
package com.belvibex.verticals.base.fragments.recycler;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.belvibex.verticals.base.fragments.LoadDataFragment$$StateSaver;

import java.util.HashMap;

public class ListLoadDataFragmentRecycler$$StateSaver<T extends ListLoadDataFragmentRecycler> extends LoadDataFragment$$StateSaver<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.belvibex.verticals.base.fragments.recycler.ListLoadDataFragmentRecycler$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putInt(state, "totalPages", target.totalPages);
    HELPER.putInt(state, "totalRows", target.totalRows);
  }

  @Override
  public void restore(T target, Bundle state) {
    super.restore(target, state);
    // These keys must match the ones written in save.
    target.totalPages = HELPER.getInt(state, "totalPages");
    target.totalRows = HELPER.getInt(state, "totalRows");
  }
}

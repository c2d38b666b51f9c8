/*
 * Writes the fragment's four @State fields into a Bundle and reads them back, after the base
 * class's saver has handled its own fields. Each field is stored under a key equal to its field
 * name, so save and restore must use the same strings.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.belvibex.verticals.base.data.ad.Ad;

import java.util.HashMap;

public class OverviewFragment$$StateSaver<T extends com.belvibex.verticals.cars.dealer.page.pages.OverviewFragment> extends com.belvibex.verticals.cars.dealer.page.pages.BaseFragment$$StateSaver<T> {
  /**
   * No custom bundlers are registered, so the helper only uses its built-in put and get methods
   * for the types below.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final InjectionHelper HELPER;

  static {
    HELPER = new InjectionHelper("com.belvibex.verticals.cars.dealer.page.pages.OverviewFragment$$StateSaver", BUNDLERS);
  }

  @Override
  public void save(T target, Bundle state) {
    // The base fields are written first and restore keeps the same order, so both sides walk the
    // Bundle the same way.
    super.save(target, state);
    HELPER.putParcelable(state, "ad", target.ad);
    HELPER.putBoolean(state, "isSelected", target.isSelected);
    HELPER.putInt(state, "numericUserId", target.numericUserId);
    HELPER.putInt(state, "totalScrollY", target.totalScrollY);
  }

  @Override
  public void restore(T target, Bundle state) {
    super.restore(target, state);
    // The stored Parcelable is cast back to Ad, so only an Ad may ever be saved under "ad".
    target.ad = (Ad) HELPER.getParcelable(state, "ad");
    target.isSelected = HELPER.getBoolean(state, "isSelected");
    target.numericUserId = HELPER.getInt(state, "numericUserId");
    target.totalScrollY = HELPER.getInt(state, "totalScrollY");
  }
}

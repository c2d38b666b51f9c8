/*
 * Saves and restores the fragment's five @State fields to and from a Bundle, each under a key
 * equal to its field name. The parent saver runs first in both directions, so inherited state is
 * handled before these fields. Keys in save and restore must match exactly, or a value is written
 * but never read back.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;

public class DeactivateAdFragment$$StateSaver<T extends com.belvibex.verticals.base.fragments.DeactivateAdFragment> extends com.belvibex.verticals.base.fragments.LoadDataFragment$$StateSaver<T> {
  /**
   * Map of custom bundlers passed to HELPER; this class adds none to it.
   */
  private static final java.util.HashMap<java.lang.String, com.evernote.android.state.Bundler<?>> BUNDLERS = new java.util.HashMap<>();

  private static final com.evernote.android.state.InjectionHelper HELPER = new com.evernote.android.state.InjectionHelper(com.belvibex.verticals.base.fragments.DeactivateAdFragment$$StateSaver.class.getName(), BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    super.restore(target, state);
    target.autolog = HELPER.getString(state, "autolog");
    target.description = HELPER.getString(state, "description");
    target.enableDescription = HELPER.getBoolean(state, "enableDescription");
    target.selectedIndex = HELPER.getInt(state, "selectedIndex");
    // The reason list travels as a parcelable ArrayList, so TerminationAdReason must be Parcelable
    // and the field must stay an ArrayList.
    target.terminationReasons = HELPER.getParcelableArrayList(state, "terminationReasons");
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putString(state, "autolog", target.autolog);
    HELPER.putString(state, "description", target.description);
    HELPER.putBoolean(state, "enableDescription", target.enableDescription);
    HELPER.putInt(state, "selectedIndex", target.selectedIndex);
    HELPER.putParcelableArrayList(state, "terminationReasons", target.terminationReasons);
  }
}

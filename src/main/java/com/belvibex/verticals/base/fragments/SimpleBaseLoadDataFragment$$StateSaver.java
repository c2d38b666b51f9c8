/*
 * Saves and restores the fragment's content field under the key "content", after first letting the
 * parent state saver handle the fields it covers.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

public class SimpleBaseLoadDataFragment$$StateSaver<T extends SimpleBaseLoadDataFragment> extends LoadDataFragment$$StateSaver<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.belvibex.verticals.base.fragments.SimpleBaseLoadDataFragment$$StateSaver", BUNDLERS);

  @Override
  public void restore(T target, Bundle source) {
    super.restore(target, source);
    target.content = HELPER.getParcelable(source, "content");
  }

  @Override
  public void save(T target, Bundle outState) {
    super.save(target, outState);
    HELPER.putParcelable(outState, "content", target.content);
  }
}

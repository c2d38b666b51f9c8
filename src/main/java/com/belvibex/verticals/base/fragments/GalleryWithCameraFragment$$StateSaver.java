/*
 * Copies a GalleryWithCameraFragment's camera-capture fields into a Bundle and back, always
 * running the GalleryFragment saver first so the parent's state is handled before these three
 * entries. save and restore must use the same string keys. The typed Bundle reads and writes go
 * through InjectionHelper.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

public class GalleryWithCameraFragment$$StateSaver<T extends GalleryWithCameraFragment> extends GalleryFragment$$StateSaver<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  /**
   * The helper is built with this class's fully qualified name and the BUNDLERS map. Renaming or
   * moving the class without updating the string would make the two disagree.
   */
  private static final com.evernote.android.state.InjectionHelper HELPER = new com.evernote.android.state.InjectionHelper("com.belvibex.verticals.base.fragments.GalleryWithCameraFragment$$StateSaver", BUNDLERS);

  @Override
  public void restore(T target, Bundle source) {
    super.restore(target, source);
    // Reads the keys in the same order save writes them, though Bundle lookups are by key, so the
    // order itself does not matter.
    target.isExpectingNewPhoto = HELPER.getBoolean(source, "isExpectingNewPhoto");
    target.lastRequestFileToSavePath = HELPER.getString(source, "lastRequestFileToSavePath");
    target.numberOfPhotosBeforeCapture = HELPER.getInt(source, "numberOfPhotosBeforeCapture");
  }

  @Override
  public void save(T target, Bundle outState) {
    super.save(target, outState);
    HELPER.putBoolean(outState, "isExpectingNewPhoto", target.isExpectingNewPhoto);
    HELPER.putString(outState, "lastRequestFileToSavePath", target.lastRequestFileToSavePath);
    HELPER.putInt(outState, "numberOfPhotosBeforeCapture", target.numberOfPhotosBeforeCapture);
  }
}

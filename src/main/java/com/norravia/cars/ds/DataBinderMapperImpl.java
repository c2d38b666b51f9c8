/*
 * Maps layout ids and view tags to data binding classes for two select dialog layouts. A static
 * table turns a layout resource id into an internal index, 1 or 2, and getDataBinder uses it to
 * pick the binding class after checking that the root view's tag is the expected tag string.
 * getLayoutId goes the other way, from tag to layout id, and convertBrIdToString turns binding
 * variable ids into names. collectDependencies adds the base adapters mapper, so lookups can also
 * reach bindings from that library.
 */
package com.norravia.cars.ds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvibex.ds.databinding.SelectDialogMultiSelectBindingImpl;
import com.belvibex.ds.databinding.SelectDialogSingleLineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids without an entry read as 0, which callers treat as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_dialog_multi_select, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_dialog_single_line, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the single-line layout id gives 2, and an unknown id gives 0, skips the block
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must be the exact expected string; a known layout with any other tag throws
      // instead of returning null.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/select_dialog_multi_select_0".equals(tag)) {
            return new SelectDialogMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_dialog_multi_select is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/select_dialog_single_line_0".equals(tag)) {
            return new SelectDialogSingleLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_dialog_single_line is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked; no binding is built, so the method
    // returns null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same marker used for unknown layouts.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id 0 is the name for all variables and id 1 is the item variable.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Held in nested classes, so each map is filled on first use rather than when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/select_dialog_multi_select_0", R.layout.select_dialog_multi_select);
      sKeys.put("layout/select_dialog_single_line_0", R.layout.select_dialog_single_line);
    }
  }
}

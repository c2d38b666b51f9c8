/*
 * Maps inflated views to their generated binding classes for this module's layouts. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local code. The view's
 * tag must then match that layout's expected tag before a binding is built. The two nested tables
 * answer the reverse lookups, from a tag and from a variable id. collectDependencies registers the
 * base adapters mapper.
 */
package com.belvibex.ds;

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
  private static final int LAYOUT_SELECTDIALOGMULTISELECT = 1;

  private static final int LAYOUT_SELECTDIALOGSINGLELINE = 2;

  private static final int LAYOUT_TOPLEVELSECTIONITEM = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_dialog_multi_select, LAYOUT_SELECTDIALOGMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_dialog_single_line, LAYOUT_SELECTDIALOGSINGLELINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, and local codes start at 1, so any
    // other layout skips this block and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view from a known layout must carry a tag, otherwise a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SELECTDIALOGMULTISELECT: {
          // A view whose tag differs, such as layout/select_dialog_single_line_0 arriving here,
          // raises IllegalArgumentException instead of receiving a binding.
          if ("layout/select_dialog_multi_select_0".equals(tag)) {
            return new SelectDialogMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_dialog_multi_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTDIALOGSINGLELINE: {
          if ("layout/select_dialog_single_line_0".equals(tag)) {
            return new SelectDialogSingleLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_dialog_single_line is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is no tag to check, so null is returned at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws; otherwise this method
      // returns null for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, the same value returned for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // The keys are the tags that getDataBinder compares against, so this table, the lookup above
      // and the switch must all be changed together when a layout is added.
      sKeys.put("layout/select_dialog_multi_select_0", com.belvibex.ds.R.layout.select_dialog_multi_select);
      sKeys.put("layout/select_dialog_single_line_0", com.belvibex.ds.R.layout.select_dialog_single_line);
    }

    private InnerLayoutIdLookup() {}
  }
}

/*
 * Tells the data binding runtime which binding class to build for each of two layouts, and which
 * layout a view tag or BR id stands for. getDataBinder turns a layout id into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before constructing the binding.
 * getLayoutId and convertBrIdToString read the two inner lookup tables.
 */
package com.belvibex.messaging.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvibex.messaging.ui.databinding.BaseMessageViewBindingImpl;
import com.belvibex.messaging.ui.databinding.MessageHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes by the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get gives 0 for a layout id it does not hold.
   */
  private static final int LAYOUT_BASEMESSAGEVIEW = 1;

  private static final int LAYOUT_MESSAGEHEADER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_message_view, LAYOUT_BASEMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_header, LAYOUT_MESSAGEHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 means a layout from elsewhere, which falls through to the null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound layout's root must carry a tag, otherwise this throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEMESSAGEVIEW: {
          // The tag must be exactly layout/<name>_0. Any other tag throws with the tag it
          // received.
          if ("layout/base_message_view_0".equals(tag)) {
            return new BaseMessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEHEADER: {
          if ("layout/message_header_0".equals(tag)) {
            return new MessageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null. Otherwise only the first view's tag is checked, and the
    // result is null for every layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0. For example, layout/other_0 gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library's base adapters mapper is listed so the runtime consults it as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(6, "item");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/base_message_view_0", com.belvibex.messaging.ui.R.layout.base_message_view);
      sKeys.put("layout/message_header_0", com.belvibex.messaging.ui.R.layout.message_header);
    }

    private InnerLayoutIdLookup() {}
  }
}

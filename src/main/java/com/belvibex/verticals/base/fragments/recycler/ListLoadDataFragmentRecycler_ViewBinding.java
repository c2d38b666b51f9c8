/*
 * Sets listBackgroundColor of ListLoadDataFragmentRecycler from the grey_200 color resource. The
 * color is resolved through the source view's context with ContextCompat, after the
 * LoadDataFragment binding has run.
 */
package com.belvibex.verticals.base.fragments.recycler;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belvibex.verticals.base.fragments.LoadDataFragment_ViewBinding;

import pl.otomoto.R;

public class ListLoadDataFragmentRecycler_ViewBinding extends LoadDataFragment_ViewBinding {
  public ListLoadDataFragmentRecycler_ViewBinding(ListLoadDataFragmentRecycler target, View source) {
    super(target, source);

    Context context = source.getContext();
    target.listBackgroundColor = ContextCompat.getColor(context, R.color.grey_200);
  }
}

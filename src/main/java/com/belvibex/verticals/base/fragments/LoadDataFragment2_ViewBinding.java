/*
 * Binds LoadDataFragment2's container, loading, error and root views from an inflated layout by
 * id, and unbind clears those fields again. Each lookup fails if its view is missing.
 */
package com.belvibex.verticals.base.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.otomoto.R;

public class LoadDataFragment2_ViewBinding implements Unbinder {
  private LoadDataFragment2 target;

  @UiThread
  public LoadDataFragment2_ViewBinding(LoadDataFragment2 target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or, for the typed ones, if the view is not
    // of the given class; the text names the field for that error.
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.data_container, "field 'dataContainer'", ViewGroup.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadIndicator, "field 'loadingView'");
    target.errorView = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorView'");
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TextView.class);
    target.errorButton = Utils.findRequiredViewAsType(source, R.id.errorButton, "field 'errorButton'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.fragment_list_with_refresh_root, "field 'root'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadDataFragment2 target = this.target;
    // A second unbind call throws rather than silently clearing already null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataContainer = null;
    target.loadingView = null;
    target.errorView = null;
    target.errorTitle = null;
    target.errorButton = null;
    target.root = null;
  }
}

/*
 * Finds the fragment's data container, loader, error views and root inside an inflated layout and
 * assigns them to the fragment's fields; unbind later clears those fields again.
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

import com.common.views.ErrorView;

import pl.otomoto.R;

public class LoadDataFragment_ViewBinding implements Unbinder {
  private LoadDataFragment target;

  @UiThread
  public LoadDataFragment_ViewBinding(LoadDataFragment target, View source) {
    this.target = target;

    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.data_container, "field 'dataContainer'", ViewGroup.class);
    target.loaderProgressView = Utils.findRequiredView(source, R.id.loadIndicator, "field 'loaderProgressView'");
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorView'", ErrorView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TextView.class);
    target.errorButton = Utils.findRequiredViewAsType(source, R.id.errorButton, "field 'errorButton'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.fragment_list_with_refresh_root, "field 'root'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataContainer = null;
    target.loaderProgressView = null;
    target.errorView = null;
    target.errorTitle = null;
    target.errorButton = null;
    target.root = null;
  }
}

/*
 * Binds the select_dialog_multi_select layout to a WidgetEntry item and exposes the layout's
 * CheckBox. Every static inflate and bind method ends in a ViewDataBinding helper keyed on that
 * one layout id. The shorter overloads only add DataBindingUtil's default component. A concrete
 * subclass supplies setItem, and getItem returns whatever mItem currently holds.
 */
package com.belvibex.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.ds.R;

import belvibex.ds.form.WidgetEntry;

public abstract class SelectDialogMultiSelectBinding extends ViewDataBinding {
  /**
   * Final and non-null; the constructor assigns it once from the inflated layout's check box.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Bindable, so layout expressions that read the item can be refreshed when it changes; it is
   * null until an item is set.
   */
  @Bindable
  protected WidgetEntry mItem;

  public SelectDialogMultiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setItem(@Nullable WidgetEntry item);

  @Nullable
  public WidgetEntry getItem() {
    return mItem;
  }

  @NonNull
  public static SelectDialogMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectDialogMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectDialogMultiSelectBinding>inflateInternal(inflater, R.layout.select_dialog_multi_select, root, attachToRoot, component);
  }

  @NonNull
  public static SelectDialogMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectDialogMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any ViewGroup
    // and the caller must add it.
    return ViewDataBinding.<SelectDialogMultiSelectBinding>inflateInternal(inflater, R.layout.select_dialog_multi_select, null, false, component);
  }

  public static SelectDialogMultiSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDialogMultiSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from select_dialog_multi_select, since bind resolves
    // the binding for that layout id.
    return (SelectDialogMultiSelectBinding)bind(component, view, R.layout.select_dialog_multi_select);
  }
}

/*
 * Binds the select_dialog_single_line layout to a WidgetEntry item, with no view fields exposed
 * beyond the root. Every static inflate and bind method ends in a ViewDataBinding helper keyed on
 * that one layout id. The shorter overloads only add DataBindingUtil's default component. A
 * concrete subclass supplies setItem, and getItem returns whatever mItem currently holds.
 */
package com.belvibex.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.ds.R;

import belvibex.ds.form.WidgetEntry;

public abstract class SelectDialogSingleLineBinding extends ViewDataBinding {
  /**
   * Bindable, so layout expressions that read the item can be refreshed when it changes; it is
   * null until an item is set.
   */
  @Bindable
  protected WidgetEntry mItem;

  public SelectDialogSingleLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable WidgetEntry item);

  @Nullable
  public WidgetEntry getItem() {
    return mItem;
  }

  @NonNull
  public static SelectDialogSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectDialogSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectDialogSingleLineBinding>inflateInternal(inflater, R.layout.select_dialog_single_line, root, attachToRoot, component);
  }

  @NonNull
  public static SelectDialogSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectDialogSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any ViewGroup.
    return ViewDataBinding.<SelectDialogSingleLineBinding>inflateInternal(inflater, R.layout.select_dialog_single_line, null, false, component);
  }

  public static SelectDialogSingleLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDialogSingleLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from select_dialog_single_line, since bind resolves the
    // binding for that layout id.
    return (SelectDialogSingleLineBinding)bind(component, view, R.layout.select_dialog_single_line);
  }
}

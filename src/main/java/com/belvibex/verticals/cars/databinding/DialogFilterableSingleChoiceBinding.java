/*
 * Entry points for the dialog_filterable_single_choice data-binding layout, with its filter
 * EditText and choice ListView. inflate and bind each have a short form that fills in
 * DataBindingUtil.getDefaultComponent() and a deprecated form that takes a component. All of them
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_filterable_single_choice, and DialogFilterableSingleChoiceBindingImpl passes the
 * found views to the constructor.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

/**
 * Data-binding base for R.layout.dialog_filterable_single_choice: the filter text above the list
 * of choices.
 */
public abstract class DialogFilterableSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText dialogOnboardingFilterableSingleChoiceFilter;

  @NonNull
  public final ListView dialogOnboardingFilterableSingleChoiceList;

  /**
   * _localFieldCount counts the observable fields tracked by the subclass; the Impl passes 0, as
   * the layout has no variables.
   */
  public DialogFilterableSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText dialogOnboardingFilterableSingleChoiceFilter,
      ListView dialogOnboardingFilterableSingleChoiceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogOnboardingFilterableSingleChoiceFilter = dialogOnboardingFilterableSingleChoiceFilter;
    this.dialogOnboardingFilterableSingleChoiceList = dialogOnboardingFilterableSingleChoiceList;
  }

  @NonNull
  public static DialogFilterableSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFilterableSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<DialogFilterableSingleChoiceBinding>inflateInternal(inflater, R.layout.dialog_filterable_single_choice, root, attachToRoot, component);
  }

  public static DialogFilterableSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilterableSingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the data-binding machinery pick the binding for view before the
    // cast.
    return (DialogFilterableSingleChoiceBinding)bind(component, view, R.layout.dialog_filterable_single_choice);
  }
}

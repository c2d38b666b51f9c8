/*
 * Base fragment that hands view creation to initView and stores a view model and a data binding
 * for subclasses. Setting either one ties it to this fragment's lifecycle: a lifecycle-observing
 * view model is registered as an observer, and the binding gets the fragment as its lifecycle
 * owner. The factory field is filled by member injection before the fragment uses it.
 */
package com.belvibex.verticals.cars.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

/**
 * A fragment whose view comes from initView. Subclasses keep their view model and data binding
 * here; a view model that observes lifecycles is added as an observer of this fragment.
 */
public abstract class MvvmFragment extends Fragment {

    /**
     * Public so the members injector can assign it directly.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private ViewModel viewModel;

    private ViewDataBinding dataBinding;

    @NonNull
    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
        // Only view models that implement LifecycleObserver receive lifecycle events, such as
        // MvvmViewModel clearing its subscriptions on destroy.
        if (viewModel instanceof androidx.lifecycle.LifecycleObserver) {
            getLifecycle().addObserver((androidx.lifecycle.LifecycleObserver) viewModel);
        }
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    public void setDataBinding(ViewDataBinding dataBinding) {
        this.dataBinding = dataBinding;
        // A null binding fails here with a NullPointerException.
        dataBinding.setLifecycleOwner(this);
    }
}

package com.belvibex.verticals.cars.mvvm.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

/**
 * Base of the fragments that observe a state view model; the factory creates it.
 */
public abstract class MvvmStateFragment extends Fragment {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }
}

package com.belvibex.verticals.cars.mvvmx.view.activities

import androidx.databinding.ViewDataBinding
import com.belvibex.verticals.cars.mvvm.view.MvvmViewModelActivity
import androidx.lifecycle.ViewModel

/**
 * Base of the newer data-bound screens with one view model; see MvvmViewModelActivity.
 */
abstract class BaseMvvmViewModelActivity<B : ViewDataBinding, VM : ViewModel> : MvvmViewModelActivity<B, VM>()

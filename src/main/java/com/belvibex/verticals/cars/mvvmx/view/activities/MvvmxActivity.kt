/*
 * Injected activity that builds its view model through provideViewModel, registers it as a
 * lifecycle observer when it is one, then inflates the data-bound layout and makes itself the
 * binding's lifecycle owner.
 */
package com.belvibex.verticals.cars.mvvmx.view.activities

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * An injected activity with a data-bound layout; its view model comes from provideViewModel.
 */
abstract class MvvmxActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @get:LayoutRes
    abstract val layoutId: Int

    lateinit var dataBinding: ViewDataBinding

    lateinit var viewModel: ViewModel

    abstract fun provideViewModel(): ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, where DaggerAppCompatActivity injects, so viewModelFactory is
        // set when provideViewModel uses it.
        viewModel = provideViewModel()
        (viewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        dataBinding = DataBindingUtil.setContentView(this, layoutId)
        dataBinding.lifecycleOwner = this
    }
}

/*
 * Activity base that serves as the HasAndroidInjector for its fragments and, in onCreate,
 * registers the view model from getViewModelStoreOwner as a lifecycle observer when it is one,
 * then inflates the layout into binding.
 */
package com.belvibex.verticals.cars.mvvmx.view.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * A data-bound activity with one view model (VM), given by getViewModelStoreOwner. Subclasses call
 * AndroidInjection.inject before super.onCreate; fragments they host are injected through
 * androidInjector.
 */
abstract class MvvmxActivity<VM : ViewModel, B : ViewDataBinding> : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @get:LayoutRes
    abstract val layoutId: Int

    lateinit var binding: B

    abstract fun getViewModelStoreOwner(): ViewModel

    /**
     * The cast to VM is unchecked, so a wrong type only fails where the caller uses the result as
     * its concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    fun getActiveViewModel(): VM = getViewModelStoreOwner() as VM

    /**
     * Fragments hosted here find their injector through this method; it throws if
     * dispatchingAndroidInjector was never injected.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getViewModelStoreOwner() as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }
}

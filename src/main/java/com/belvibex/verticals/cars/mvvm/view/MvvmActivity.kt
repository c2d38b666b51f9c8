package com.belvibex.verticals.cars.mvvm.view

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * An activity whose content is the data-bound layout layoutResId; dataBinding is set in onCreate.
 */
abstract class MvvmActivity<B : ViewDataBinding> : AppCompatActivity() {

    @get:LayoutRes
    abstract val layoutResId: Int

    lateinit var dataBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, layoutResId)
        dataBinding.lifecycleOwner = this
    }
}

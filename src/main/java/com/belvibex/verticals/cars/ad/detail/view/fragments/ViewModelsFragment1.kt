/*
 * Returns the wrapped fragment, unchanged, every time it is invoked.
 */
package com.belvibex.verticals.cars.ad.detail.view.fragments

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

class ViewModelsFragment1(
        private val thisViewModels: Fragment
) : Function0<Fragment> by { thisViewModels }
